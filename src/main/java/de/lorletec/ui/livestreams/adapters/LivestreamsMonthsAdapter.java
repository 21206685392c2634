/*
 * Lists month groups from a date-keyed TreeMap and shows each one's month and year text.
 * updateMonths rebuilds items from the map's values, which a TreeMap returns in ascending key
 * order. A tap marks the tapped month expanded, clears the flag on the other months the loop
 * visits, refreshes the rows it changed, and passes the tap to the base adapter's
 * itemClickListener. When theming is on, each month view is tinted once, when its holder is
 * created.
 */
package de.lorletec.ui.livestreams.adapters;

import app.util.ViewUtils;
import app.util.EmptyUtils;

import app.core.ui.ThemeManager;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import adapters2.RecyclerAdapterController.BaseListAdapter;
import adapters2.RecyclerAdapterController.BindableViewHolder;

import app.livestreams.schedule.LiveStreamMonthGroup;

import de.lorletec.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TreeMap;

public class LivestreamsMonthsAdapter extends BaseListAdapter<LiveStreamMonthGroup, LivestreamsMonthsAdapter.LivestreamsMonthsViewHolder> {

    /**
     * Formats with the full month name followed by the four-digit year, in the device's default
     * locale.
     */
    private SimpleDateFormat monthFormat;

    /**
     * Only set when theming is enabled, and only read under that same condition.
     */
    private int highlightColor;
    private ThemeManager theme;

    public LivestreamsMonthsAdapter(Context context, ThemeManager theme) {
        super(R.layout.item_livestream_month);
        monthFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());

        this.theme = theme;

        if (theme.isThemeEnabled()) {
            highlightColor = ContextCompat.getColor(context, R.color.highlightColor);
        }
    }

    public void updateMonths(TreeMap<Date, LiveStreamMonthGroup> monthsSchedules) {
        // A null or empty map clears the list through clear2 instead of building an empty one.
        if (EmptyUtils.isEmptyMap(monthsSchedules)) {
            clear2();
            return;
        }

        // A new list is built on every call and assigned directly, so all rows are refreshed
        // instead of applying individual changes.
        ArrayList<LiveStreamMonthGroup> months = new ArrayList<>(monthsSchedules.size());
        months.addAll(monthsSchedules.values());
        this.items = months;
        notifyDataSetChanged();
    }

    public class LivestreamsMonthsViewHolder extends BindableViewHolder<LiveStreamMonthGroup> {

        TextView monthView;

        @Keep
        public LivestreamsMonthsViewHolder(View itemView) {
            super(itemView);

            monthView = itemView.findViewById(R.id.month);

            if (theme.isThemeEnabled()) {
                ViewUtils.applyHighlightTint(highlightColor, theme.secondaryColor, monthView);
            }

            itemView.setOnClickListener(this::onMonthClicked);
        }

        private void onMonthClicked(View view) {
            int adapterPosition = getAdapterPosition();

            // -1 means the holder is not bound to any position, and the upper bound guards against
            // items having shrunk since layout; both return without any change.
            if (adapterPosition < 0 || adapterPosition > items.size() - 1) {
                return;
            }

            // Select the clicked month and deselect the previously selected one
            for (int i = 0; i < items.size(); i++) {
                LiveStreamMonthGroup monthGroup = items.get(i);

                if (adapterPosition == i) {
                    if (monthGroup.expanded) {
                        // Tapping a month that is already expanded stops the loop here, leaving
                        // later months as they are. Example: with months [A, B expanded, C
                        // expanded] and a tap on B, A is left unchanged, the loop breaks at B, and
                        // C stays expanded.
                        break;
                    }

                    monthGroup.expanded = true;
                    notifyItemChanged(i);
                } else if (monthGroup.expanded) {
                    monthGroup.expanded = false;
                    notifyItemChanged(i);
                }
            }

            // The listener is called even when the tapped month was already expanded.
            if (itemClickListener != null) {
                LiveStreamMonthGroup model = getItemAt(adapterPosition);
                itemClickListener.onItemClick(model, adapterPosition, view, null);
            }
        }

        @Override
        public void bindValue(LiveStreamMonthGroup value) {
            monthView.setText(monthFormat.format(value.month));
            // The expanded flag is shown through the view's selected state and also stored as its
            // tag.
            monthView.setSelected(value.expanded);
            monthView.setTag(value.expanded);
        }
    }
}
