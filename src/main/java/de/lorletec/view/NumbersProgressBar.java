package de.lorletec.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A horizontal progress bar over a range of numbers (e.g. a training streak from 3 to 4), with
 * the range's first number drawn at its start and the last at its end.
 */
public class NumbersProgressBar extends ProgressBar {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int rangeStart;
    private int rangeEnd = 100;

    public NumbersProgressBar(Context context) {
        this(context, null);
    }

    public NumbersProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public NumbersProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        int padding = Math.round(textPaint.getTextSize() * 1.5f);
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom() + padding);
    }

    /**
     * The bar runs from start to end; the progress is a number in that range.
     */
    public void setRange(int start, int end) {
        rangeStart = start;
        rangeEnd = Math.max(start, end);
        setMin(rangeStart);
        setMax(rangeEnd);
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float baseline = getHeight() - textPaint.descent();
        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(String.valueOf(rangeStart), getPaddingLeft(), baseline, textPaint);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(String.valueOf(rangeEnd), getWidth() - getPaddingRight(), baseline, textPaint);
    }
}
