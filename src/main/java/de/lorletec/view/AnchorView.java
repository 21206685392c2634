/*
 * An invisible view that measures to zero by zero and paints nothing, so it can hold a position in
 * a layout without taking space. Each constructor path hides it and turns drawing off.
 */
package de.lorletec.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view that displays nothing and takes no space.
 *
 */
public class AnchorView
        extends View {

    public AnchorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnchorView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
        setVisibility(INVISIBLE);
        setWillNotDraw(true);
    }

    public AnchorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        setVisibility(INVISIBLE);
        setWillNotDraw(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both measure specs are ignored, so the measured size is zero whatever the parent offers.
        setMeasuredDimension(0, 0);
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void draw(Canvas canvas) {
        // No-op
    }
}
