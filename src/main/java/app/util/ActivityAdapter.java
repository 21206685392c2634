package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import contract.RenderContext;

/**
 * Gives the texts, colours, drawables and sizes of the app's resources to code that builds list
 * items of activities away from a screen (jobs, list builders). It holds the given context.
 */
public class ActivityAdapter implements RenderContext {

    private final Context context;

    public ActivityAdapter(Context context) {
        this.context = context;
    }

    public String getString(int resId) {
        return context.getString(resId);
    }

    public String getString(int resId, Object... formatArgs) {
        return context.getString(resId, formatArgs);
    }

    public int getColor(int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public Drawable getDrawable(int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    public Drawable getTintedDrawable(int drawableRes, int colorRes) {
        return ViewUtils.getTintedDrawable(drawableRes, colorRes, context);
    }

    public int getDimensionPixelSize(int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }
}
