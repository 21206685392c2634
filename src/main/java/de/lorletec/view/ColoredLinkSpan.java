/*
 * Styles clickable text spans: subclasses supply onClick, while updateDrawState drops the
 * underline, paints the text in the public color and optionally sets the default bold typeface.
 */
package de.lorletec.view;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class ColoredLinkSpan extends ClickableSpan {

    public int color;
    private boolean bold;

    public ColoredLinkSpan(int color) {
        this(color, false);
    }

    public ColoredLinkSpan(int color, boolean bold) {
        this.color = color;
        this.bold = bold;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
        ds.setColor(color);
        if (bold) ds.setTypeface(Typeface.DEFAULT_BOLD);
    }
}
