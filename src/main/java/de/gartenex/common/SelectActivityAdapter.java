/*
 * Binds each CalendarEvent to a row with an icon, a title and details, colours rows by index
 * parity, and marks every row swipeable for the swipe helper. The constructor resolves the three
 * colour resource ids once. Each ViewHolder sets its icon background and click listener when
 * created, and on each bind sets only the row colour, image and texts.
 */
package de.gartenex.common;

import de.lorletec.R;
import model.CalendarEvent;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import adapters2.RecyclerAdapterController;


import java.util.List;

import swipe.SwipeableHolder;

public class SelectActivityAdapter extends RecyclerAdapterController.BaseListAdapter<CalendarEvent,SelectActivityAdapter.ViewHolder> {
    private int oddRowColor;
    private int evenRowColor;
    /**
     * One drawable, built in the constructor, set as the background of every row's icon.
     */
    private ColorDrawable background;

    public SelectActivityAdapter(List<CalendarEvent> items, int backgroundColorId, int oddRowColorId, int evenRowColorId, Context context) {
        super(R.layout.activity_item);
        // The given list object becomes the adapter's items, not a copy.
        this.items = items;
        background = new ColorDrawable(ContextCompat.getColor(context, backgroundColorId));
        oddRowColor = ContextCompat.getColor(context, oddRowColorId);
        evenRowColor = ContextCompat.getColor(context, evenRowColorId);
    }

    public class ViewHolder extends RecyclerAdapterController.BindableViewHolder<CalendarEvent> implements SwipeableHolder {
        private ViewGroup container;
        private ImageView icon;
        private TextView titleView;
        private TextView subtitleView;

        @Keep
        public ViewHolder(View v) {
            super(v);
            container = v.findViewById(R.id.container);
            icon = v.findViewById(R.id.icon);
            titleView = v.findViewById(R.id.titleView);
            subtitleView = v.findViewById(R.id.subtitleView);
            icon.setBackground(background);
            // The click listener comes from the base adapter and is tied to this holder.
            container.setOnClickListener(SelectActivityAdapter.this.createClickListener(this));
        }

        @Override
        public void bindData(CalendarEvent item, int adapterIndex) {
            // Alternate the row background colours
            if (adapterIndex % 2 != 0) {
                container.setBackgroundColor(oddRowColor);
            } else {
                container.setBackgroundColor(evenRowColor);
            }
            icon.setImageResource(item.iconRes);
            titleView.setText(item.title);
            subtitleView.setText(item.details);
        }

        @Override
        public boolean isSwipeable() {
            return true;
        }

        /**
         * The swipe helper receives the container as the background view and the whole itemView as
         * the foreground view.
         */
        @Override
        public View getBackgroundView() {
            return container;
        }

        @Override
        public View getForegroundView() {
            return itemView;
        }

    }
}
