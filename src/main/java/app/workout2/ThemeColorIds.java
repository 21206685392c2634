/*
 * Holds four fixed int constants named in order; the class carries no state or methods.
 */
package app.workout2;

public final class ThemeColorIds {

    public static final int COLOR_ONE = 2131101074;
    public static final int COLOR_TWO = 2131101075;
    public static final int COLOR_THREE = 2131101078;
    public static final int COLOR_FOUR = 2131101079;
}
