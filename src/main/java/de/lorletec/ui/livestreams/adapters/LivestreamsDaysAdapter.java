/*
 * Lists schedule days, each showing its day of month and day of week, with a selected flag stored
 * on each DayModel. A tap marks the tapped day selected, clears the flag on the days the loop
 * visits, refreshes the rows it changed, and then passes the tap to the base adapter's
 * itemClickListener. Theme tinting is applied to each row container once, when its holder is
 * created.
 */
package de.lorletec.ui.livestreams.adapters;

import app.core.ui.ThemeManager;

import app.util.ViewUtils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Keep;

import adapters2.RecyclerAdapterController.BaseListAdapter;
import adapters2.RecyclerAdapterController.BindableViewHolder;

import de.lorletec.R;
import de.lorletec.ui.livestreams.model.DayModel;

public class LivestreamsDaysAdapter extends BaseListAdapter<DayModel, LivestreamsDaysAdapter.LivestreamsDaysViewHolder> {

    /**
     * Read in every holder constructor, so it must be non-null.
     */
    private ThemeManager theme;

    public LivestreamsDaysAdapter(ThemeManager theme) {
        super(R.layout.item_livestre_schedule_day);

        this.theme = theme;
    }

    public class LivestreamsDaysViewHolder extends BindableViewHolder<DayModel> {

        TextView dayOfMonthView;

        TextView dayOfWeekView;

        ViewGroup container;

        @Keep
        public LivestreamsDaysViewHolder(View itemView) {
            super(itemView);

            dayOfMonthView = itemView.findViewById(R.id.day_of_month);
            dayOfWeekView = itemView.findViewById(R.id.day_of_week);
            container = itemView.findViewById(R.id.container);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition returns -1 when the holder is not bound to a position,
                    // and the list can shrink between layout and click; both cases are rejected
                    // before items is indexed.
                    int adapterPosition = getAdapterPosition();

                    if (adapterPosition < 0 || adapterPosition > items.size() - 1) {
                        return;
                    }

                    // Select the clicked day and deselect the previously selected one
                    for (int i = 0; i < items.size(); i++) {
                        DayModel dayModel = items.get(i);

                        if (adapterPosition == i) {
                            if (dayModel.selected) {
                                // If the tapped day is already selected, the loop stops here, and
                                // any days after it keep their flags. Example: with days [A, B
                                // selected, C selected] and a tap on B, A is checked first and
                                // left unchanged, the loop then breaks at B, and C stays selected.
                                break;
                            }

                            dayModel.selected = true;
                            // Refreshing the row makes bindValue run again, which moves the new
                            // flag into container.setSelected.
                            notifyItemChanged(i);
                        } else if (dayModel.selected) {
                            dayModel.selected = false;
                            notifyItemChanged(i);
                        }
                    }

                    // The listener is called even when the tapped day was already selected and
                    // nothing changed.
                    if (itemClickListener != null) {
                        DayModel model = getItemAt(adapterPosition);
                        itemClickListener.onItemClick(model, adapterPosition, view, null);
                    }
                }
            });

            // The tint is set only here; bindValue never changes it.
            if (theme.isThemeEnabled()) {
                ViewUtils.applyTint(container, theme.secondaryColor);
            }
        }

        @Override
        public void bindValue(DayModel value) {
            dayOfMonthView.setText(value.dayOfMonth);
            dayOfWeekView.setText(value.dayOfWeek);
            // The selected state is what lets state-based drawables on the container show the
            // chosen day.
            container.setSelected(value.selected);
        }
    }
}
