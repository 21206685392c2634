package de.lorletec.common.views;

import de.lorletec.R;

import app.util.Scheduler;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

/**
 * A countdown circle.
 */
public class CountDownNewView extends View {

    public CountDownNewView(Context c, AttributeSet attrs) {
        this(c, attrs, 0);
    }

    public CountDownNewView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        readAttributes(context, attrs);
    }

    private RectF arcBounds;
    private Paint arcPaint;
    private Paint backgroundPaint;
    private Paint textPaint;

    private int defaultColor;
    private int progressColor;
    private int endColor;

    private boolean showCircle;
    private boolean hasOval;
    private int ovalColor;

    private int textColor;

    private int gapSeconds;
    private float sweepOffset;

    private void readAttributes(Context context, AttributeSet attrs) {
        final TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.CountDownNewView, 0, 0);

        // One attribute color seeds default, progress and end color; setColors can split them
        // later.
        int defaultColor = styledAttributes.getColor(R.styleable.CountDownNewView_backgroundColor, ContextCompat.getColor(context, android.R.color.darker_gray));
        setColors(defaultColor, defaultColor, defaultColor);
        // Must follow setColors, since the fallback reads the field it just set.
        textColor = styledAttributes.getColor(R.styleable.CountDownNewView_textColor, this.defaultColor);

        showCircle = styledAttributes.getBoolean(R.styleable.CountDownNewView_showCircle, true);

        hasOval = styledAttributes.getBoolean(R.styleable.CountDownNewView_hasOval, false);
        if (hasOval) {
            ovalColor = styledAttributes.getColor(R.styleable.CountDownNewView_ovalColor, Color.WHITE);
        }

        styledAttributes.recycle();

        initPaints();
    }

    /**
     * -1 marks that no countdown has run yet. lastShownSeconds at -1 forces the first text
     * measurement.
     */
    private void initPaints() {
        durationSeconds = -1;
        secondsLeft = -1;
        lastShownSeconds = -1;

        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setColor(defaultColor);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setShader(null);

        arcBounds = new RectF();

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // When textColor equals defaultColor, setSweepAngle recolors the text along with the arc.
        if (textColor != defaultColor) {
            textPaint.setColor(textColor);
        } else {
            textPaint.setColor(defaultColor);
        }
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        textBounds = new Rect();

        if (hasOval) {
            backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            backgroundPaint.setStyle(Paint.Style.STROKE);
            backgroundPaint.setColor(ovalColor);
        }
    }

    private Rect textBounds;
    private int textX, textY;
    private String text;
    private float sweepAngle;

    private int lastShownSeconds;

    private void onAnimationUpdate(ValueAnimator animation) {

        // Rounded to whole degrees, so redraws happen at most once per degree.
        float value = Math.round((float) animation.getAnimatedValue());
        if (sweepAngle != value) {
            setSweepAngle(value);
        }
    }

    private int durationSeconds, secondsLeft;
    private ValueAnimator animator;

    private Scheduler timer;

    // tick every second
    private void tick() {
        // we wait one additional second until we remove the animation
        durationSeconds--;
        secondsLeft--;
        // Without the circle no animator redraws the view, so each tick shows the new count.
        if (!showCircle) setSweepAngle(sweepAngle);
        // With the circle, stopping happens one tick earlier. For example, duration 5 stops after
        // 4 ticks, or after 5 ticks without the circle.
        if (durationSeconds <= (showCircle ? 1 : 0)) {
            stop();
        }
    }

    /**
     * Without a gap, color blends over the full circle: 180 degrees is halfway between progress
     * and end color. With a gap, it stays progressColor until secondsLeft reaches gapSeconds. It
     * then blends from sweepOffset to 360, so offset 300 at 330 degrees gives 0.5.
     */
    private void setSweepAngle(float angle) {

        sweepAngle = angle;

        if (showCircle || textColor == defaultColor) {
            int c;
            if (gapSeconds == 0) {
                c = ColorUtils.blendARGB(progressColor, endColor, (angle / 360f));
            } else {
                if (secondsLeft <= gapSeconds) {
                    c = ColorUtils.blendARGB(progressColor, endColor, (angle - sweepOffset) / (360f - sweepOffset));
                } else {
                    // the gap is not reached yet
                    c = progressColor;
                }
            }
            if (textColor == defaultColor) {
                // set text color only if it's the same as the other colors
                textPaint.setColor(c);
            }
            if (showCircle) {
                arcPaint.setColor(c);
            }
        }

        // check if the text needs to be recalculated
        if (secondsLeft >= 0 && lastShownSeconds != secondsLeft) {
            lastShownSeconds = secondsLeft;
            text = String.valueOf(lastShownSeconds);
            textPaint.getTextBounds(text, 0, text.length(), textBounds);
            textX = (int) (getWidth() / 2f - textBounds.width() / 2f - textBounds.left);
            textY = (int) (getHeight() / 2f + textBounds.height() / 2f - textBounds.bottom);
        }
        invalidate();
    }

    /**
     * Call if your UI looses focus and must stop for a while
     */
    public void pause() {
        if (timer != null) {
            timer.pause();
        }
        if (animator != null) {
            animator.pause();
        }
    }

    /**
     * Stops whatever happened before. Call it if your animation should not continue.
     * Like when the app goes off screen, or when the UI gets destroyed.
     */
    public void stop() {
        // Nulling both fields makes the next start create a fresh timer, and makes pause and
        // resume do nothing until then.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    /**
     * After a pause you can continue with this method.
     */
    public void resume() {
        if (timer != null) {
            timer.resume();
        }
        if (animator != null) {
            animator.resume();
        }
    }

    /**
     * gapSeconds 0 turns gap coloring off.
     */
    public void setGapSeconds(int gapSeconds, int angle) {
        this.gapSeconds = gapSeconds;
    }

    public void setColors(int defaultColor, int progressColor, int endColor) {
        this.defaultColor = defaultColor;
        this.progressColor = progressColor;
        this.endColor = endColor;
    }

    /**
     * Start the animation with countdown
     *
     * @param secondsLeft The current count shown in the center
     * @param offset Not used
     * @param startAngle Start of the arc, in seconds
     * @param endAngle End of the arc, in seconds
     * @param duration Time in seconds
     * @param total How many seconds in total
     */
    public void start(int secondsLeft, int offset, int startAngle, int endAngle, int duration, int total) {
        // The timer is created only if none is running, so a repeated start keeps the existing
        // tick.
        durationSeconds = duration;
        this.secondsLeft = secondsLeft;

        if (this.timer == null) {
            timer = new Scheduler();
            this.timer.schedule(this::tick, 1000, 1000);
        }

        if (showCircle) {
            // total must be nonzero; float division by 0 gives infinite angles, not an exception.
            // With total 60 each second is 6 degrees, so startAngle 10 and endAngle 40 animate
            // from 60 to 240 degrees.
            final float anglePerSecond = (float) 360 / total;

            float start = startAngle * anglePerSecond;
            float end = endAngle * anglePerSecond;

            if (gapSeconds != 0) {
                // This is the angle where the last gapSeconds of the arc begin. With gap 5 in the
                // example: 60 + 6 * 25 = 210, which is 240 minus 30.
                sweepOffset = start + anglePerSecond * (endAngle - startAngle - gapSeconds);
            }

            // finally start the animation, in place of one a repeated start left running
            if (animator != null) {
                animator.cancel();
            }
            animator = ValueAnimator.ofFloat(start, end);
            // The long literal keeps the seconds-to-ms product from overflowing int.
            animator.setDuration(this.durationSeconds * 1000L);
            animator.addUpdateListener(this::onAnimationUpdate);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
        } else {
            setSweepAngle(sweepAngle);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the timer and animator once the view leaves the window.
        stop();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // show oval if needed
        if (hasOval) {
            canvas.drawOval(arcBounds, backgroundPaint);
        }

        // The layout preview shows fixed sample text and arc. Canvas angle 270 is twelve o'clock,
        // measured clockwise from three o'clock.
        if (isInEditMode()) {
            // display text
            textPaint.getTextBounds("88:88", 0, 5, textBounds);
            canvas.drawText("88:88", getWidth() / 2f - textBounds.width() / 2f - textBounds.left, getHeight() / 2f + textBounds.height() / 2f - textBounds.bottom, textPaint);

            // show sample arc
            canvas.drawArc(arcBounds, 270, 160, false, arcPaint);
            return;
        }

        // display text
        if (secondsLeft > 0) {
            // textX stays 0 until a text has been measured, which also keeps a null text from
            // being drawn.
            if (textX > 0) {
                canvas.drawText(text, textX, textY, textPaint);
            }
        }
        // show progress arc if needed
        if (showCircle) {
            canvas.drawArc(arcBounds, 270, sweepAngle, false, arcPaint);
        }


    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Text size is a third of the width, e.g. 300 px wide gives 100 px.
        textPaint.setTextSize(w * .333f);

        // The stroke is 5% of the width and doubles as the inset. For w 200 and h 300: inset 10
        // and side 190 put the square at left 5, top 55, centered at (100, 150). Half the stroke
        // then reaches the left edge.
        float arcInset = w * 0.05f;
        float arcMinSize = Math.min(w, h) - arcInset;
        float arcMinSizeHalf = arcMinSize / 2f;

        // Lets make the circle stay centered at all cost
        float arcLeft = (w - arcInset * 2) / 2 - arcMinSizeHalf + arcInset;
        float arcTop = (h - arcInset * 2) / 2 - arcMinSizeHalf + arcInset;

        arcBounds.set(arcLeft, arcTop, arcLeft + arcMinSize, arcTop + arcMinSize);
        arcPaint.setStrokeWidth(arcInset);

        // adjust the size of the oval if needed
        if (hasOval) {
            backgroundPaint.setStrokeWidth(arcInset);
        }
    }

    /**
     * Only stores the flag; it takes effect on the next start and draw.
     */
    public void setShowCircle(boolean showCircle) {
        if (this.showCircle == showCircle) {
            return;
        }
        this.showCircle = showCircle;
    }

}
