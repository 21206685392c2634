/*
 * Shows routine profiles as a row of category labels and keeps track of one selected position. A
 * click stores the adapter position in selectedPosition, passes that item to the click listener
 * and redraws every row. bindValue then colours the row at selectedPosition white and every other
 * row light gray. updateProfileStatus copies a status into the held list without redrawing
 * anything.
 */
package de.lorletec.ui.routine.adapters;

import app.util.EmptyUtils;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;

import adapters2.RecyclerAdapterController;

import de.lorletec.R;
import de.lorletec.api.modelnoproguard.routine.RoutineProfile;

import java.util.List;

public class RoutinesCategoryAdapter extends RecyclerAdapterController.BaseListAdapter<RoutineProfile, RoutinesCategoryAdapter.ViewHolder> {

    private boolean compact;
    private int selectedPosition;

    public RoutinesCategoryAdapter(List<RoutineProfile> list, int selectedPosition) {
        super(R.layout.list_item_routine_category);
        this.items = list;
        this.selectedPosition = selectedPosition;
        // This is set once from the initial list: a non-null list of at most 2 entries counts as
        // compact, and a null list does not. When compact, every holder created later lifts its
        // label's width cap.
        compact = list != null && list.size() <= 2;
    }

    public class ViewHolder extends RecyclerAdapterController.BindableViewHolder<RoutineProfile> {

        TextView categoryView;

        @Keep
        public ViewHolder(View view) {
            super(view);
            categoryView = view.findViewById(R.id.title);
            if (compact) {
                categoryView.setMaxWidth(Integer.MAX_VALUE);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        int position = getAdapterPosition();
                        // A negative position means the holder is no longer bound, so such clicks
                        // are ignored. The full redraw afterwards moves the highlight from the old
                        // row to the new one.
                        if (position >= 0 && !EmptyUtils.isEmptyCollection(getItems2())) {
                            selectedPosition = position;
                            itemClickListener.onItemClick(getItemAt(selectedPosition), selectedPosition, v, null);
                            notifyDataSetChanged();
                        }
                    }
                }
            });

        }

        @Override
        public void bindValue(RoutineProfile item) {
            // Profiles without a category show the shared others label instead of a title.
            if (item.getCategory() == null) {
                categoryView.setText(R.string.others);
            } else {
                categoryView.setText(item.getCategory().title);
            }
            if (getAdapterPosition() == selectedPosition) {
                categoryView.setTextColor(Color.WHITE);
            } else {
                categoryView.setTextColor(Color.LTGRAY);
            }
        }
    }

    /**
     * Copies the status of the given profile to the list entry with the same id.
     *
     * @param profile profile holding the new status
     */
    public void updateProfileStatus(RoutineProfile profile) {
        for (RoutineProfile p : this.items) {
            // Only the first profile with an equal id is updated, and p.id must be non-null. No
            // notify is sent, so rows show the change only when they are rebound.
            if (p.id.equals(profile.id)) {
                p.status = profile.status;
                break;
            }
        }
    }

}
