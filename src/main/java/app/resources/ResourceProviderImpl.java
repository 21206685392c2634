package app.resources;

import android.content.Context;
import android.util.DisplayMetrics;

import app.contract.Dimensions;
import app.core.ui.ThemeManager;

/**
 * The session's resource provider: the screen's size in pixels. The theme and the colour resource
 * that the session hands in are not read: no caller asks this provider for a colour.
 */
public class ResourceProviderImpl implements Dimensions {

    private final Context context;

    public ResourceProviderImpl(Context context, ThemeManager themeManager, int colorRes) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public int getWidth() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    @Override
    public int getHeight() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
