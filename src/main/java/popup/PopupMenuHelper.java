package popup;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.PopupMenu;

/**
 * A popup menu at an anchor view whose items show their icons beside the titles.
 */
public class PopupMenuHelper {
    private final PopupMenu popupMenu;

    public PopupMenuHelper(Context context, View anchor) {
        popupMenu = new PopupMenu(context, anchor);
        if (popupMenu.getMenu() instanceof MenuBuilder) {
            ((MenuBuilder) popupMenu.getMenu()).setOptionalIconsVisible(true);
        }
    }

    /**
     * Adds an item after the ones added before.
     */
    public MenuItem addItem(int id, String title, int iconRes) {
        return popupMenu.getMenu().add(0, id, popupMenu.getMenu().size(), title).setIcon(iconRes);
    }

    public void setOnItemClickListener(PopupMenu.OnMenuItemClickListener listener) {
        popupMenu.setOnMenuItemClickListener(listener);
    }

    public void setOnDismissListener(PopupMenu.OnDismissListener listener) {
        popupMenu.setOnDismissListener(listener);
    }

    public void show() {
        popupMenu.show();
    }
}
