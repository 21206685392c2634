/*
 * Shows text truncated to a line limit with a tappable link suffix, and animates between that
 * truncated form and the full text. setExpandedText stores the full text; the next onLayout,
 * finding more lines than the limit, rebuilds the visible text from the layout's line offsets with
 * the link span on the suffix. The collapsed flag is true whenever the full text is on screen (it
 * fits, or after expand) and false while truncated, so toggle calls collapse in the first case and
 * expand in the second. expand records the truncated height in collapsedHeight, which collapse
 * later animates back to.
 */
package de.lorletec.ui.view;

import app.util.StringUtils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import de.lorletec.R;
import de.lorletec.view.ColoredLinkSpan;

public class ExpandableTextView extends AppCompatTextView {

    private TimeInterpolator interpolator;
    /**
     * Height measured just before expanding, used as the target height of collapse.
     */
    private int collapsedHeight;
    /**
     * The line limit; read from maxLines at construction and updated by every setMaxLines call
     * except the unlimited one inside expand.
     */
    private int collapsedLines;
    /**
     * True while the full text is displayed, false while the truncated text with the link is.
     */
    private boolean collapsed;
    private boolean animating;
    private String moreSuffix;
    private int suffixLength;
    // put the "more" link at the end of the previous line instead of the last visible line
    private boolean startAtNewLine;
    /**
     * True once the truncated text has been set, so repeated layouts do not rebuild it.
     */
    private boolean ellipsized;
    private CharSequence fullText;
    private ColoredLinkSpan moreSpan;
    private ToggleCallback toggleCallback;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        collapsedLines = getMaxLines();

        interpolator = new AccelerateDecelerateInterpolator();

        moreSuffix = " " + getResources().getString(R.string.more);
        suffixLength = moreSuffix.length();

        // Tapping the suffix toggles; the LinkMovementMethod set below is what routes clicks to
        // the span.
        moreSpan = new ColoredLinkSpan(ContextCompat.getColor(getContext(), R.color.orange)) {
            @Override
            public void onClick(View widget) {
                toggle();
            }
        };

        setMovementMethod(LinkMovementMethod.getInstance());
        startAtNewLine = false;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Both flags stop the truncation from running again on text already shown in full or
        // already truncated.
        if (collapsed) {
            return;
        }
        if (ellipsized) {
            return;
        }

        Layout layout = getLayout();

