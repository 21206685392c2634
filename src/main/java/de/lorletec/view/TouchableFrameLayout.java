/*
 * FrameLayout that records whether a touch gesture is in progress and, when
 * disallowParentIntercept is set, asks its parent not to intercept touches from ACTION_DOWN until
 * ACTION_UP or ACTION_CANCEL. Each event still goes through the normal dispatch afterwards.
 */
package de.lorletec.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class TouchableFrameLayout extends FrameLayout {

    public interface OnMapTouchChangeListener {

    }

    // true while a touch gesture is in progress
    private boolean touching = false;
    // whether the parent is kept from intercepting touches during a gesture
    private boolean disallowParentIntercept;

    public TouchableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // getAction keeps pointer index bits, so secondary pointer events never equal these
        // constants and fall through unchanged.
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (disallowParentIntercept) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                touching = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (disallowParentIntercept) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                touching = false;
                break;
        }
        // handle event
        return super.dispatchTouchEvent(ev);
    }

    public void setOnMapTouchChangeListener(OnMapTouchChangeListener onMapTouchChangeListener) {
    }

}
