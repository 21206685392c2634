/*
 * Draws three filled concentric circles on its own canvas behind whatever child the frame holds.
 * Each colour setter stores its colour and invalidates, so the next onDraw repaints with the new
 * colour.
 */
package de.lorletec.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A container that draws three concentric circles behind its child: the outer one in circle 3's
 * colour, the middle one in circle 2's and the inner one in circle 1's.
 */
public class CircleFrameLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int circle1Color = Color.DKGRAY;
    private int circle2Color = Color.GRAY;
    private int circle3Color = Color.LTGRAY;

    public CircleFrameLayout(Context context) {
        this(context, null);
    }

    public CircleFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // FrameLayout skips onDraw by default; without this call the circles would never be drawn.
        setWillNotDraw(false);
    }

    public void setCircle1Color(int color) {
        circle1Color = color;
        invalidate();
    }

    public void setCircle2Color(int color) {
        circle2Color = color;
        invalidate();
    }

    public void setCircle3Color(int color) {
        circle3Color = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius fits the smaller side. A 200×100 view gives a centre of (100, 50) and radii
        // of 50, about 33.3 and about 16.7, drawn largest first so the smaller circles stay
        // visible.
        float radius = Math.min(cx, cy);
        paint.setColor(circle3Color);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(circle2Color);
        canvas.drawCircle(cx, cy, radius * 2f / 3f, paint);
        paint.setColor(circle1Color);
        canvas.drawCircle(cx, cy, radius / 3f, paint);
    }
}
