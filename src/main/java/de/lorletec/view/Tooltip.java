/*
 * Shows a string resource in a popup dropped from an anchor view, with an arrow pointing at the
 * anchor whether the popup lands below or above it. show replaces any earlier popup, registers a
 * layout listener that flips the arrow on later layouts, and can arm a timed dismiss. dismiss
 * removes the listener and the popup and can be called repeatedly, and every use of the anchor
 * first checks that it still exists.
 */
package de.lorletec.view;

import de.lorletec.R;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.image.DisplayUtil;

import java.lang.ref.WeakReference;

public class Tooltip {
    /**
     * Held weakly, so a tooltip that is kept around does not keep the anchor view alive.
     */
    private final WeakReference<View> anchor;
    /**
     * Activity resolved from the anchor's context; show casts it to Activity to read its window
     * size.
     */
    private final Context context;

    /**
     * Passed to TextView.setText(int), so it is a string resource id.
     */
    private final int text;

    private PopupWindow popup;
    private TooltipArrowLayout tipView;

    public Tooltip(int text, View anchor) {
        this.text = text;
        this.anchor = new WeakReference<>(anchor);
        context = DisplayUtil.getActivity(anchor.getContext());
    }

    private void attachLayoutListener() {
        // Removing first keeps the listener from being registered twice when show runs again.
        detachLayoutListener();
        if (anchor.get() != null) {
            anchor.get().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    public static Tooltip make(int text, View anchor, int durationMs) {
        return create(text, anchor, durationMs, Gravity.START);
    }

    public static Tooltip create(int text, View anchor, int durationMs, int gravity) {
        Tooltip tooltip = new Tooltip(text, anchor);
        tooltip.show(durationMs, gravity);
        return tooltip;
    }

    private void detachLayoutListener() {
        if (anchor.get() != null) {
            anchor.get().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override public void onGlobalLayout() {
            if (anchor.get() != null) {
                onAnchorLayout();
            }
        }
    };

    private void onAnchorLayout() {
        updateArrow();
    }

    private void updateArrow() {
        if (popup != null && popup.isShowing()) {
            // A popup above the anchor needs the arrow at its bottom, and one below needs it at
            // its top.
            if (popup.isAboveAnchor()) {
                tipView.showBelowArrow();
            } else {
                tipView.showAboveArrow();
            }
        }
    }

    public void dismiss() {
        detachLayoutListener();
        if (popup != null) {
            popup.dismiss();
            // Clearing popup also cancels a pending timed dismiss, because that timer's check
            // against its own popup then fails.
            popup = null;
        }
    }

    private static class TooltipArrowLayout
            extends FrameLayout {

        private ImageView arrowAbove;
        private ImageView arrowBelow;
        private int gravity;

        public TooltipArrowLayout(Context context, int gravity) {
            super(context);
            this.gravity = gravity;
            init();
        }

        private void init() {
            LayoutInflater.from(getContext())
                    .inflate(R.layout.view_tooltip, this);
            arrowAbove = (ImageView) findViewById(R.id.tooltipArrowAbove);
            arrowBelow = (ImageView) findViewById(R.id.tooltipArrowBelow);

            // END moves both arrows to the end side, while other gravities keep the layout file's
            // positions; the casts require the arrows' parent there to be a RelativeLayout.
            if (gravity == Gravity.END) {
                RelativeLayout.LayoutParams layoutAbove = (RelativeLayout.LayoutParams) arrowAbove
                        .getLayoutParams();
                layoutAbove.addRule(RelativeLayout.ALIGN_PARENT_END);
                arrowAbove.setLayoutParams(layoutAbove);

                RelativeLayout.LayoutParams layoutBelow = (RelativeLayout.LayoutParams) arrowBelow
                        .getLayoutParams();
                layoutBelow.addRule(RelativeLayout.ALIGN_PARENT_END);
                arrowBelow.setLayoutParams(layoutBelow);
            }
        }

        public void showBelowArrow() {
            // INVISIBLE rather than GONE keeps the arrow's space, so the size measured when the
            // popup was made stays correct.
            arrowAbove.setVisibility(View.INVISIBLE);
            arrowBelow.setVisibility(View.VISIBLE);
        }

        public void showAboveArrow() {
            arrowAbove.setVisibility(View.VISIBLE);
            arrowBelow.setVisibility(View.INVISIBLE);
        }
    }

    public void show(int durationMs, int gravity) {
        if (anchor.get() == null)
            return;

        dismiss();
        tipView = new TooltipArrowLayout(context, gravity);
        TextView textView = tipView.findViewById(R.id.tooltipText);
        textView.setText(text);

        Window window = ((Activity) context).getWindow();
        View rootView = window.getDecorView();
        int rootWidth = rootView.getWidth();
        int rootHeight = rootView.getHeight();

        attachLayoutListener();

        int xmode = View.MeasureSpec.AT_MOST;
        int ymode = View.MeasureSpec.AT_MOST;

        // AT_MOST with the window size lets the tooltip wrap its content without exceeding the
        // window, and the popup then gets exactly that size.
        tipView.measure(View.MeasureSpec.makeMeasureSpec(rootWidth, xmode), View.MeasureSpec.makeMeasureSpec(rootHeight, ymode));

        popup = new PopupWindow(tipView, tipView.getMeasuredWidth(), tipView.getMeasuredHeight());

        // showAsDropDown may place the popup above the anchor when there is no room below, which
        // updateArrow checks right after.
        popup.showAsDropDown(anchor.get());
        updateArrow();

        // With durationMs of 0 or less, the tooltip stays until it is tapped or dismissed.
        if (durationMs > 0) {
            // The timer closes only the popup it was armed for; e.g. show(3000) followed by
            // another show at 1 s leaves the second popup open when the first timer fires at 3 s.
            final PopupWindow shown = popup;
            tipView.postDelayed(() -> {
                if (popup == shown) {
                    dismiss();
                }
            }, durationMs);
        }
        popup.setTouchable(true);
        tipView.setOnClickListener(this::onViewClick);
    }

    private void onViewClick(View v) {
        dismiss();
    }
}
