package app.util;

import android.view.Menu;
import android.view.MenuItem;

import java.util.Set;

/**
 * Menu helpers.
 */
public class MenuUtils {

    /**
     * Shows the items whose ids are in the set and hides the others.
     *
     * @return false when there is no menu or no set, so nothing was changed
     */
    public static boolean showItems(Menu menu, Set<Integer> ids) {
        if (menu == null || ids == null) {
            return false;
        }
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            item.setVisible(ids.contains(item.getItemId()));
        }
        return true;
    }
}
