/*
 * Turns touches on a TextView into press feedback for TouchableSpan: a press over a span marks it
 * pressed and selects its text, while moving off it, lifting or cancelling clears both.
 * pressedSpan carries this state from one event to the next. Every event except a press that hit a
 * span also reaches LinkMovementMethod, which runs the span's onClick on release.
 */
package app.text;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Handle click event on TouchableSpan (inline / text background)
 */

public class SpanLinkMovementMethod extends LinkMovementMethod {
    /**
     * One lazily built instance serves every caller, so pressedSpan is shared by all TextViews
     * using it.
     */
    private static SpanLinkMovementMethod instance;
    private TouchableSpan pressedSpan;

    private TouchableSpan findTouchedSpan(TextView widget, Spannable buffer, MotionEvent event) {
        // Maps view coordinates onto the text layout: touch x 120 with left padding 20 and scrollX
        // 0 gives layout x 100.
        final int x = ((int) event.getX()) - widget.getTotalPaddingLeft() + widget.getScrollX();
        final int y = ((int) event.getY()) - widget.getTotalPaddingTop() + widget.getScrollY();
        final Layout layout = widget.getLayout();
        final int line = layout.getLineForVertical(y);
        final int off = layout.getOffsetForHorizontal(line, x);

        final TouchableSpan[] touchedSpans = buffer.getSpans(off, off, TouchableSpan.class);
        // Only the first span at the offset counts, and the bounds check includes the span's end.
        if (touchedSpans.length > 0 && isOffsetInSpan(off, buffer, touchedSpans[0])) {
            return touchedSpans[0];
        }
        return null;
    }

    private boolean isOffsetInSpan(int offset, Spannable buffer, Object span) {
        final int start = buffer.getSpanStart(span);
        final int end = buffer.getSpanEnd(span);
        return offset >= start && offset <= end;
    }

    public static MovementMethod getInstance() {
        if (instance == null)
            instance = new SpanLinkMovementMethod();

        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event)
    {
        // Returning true skips the superclass for this press.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            pressedSpan = findTouchedSpan(widget, buffer, event);
            if (pressedSpan != null) {
                pressedSpan.setPressed(true);
                Selection.setSelection(buffer, buffer.getSpanStart(pressedSpan),
                        buffer.getSpanEnd(pressedSpan));
                return true;
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            final TouchableSpan touchedSpan = findTouchedSpan(widget, buffer, event);
            // Moving within the same span keeps it pressed; moving onto another span or plain text
            // cancels the press.
            if (pressedSpan != null && touchedSpan != pressedSpan) {
                pressedSpan.setPressed(false);
                pressedSpan = null;
                Selection.removeSelection(buffer);
                return true;
            }
        } else {
            // Covers release, cancel and any other action; the superclass still handles the
            // release click afterwards.
            if (pressedSpan != null) {
                pressedSpan.setPressed(false);
                pressedSpan = null;
                Selection.removeSelection(buffer);
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }

}
