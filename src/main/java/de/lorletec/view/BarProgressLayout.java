/*
 * Draws barCount filled rectangles side by side across the view, each with its own paint built
 * once in the constructor. Colors for the first five bars come from attributes or fall back to
 * color resources, and bars six and seven always use resources. setSelectedBarIndex picks one bar,
 * which onDraw paints at full height and widens by the pixels left over from dividing the width,
 * while the other bars are shortened at top and bottom.
 */
package de.lorletec.view;

import de.lorletec.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * Draws a row of colored bars, seven by default.
 * The first five colors can be set through attributes, the rest use the defaults.
 */
public class BarProgressLayout extends View {

    /**
     * Set from the barCount attribute in initBars before barPaints is sized from it.
     */
    private int barCount = 7;

    private ArrayList<Paint> barPaints;
    /**
     * -1 means no bar is selected; any value outside 0 to barCount-1 has the same effect, since
     * onDraw only compares it with each bar index.
     */
    private int selectedBarIndex = -1;

    public BarProgressLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarProgressLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initBars(context, attrs, defStyle);
    }

    private void initBars(Context context, AttributeSet attrs, int defStyle) {
        int color1 = -1;
        int color2 = -1;
        int color3 = -1;
        int color4 = -1;
        int color5 = -1;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BarProgressLayout, defStyle, 0);
        try {
            if (a.hasValue(R.styleable.BarProgressLayout_barCount)) barCount = a.getInt(R.styleable.BarProgressLayout_barCount, 7);

            // Colors 2 to 5 are read only when color1 is given; a missing one of them still yields
            // -1 and falls back below.
            boolean hasColors = a.hasValue(R.styleable.BarProgressLayout_color1);
            if (hasColors) color1 = a.getColor(R.styleable.BarProgressLayout_color1, -1);
            if (hasColors) color2 = a.getColor(R.styleable.BarProgressLayout_color2, -1);
            if (hasColors) color3 = a.getColor(R.styleable.BarProgressLayout_color3, -1);
            if (hasColors) color4 = a.getColor(R.styleable.BarProgressLayout_color4, -1);
            if (hasColors) color5 = a.getColor(R.styleable.BarProgressLayout_color5, -1);
        } finally {
            a.recycle();
        }
        // -1 marks an unset color, so a color attribute whose value is -1 (opaque white) also gets
        // the resource default.
        if (color1 == -1) color1 = ContextCompat.getColor(context, R.color.barColor1);
        if (color2 == -1) color2 = ContextCompat.getColor(context, R.color.barColor2);
        if (color3 == -1) color3 = ContextCompat.getColor(context, R.color.barColor3);
        if (color4 == -1) color4 = ContextCompat.getColor(context, R.color.barColor4);
        if (color5 == -1) color5 = ContextCompat.getColor(context, R.color.barColor5);

        barPaints = new ArrayList<>(barCount);
        for (int i = 0; i < barCount; i++) {
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.FILL);

            // Bars from index 7 on match no case and keep a new Paint's default color.
            switch (i) {
                case 0:
                    paint.setColor(color1);
                    break;
                case 1:
                    paint.setColor(color2);
                    break;
                case 2:
                    paint.setColor(color3);
                    break;
                case 3:
                    paint.setColor(color4);
                    break;
                case 4:
                    paint.setColor(color5);
                    break;
                case 5:
                    paint.setColor(ContextCompat.getColor(context, R.color.barColor6));
                    break;
                case 6:
                    paint.setColor(ContextCompat.getColor(context, R.color.barColor7));
                    break;
            }
            barPaints.add(i, paint);
        }
    }

    public int getSelectedBarIndex() {
        return selectedBarIndex;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();

        // Unselected bars are inset at top and bottom by an eighth of the height, at least 1 px;
        // e.g. a height of 40 gives 5.
        int morph = (int) Math.floor(height / 8f);
        if (morph == 0) morph = 1;

        // rectWidth is floored, so barCount*rectWidth can fall short of the width; e.g. width 100
        // and 7 bars give 14 each, 98 in total, and lastBarRestWidth 14+2=16.
        int rectWidth = (int) Math.floor(width / barCount);

        // Bar width plus the rest left over by the integer division
        int lastBarRestWidth = (int) width - (barCount * rectWidth) + rectWidth;

        // The gap is 1% of a bar, at least 1 px; with 14 px bars it is 1.
        int spacer = (int) Math.floor(rectWidth * 0.01f);
        if (spacer == 0) spacer = 1;

        // previous is the x where the next bar's slot starts; it advances by the whole slot, gaps
        // included.
        int previous = 0;
        for (int i = 0; i < barCount; i++) {
            // calculate spacer for the rect. The first bar has no spacer on the left,
            // the last bar none on the right
            int left = spacer;
            int right = spacer;
            // Interior bars lose one spacer on each side, so neighbouring bars end up two spacers
            // apart.
            if (i == 0) {
                left = 0;
            } else if (i == barCount - 1) {
                right = 0;
            }
            int morphTop = 0;

            // The selected bar is drawn with the full height
            if (selectedBarIndex == i) {
                morphTop = 0;
            } else {
                morphTop = morph;
            }

            int currentRectWidth = rectWidth;

            // The selected bar also takes the rest of the width
            if (selectedBarIndex == i) {
                // Only the selected bar absorbs the leftover pixels; bars after it shift right by
                // that amount and the row still ends exactly at the width, while with no selection
                // the leftover stays blank at the right.
                currentRectWidth = lastBarRestWidth;
            }

            // the rect is shorter the width because the spacer was removed
            currentRectWidth -= (left + right);

            canvas.drawRect(previous + left, morphTop, previous + left + currentRectWidth, height -
                    morphTop, barPaints.get(i));

            // Reset for next loop
            previous = previous + currentRectWidth + left + right;
        }
    }

    public void setSelectedBarIndex(int index) {
        this.selectedBarIndex = index;
        invalidate();
    }
}
