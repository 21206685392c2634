/*
 * Holds three layout resource ids as constants, each assigned once in a static initializer.
 */
package resources2;

public final class LayoutIds {

    static {
        layoutOne = 2131558876;
        layoutTwo = 2131558877;
        layoutThree = 2131558878;
    }

    public static final int layoutOne;
    public static final int layoutTwo;
    public static final int layoutThree;
}
