/*
 * A text view that, after each layout, tells a listener its text size whenever that differs from
 * the last size it reported.
 */
package de.lorletec.common.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SizeAwareTextView extends AppCompatTextView {


    public interface OnTextSizeChangedListener {
        void onTextSizeChanged(SizeAwareTextView view, float newSize);
    }

    private OnTextSizeChangedListener listener;
    private float lastTextSize;

    public SizeAwareTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SizeAwareTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Starting from the constructed size means a layout reports only once the size has really
        // changed.
        lastTextSize = getTextSize();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // While no listener is set, the last size is left as is, so a listener set later hears of
        // any earlier change on the next layout.
        if (listener != null && lastTextSize != getTextSize()) {
            lastTextSize = getTextSize();
            listener.onTextSizeChanged(this, lastTextSize);
        }
    }

    public void setOnTextSizeChangedListener(OnTextSizeChangedListener listener) {
        this.listener = listener;
    }
}
