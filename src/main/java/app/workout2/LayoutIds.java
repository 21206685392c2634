/*
 * Groups three fixed int constants under ordinal names, with no behaviour of its own.
 */
package app.workout2;

public final class LayoutIds {

    public static final int LAYOUT_ONE = 2131558560;
    public static final int LAYOUT_TWO = 2131558994;
    public static final int LAYOUT_THREE = 2131558995;
}
