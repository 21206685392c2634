package app.cockpit;

/**
 * Groups four drawable resource ids, from ic_rounded_circle_red to screen_on_light, as constants
 * numbered in declaration order.
 */
public final class ResIds4 {
    public static final int value1 = /* 2131558435 */ de.lorletec.R.drawable.ic_rounded_circle_red;

    public static final int value2 = /* 2131558584 */ de.lorletec.R.drawable.ic_vector_poi_empty;

    public static final int value3 = /* 2131558589 */ de.lorletec.R.drawable.ic_vector_power_prefix;

    public static final int value4 = /* 2131558851 */ de.lorletec.R.drawable.screen_on_light;
}
