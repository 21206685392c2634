/*
 * Supplies rows for a list popup from a list of SelectableItem, inflating one given layout per row
 * and reusing rows through a ViewHolder kept in the view's tag. Each row shows only the item's
 * title, resolved with the adapter's context, and a null list counts as zero rows.
 */
package app.ui.picker;

import de.lorletec.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class ItemListAdapter<T> extends BaseAdapter {

    private final Context context;
    private final LayoutInflater inflater;
    private List<SelectableItem<T>> items;
    private final int layoutId;

    public ItemListAdapter (Context context, List<SelectableItem<T>> items, int layoutId) {
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
        this.inflater = LayoutInflater.from(context);
    }

    private class ViewHolder {

        private final View rootView;
        private final TextView titleView;

        ViewHolder(View rootView){
            super();
            this.rootView = rootView;
            // The row layout must contain a TextView with id itemTitle, otherwise titleView is
            // null and bind throws.
            this.titleView = rootView.findViewById(R.id.itemTitle);
        }

        public void bind (SelectableItem<T> item) {
            titleView.setText(item.getTitle(context));
        }
    }

    private ViewHolder createViewHolder(ViewGroup parent) {
        View convertView = inflater.inflate(layoutId, parent, false);
        ViewHolder viewHolder = new ViewHolder(convertView);
        // The tag lets getView recover the holder when a row view is recycled.
        convertView.setTag(viewHolder);
        return viewHolder;
    }

    public SelectableItem<T> getItemAt(int position) {
        // Returns null for a null list; an out-of-range position throws from the list.
        return items == null ? null: items.get(position);
    }

    @Override
    public int getCount() {
        return items == null ? 0: items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow position rather than the item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is expected to come from this adapter and carry a ViewHolder tag.
        ViewHolder viewHolder = convertView == null ? createViewHolder(parent) : (ViewHolder)convertView.getTag();
        viewHolder.bind(items.get(position));
        return viewHolder.rootView;
    }

}
