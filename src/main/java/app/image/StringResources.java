/*
 * Looks up fixed string resources from an Activity or from Resources, giving an empty string when
 * the source is null.
 */
package app.image;

import android.app.Activity;
import android.content.res.Resources;

public class StringResources {

    /**
     * Delegates to getResourceString with the activity's resources, so both methods return the
     * same string.
     */
    public static String getActivityString(Activity a) {
        if (a == null) {
            return "";
        }
        Resources res = a.getResources();
        return getResourceString(res);
    }

    public static String getResourceString(Resources res) {
        if (res == null) {
            return "";
        }
        return res.getString(2131953859);
    }

    public static String getActivityLabel(Activity a) {
        if (a == null) {
            return "";
        }
        return a.getString(2131952633);
    }

}
