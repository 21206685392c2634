/*
 * Lays out a figure image with weight and percentage labels around it, then draws leader lines
 * from each label to the figure and three concentric circles over it. onMeasure takes the figure's
 * natural size, and layoutFigure, run from onSizeChanged or from a remeasure of an already sized
 * view, scales and places it and derives the ring rects. onLayout turns the label text into rects
 * around the figure and positions the child views, and onDraw reads all of those rects. Because
 * every step shares the Rect fields, onDraw depends on the figure, ring and label rects having
 * been computed first.
 */
package de.lorletec.view;

import de.lorletec.R;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.DisplayUtil;
import app.image.NumberFormatter;

/**
 * Shows an human version of the bodyscan with values
 */
public class BodyscanHuman extends ViewGroup {

    private Paint paintOuter;
    private Paint paintLine;
    private Paint paintMarker;

    /**
     * Extra vertical drop of 2 dp in px that puts each label underline just below its label rect.
     */
    private float gapPx;
    /**
     * Width of "W" in the body text paint, used as horizontal padding around labels and lines.
     */
    private int charWidth;
    /**
     * This is bodyText's own paint, and it also measures every other label's text.
     */
    private TextPaint textPaint;

    /**
     * Label text rects: measured at the origin, then moved into place in onLayout, and read by the
     * line methods.
     */
    private Rect titleBounds ;
    private Rect leftUpperBounds;
    private Rect rightUpperBounds;
    private Rect leftLowerBounds;
    private Rect rightLowerBounds ;

    private TextView bodyText;
    private TextView upperValue;
    private TextView upperPercent;
    private TextView lowerValue;
    private TextView middlePercent;
    private TextView middleLabelValue;
    private TextView middleValue;
    private TextView bottomPercent;
    private TextView bottomValue;

    private Rect figureBounds;
    private ImageView figure;
    /**
     * Whole view area from 0,0 to the current size; the right-hand labels align to its right edge.
     */
    private Rect viewBounds;
    /**
     * Ring rects derived from figureBounds, each inset from the previous one; onDraw draws one
     * circle per rect.
     */
    private RectF outerRing;
    private RectF middleRing;
    private RectF innerRing;

