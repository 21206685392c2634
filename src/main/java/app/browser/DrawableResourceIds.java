/*
 * Holds one fixed drawable resource identifier as a compile-time integer constant.
 */
package app.browser;

public final class DrawableResourceIds {
    public static final int DRAWABLE_ID = 2131231041;

}
