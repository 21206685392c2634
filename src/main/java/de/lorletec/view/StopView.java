/*
 * Draws a white X and the bold word "STOP" in red, both centered in the view. onSizeChanged
 * derives the text size from the larger side, measures the word into textBounds and sizes the
 * cross square from that measurement; onDraw only reads those cached bounds and paints. onDraw
 * relies on onSizeChanged having run first to fill the bounds.
 */
package de.lorletec.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

public class StopView extends View {

    private int strokeColor = Color.WHITE;
    private int textColor = Color.parseColor("#d13d28");

    private Rect textBounds;
    private Rect crossBounds;

    private Paint strokePaint;
    private Paint textPaint;

    public StopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        initPaints();
    }

    /**
     * Both Rects are allocated once here and refilled on every size change, so drawing never
     * allocates.
     */
    private void initPaints() {
        // initialize the bounds to calculate positions
        textBounds = new Rect();
        crossBounds = new Rect();

        // set the text paint
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));


        // set the stroke paint
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setColor(strokeColor);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // draw the first stroke
        canvas.drawLine(crossBounds.left, crossBounds.top, crossBounds.right, crossBounds.bottom, strokePaint);

        // draw the second stroke
        canvas.drawLine(crossBounds.left, crossBounds.bottom, crossBounds.right, crossBounds.top, strokePaint);

        // figure x and y to center the text
        final float x = (this.getWidth() / 2f - textBounds.width() / 2f) - textBounds.left;
        final float y = (this.getHeight() / 2f + textBounds.height() / 2f) - textBounds.bottom;

        canvas.drawText("STOP", x, y, this.textPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // make text occupy 15% of the largest side
        if (w > h) {
            textPaint.setTextSize(w * 0.15f);
        } else {
            textPaint.setTextSize(h * 0.15f);
        }

        // calculate the text bounds
        textPaint.getTextBounds("STOP", 0, 4, textBounds);

        // set the bounds for the cross
        int offset = textBounds.width() / 2;
        int cY = h / 2;
        int cX = w / 2;
        crossBounds.top = cY - offset;
        crossBounds.bottom = cY + offset;
        crossBounds.left = cX - offset;
        crossBounds.right = cX + offset;

        // stroke width is 3% of the height
        strokePaint.setStrokeWidth(h * 0.03f);


    }

}
