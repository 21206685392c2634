/*
 * Converts density-independent sizes to pixels, reads the current screen orientation, and finds
 * the Activity behind a Context by unwrapping any ContextWrapper layers.
 */
package app.image;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;

public class DisplayUtil {

    public static int dpToPx(Context context, final int dp) {
        return dpToPxRes(context.getResources(), dp);
    }

    public static int dpToPxRes(Resources resources, final int dp) {
        // The dp value is scaled by the display density and rounded to the nearest pixel, so 10 dp
        // at a density of 2.625 gives 26.25, which becomes 26.
        return Math.round(dp * resources.getDisplayMetrics().density);
    }

    /**
     * Whether the orientation is landscape or not.
     */
    public static boolean isLandscape(Resources resources) {
        return resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Returns null for null input and the Activity when one is found, but if a wrapper chain ends
     * at a non-wrapper base context, that base context is returned instead of null.
     */
    public static Context getActivity(Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            } else {
                // Recurses through each wrapper's base context until it reaches an Activity or a
                // context that is not a wrapper.
                return getActivity(((ContextWrapper) context).getBaseContext());
            }
        }

        return context;
    }

}
