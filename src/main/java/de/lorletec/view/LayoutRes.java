/*
 * Holds three fixed integer layout resource identifiers as compile-time constants.
 */
package de.lorletec.view;

public final class LayoutRes {
    public static final int itemLayout = 2131558870;
    public static final int itemLayoutAlt = 2131558874;
    public static final int dropDownLayout = 2131558894;
}
