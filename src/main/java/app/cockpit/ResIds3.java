package app.cockpit;

/**
 * Exposes the cockpit_current_goal string resource id as a constant.
 */
public final class ResIds3 {
    public static final int value = /* 2132017259 */ de.lorletec.R.string.cockpit_current_goal;
}