    public BodyscanHuman(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BodyscanHuman(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // A ViewGroup skips onDraw by default, so without this call neither lines nor rings would
        // appear.
        setWillNotDraw(false);
        titleBounds = new Rect();
        leftUpperBounds = new Rect();
        rightUpperBounds = new Rect();
        leftLowerBounds = new Rect();
        rightLowerBounds = new Rect();
        figureBounds = new Rect();
        viewBounds = new Rect();

        outerRing = new RectF();
        middleRing = new RectF();
        innerRing = new RectF();

        // Inflate into parent (which is this)
        View v = View.inflate(context, R.layout.view_bodyscan_human, this);
        // Inflating with this as root attaches the layout's children here and returns this, so the
        // lookups search this view.
        figure = (ImageView) v.findViewById(R.id.bodyscanFigure);

        bodyText = (TextView) v.findViewById(R.id.bodyscanBody);
        upperValue = (TextView) v.findViewById(R.id.bodyscanUpperValue);
        upperPercent = (TextView) v.findViewById(R.id.bodyscanUpperPercent);
        middleValue = (TextView) v.findViewById(R.id.bodyscanMiddleValue);
        middlePercent = (TextView) v.findViewById(R.id.bodyscanMiddlePercent);
        bottomPercent = (TextView) v.findViewById(R.id.bodyscanBottomPercent);
        middleLabelValue = (TextView) v.findViewById(R.id.bodyscanMiddleLabelValue);
        lowerValue = (TextView) v.findViewById(R.id.bodyscanLowerValue);
        bottomValue = (TextView) v.findViewById(R.id.bodyscanBottomValue);


        DisplayMetrics dm = getResources().getDisplayMetrics();
        gapPx = (2 * dm.density);

        paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintOuter.setStyle(Paint.Style.STROKE);
        paintOuter.setColor(0xafCCCCCC);
        paintOuter.setStrokeWidth(2 * dm.density);

        paintLine = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintLine.setStyle(Paint.Style.STROKE);
        paintLine.setColor(0xff444444);
        paintLine.setStrokeWidth(2 * dm.density);

        paintMarker = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintMarker.setStyle(Paint.Style.STROKE);
        paintMarker.setColor(0xffff0000);
        paintMarker.setStrokeWidth(6 * dm.density);

        textPaint = bodyText.getPaint();
        charWidth = (int) textPaint.measureText("W");
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // FrameLayout params carry margins, which measureChildWithMargins needs when it measures
        // the figure.
        return new FrameLayout.LayoutParams(getContext(), attrs);
    }

    public void setBody(final float weightKg) {
        // Title above the figure; for this and every setter below, the label rect is rebuilt from
        // the text only in the next onLayout.
        bodyText.setText(formatWeight(weightKg));
    }

    public void setUpperMetric(final float weightKg, final int percentage) {
        // Fills the left upper slot: upperValue, with upperPercent beneath it.
        upperValue.setText(formatWeight(weightKg));
        upperPercent.setText(percentage);
    }

    public void setLowerMetric(final float weightKg, final int percentage) {
        // Fills the left lower slot: lowerValue, with middlePercent beneath it.
        lowerValue.setText(formatWeight(weightKg));
        middlePercent.setText(percentage);
    }

    public void setMiddleMetric(final float weightKg, final int percentage) {
        // Fills the right upper slot: middleLabelValue, with middleValue beneath it.
        middleLabelValue.setText(formatWeight(weightKg));
        middleValue.setText(percentage);
    }

    public void setBottomMetric(final float weightKg, final int percentage) {
        // Fills the right lower slot: bottomValue, with bottomPercent beneath it.
        bottomValue.setText(formatWeight(weightKg));
        bottomPercent.setText(percentage);
    }
    private String formatWeight(float weightKg) {
        return NumberFormatter.formatWithUnit(weightKg, "Kg");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Lines are drawn first and the rings are stroked over them.
        drawTopLine(canvas);
        drawLeftUpperLine(canvas);
        drawLeftLowerLine(canvas);
        drawRightUpperLine(canvas);
        drawRightLowerLine(canvas);

        if (DisplayUtil.isLandscape(getResources())) {
            // Each circle is centred in its ring rect with half the rect's height as radius.
            canvas.drawCircle(outerRing.centerX(), outerRing.centerY(), outerRing.height() / 2f, paintOuter);
            canvas.drawCircle(middleRing.centerX(), middleRing.centerY(), middleRing.height() / 2f, paintOuter);
            canvas.drawCircle(innerRing.centerX(), innerRing.centerY(), innerRing.height() / 2f, paintOuter);
        } else {
            canvas.drawCircle(outerRing.centerX(), outerRing.centerY(), outerRing.height() / 2f, paintOuter);
            canvas.drawCircle(middleRing.centerX(), middleRing.centerY(), middleRing.height() / 2f, paintOuter);
            canvas.drawCircle(innerRing.centerX(), innerRing.centerY(), innerRing.height() / 2f, paintOuter);
        }
    }
    private void drawTopLine(Canvas c) {
        // drawLines takes four floats per segment, so 12 floats make three segments, each starting
        // where the previous one ended; y lies half a text height below the title's bottom.
        float[] p = new float[12];
        int y = titleBounds.bottom + titleBounds.height() / 2;

        // Segment 1 runs horizontally under the title, from one charWidth left of it to two
        // charWidths right of it.
        p[0] = titleBounds.left - charWidth;
        p[1] = y;

        p[2] = titleBounds.right + charWidth * 2;
        p[3] = y;

        // Segment 2 runs straight down from that end to the figure's top.
        p[4] = titleBounds.right + charWidth * 2;
        p[5] = y;

        p[6] = p[4];
        p[7] = figureBounds.top;

        // Segment 3 is a diagonal to a point 66% across and 14% down the figure.
        p[8] = p[6];
        p[9] = p[7];

        p[10] = (float) (figureBounds.left + figureBounds.width() * 0.66);
        p[11] = (float) (p[7] + figureBounds.height() * 0.14);

        c.drawLines(p, paintLine);
    }

    private void drawLeftUpperLine(Canvas c) {
        // Two segments: an underline padded by charWidth on both sides, then a diagonal from its
        // right end to the left edge of the middle ring's circle, 32.8% down the figure.
        float[] p = new float[8];
        int y = (int) (leftUpperBounds.bottom + leftUpperBounds.height() / 2 + gapPx);
        p[0] = leftUpperBounds.left - charWidth;
        p[1] = y;

        p[2] = leftUpperBounds.right + charWidth;
        p[3] = y;

        p[4] = p[2];
        p[5] = y;

        // The circle radius is half the ring height, so centerX minus it is the circle's leftmost
        // x.
        p[6] = middleRing.centerX() - (middleRing.height() / 2);
        p[7] = (float) (figureBounds.top + figureBounds.height() * 0.328);

        c.drawLines(p, paintLine);
    }

    private void drawLeftLowerLine(Canvas c) {
        float[] p = new float[8];
        int y = (int) (leftLowerBounds.bottom + leftLowerBounds.height() / 2 + gapPx);
        p[0] = leftLowerBounds.left - charWidth;
        p[1] = y;

        p[2] = leftLowerBounds.right + charWidth;
        p[3] = y;

        p[4] = p[2];
        p[5] = y;

        p[6] = middleRing.centerX() - (middleRing.height() / 2);
        // Same path as the upper line, but ending 73.6% down the figure.
        p[7] = (float) (figureBounds.top + figureBounds.height() * 0.736);

        c.drawLines(p, paintLine);
    }

    private void drawRightUpperLine(Canvas c) {
        float[] p = new float[8];
        // Mirrors the left side: the underline runs right to left and the diagonal starts at its
        // left end, ending at the circle's right edge.
        int y = (int) (rightUpperBounds.bottom + rightUpperBounds.height() / 2 + gapPx);

        p[0] = rightUpperBounds.right + charWidth;
        p[1] = y;

        p[2] = rightUpperBounds.left - charWidth;
        p[3] = y;

        p[4] = p[2];
        p[5] = y;

        p[6] = middleRing.centerX() + (middleRing.height() / 2);
        p[7] = (float) (figureBounds.top + figureBounds.height() * 0.328);

        c.drawLines(p, paintLine);
    }

    private void drawRightLowerLine(Canvas c) {
        float[] p = new float[8];
        int y = (int) (rightLowerBounds.bottom + rightLowerBounds.height() / 2 + gapPx);

        p[0] = rightLowerBounds.right + charWidth;
        p[1] = y;

        p[2] = rightLowerBounds.left - charWidth;
        p[3] = y;

        p[4] = p[2];
        p[5] = y;

        p[6] = middleRing.centerX() + (middleRing.height() / 2);
        p[7] = (float) (figureBounds.top + figureBounds.height() * 0.736);

        c.drawLines(p, paintLine);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Position the views
        figure.layout(figureBounds.left, figureBounds.top, figureBounds.right, figureBounds.bottom);

        // figureBounds must already be scaled by layoutFigure. Text rects are then measured at the
        // origin, offset into place and used for the child layouts, each step needing the one
        // before.
        measureLabelBounds(bodyText, titleBounds);
        measureLabelBounds(upperValue, leftUpperBounds);
        measureLabelBounds(lowerValue, leftLowerBounds);
        measureLabelBounds(middleLabelValue, rightUpperBounds);
        measureLabelBounds(bottomValue, rightLowerBounds);

        // The title is centred over the figure, with its top three title heights above the
        // figure's top.
        titleBounds.offset(figureBounds.centerX() - titleBounds.width() / 2, figureBounds.top - 3 * titleBounds.height());
        // Left labels sit half a charWidth from the left edge, the upper one 40% of the figure
        // height above its centre and the lower one a quarter below it.
        leftUpperBounds.offset(charWidth / 2, (int) (figureBounds.centerY() - figureBounds.height() / 2.5));
        leftLowerBounds.offset(charWidth / 2, figureBounds.centerY() + figureBounds.height() / 4);
        // Right labels end one charWidth before the view's right edge, at the same heights as the
        // left ones.
        rightUpperBounds.offset(viewBounds.right - rightUpperBounds.width() - charWidth, (int) (figureBounds.centerY() - figureBounds.height() / 2.5));
        rightLowerBounds.offset(viewBounds.right - rightLowerBounds.width() - charWidth, figureBounds.centerY() + figureBounds.height() / 4);

        layoutLabel(bodyText, null, titleBounds);
        layoutLabel(upperValue, upperPercent, leftUpperBounds);
        layoutLabel(lowerValue, middlePercent, leftLowerBounds);
        layoutLabel(middleLabelValue, middleValue, rightUpperBounds);
        layoutLabel(bottomValue, bottomPercent, rightLowerBounds);
    }

    private void measureLabelBounds(TextView v, Rect bounds) {
        String txt = v.getText().toString();
        // On empty text the rect is emptied.
        if (txt.isEmpty()) {
            bounds.setEmpty();
            return;
        }
        // getTextBounds measures relative to the baseline, so top is negative; offsetting by -top
        // moves the rect to y 0, e.g. top -30 and bottom 8 become 0 and 38.
        textPaint.getTextBounds(txt, 0, txt.length(), bounds);
        bounds.offset(0, -bounds.top);
    }

    private void layoutLabel(TextView top, TextView bottom, Rect b) {
        // Right and bottom are the rect's coordinates doubled, not its size, so the view box
        // reaches past the text; e.g. a rect from x 10 to 60 lays out the view from 10 to 120.
        top.layout(b.left, b.top,  b.right * 2, b.bottom * 2);
        if (bottom != null) {
            // The second label starts 1.5 text heights below the first one's top.
            bottom.layout(b.left, (int) (b.top + b.height() * 1.5), b.right * 2, b.bottom * 2);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChildWithMargins(figure, widthMeasureSpec, 0, heightMeasureSpec, 0);

        // default figure for measuring
        figureBounds.left = 0;
        // figureBounds takes the figure's natural size at the origin, and layoutFigure reads its
        // aspect ratio from here.
        figureBounds.right = figure.getMeasuredWidth();

        figureBounds.top = 0;
        figureBounds.bottom = figure.getMeasuredHeight();

        // Recalculated values if possible
        if (getWidth() > 0 && getHeight() > 0) {
            // Measuring has just overwritten figureBounds with the natural size, and onSizeChanged
            // fires only when the size changes, so the scaled bounds are rebuilt here for an
            // already sized view.
            layoutFigure(getWidth(), getHeight());
        }
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldw, int oldh) {
        // This runs before the layout pass that follows, so onLayout sees the scaled figure.
        layoutFigure(width, height);
    }

    private void layoutFigure(int width, int height) {
        viewBounds.left = 0;
        viewBounds.right = width;
        viewBounds.top = 0;
        viewBounds.bottom = height;

        // Moves the rect back to 0,0 while keeping its size, so right and bottom below equal width
        // and height.
        figureBounds.set(0, 0, figureBounds.width(), figureBounds.height());
        if (DisplayUtil.isLandscape(getResources())) {
            // Figure should have a height of half of the view and the
            // width should be calculated by the aspect ratio
            float ratio = figureBounds.right / (float) figureBounds.bottom;
            // ratio is width over height; e.g. a 300x600 figure gives 0.5.
            figureBounds.bottom = height / 2;
            figureBounds.right = (int) (figureBounds.bottom * ratio);
            figureBounds.offset(width / 2 - figureBounds.centerX(), (int) (height / 1.7 - figureBounds.centerY()));
        } else {
            // Figure should have a width of half of the view and the
            // height should be calculated by the aspect ratio
            float ratio = figureBounds.right / (float) figureBounds.bottom;
            // E.g. a 1000x1600 view with ratio 0.5 gives a 500x1000 figure, offset to x 250 and y
            // (int)(941.2-500)=441, so it is centred horizontally with its centre near 59% of the
            // height.
            figureBounds.right = width / 2;
            figureBounds.bottom = (int) ((width / 2) / ratio);
            figureBounds.offset(width / 2 - figureBounds.centerX(), (int) (height / 1.7 - figureBounds.centerY()));
        }

        // The outer ring is inset by 4% of the figure height and raised by the same amount, e.g.
        // 40 px for a 1000 px figure, giving a height of 920.
        float margin = figureBounds.height() * 0.04f;
        outerRing.set(figureBounds);
        outerRing.inset(margin, margin);
        outerRing.offset(0, -margin);

        // Each inner ring is inset by 20% of the previous ring's height and nudged down, by a
        // quarter of that inset here and by 1/3.5 of it for the inner ring.
        margin = outerRing.height() * 0.2f;
        middleRing.set(outerRing);
        middleRing.inset(margin, margin);
        middleRing.offset(0, margin / 4f);

        margin = middleRing.height() * 0.2f;
        innerRing.set(middleRing);
        innerRing.inset(margin, margin);
        innerRing.offset(0, margin / 3.5f);
    }
}
