/*
 * Shows category rows with a title and an optional image loaded through Glide; each row's checked
 * flag drives the title's selected state. A tap on a row without a container view makes it the
 * checked row, unchecks the others, notifies only rows that changed, then reports to
 * itemClickListener. Rows that have a container use the base class's createClickListener instead.
 * updateChecked syncs the flags with a list of ids from outside, which can leave several rows
 * checked.
 */
package de.lorletec.ui.gyms.adapters;

import app.util.EmptyUtils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;

import adapters2.RecyclerAdapterController;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.lorletec.R;
import de.lorletec.core.db.model.CategoryDB;

import java.util.ArrayList;
import java.util.List;

public class CategoriesDbAdapter
        extends RecyclerAdapterController.BaseListAdapter<CategoryDB, CategoriesDbAdapter.ViewHolder> {

    public class ViewHolder extends RecyclerAdapterController.BindableViewHolder<CategoryDB> {

        ViewGroup containerView;

        ImageView imageView;
        TextView titleView;

        @Keep
        public ViewHolder(View itemView) {
            super(itemView);
            containerView = (ViewGroup) itemView.findViewById(R.id.container);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            titleView = (TextView) itemView.findViewById(R.id.title);
            // When the layout has a container, clicks go through the base listener; only layouts
            // without one get the single-selection handler below.
            if (containerView != null) {
                containerView.setOnClickListener(createClickListener(this));
            } else {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = getAdapterPosition();
                        // A negative position means the holder is not bound to a row right now, so
                        // the tap is dropped.
                        if (pos < 0 || EmptyUtils.isEmptyCollection(getItems2())) {
                            return;
                        }

                        // this only selects one item
                        CategoryDB categoryDB = getItemAt(pos);
                        if (categoryDB == null) {
                            return;
                        }

                        // Tapping the row that is already checked changes nothing and fires no
                        // click callback.
                        if (categoryDB.checked) {
                            return;
                        }
                        // Example: rows A (checked), B and C, tap on C at position 2: A is
                        // unchecked and row 0 refreshed, C is checked and row 2 refreshed, B is
                        // not touched.
                        for (int ch = 0; ch < items.size(); ch++) {
                            CategoryDB item = items.get(ch);
                            if (ch == pos) {
                                categoryDB.checked = true;
                                // item changed
                                notifyItemChanged(ch);
                            } else if (item.checked) {
                                // this one can be unchecked
                                item.checked = false;
                                notifyItemChanged(ch);
                            }
                        }

                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(categoryDB, pos, v, null);
                        }
                    }
                });
            }
        }

        @Override
        public void bindData(CategoryDB data, int position) {
            titleView.setText(data.title);
            titleView.setSelected(data.checked);
            if (imageView != null) {
                // One RequestManager is created from the first image view bound and then shared by
                // every holder of this adapter.
                if (requestManager == null) requestManager = Glide.with(imageView);
                requestManager.load(data.imageUrl).into(imageView);
            }
        }
    }

    private RequestManager requestManager;

    public CategoriesDbAdapter(List<CategoryDB> categories) {
        super(R.layout.view_category);
        // The adapter keeps the caller's list itself, so the checked flags it changes are changed
        // on the caller's objects.
        items = categories;
    }


    // syncs the checked state of the items with the given ids
    public void updateChecked(ArrayList<String> checked) {
        if (EmptyUtils.isEmptyCollection(items)) {
            return;
        }
        // A null or empty id list means no row stays checked.
        boolean removeAll = EmptyUtils.isEmptyCollection(checked);
        for (int x = 0; x < items.size(); x++) {
            CategoryDB item = items.get(x);
            if (removeAll) {
                // unselect all
                if (item.checked) {
                    item.checked = false;
                    notifyItemChanged(x);
                }
            } else if (item.checked) {
                // Only rows whose flag actually changes are refreshed. Example: ids ["b"], rows a
                // (checked) and b: a is unchecked and b checked, which gives two refreshes.
                if (!checked.contains(item.id)) {
                    item.checked = false;
                    notifyItemChanged(x);
                }
            } else { // not checked yet
                if (checked.contains(item.id)) {
                    item.checked = true;
                    notifyItemChanged(x);
                }
            }
        }
    }
}
