package de.lorletec.view;

import de.lorletec.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that sizes its text as a fraction of its parent's height or width. It can optionally
 * align vertically by measured glyph bounds or by the text-size/line-height gap.
 */
public class TextViewPercentage extends AppCompatTextView {

    private boolean measureTextBounds;
    private Rect textBounds;
    private float percentHeight = 0;
    private float percentWidth = 0;
    private float widthTextSize = 0;
    private float heightTextSize = 0;
    /**
     * -1 means no vertical alignment, 0 means top, 1 means bottom, and any other value means
     * centre.
     */
    private int gravity = -1;

    public TextViewPercentage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextViewPercentage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs, defStyle);
    }

    private void readAttributes(AttributeSet attrs, int defStyle) {
        TypedArray styled = getContext().getTheme().obtainStyledAttributes(
                attrs, R.styleable.TextViewPercentage, defStyle, 0);

        try {
            percentWidth = styled.getFloat(R.styleable.TextViewPercentage_percentWidth, 0);
            percentHeight = styled.getFloat(R.styleable.TextViewPercentage_percentHeight, 0);
            gravity = styled.getInteger(R.styleable.TextViewPercentage_verticalAlign, -1);
            measureTextBounds = styled.getBoolean(R.styleable.TextViewPercentage_measureTextBounds, false);
            // textBounds exists only when measureTextBounds is true. onDraw and onMeasure use it
            // only under that same flag.
            if (measureTextBounds) {
                textBounds = new Rect();
            }
        } finally {
            styled.recycle();
        }
    }
    @Override
    protected void onDraw(Canvas canvas) {
        // if we are just using text size to match stuff by percentage we don't need to go into these calculations
        if (this.gravity == -1 && !measureTextBounds) {
            super.onDraw(canvas);
            return;
        }

        // TextView attributes
        TextPaint textPaint = this.getPaint();
        // From here super.onDraw is not called and only the text layout is drawn. That is why the
        // paint gets the current color and drawable state by hand.
        textPaint.setColor(this.getCurrentTextColor());
        textPaint.drawableState = this.getDrawableState();

        // save the canvas for future reference
        canvas.save();

        // disregard the provided single line height and measure the real text size
        // this lets us center a text that has only numbers without descenders
        if (measureTextBounds) {

            // measures only
            String text = this.getText().toString();
            Paint paint = this.getPaint();
            // Example: font top −40 and glyph top −30 give Y = −10. This moves the glyph tops up
            // onto the view's top edge.
            paint.getTextBounds(text, 0, text.length(), textBounds);


            // text bounds starts with zero and generally the top of the Rect is negative
            // translating here is just a matter of moving the canvas in y to the height measured to compensate
            float Y = paint.getFontMetrics().top - textBounds.top;

            // translate
            canvas.translate(0, Y);

            // if it is not the normal case
        } else {

            // get the difference between the text size and the line height
            float difY = this.getTextSize() - this.getLineHeight();

            // vertical alignment top
            if (gravity == 0) {
                // Example: size 40 and line height 47 give difY −7. Top shifts up 7, bottom shifts
                // down 7, and centre shifts up 3.5. Only the centre branch also shifts right by
                // the start padding.
                canvas.translate(0, difY);

                // vertical alignment bottom
            } else if (gravity == 1) {
                canvas.translate(0, -difY);

                // vertical alignment center
            } else {
                // just translate X using padding left on the canvas and half the Y difference
                canvas.translate(this.getPaddingStart(), difY / 2f);
            }
        }

        // draw the layout and then restore
        if (this.getLayout() != null) {
            this.getLayout().draw(canvas);
        }

        // restore whatever we did
        canvas.restore();

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // set percent height
        if (percentHeight > 0) {
            // The parent must be a View and already laid out. For example, 0.1 of an 800px parent
            // gives 80px.
            int h = ((View) this.getParent()).getHeight();
            float size = percentHeight * h;
            // Caching the size stops repeated setTextSize calls. Each call requests another
            // layout, which would re-enter here.
            if (size != heightTextSize) {
                heightTextSize = size;

                // in edit mode apply the size directly
                if (this.isInEditMode()) {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, heightTextSize);
                    // run it on GUI thread
                } else {
                    // Posted because setTextSize during a layout pass requests a new layout. Edit
                    // mode applies it directly instead.
                    post(() -> applyHeightTextSize());
                }
            }
        }

        // get percent width
        if (percentWidth > 0) {
            // If XML sets both percentages, both sizes get posted with height first, so the
            // width-based size is applied last.
            int w = ((View) this.getParent()).getWidth();
            float size = percentWidth * w;
            if (size != widthTextSize) {
                widthTextSize = size;

                // in edit mode apply the size directly
                if (this.isInEditMode()) {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, widthTextSize);
                    // run it on GUI thread
                } else {
                    post(() -> applyWidthTextSize());
                }
            }
        }
    }

    private void applyHeightTextSize() {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, heightTextSize);
    }

    private void applyWidthTextSize() {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, widthTextSize);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = heightMeasureSpec;
        if (measureTextBounds) {
            // measures only
            String text = this.getText().toString();
            Paint paint = this.getPaint();
            paint.getTextBounds(text, 0, text.length(), textBounds);

            // measure spec exactly, we know what we are dealing with
            h = MeasureSpec.makeMeasureSpec(textBounds.height(), MeasureSpec.EXACTLY);
        }

        // With measureTextBounds, height is exactly the glyph bounds' height, ignoring the
        // parent's height constraint and padding.
        super.onMeasure(widthMeasureSpec, h);
    }

    /**
     * Setting one percentage clears the other, so only one of them drives the text size.
     */
    public void setPercentHeight(float percentHeight) {
        this.percentWidth = 0;
        this.widthTextSize = 0;
        this.percentHeight = percentHeight;
        requestLayout();
    }

    public void setPercentWidth(float percentWidth) {
        this.percentHeight = 0;
        this.heightTextSize = 0;
        this.percentWidth = percentWidth;
        requestLayout();
    }
}
