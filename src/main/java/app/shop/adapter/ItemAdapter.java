/*
 * Shows a list of TimeRange values as rows of the row_timerange layout, with row backgrounds
 * alternating by position. The constructor fills the inherited items list and resolves both row
 * colors once from the context. The base adapter creates holders through
 * createViewHolderByConstructor and passes each row to bindItem, which hands it to the holder's
 * bind. ItemViewHolder is an inner class, so it reads the adapter's color fields directly.
 */
package app.shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import adapters2.RecyclerAdapterController;
import app.course.TimeRange;
import de.lorletec.R;

import java.util.ArrayList;

public class ItemAdapter extends RecyclerAdapterController.BaseListAdapter<TimeRange, ItemAdapter.ItemViewHolder> {
    private final int oddRowColor;
    private final int evenRowColor;

    public ItemAdapter(Context context, ArrayList<TimeRange> items) {
        super(R.layout.row_timerange);

        // Copying into a fresh list keeps the caller's list out of the adapter, turns null input
        // into an empty list, and drops null entries so bind never receives null.
        this.items = new ArrayList<>();
        if (items != null) {
            for (TimeRange item : items) {
                if (item != null) {
                    this.items.add(item);
                }
            }
        }

        this.oddRowColor = ContextCompat.getColor(context, R.color.workout_round_light);
        this.evenRowColor = ContextCompat.getColor(context, R.color.divider);
    }

    @Override
    public void bindItem(ItemViewHolder h, int position, TimeRange item) {
        h.bind(item, position);
    }

    @Override
    public ItemViewHolder createViewHolderByConstructor(View v, int viewType) {
        return new ItemViewHolder(v);
    }

    public class ItemViewHolder extends RecyclerAdapterController.BaseViewHolder {
        private final TextView titleView;
        private final TextView subtitleView;
        private final ViewGroup rowView;

        public ItemViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.itemTitleView);
            subtitleView = (TextView) view.findViewById(R.id.itemSubtitleView);
            rowView = (ViewGroup) view.findViewById(R.id.rowContainer);
        }

        public void bind(TimeRange item, int position) {
            // Even positions (0, 2, 4) get the divider color and odd positions get
            // workout_round_light. Both branches set a color because a recycled row otherwise
            // keeps the previous row's background.
            if (position % 2 == 0) {
                rowView.setBackgroundColor(evenRowColor);
            } else {
                rowView.setBackgroundColor(oddRowColor);
            }
            titleView.setText(item.slotCount);
            subtitleView.setText(item.toString());
        }
    }
}
