/*
 * Holds two fixed integer resource ids, assigned once in a static initializer.
 */
package app.resources;

public final class ResourceIds {

    public static final int layoutResId;
    public static final int viewResId;

    static {
        layoutResId = 2131231111;
        viewResId = 2131231373;
    }
}
