package menu;

import android.content.Context;
import android.content.res.Resources;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import app.contract.Callback;
import app.search.TextItem;

import de.lorletec.api.model.TitleValue;
import de.lorletec.model.courses.TitleValueImpl;

import java.util.List;

/**
 * Popup menus of choices at an anchor view.
 */
public final class ActionMenus {

    private ActionMenus() {
    }

    /**
     * A menu of the given strings; the picked one goes to the callback as a TitleValue whose value
     * is its string id.
     */
    public static void show(Context context, View anchor, Callback<TitleValue> callback, Resources resources, int... titleIds) {
        PopupMenu popup = new PopupMenu(context, anchor);
        Menu menu = popup.getMenu();
        for (int titleId : titleIds) {
            menu.add(Menu.NONE, titleId, Menu.NONE, resources.getString(titleId));
        }
        popup.setOnMenuItemClickListener(item -> {
            callback.onSuccess(new TitleValueImpl(item.getItemId(), resources));
            return true;
        });
        popup.show();
    }

    /**
     * A menu of the text items in their order; each menu item has the item's textResId as id.
     */
    public static void show(Context context, View anchor, List<TextItem> items, PopupMenu.OnMenuItemClickListener listener) {
        PopupMenu popup = new PopupMenu(context, anchor);
        Menu menu = popup.getMenu();
        for (int i = 0; i < items.size(); i++) {
            TextItem item = items.get(i);
            menu.add(Menu.NONE, item.textResId, i, item.text);
        }
        popup.setOnMenuItemClickListener(listener);
        popup.show();
    }
}
