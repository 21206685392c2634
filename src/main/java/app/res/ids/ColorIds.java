/*
 * Holds a single int constant, usable wherever Java requires a constant expression, such as a
 * switch case label.
 */
package app.res.ids;

public final class ColorIds {
    public static final int resId = 2131100386;
}
