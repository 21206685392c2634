/*
 * Shows categories as a single-select list: tapping an unselected row marks it selected, clears
 * the previous selection, redraws the changed rows and reports the tap to the item click listener.
 * The selection lives in each Category's selected flag, which bindData copies into the title
 * view's selected state.
 */
package de.lorletec.ui.companyfitness.adapters;

import app.util.EmptyUtils;

import adapters2.RecyclerAdapterController;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;

import de.lorletec.R;
import de.lorletec.core.model.Category;

import java.util.List;

public class CategoriesAdapter extends RecyclerAdapterController.BaseListAdapter<Category, CategoriesAdapter.ViewHolder> {

    public CategoriesAdapter(List<Category> categories) {
        super(R.layout.cf_category_item);
        this.items = categories;
    }

    public class ViewHolder extends RecyclerAdapterController.BindableViewHolder<Category> {

        TextView titleView;

        @Keep
        public ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.category_title);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is negative (NO_POSITION) while the row is being removed
                    // or not yet laid out, so such taps are dropped.
                    int position = getAdapterPosition();
                    if (position >= 0 && !EmptyUtils.isEmptyCollection(getItems2())) {
                        Category item = getItemAt(position);
                        if (item == null) {
                            return;
                        }
                        // Tapping the row that is already selected does nothing and does not
                        // notify the listener. Example: with row 2 selected, tapping row 4 selects
                        // 4, clears 2 and redraws only rows 2 and 4.
                        if (!item.selected) {
                            for (int i = 0; i < items.size(); ++i) {
                                Category c = items.get(i);
                                if (i == position) {
                                    item.selected = true;
                                    notifyItemChanged(i);
                                } else if (c.selected) {
                                    c.selected = false;
                                    notifyItemChanged(i);
                                }
                            }

                            if (itemClickListener != null) {
                                itemClickListener.onItemClick(item, position, v, null);
                            }

                        }
                    }
                }
            });
        }

        @Override
        public void bindData(Category data, int position) {
            titleView.setText(data.title);
            titleView.setSelected(data.selected);
        }
    }
}
