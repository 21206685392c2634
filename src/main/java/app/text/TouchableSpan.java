/*
 * Clickable text span drawn with a set text color, optional bold and underline, and a highlight
 * background only while pressed. SpanLinkMovementMethod flips the pressed flag, and a click goes
 * to the optional listener.
 */
package app.text;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Make a TextView react to a user touches directly on the text
 *
 */
public class TouchableSpan extends ClickableSpan {
    protected int textColor;
    protected int highlightColor;
    private boolean underlined;
    private boolean pressed;
    private boolean bold;
    private View.OnClickListener clickListener;

    /**
     * Leaves both colors 0 and no listener, so the text draws transparent and clicks do nothing.
     */
    public TouchableSpan() {
    }

    public TouchableSpan(int textColor, int highlightColor, boolean underlined, boolean bold, View.OnClickListener clickListener) {
        super();
        this.textColor = textColor;
        this.highlightColor = highlightColor;
        this.underlined = underlined;
        this.bold = bold;
        this.clickListener = clickListener;
    }

    public TouchableSpan(int textColor, int highlightColor, boolean underlined) {
        this(textColor, highlightColor, underlined, false, null);
    }

    public TouchableSpan(int textColor, int highlightColor) {
        this(textColor, highlightColor, false, false, null);
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    @Override
    public void onClick(View widget) {
        // A null listener makes clicks no-ops.
        if (clickListener != null) {
            clickListener.onClick(widget);
        }
    }

    @Override
    public String toString() {
        return "TouchableSpan";
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Super runs first so that the color, typeface, background and underline set below replace
        // its link styling.
        super.updateDrawState(ds);
        ds.setColor(textColor);
        if (bold) {
            ds.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            ds.setTypeface(Typeface.DEFAULT);
        }
        // A background of 0 draws no highlight when the span is not pressed.
        ds.bgColor = pressed ? highlightColor : 0;
        ds.setUnderlineText(underlined);
    }
}
