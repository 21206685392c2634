package util;

import android.view.LayoutInflater;
import android.view.View;

/**
 * Measures layouts before they are shown.
 */
public class InflaterUtils {

    /**
     * Inflates the layout without a parent and returns the height it asks for; e.g. a list is
     * capped at a number of such rows.
     */
    public static int getLayoutHeight(LayoutInflater inflater, int layoutResId) {
        View view = inflater.inflate(layoutResId, null, false);
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        return view.getMeasuredHeight();
    }
}
