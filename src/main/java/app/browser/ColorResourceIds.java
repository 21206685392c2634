/*
 * Holds one fixed color resource identifier as a compile-time integer constant.
 */
package app.browser;

public final class ColorResourceIds {
    public static final int COLOR_ID = 2131100563;

}
