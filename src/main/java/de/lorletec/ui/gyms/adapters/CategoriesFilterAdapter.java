/*
 * Lists categories for a filter with a checkable title; taps toggle a row's checked flag in place,
 * and getCheckedIds reads the flags back. The full list given to setCategories is kept in
 * categories, and the shown items are rebuilt from it according to hideHidden: when it is set only
 * hidden categories show, otherwise only non-hidden ones. setHideHidden rebuilds from that list,
 * so setCategories must have run before it changes the flag.
 */
package de.lorletec.ui.gyms.adapters;

import app.util.EmptyUtils;
import app.util.EqualityUtils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;

import adapters2.RecyclerAdapterController;

import de.lorletec.R;
import de.lorletec.core.db.model.CategoryDB;

import java.util.ArrayList;
import java.util.List;

public class CategoriesFilterAdapter extends RecyclerAdapterController.BaseListAdapter<CategoryDB, CategoriesFilterAdapter.CategoriesViewHolder> {
    private List<CategoryDB> categories;
    private boolean hideHidden;

    public CategoriesFilterAdapter() {
        super(R.layout.item_checkable_title_list);
    }

    public class CategoriesViewHolder extends RecyclerAdapterController.BindableViewHolder<CategoryDB> {

        TextView titleView;

        @Keep
        public CategoriesViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.title);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position < 0) {
                        return;
                    }
                    // The flag is flipped on the category object and the view is updated directly,
                    // with no adapter notification.
                    CategoryDB item = items.get(position);
                    item.checked = !item.checked;
                    titleView.setSelected(item.checked);
                }
            });
        }

        @Override
        public void bindValue(CategoryDB value) {
            titleView.setText(value.title);
            titleView.setSelected(value.checked);
        }
    }

    private void rebuildVisible() {
        // now fill the adapter's list of categories
        items = new ArrayList<CategoryDB>();

        // Example: categories X (hidden) and Y; with hideHidden false the shown items are [Y],
        // with it true they are [X].
        for (CategoryDB category : this.categories) {
            if (category.hide) {
                // hidden categories are only added if hideHidden is set
                if (hideHidden) {
                    items.add(category);
                }
            } else {
                // non-hidden categories are only added if hideHidden is not set
                if (!hideHidden) {
                    items.add(category);
                }
            }

        }
    }

    public ArrayList<String> getCheckedIds() {
        // Returns a new empty list when nothing is shown, so callers never get null.
        if (EmptyUtils.isEmptyCollection(items)) {
            return new ArrayList<String>();
        }
        ArrayList<String> ids = new ArrayList<String>();
        for (CategoryDB category : items) {
            if (category.checked) {
                ids.add(category.id);
            }
        }
        return ids;
    }

    public void setCategories(List<CategoryDB> categories, ArrayList<String> filterCategories, boolean updateState) {
        // When the new list equals the current one, the call returns here, so filterCategories and
        // updateState are ignored as well.
        if(EqualityUtils.objectsEqual(this.categories, categories)){
            return;
        }

        this.categories = categories;
        rebuildVisible();
        notifyDataSetChanged();

        // The flags are applied after the rebuild, so they reach exactly the categories that are
        // now shown.
        updateCheckedState(filterCategories, updateState);
    }

    public void setHideHidden(boolean hideHidden) {
        // Skips the rebuild and refresh when the flag is unchanged.
        if (this.hideHidden == hideHidden) { // do not update, if it was not changed
            return;
        }
        this.hideHidden = hideHidden;
        rebuildVisible();
        notifyDataSetChanged();
    }

    public void updateCheckedState(ArrayList<String> filterCategories, boolean updateState) {
        if (EmptyUtils.isEmptyCollection(items)) {
            return;
        }
        // update the categories and if anything happened update the ui
        boolean changed = false;
        // A null or empty filter unchecks every shown category.
        if (EmptyUtils.isEmptyCollection(filterCategories)) {
            // check if any are checked then uncheck them
            for (CategoryDB category : items) {
                if (category.checked) {
                    changed = true;
                    category.checked = false;
                }
            }
        } else { // we have some categories
            for (CategoryDB category : items) {
                // Each shown category ends up checked exactly when its id is in the filter.
                // Example: filter ["a"], rows a (unchecked) and b (checked): both flip, so changed
                // becomes true.
                boolean isin = filterCategories.contains(category.id);
                if (category.checked != isin) {
                    changed = true;
                    category.checked = isin;
                }
            }
        }

        // updateState forces a refresh even if no flag changed.
        if (updateState || changed) {
            notifyDataSetChanged();
        }
    }
}
