/*
 * Image span that keeps its drawable in a weak reference and fetches it again from getDrawable
 * once the reference is cleared. draw places the image two thirds of the spare height down the
 * line, plus a fixed offset; getSize reports the drawable's right bound as width and copies the
 * paint's font metrics so the line keeps the text's height.
 */
package de.lorletec.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

public class WeakDrawableImageSpan extends ImageSpan {

    private WeakReference<Drawable> cachedDrawable;
    private int verticalOffset;

    public WeakDrawableImageSpan(Drawable drawable) {
        super(drawable);
    }

    public WeakDrawableImageSpan(Drawable drawable, int verticalOffset) {
        super(drawable);
        this.verticalOffset = verticalOffset;
    }

    private Drawable resolveDrawable() {
        // On first use or after collection the drawable is fetched again and re-cached.
        Drawable drawable = cachedDrawable != null ? cachedDrawable.get() : null;
        if (drawable == null) {
            drawable = getDrawable();
            cachedDrawable = new WeakReference<>(drawable);
        }
        return drawable;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x, int top, int y, int bottom, Paint paint) {
        final Drawable b = resolveDrawable();
        canvas.save();

        // Example: top 0, bottom 60, drawable bounds bottom 30 leave 30 spare; 30 / 1.5 = 20, so
        // the image top sits at 20.
        int transY = (int) (top + (bottom - top - b.getBounds().bottom) / 1.5);

        transY += verticalOffset;

        canvas.translate(x, transY);
        b.draw(canvas);

        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fm) {
        Drawable d = resolveDrawable();

        Rect rect = d.getBounds();

        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            fm.ascent = pfm.ascent;
            fm.descent = pfm.descent;
            fm.top = pfm.top;
            fm.bottom = pfm.bottom;
        }

        // The right bound equals the width when the bounds start at 0.
        return rect.right;
    }
}
