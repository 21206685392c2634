/*
 * Feeds the history chart: a header row followed by one row per body analysis, each showing its
 * date, with every second row highlighted. The constructor copies the given list and puts an empty
 * placeholder at index 0 for the header. It then scans the remaining entries for the minimum and
 * span of weight, fat-free mass, skeletal muscle mass and body fat percentage, and keeps them in
 * public fields.
 */
package de.lorletec.ui.profile.adapters;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import adapters2.RecyclerAdapterController;

import app.image.NewsDates;
import app.model3.BodyAnalysis;

import de.lorletec.R;

import java.util.ArrayList;

public class HistoryListAdapter extends RecyclerAdapterController.BaseListAdapter<BodyAnalysis, HistoryListAdapter.ViewHolder> {

    /**
     * Minimum of each measure over the real entries; the header placeholder at position 0 is
     * excluded.
     */
    public float minWeight;
    public float minFreeFatMass;
    public float minSkeletalMuscleMass;
    public float minBodyFat;

    /**
     * Span (max - min) of each measure; when all entries are equal, the span is the value itself
     * rather than 0.
     */
    public float weightRange;
    public float freeFatMassRange;
    public float skeletalMuscleMassRange;
    public float bodyFatRange;

    public HistoryListAdapter(ArrayList<BodyAnalysis> list) {
        super(R.layout.history_head);
        // Copied, so the caller's list does not get the header placeholder.
        items = new ArrayList<>(list);
        items.add(0, new BodyAnalysis());
        minWeight = Float.MAX_VALUE;
        minFreeFatMass = Float.MAX_VALUE;
        minSkeletalMuscleMass = Float.MAX_VALUE;
        minBodyFat = Float.MAX_VALUE;
        // Float.MIN_VALUE is the smallest positive float, so each maximum starts just above 0.
        // With no entries the loop never runs, and each range becomes Float.MIN_VALUE -
        // Float.MAX_VALUE.
        float maxWeight = Float.MIN_VALUE, maxFreeFatMass = Float.MIN_VALUE, maxSkeletalMuscleMass = Float.MIN_VALUE, maxBodyFat = Float.MIN_VALUE;
        for (int i = 1; i < items.size(); i++) {
            BodyAnalysis item = items.get(i);
            if (item.weight < minWeight) {
                minWeight = item.weight;
            }
            if (item.weight > maxWeight) {
                maxWeight = item.weight;
            }
            if (item.free_fat_mass < minFreeFatMass) {
                minFreeFatMass = item.free_fat_mass;
            }
            if (item.free_fat_mass > maxFreeFatMass) {
                maxFreeFatMass = item.free_fat_mass;
            }
            if (item.skeletal_muscle_mass < minSkeletalMuscleMass) {
                minSkeletalMuscleMass = item.skeletal_muscle_mass;
            }
            if (item.skeletal_muscle_mass > maxSkeletalMuscleMass) {
                maxSkeletalMuscleMass = item.skeletal_muscle_mass;
            }
            if (item.percentage_body_fat < minBodyFat) {
                minBodyFat = item.percentage_body_fat;
            }
            if (item.percentage_body_fat > maxBodyFat) {
                maxBodyFat = item.percentage_body_fat;
            }
        }
        // E.g. weights 70 and 80 give min 70 and range 10, while all weights at 80 give min 80 and
        // range 80.
        if (maxWeight == minWeight) {
            weightRange = maxWeight;
        } else {
            weightRange = maxWeight - minWeight;
        }
        if (maxFreeFatMass == minFreeFatMass) {
            freeFatMassRange = maxFreeFatMass;
        } else {
            freeFatMassRange = maxFreeFatMass - minFreeFatMass;
        }
        // For skeletal muscle mass and body fat, equal values also halve the minimum; e.g. all at
        // 30 gives range 30 and min 15.
        if (maxSkeletalMuscleMass == minSkeletalMuscleMass) {
            skeletalMuscleMassRange = maxSkeletalMuscleMass;
            minSkeletalMuscleMass = minSkeletalMuscleMass / 2;
        } else {
            skeletalMuscleMassRange = maxSkeletalMuscleMass - minSkeletalMuscleMass;
        }
        if (maxBodyFat == minBodyFat) {
            bodyFatRange = maxBodyFat;
            minBodyFat = minBodyFat / 2;
        } else {
            bodyFatRange = maxBodyFat - minBodyFat;
        }
    }

    @Override
    protected int getLayoutId(int position) {
        return position == 0 ? R.layout.history_head : R.layout.history_item;
    }

    @Override
    public int getItemViewType(int position) {
        // The header gets its own type, so its holder is never reused for a dated row.
        return position == 0 ? 1000 : 0;
    }

    public static class ViewHolder extends RecyclerAdapterController.BindableViewHolder<BodyAnalysis> {
        TextView dateText;
        private final ColorDrawable highlightBackground;


        @Keep
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            highlightBackground = new ColorDrawable(ContextCompat.getColor(itemView.getContext(), R.color.bodycheck_list_highlight_item_background));

            dateText = itemView.findViewById(R.id.stream_item_bodycheck_date);
        }

        @Override
        public void bindData(BodyAnalysis item, int pos) {
            // position 0 is the header row
            if (pos > 0) {
                dateText.setText(NewsDates.formatDateTime(item.created));
                // Odd positions clear the background, which also removes a highlight left on a
                // reused holder; even positions from 2 on get highlightBackground.
                if (pos % 2 != 0) {
                    itemView.setBackground(null);
                } else {
                    // highlight every second item
                    itemView.setBackground(highlightBackground);
                }
            }
        }
    }
}
