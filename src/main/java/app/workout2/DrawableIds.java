/*
 * Groups a few fixed int constants under ordinal names; the class holds no logic.
 */
package app.workout2;

public final class DrawableIds {

    public static final int ICON_ONE = 2131231159;
    public static final int ICON_TWO = 2131231160;
}
