/*
 * Applies a single tint color or a ColorStateList to a drawable through DrawableCompat and returns
 * the wrapped result.
 */
package app.image;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public class DrawableUtil {
    public static Drawable tint(Drawable drawable, int color) {
        if (drawable == null) {
            return null;
        }
        // Callers must use the returned drawable rather than the one passed in, because the tint
        // goes on the wrapper.
        drawable = DrawableCompat.wrap(drawable);
        // mutate() keeps the tint from spreading to other drawables that share the same constant
        // state.
        DrawableCompat.setTint(drawable.mutate(), color);
        return drawable;
    }

    public static Drawable tintList(Drawable drawable, ColorStateList color) {
        if (drawable == null) {
            return null;
        }
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(drawable.mutate(), color);
        return drawable;
    }
}
