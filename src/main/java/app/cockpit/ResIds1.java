package app.cockpit;

/**
 * Exposes the colorAccent colour resource id as a constant.
 */
public final class ResIds1 {
    public static final int value = /* 2131100563 */ de.lorletec.R.color.colorAccent;
}
