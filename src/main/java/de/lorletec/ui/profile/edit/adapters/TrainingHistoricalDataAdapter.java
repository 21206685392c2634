/*
 * Lists weight measurements in item_training_weight rows showing a date, a value with its unit,
 * and a badge. Each view holder sends user input to the Listener. A touch released on the date
 * calls onItemOpened, a touch released on the value calls onItemTouched, and a click on the delete
 * view calls onItemClicked with the position. bindValue enables these paths only for entries that
 * did not come from body analysis. removeById keeps the list and the RecyclerView in step when an
 * entry is removed.
 */
package de.lorletec.ui.profile.edit.adapters;

import app.model3.WeightMeasurement;

import app.util.EmptyUtils;
import app.util.EqualityUtils;
import app.util.TimeUtils;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;

import adapters2.RecyclerAdapterController;

import de.lorletec.R;

import java.util.Locale;

public class TrainingHistoricalDataAdapter extends RecyclerAdapterController.BaseListAdapter<WeightMeasurement, TrainingHistoricalDataAdapter.TrainingHistoricalDataViewHolder> {

    private Listener listener;
    /**
     * Appended after every formatted value in bindValue.
     */
    private String unit;

    public TrainingHistoricalDataAdapter(Listener l, String unit) {
        super(R.layout.item_training_weight);
        this.listener = l;
        this.unit = unit;
    }

    public void removeById(String id) {
        if (EmptyUtils.isEmptyCollection(items)) return;

        for (int i = 0; i < items.size(); ++i) {
            // Only the first matching entry is removed. The loop returns right away, so the index
            // i is still valid for notifyItemRemoved.
            if (EqualityUtils.stringsEqual(items.get(i).id, id)) {
                items.remove(i);
                notifyItemRemoved(i);
                return;
            }
        }
    }

    public interface Listener {
        void onItemOpened(WeightMeasurement m);

        void onItemClicked(WeightMeasurement m, int adapterPosition);

        void onItemTouched(WeightMeasurement m);
    }

    public class TrainingHistoricalDataViewHolder extends RecyclerAdapterController.BindableViewHolder<WeightMeasurement> {
        TextView dateView, badgeView, valueView;
        View deleteView;

        @Keep
        @SuppressLint("ClickableViewAccessibility")
        public TrainingHistoricalDataViewHolder(View itemView) {
            super(itemView);

            dateView = (TextView) itemView.findViewById(R.id.date);
            badgeView = (TextView) itemView.findViewById(R.id.badge);
            valueView = (TextView) itemView.findViewById(R.id.value);
            deleteView = itemView.findViewById(R.id.delete);

            // Touch listeners are used instead of click listeners, and both react only to
            // ACTION_UP on a clickable view.
            dateView.setOnTouchListener((view, event) -> onEditTouch(view, event));
            valueView.setOnTouchListener((view, event) -> onDeleteTouch(view, event));

            deleteView.setOnClickListener((view) -> onDeleteClick(view));
        }

        private void onDeleteClick(View view) {
            int index = getAdapterPosition();

            //sanity check
            if (index < 0 || index > items.size() - 1) {
                return;
            }

            listener.onItemClicked(items.get(index), index);
        }

        private boolean onEditTouch(View view, MotionEvent event) {
            // Returning false leaves the event unhandled. Clickability is set in bindValue, so
            // body-analysis rows never reach the listener.
            if (event.getAction() != MotionEvent.ACTION_UP || !view.isClickable()) {
                return false;
            }

            listener.onItemOpened(getItem(this));

            return true;
        }

        private boolean onDeleteTouch(View view, MotionEvent event) {
            if (event.getAction() != MotionEvent.ACTION_UP || !view.isClickable()) {
                return false;
            }

            listener.onItemTouched(getItem(this));

            return true;
        }

        @Override
        public void bindValue(WeightMeasurement item) {
            if (!EmptyUtils.isEmptyDate(item.date)) {
                dateView.setText(TimeUtils.formatDotDate(item.date));
            } else {
                dateView.setText("");
            }
            // Locale.GERMAN uses a comma as the decimal separator and %.1f keeps one digit. For
            // example, value 72.36 with unit "kg" shows "72,4 kg".
            valueView.setText(String.format(Locale.GERMAN, "%.1f %s", item.value, unit));

            // Body-analysis entries show the badge and cannot be edited or deleted from the list.
            if (item.fromBodyAnalysis) {
                badgeView.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the delete view's space, so values stay aligned with rows that
                // show it.
                deleteView.setVisibility(View.INVISIBLE);
                dateView.setClickable(false);
                valueView.setClickable(false);
            } else {
                // GONE frees the badge's space in rows that do not need it.
                badgeView.setVisibility(View.GONE);
                deleteView.setVisibility(View.VISIBLE);
                dateView.setClickable(true);
                valueView.setClickable(true);
            }
        }
    }
}
