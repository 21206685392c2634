/*
 * Opens a modal ListPopupWindow anchored to a view, filled by an ItemListAdapter, and hands the
 * clicked SelectableItem to a listener before closing the popup. The context comes from the
 * lifecycle owner, which must be a Context or a Fragment, otherwise an IllegalArgumentException is
 * thrown. showPopup uses the popup_item row layout, and showPopupWithLayout takes any row layout
 * that has an itemTitle TextView.
 */
package app.ui.picker;

import de.lorletec.R;

import app.util.AndroidUtils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

/**
 * Helper class for list popup menus
 */
public class ListPopupHelper {

    public interface ItemSelectListener<T> {
        void onItemSelected (SelectableItem<T> item);
    }

    private static void selectItem(ItemSelectListener listener, ItemListAdapter adapter, ListPopupWindow listPopupWindow,
                                   AdapterView<?> parent, View view, int position, long id) {
        // The listener runs before the popup is dismissed and gets the adapter's item at the
        // clicked position.
        listener.onItemSelected(adapter.getItemAt(position));
        // Dismisses only while the popup is still showing.
        if (listPopupWindow.isShowing()) {
            listPopupWindow.dismiss();
        }

    }

    /**
     * Show a list popup
     */
    public static <T> void showPopup(LifecycleOwner lifecycleOwner, View anchorView, List<SelectableItem<T>> data,
                                     ItemSelectListener<T> listener) {
        showPopupWithLayout(lifecycleOwner, anchorView, data, listener, R.layout.popup_item);
    }

    /**
     * Show a list popup with custom layout for each item
     * @param layoutId layout used for each item
     */
    public static <T> void showPopupWithLayout(LifecycleOwner lifecycleOwner, View anchorView, List<SelectableItem<T>> data,
                                     ItemSelectListener<T> listener, int layoutId) {
        Context ctx;
        if (lifecycleOwner instanceof Context) {
            ctx = (Context) lifecycleOwner;
        } else if (lifecycleOwner instanceof Fragment) {
            // requireContext throws if the fragment is not attached.
            ctx = ((Fragment)lifecycleOwner).requireContext();
        } else {
            throw new IllegalArgumentException("lifecycleOwner must be a Context or a Fragment");
        }
        ListPopupWindow listPopupWindow = new ListPopupWindow(ctx);
        ItemListAdapter adapter = new ItemListAdapter(ctx, data,layoutId);
        listPopupWindow.setAdapter(adapter);
        listPopupWindow.setAnchorView(anchorView);
        listPopupWindow.setDropDownGravity(Gravity.END);
        listPopupWindow.setVerticalOffset(0);
        // 85% of the screen width, truncated by the cast; a 1080 px wide screen gives 918 px.
        listPopupWindow.setWidth((int)(AndroidUtils.getScreenWidth(ctx) * 0.85f));
        // Modal keeps input focus on the popup until it is dismissed.
        listPopupWindow.setModal(true);
        listPopupWindow.setOnItemClickListener((parent,view,position,id)  ->selectItem(listener, adapter, listPopupWindow, parent, view, position, id));
        listPopupWindow.show();
    }
}
