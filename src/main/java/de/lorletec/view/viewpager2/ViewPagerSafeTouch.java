package de.lorletec.view.viewpager2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that survives the touch errors of zoomable pages: a pointer index that a child's
 * pinch gesture left invalid ends the touch instead of crashing the screen.
 */
public class ViewPagerSafeTouch extends ViewPager {

    public ViewPagerSafeTouch(Context context) {
        super(context);
    }

    public ViewPagerSafeTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