        // Text that fits the limit needs no link and is marked as fully shown.
        if (getLineCount() <= collapsedLines)
            collapsed = true;
        else if (fullText != null) {
            if (startAtNewLine) {
                // Keeps every line before the last visible one and appends the suffix without its
                // leading space, so the span is one character shorter than suffixLength.
                CharSequence text = fullText.subSequence(layout.getLineStart(0), layout.getLineEnd(collapsedLines - 2));
                SpannableStringBuilder s = new SpannableStringBuilder(text).append(moreSuffix.substring(1));
                StringUtils.setSpan(s, text.length(), text.length() + suffixLength - 1, moreSpan);
                setText(s);
                ellipsized = true;
                collapsed = false;
                return;
            }

            int start = layout.getLineStart(collapsedLines - 1);
            int end = layout.getLineEnd(collapsedLines - 1);

            CharSequence lastLine = fullText.subSequence(start, end);
            int lastWhiteSpace = lastLine.length();
            // Trailing spaces, line breaks and other characters up to ' ' are stripped so the
            // suffix follows the last visible word.
            while (lastWhiteSpace > 0 && (lastLine.charAt(lastWhiteSpace - 1) <= ' ' || lastLine.charAt(lastWhiteSpace - 1) <= '\n')) {
                --lastWhiteSpace;
            }
            lastLine = lastWhiteSpace < length() ? lastLine.subSequence(0, lastWhiteSpace) : lastLine;

            CharSequence nonEllipsized = fullText.subSequence(layout.getLineStart(0), layout.getLineEnd(collapsedLines - 2));


            // shorten the last line if it does not fit together with the suffix
            float lastPartSize = getPaint().measureText(getText(), start, end);
            float moreSize = getPaint().measureText(moreSuffix);
            boolean lastLineFits = layout.getWidth() > (lastPartSize + moreSize);
            if (!lastLineFits) {

                // First drops suffixLength plus 3 characters at once; with a 5-character suffix a
                // 40-character line becomes 32 characters. The loop below then trims one character
                // at a time until text and suffix fit the layout width.
                int x = lastLine.length() - suffixLength - 3;
                lastLine = x > 0 ? lastLine.subSequence(0, x) : lastLine;

                // drop characters until the shortened text and the suffix fit in the line
                x = lastLine.length();
                float newTextAndMore = getPaint().measureText(lastLine + moreSuffix);

                // Stops at an empty line if nothing fits.
                while (newTextAndMore > layout.getWidth() && x > 0) {

                    lastLine = lastLine.subSequence(0, x - 1);
                    x = lastLine.length();
                    newTextAndMore = getPaint().measureText(lastLine + moreSuffix);
                }
            }


            SpannableStringBuilder s = new SpannableStringBuilder(nonEllipsized).append(lastLine).append(moreSuffix);
            // The span starts right after the kept text and covers the whole suffix, including its
            // leading space.
            int spanStart = lastLine.length() + nonEllipsized.length();
            StringUtils.setSpan(s, spanStart, spanStart + suffixLength, moreSpan);
            setText(s);
            ellipsized = true;
            collapsed = false;
        }
        else
            collapsed = true;
    }

    /**
     * Reapplying the limit through setMaxLines resets collapsed, and clearing ellipsized lets the
     * next layout truncate the new text.
     */
    public void setExpandedText(CharSequence text) {
        setMaxLines(collapsedLines);
        fullText = text;
        ellipsized = false;
        setText(fullText);
    }

    public void setExpandedTextColor(int color) {
        // Sets the color of the single link span reused for every truncation.
        moreSpan.color = color;
    }

    @Override
    public void setMaxLines(int max) {
        super.setMaxLines(max);
        collapsedLines = max;
        // Unlimited lines means the text is shown in full.
        collapsed = max == Integer.MAX_VALUE;
    }

    public void setStartAtNewLine(boolean startAtNewLine) {
        this.startAtNewLine = startAtNewLine;
    }

    public void setToggleCallback(ToggleCallback toggleCallback) {
        this.toggleCallback = toggleCallback;
    }

    public void collapse() {
        // Runs only while the full text is shown and no animation is active; a negative line limit
        // disables toggling.
        if (!collapsed || animating || collapsedLines < 0) {
            return;
        }
        // Animates from the current height down to the height recorded by expand; collapsedHeight
        // is 0 if expand never ran.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(getMeasuredHeight(), collapsedHeight);
        animating = true;
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ExpandableTextView.this.setHeight((Integer) animation.getAnimatedValue());
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Restoring the limit through the overriding setMaxLines and clearing ellipsized
                // makes the next layout rebuild the truncated text; the height returns to
                // WRAP_CONTENT so the view sizes to that text.
                collapsed = false;
                animating = false;
                ellipsized = false;
                ExpandableTextView.this.setMaxLines(collapsedLines);
                ViewGroup.LayoutParams lp = getLayoutParams();
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                ExpandableTextView.this.setLayoutParams(lp);
            }
        });
        valueAnimator.setDuration(250).start();
    }


    public void expand() {
        if (collapsed || animating || collapsedLines < 0) {
            return;
        }

        // Set before setText below, so the layout it triggers does not truncate the text again.
        collapsed = true;

        // set height for WRAP_CONTENT view
        int widthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measure(widthSpec, heightSpec);
        collapsedHeight = getMeasuredHeight();

        animating = true;

        // The base setMaxLines keeps collapsedLines for collapsing again.
        super.setMaxLines(Integer.MAX_VALUE);
        setText(fullText);

        // Measuring again with the full text gives the animation's end height.
        measure(widthSpec, heightSpec);

        int endHeight = getMeasuredHeight();
        // The callback receives the absolute expanded height, not a difference.
        if (toggleCallback != null) {
            toggleCallback.onHeightChanged(endHeight);
        }

        ValueAnimator valueAnimator = ValueAnimator.ofInt(collapsedHeight, endHeight);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ExpandableTextView.this.setHeight((Integer) animation.getAnimatedValue());
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Lifting the fixed height bounds left by setHeight and returning to WRAP_CONTENT
                // lets later text or width changes resize the view.
                ExpandableTextView.this.setMaxHeight(Integer.MAX_VALUE);
                ExpandableTextView.this.setMinHeight(0);
                ViewGroup.LayoutParams lp = ExpandableTextView.this.getLayoutParams();
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                ExpandableTextView.this.setLayoutParams(lp);
                animating = false;
            }
        });
        valueAnimator.setInterpolator(interpolator);
        valueAnimator.setDuration(250).start();

    }

    public boolean isExpanded() {
        // True only when the full text is shown after having been truncated, outside an animation.
        return collapsed && !animating && collapsedLines >= 0 && ellipsized;
    }

    public void toggle() {
        if (collapsed) {
            collapse();
        }
        else {
            expand();
        }
    }

    public interface ToggleCallback {
        void onHeightChanged(int heightChange);
    }
}
