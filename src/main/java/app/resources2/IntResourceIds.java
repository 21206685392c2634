/*
 * The three int ids are set in a static initializer, so they are not compile-time constants and
 * are read when the class loads.
 */
package app.resources2;

/** Resource ids. */
public final class IntResourceIds {

    public static final int idOne;
    public static final int idTwo;
    public static final int idThree;

    static {
        idOne = 2131558440;
        idTwo = 2131558441;
        idThree = 2131558443;
    }
}
