/*
 * Holds one int resource id, set once in the static initializer.
 */
package app.res;

public final class ImageResources {
    public static final int iconResId;

    static {
        iconResId = 2131230965;
    }
}
