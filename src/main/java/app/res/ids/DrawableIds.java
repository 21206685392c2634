/*
 * Groups four distinct int constants; being static final and constant-initialized, they can serve
 * as switch case labels.
 */
package app.res.ids;

public final class DrawableIds {
    public static final int firstResId = 2131231048;

    public static final int secondResId = 2131231282;

    public static final int thirdResId = 2131231300;

    public static final int fourthResId = 2131231352;
}
