/*
 * Holds one fixed dimension resource id as an integer constant.
 */
package app.ui.res;

public final class DimenIds {
    public static final int dimenCalendarCellSize = 2131166170;
}
