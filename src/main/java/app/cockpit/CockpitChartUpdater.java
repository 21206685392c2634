/*
 * Collects live metric readings and, once a second on the main thread, averages each metric's last
 * two readings, pushes them to the grid adapter and appends speed and power points to a line
 * chart. The first submitValue starts the repeating tick, and stop cancels it. Readings live in
 * per-field two-slot arrays shared between callers and the tick under the instance lock.
 */
package app.cockpit;

import android.os.Handler;
import android.os.Looper;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;

import de.cyvifen.adapters.CoockpitGridAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import fields.FieldType;

public class CockpitChartUpdater {

    private final CoockpitGridAdapter adapter;

    private final LineChart chart;

    private int entryIndex;

    private Handler handler;
    private Runnable tickRunnable;

    private Map<FieldType, float[]> valuesByField;
    private List<FieldType> fields;

    public CockpitChartUpdater(CoockpitGridAdapter adapter, LineChart chart) {
        this.adapter = adapter;
        this.chart = chart;
    }

    /**
     * Averages the newest reading with the previous one, then marks the newest as previous.
     * Example: readings 10 then 12 leave {12, 10}, so this returns 11 and leaves {12, 12}, and the
     * next tick with no new reading returns 12.
     */
    private synchronized float averageValue(FieldType fieldType) {
        float[] t = valuesByField.get(fieldType);
        if (t == null) {
            return 0;
        }
        float old = t[1];

        // if not available yet return the first
        if (old == 0) {
            return t[0];
        }

        float newValue = t[0];
        t[1] = newValue;
        return (old + newValue) / 2;
    }

    /**
     * The handler doubles as the started flag. stop does not clear it, so later calls also return
     * here without rescheduling.
     */
    private synchronized void start() {
        if (handler != null) {
            return;
        }

        this.tickRunnable = new Runnable() {

            @Override
            public void run() {
                pushValues();
                handler.postDelayed(this, 1 * 1000);
            }
        };
        this.handler = new Handler(Looper.getMainLooper());
        this.valuesByField = new HashMap<>();

        this.fields = new ArrayList<>(4);
        this.fields.add(FieldType.current_speed);
        this.fields.add(FieldType.resistance_level_gear);
        this.fields.add(FieldType.current_power_watt);
        this.fields.add(FieldType.total_distance);

        handler.postDelayed(tickRunnable, 1 * 1000);
    }

    /**
     * Slot 0 holds the newest reading and slot 1 the one before. Zeros are dropped, so a zero in
     * slot 1 means no earlier reading.
     */
    private synchronized void recordValue(FieldType fieldType, float v) {
        if (v == 0) {
            return;
        }
        float[] t = valuesByField.get(fieldType);
        if (t == null) {
            valuesByField.put(fieldType, new float[]{v, 0});
        } else {
            t[1] = t[0];
            t[0] = v;
        }
    }

    /**
     * Expects speed in data set 0 and power in data set 1, sharing one x index that advances only
     * when a point is added. The view's left edge moves to five entries before the newest, e.g. x
     * 4 for entry 9.
     */
    private void addChartEntry(float speedAvg, float powerAvg) {
        if (speedAvg <= 0 && powerAvg <= 0) {
            return;
        }

        LineData data = chart.getLineData();
        int j = entryIndex++;
        if (speedAvg > 0) {
            data.addEntry(new Entry(j, speedAvg), 0);
        }
        if (powerAvg > 0) {
            data.addEntry(new Entry(j, powerAvg), 1);
        }

        data.notifyDataChanged();
        chart.notifyDataSetChanged();
        chart.moveViewTo(j - 5, 0, YAxis.AxisDependency.RIGHT);
    }

    private void pushValues() {
        float speedAvg = 0;
        float powerAvg = 0;
        for (FieldType f : fields) {
            float v = averageValue(f);
            adapter.updateMetric(f, v);
            if (f == FieldType.current_speed) {
                speedAvg = v;
            } else if (f == FieldType.current_power_watt) {
                powerAvg = v;
            }
        }
        addChartEntry(speedAvg, powerAvg);
    }

    public void stop() {
        if (handler != null) {
            handler.removeCallbacks(tickRunnable);
        }
    }

    public void submitValue(FieldType d, float v) {
        start();
        if (v == 0) {
            return;
        }
        recordValue(d, v);
    }
}
