package util;

import android.content.Context;

/**
 * Resource look-ups by name.
 */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    /**
     * @return the id of the app's colour resource with that name, 0 when there is none
     */
    public static int getColorId(Context context, String name) {
        return context.getResources().getIdentifier(name, "color", context.getPackageName());
    }
}
