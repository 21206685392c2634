/*
 * Gathers three fixed int constants under ordinal names; nothing here computes anything.
 */
package app.workout2;

public final class StringIds {

    public static final int STRING_ONE = 2131952085;
    public static final int STRING_TWO = 2131953078;
    public static final int STRING_THREE = 2131953957;
}
