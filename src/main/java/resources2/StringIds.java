/*
 * Holds two string resource ids as constants set in a static initializer.
 */
package resources2;

public final class StringIds {

    static {
        stringOne = 2131953622;
        stringTwo = 2131953768;
    }

    public static final int stringOne;
    public static final int stringTwo;
}
