/*
 * Holds fixed integer attribute resource ids as constants for theme lookups.
 */
package app.ui.res;

public final class AttrIds {
    public static final int attrSelectableBackground = 2130969546;
    public static final int attrTextAppearance = 2130969757;
    public static final int attrTintColor = 2130970086;
    public static final int attrIconTint = 2130970088;
}
