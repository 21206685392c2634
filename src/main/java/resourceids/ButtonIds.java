/*
 * Collects four fixed int constants with sequential ordinal names; the class has no behaviour.
 */
package resourceids;

public final class ButtonIds {

    public static final int BUTTON_ONE = 2131558880;
    public static final int BUTTON_TWO = 2131558881;
    public static final int BUTTON_THREE = 2131558882;
    public static final int BUTTON_FOUR = 2131558883;
}
