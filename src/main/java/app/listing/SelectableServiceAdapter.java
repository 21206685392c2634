/*
 * List adapter for services with toggleable selection, where the selection is kept in each
 * ServiceItem's own selected flag. setItems stores the list and then applySelection marks every
 * item whose id is in the given list. A tap flips the item's flag and the row's selected state in
 * place, without notifying the adapter. getSelectedIds collects the ids of selected items in list
 * order.
 */
package app.listing;

import app.util.EmptyUtils;

import android.view.View;
import android.widget.TextView;

import adapters2.RecyclerAdapterController;

import de.lorletec.R;
import de.lorletec.core.db.model.ServiceItem;

import java.util.ArrayList;

public class SelectableServiceAdapter extends RecyclerAdapterController.BaseListAdapter<ServiceItem, SelectableServiceAdapter.SelectableServiceViewHolder> {

    public SelectableServiceAdapter() {
        super(R.layout.item_custom_list_selectable);
    }

    @Override
    public SelectableServiceViewHolder createViewHolderByConstructor(View inflate, int viewType) {
        return new SelectableServiceViewHolder(inflate);
    }

    public void setItems(ArrayList<ServiceItem> items, ArrayList<String> selected, boolean notify) {
        // The caller's list object itself is stored, so selection flags are written onto the
        // caller's ServiceItem instances.
        this.items = items;
        applySelection(selected, notify);
    }

    public void applySelection(ArrayList<String> selected, boolean notify) {
        // With no items nothing is changed, and no notification is sent even when notify is true.
        if (EmptyUtils.isEmptyCollection(items)) {
            return;
        }

        // An empty or missing selection clears every item's flag.
        if (EmptyUtils.isEmptyCollection(selected)) {
            for (ServiceItem si : items) {
                si.selected = false;
            }
        } else {
            for (ServiceItem si : items) {
                // Each item is selected exactly when its id is in the list. Ids in selected that
                // match no item are ignored.
                si.selected = selected.contains(si.id);
            }
        }

        if (notify) {
            notifyDataSetChanged();
        }
    }

    public ArrayList<String> getSelectedIds() {
        if (EmptyUtils.isEmptyCollection(items)) {
            // Returns a new empty list rather than null.
            return new ArrayList<>();
        }
        ArrayList<String> result = new ArrayList<>();
        for (ServiceItem si : items) {
            if (si.selected) {
                result.add(si.id);
            }
        }
        return result;
    }

    public class SelectableServiceViewHolder extends RecyclerAdapterController.BaseViewHolder {

        TextView title;

        public SelectableServiceViewHolder(View itemView) {
            super(itemView);

            title = (TextView) itemView.findViewById(R.id.title);
            itemView.setOnClickListener(view -> toggleSelected(view));
        }

        private void toggleSelected(View view) {
            int pos = getAdapterPosition();
            // A negative position means the holder is not bound to an item, so the tap is ignored.
            if (pos < 0) {
                return;
            }
            ServiceItem service = items.get(pos);
            service.selected = !service.selected;
            // Updates the view directly instead of notifying the adapter, so only this row is
            // redrawn.
            title.setSelected(service.selected);
        }
    }

    @Override
    public void bindItem(SelectableServiceViewHolder holder, int pos, ServiceItem serviceItem) {
        holder.title.setText(serviceItem.title);
        holder.title.setSelected(serviceItem.selected);
    }
}
