/*
 * Drives a fixed six-tile cockpit grid of workout metrics: elapsed time, speed, heart rate,
 * resistance, power and distance. The constructor builds every tile with a white-tinted icon and
 * keeps each MetricItem together with its grid position, so later updates change one item's value
 * and notify just that position. updateMetric and updateElapsedTime take values from the caller,
 * while heart rate arrives through the HrSensor methods, which hand registration and defaults to
 * HrSensorHelper. No code here adds or removes tiles after construction, so the cached indices
 * stay valid.
 */
package de.cyvifen.adapters;

import de.lorletec.R;
import hr.velraria.HrSensor;
import hr.velraria.HrSensorHelper;

import app.util.ViewUtils;
import app.util.EqualityUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;

import adapters2.RecyclerAdapterController;

import java.util.ArrayList;

import fields.FieldType;


import cockpit.MetricItem;
import cockpit.MetricLabel;

public class CoockpitGridAdapter extends RecyclerAdapterController.BaseListAdapter<MetricItem, CoockpitGridAdapter.ViewHolder> implements HrSensor {
    private int heartRateIndex;
    private MetricItem heartRateItem;
    private int speedIndex;
    private MetricItem speedItem;
    private int resistanceIndex;
    private MetricItem resistanceItem;
    private int powerIndex;
    private MetricItem powerItem;
    private int distanceIndex;
    private MetricItem distanceItem;
    private int elapsedTimeIndex;
    private MetricItem elapsedTimeItem;


    public CoockpitGridAdapter(Context context) {
        super(R.layout.cockpit_grid_item);
        Drawable redHeart = ViewUtils.loadDrawable(R.drawable.heart_rate, context, Color.WHITE);
        Drawable speedIcon = ViewUtils.loadDrawable(R.drawable.speed, context, Color.WHITE);
        Drawable elapsedTime = ViewUtils.loadDrawable(R.drawable.elapsed_time, context, Color.WHITE);
        Drawable resistanseIcon = ViewUtils.loadDrawable(R.drawable.resistance, context, Color.WHITE);
        Drawable distanceIcon = ViewUtils.loadDrawable(R.drawable.distance, context, Color.WHITE);
        // setCompoundDrawablesRelative in the holder draws each icon at its current bounds, so the
        // bounds are set to the intrinsic size here; without this the icons would have empty
        // bounds and not show.
        redHeart.setBounds(0, 0, redHeart.getIntrinsicWidth(), redHeart.getIntrinsicHeight());
        speedIcon.setBounds(0, 0, speedIcon.getIntrinsicWidth(), speedIcon.getIntrinsicHeight());
        elapsedTime.setBounds(0, 0, elapsedTime.getIntrinsicWidth(), elapsedTime.getIntrinsicHeight());
        resistanseIcon.setBounds(0, 0, resistanseIcon.getIntrinsicWidth(), resistanseIcon.getIntrinsicHeight());
        distanceIcon.setBounds(0, 0, distanceIcon.getIntrinsicWidth(), distanceIcon.getIntrinsicHeight());
        heartRateItem = new MetricItem(MetricLabel.heart_rate, redHeart);
        elapsedTimeItem = new MetricItem(MetricLabel.elapsed_time, elapsedTime);
        speedItem = new MetricItem(MetricLabel.current_speed, speedIcon);
        resistanceItem = new MetricItem(MetricLabel.resistance_level, resistanseIcon);
        // The power tile reuses the speed icon instance.
        powerItem = new MetricItem(MetricLabel.current_power, speedIcon);
        distanceItem = new MetricItem(MetricLabel.total_distance, distanceIcon);
        // Grid positions, matching the order the items are added below
        heartRateIndex = 2;
        speedIndex = 1;
        resistanceIndex = 3;
        powerIndex = 4;
        distanceIndex = 5;
        elapsedTimeIndex = 0;

        items = new ArrayList<>();
        items.add(elapsedTimeItem);
        items.add(speedItem);
        items.add(heartRateItem);
        items.add(resistanceItem);
        items.add(powerItem);
        items.add(distanceItem);
    }

    public void updateMetric(FieldType type, float newValue) {
        // Negative values are dropped without touching any tile. Each case writes the value and
        // notifies its cached position only when it differs, so repeated identical readings cause
        // no redraw; for example speed 12.5 followed by 12.5 notifies position 1 once. Any other
        // field type is ignored.
        if (newValue < 0) {
            return;
        }

        switch (type) {
            case current_speed:
                if (speedItem.value != newValue) {
                    speedItem.value = newValue;
                    notifyItemChanged(speedIndex);
                }
                break;
            case current_power_watt:
                if (powerItem.value != newValue) {
                    powerItem.value = newValue;
                    notifyItemChanged(powerIndex);
                }
                break;
            case resistance_level_gear:
                if (resistanceItem.value != newValue) {
                    resistanceItem.value = newValue;
                    notifyItemChanged(resistanceIndex);
                }
                break;
            case total_distance:
                if (distanceItem.value != newValue) {
                    distanceItem.value = newValue;
                    notifyItemChanged(distanceIndex);
                }
                break;
        }
    }

    public void updateElapsedTime(String time) {
        // Elapsed time is kept as ready-formatted text rather than a float, and tile 0 is redrawn
        // only when the string changes.
        if (!EqualityUtils.stringsEqual(elapsedTimeItem.text, time)) {
            elapsedTimeItem.text = time;
            notifyItemChanged(elapsedTimeIndex);
        }
    }

    @Override
    public int getType() {
        // The type comes from HrSensorHelper's default for this sensor, as does isEnabled; enable
        // and release pass this adapter to HrSensorHelper's onAttach and onDetach respectively.
        return HrSensorHelper.getDefaultType(this);
    }

    @Override
    public void enable() {
        HrSensorHelper.onAttach(this);
    }

    @Override
    public boolean isEnabled() {
        return HrSensorHelper.isDefaultEnabled(this);
    }

    @Override
    public void onHrUpdate(float newHrValue) {
        // Writes the reading into the heart rate tile at position 2 and redraws it only when it
        // differs; unlike updateMetric, negative readings are not filtered here.
        if (heartRateIndex >= 0 && heartRateItem != null && heartRateItem.value != newHrValue) {
            heartRateItem.value = newHrValue;
            notifyItemChanged(heartRateIndex);
        }
    }

    @Override
    public void release() {
        HrSensorHelper.onDetach(this);
    }

    public static class ViewHolder extends RecyclerAdapterController.BindableViewHolder<MetricItem> {
        private TextView titleText;

        @Keep
        public ViewHolder(View itemView) {
            super(itemView);
            this.titleText = itemView.findViewById(R.id.metricTitle);
        }

        @Override
        public void bindValue(MetricItem value) {
            titleText.setText(value.getLabel());
            // The icon goes in the top slot, above the label text.
            titleText.setCompoundDrawablesRelative(null, value.icon, null, null);
        }
    }
}
