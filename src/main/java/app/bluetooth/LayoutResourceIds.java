/*
 * Holds one fixed layout resource identifier as a compile-time integer constant.
 */
package app.bluetooth;

public final class LayoutResourceIds {
    public static final int RESOURCE_ID = 2131230860;

}
