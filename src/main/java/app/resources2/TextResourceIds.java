/*
 * Holds one int id, set in a static initializer when the class loads.
 */
package app.resources2;

/**
 * String resource id.
 */
public final class TextResourceIds {

    public static final int idText;

    static {
        idText = 2131953256;
    }
}
