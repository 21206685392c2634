/*
 * Holds three fixed integer drawable resource identifiers as compile-time constants.
 */
package de.lorletec.view;

public final class DrawableRes {
    public static final int rippleDrawable = 2131231318;
    public static final int rippleDrawableActive = 2131231319;
    public static final int background = 2131231601;
}
