// Stand-in for a launcher badge counter (a ShortcutBadger-like library, not served): no launcher here shows a count on the app's icon.
package badge;

import android.content.Context;

public class BadgeCounter {

    public static boolean isSupported(Context context) {
        return false;
    }

    public static void setCount(Context context, int count) {
    }
}
