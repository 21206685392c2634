/*
 * Draws two horizontal lines at the text's vertical middle: one from the left edge to a gap before
 * the text, one from a gap after it to the right edge. updateStrike computes the endpoints when
 * the text or size changes, caching the displayed text to skip repeat work, and onDraw draws the
 * last computed points. The line color follows both text color setters.
 */
package de.lorletec.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Draws a horizontal line on each side of the text, leaving a gap around the text.
 */
public class TextViewStrikethrough extends AppCompatTextView {

    private Paint strikePaint;
    /**
     * Gap between the text and each line, 12 dp.
     */
    private float lineInset;
    /**
     * Eight floats form two segments as x0, y0, x1, y1 for drawLines; index 0 stays 0 so the first
     * line starts at the left edge.
     */
    private float[] strikePoints;
    /**
     * Last text the points were computed for; null forces a recompute.
     */
    private String lastText;

    public TextViewStrikethrough(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextViewStrikethrough(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        strikePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strikePaint.setStyle(Paint.Style.STROKE);

        ColorStateList textColorList = getTextColors();
        // The line starts in the default color of the text color list.
        strikePaint.setColor(textColorList.getDefaultColor());

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        strikePaint.setStrokeWidth(metrics.density * 1.5f);

        strikePoints = new float[8];
        strikePoints[0] = 0;
        lineInset = metrics.density * 12;
    }

    private void updateStrike() {
        // Without a layout there is no ellipsized width yet, so the previous points are kept.
        if (getLayout() == null) {
            return;
        }

        String textString = this.getText().toString();
        // Applying the transformation measures what is actually displayed, e.g. capitalized or
        // masked text.
        if (this.getTransformationMethod() != null) {
            textString = this.getTransformationMethod().getTransformation(textString, this).toString();
        }

        // no need to recalculate if text didn't change
        if (!textString.equals(lastText)) {
            lastText = textString;
        } else {
            return;
        }

        int measuredTextLength = (int) getPaint().measureText(textString);
        // limit to the ellipsized width
        measuredTextLength = Math.min(measuredTextLength, getLayout().getEllipsizedWidth());

        // Example: text 100 px wide, density 2 so inset 24, halfLength = (100 + 48) / 2 = 74; in a
        // 300 px view the lines run 0 to 76 and 224 to 300.
        float halfLength = (measuredTextLength + lineInset * 2) / 2;
        // Adding half the font descent shifts the lines below the geometric center.
        float ascent = getPaint().getFontMetrics().descent / 2;

        // getWidth() / 2 is integer division, so an odd width rounds down before conversion to
        // float.
        float centerX = getWidth() / 2;
        float centerY = getHeight() / 2 + ascent;

        strikePoints[1] = centerY;
        strikePoints[2] = centerX - halfLength;
        strikePoints[3] = centerY;
        strikePoints[4] = centerX + halfLength;
        strikePoints[5] = centerY;
        strikePoints[6] = getWidth();
        strikePoints[7] = centerY;

        // Requests a redraw so the new points appear.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawLines(strikePoints, strikePaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Clearing the cache makes a size change recompute the points even when the text is
        // unchanged.
        lastText = null;
        updateStrike();
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        updateStrike();
    }

    @Override
    public void setTextColor(ColorStateList colors) {
        super.setTextColor(colors);
        // strikePaint is still null if this runs during the superclass constructor, before
        // initPaint.
        if (strikePaint == null) {
            return;
        }
        strikePaint.setColor(colors.getDefaultColor());
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        if (strikePaint == null) {
            return;
        }
        strikePaint.setColor(color);
    }
}
