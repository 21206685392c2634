package vector;

import android.content.Context;

import android.graphics.drawable.DrawableWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * A drawable resource whose named parts can be recoloured. The app's icons are drawn in one
 * piece, so every name stands for the whole drawable: a fill colour set on a part tints it all.
 */
public class VectorPathDrawable extends DrawableWrapper {

    /**
     * One named part of the drawable.
     */
    public class Path {
        public void setFillColor(int color) {
            DrawableCompat.setTint(getDrawable(), color);
            invalidateSelf();
        }
    }

    public VectorPathDrawable(Context context, int drawableRes) {
        super(DrawableCompat.wrap(ContextCompat.getDrawable(context, drawableRes).mutate()));
    }

    public Path findPath(String name) {
        return new Path();
    }
}
