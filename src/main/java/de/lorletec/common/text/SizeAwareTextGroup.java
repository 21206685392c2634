/*
 * Keeps several auto-sizing text views at one common text size. enableAutoSize turns on uniform
 * auto-sizing and registers one shared listener on each member. Whenever a member's size changes
 * after layout, the others are pinned to that size. detach turns auto-sizing off, clears the
 * listeners and sets the line count, after which enableAutoSize can run again.
 */
package de.lorletec.common.text;

import android.util.TypedValue;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

/**
 * If one {@link de.lorletec.common.text.SizeAwareTextView} changes its size
 * the other gets notified and tries to sync its size
 */
public class SizeAwareTextGroup {

    private final SizeAwareTextView[] views;
    private SizeAwareTextView.OnTextSizeChangedListener listener;

    /**
     * Views that are not SizeAwareTextView leave a null slot at their index, and each loop below
     * skips nulls.
     */
    public SizeAwareTextGroup(TextView... group) {
        views = new SizeAwareTextView[group.length];
        for (int i = 0; i < group.length; i++) {
            if (group[i] instanceof SizeAwareTextView) {
                views[i] = (SizeAwareTextView) group[i];
            }
        }
    }

    private void syncTextSize(SizeAwareTextView caller, float newSize) {
        for (TextView v : views) {
            if (v != null && !v.equals(caller)) {
                // The size is pinned as a single preset in pixels (unit 0, the unit getTextSize
                // returns), truncated, so 42.7 becomes 42. A view pinned this way later reports
                // the caller's own size, so the caller is skipped and the views don't keep
                // resizing each other.
                if (v.getTextSize() != caller.getTextSize()) {
                    // set all other size to the new one
                    TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(v, new int[]{(int) newSize}, 0);
                }
            }
        }
    }

    public void detach(int lines) {
        // reset the text size
        listener = null;
        for (TextView v : views) {
            if (v != null) {
                if (v.getMaxLines() != lines) {
                    v.setMaxLines(lines);
                }
                TextViewCompat.setAutoSizeTextTypeWithDefaults(v, 0);
                ((SizeAwareTextView) v).setOnTextSizeChangedListener(null);
            }
        }
    }

    public void enableAutoSize(int lines) {
        // Returns early while a listener is set, so repeated calls do nothing until detach clears
        // it.
        if (listener != null) {
            return;
        }
        listener = SizeAwareTextGroup.this::syncTextSize;
        for (TextView v : views) {
            if (v != null) {
                TextViewCompat.setAutoSizeTextTypeWithDefaults(v, 1);
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(v, 6, 18, 1, TypedValue.COMPLEX_UNIT_SP);
                ((SizeAwareTextView) v).setOnTextSizeChangedListener(listener);
            }
        }
    }

    /**
     * Gives every view of the group the style (e.g. Typeface.BOLD) on its current typeface.
     */
    public void setTextStyle(int style) {
        for (TextView v : views) {
            if (v != null) {
                v.setTypeface(v.getTypeface(), style);
            }
        }
    }
}
