/*
 * Shows the latest UserActivity as a stats card: two rings with labels for steps and calories,
 * plus metric rows built from a StreamItem and shown through a RecyclerAdapterController.
 * SyncFlags read from the preferences in init decide which rows appear. They also decide which
 * parts go into CalendarEvent text. applyStatsText formats each event's header and details once,
 * using the base class's accent separators and unit strings.
 */
package activity;

import app.prefs.PreferenceStore;
import app.profile.field.ProfileField;
import app.util.EmptyUtils;
import app.util.TimeUtils;
import app.workout.SyncFlags;
import app.contract.AppConfig;
import app.fitness.data.MetricType;
import app.fitness.data.MetricValue;
import fitness2.GfitTimerAdapter;
import model.CalendarEvent;
import app.calendar.EventType;

import adapters2.RecyclerAdapterController;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.lorletec.R;
import de.lorletec.api.model.StreamItemType;
import de.lorletec.api.model.TitleValueResources;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.view.CircularProgressBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ActivityStatsCard extends ActivityCard {
    private RecyclerView recyclerView;
    private CircularProgressBar caloriesBar;
    private CircularProgressBar stepsBar;
    private TextView caloriesText;
    private TextView stepsText;
    private RecyclerAdapterController<MetricValue, GfitTimerAdapter.GfitItemViewHolder> adapter;
    /**
     * Set in init, which the base constructor calls. It must keep no field initializer, or the
     * value would be overwritten after the super call returns.
     */
    private SyncFlags statsConfig;

    public ActivityStatsCard(Resources resources, int accentColorRes, AppConfig appContext, ViewGroup container, LayoutInflater inflater, PreferenceStore settings, Callbacks listener) {
        super(resources, settings, accentColorRes, appContext, container, inflater, R.layout.gfit_stats_item, R.id.progress_holder, listener);
    }

    /**
     * Adds a row only when available is true. The text is amount when trigger is above 0 and "/ "
     * otherwise, then " unit" if unit is not empty, then a space and the label from unitResId.
     * Example: amount "12.50", unit "km/h" and trigger 12 give "12.50 km/h" and the label; trigger
     * 0 gives "/  km/h" and the label.
     */
    private void addStat(boolean available, int trigger, Context context, int unitResId, String amount, String unit, MetricType metric, List<MetricValue> outputList) {
        if (!available) {
            return;
        }
        StringBuilder sb = new StringBuilder(trigger > 0 ? amount : "/ ");
        if (!unit.isEmpty()) {
            sb.append(" ").append(unit);
        }
        sb.append(" ").append(context.getString(unitResId));
        outputList.add(new MetricValue(sb.toString(), metric));
    }

    /**
     * Gives the calories text the same pixel size as the steps text, so the two ring labels match.
     */
    private void syncStepsTextSize() {
        caloriesText.setTextSize(TypedValue.COMPLEX_UNIT_PX, stepsText.getTextSize());
    }

    private void onLayoutChanged(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Posted so the size is read after the current layout pass has settled.
        caloriesText.post(() -> syncStepsTextSize());
    }

    @Override
    protected void bindData() {
        // Stays null when there is no activity, and that null is handed to the adapter.
        List<MetricValue> data = null;
        if (userActivity != null) {
            Context context = recyclerView.getContext();
            data = new ArrayList<>();
            StreamItem workoutRvItem = new StreamItem();
            userActivity.toStreamItem(workoutRvItem, StreamItemType.import_gfit, statsConfig.extra, statsConfig.calories);
            // A zero value empties the ring, so it matches the zero shown in its text.
            if (workoutRvItem.woSteps > 0) {
                // The maximum is set only for a positive value, so a zero keeps whatever maximum
                // was set before.
                stepsBar.setMaximum(20000.0f);
                stepsBar.setProgress(workoutRvItem.woSteps);
            } else {
                stepsBar.setProgress(0);
            }
            if (workoutRvItem.woCalories > 0) {
                caloriesBar.setMaximum(2000.0f);
                caloriesBar.setProgress(workoutRvItem.woCalories);
            } else {
                caloriesBar.setProgress(0);
            }
            caloriesText.setText(String.valueOf(workoutRvItem.woCalories));
            stepsText.setText(String.valueOf(workoutRvItem.woSteps));
            // Each row is gated by its own SyncFlags field and shows "/ " when its trigger is not
            // above 0.
            addStat(statsConfig.extra, workoutRvItem.woDurationSec, context, R.string.key_activity_sleep_duration, TimeUtils.formatDurationHm(workoutRvItem.woDurationSec, getDurationUnit(), getHeartbeatLabel()), "", MetricType.duration, data);
            // Any distance above zero, such as 0.8 km, shows its value. Locale.ROOT keeps "." as
            // the decimal separator on every device.
            addStat(statsConfig.calories, workoutRvItem.woDistance > 0 ? 1 : 0, context, R.string.distance, String.format(Locale.ROOT, "%.2f", workoutRvItem.woDistance), "km", MetricType.distance, data);
            // Speed is cast to int for the trigger, so 0.6 km/h gives trigger 0 and shows "/ "
            // although the value is not zero; pace below works the same way.
            addStat(statsConfig.startTime, (int) workoutRvItem.woSpeed, context, R.string.st_speed, String.format(Locale.ROOT, "%.2f", workoutRvItem.woSpeed), "km/h", MetricType.speed, data);
            addStat(statsConfig.extra && statsConfig.calories, (int) workoutRvItem.woPace, context, R.string.key_running_pace, TimeUtils.formatMinutesClock(workoutRvItem.woPace), "min/km", MetricType.pace, data);
            addStat(statsConfig.distance, workoutRvItem.woSteps, context, R.string.metric_steps, String.valueOf(workoutRvItem.woSteps), "", MetricType.steps, data);
            addStat(statsConfig.sportType, workoutRvItem.woCalories, context, R.string.calories, String.valueOf(workoutRvItem.woCalories), "Kcal", MetricType.calories, data);
            addStat(statsConfig.pace, workoutRvItem.woHeartbeat, context, R.string.heartbeat, String.valueOf(workoutRvItem.woHeartbeat), "", MetricType.hr, data);
        }
        // The adapter is built once with the first data list; later binds only swap its data.
        if (adapter == null) {
            Context context = recyclerView.getContext();
            GfitTimerAdapter gfitAdapter = new GfitTimerAdapter(context, appContext.getSession(), data);
            adapter = new RecyclerAdapterController<>(recyclerView, gfitAdapter, false, true);
        } else {
            adapter.setData(data);
        }
    }

    @Override
    protected void bindViews(View rootView) {
        super.bindViews(rootView);
        // super.bindViews has already wired the more and title views. These lookups read the
        // parameter, which is the same view as rootView.
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv);
        caloriesText = (TextView) rootView.findViewById(R.id.calories_text);
        stepsText = (TextView) rootView.findViewById(R.id.steps_text);
        stepsBar = (CircularProgressBar) rootView.findViewById(R.id.steps_progress);
        caloriesBar = (CircularProgressBar) rootView.findViewById(R.id.calories_progress);
        // Each layout change of the steps text syncs the calories text size again.
        stepsText.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> onLayoutChanged(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));
    }

    @Override
    public void applyStatsText(List<CalendarEvent> events) {
        // Events already marked formatted are skipped, so calling again on the same list does not
        // append text twice.
        for (CalendarEvent event : events) {
            if (event.formatted) {
                continue;
            }
            event.formatted = true;
            SpannableStringBuilder header;
            // With the duration flag on, title and icon come from the event's sportType. Otherwise
            // the header starts empty and the unknown icon is used.
            if (statsConfig.duration) {
                TitleValueResources titleValue = EventType.resourcesFor(event.sportType);
                event.title = titleValue.getTitle(this.resources);
                event.iconRes = titleValue.getValue();
                header = new SpannableStringBuilder(event.title);
            } else {
                event.iconRes = EventType.unknown.iconRes;
                header = new SpannableStringBuilder();
            }
            // A set date adds the accent " - " and the formatted time, giving title - time.
            if (!EmptyUtils.isEmptyDate(event.date)) {
                header.append(this.getSeparator()).append(TimeUtils.formatTime(event.date));
            }
            event.header = header;
            // Details always start with the duration. Each flag below adds a " | " part only for a
            // value above 0. Example: 320 calories give " | 320" and the calories label.
            SpannableStringBuilder details = new SpannableStringBuilder(TimeUtils.formatDurationHm(event.duration, this.getDurationUnit(), this.getHeartbeatLabel()));
            if (statsConfig.sportType && event.calories > 0.0f) {
                details.append(this.getPipeSeparator()).append(String.format(Locale.ROOT, "%.0f", event.calories)).append(" ").append(this.getCaloriesLabel());
            }
            if (statsConfig.calories && event.distance > 0.0f) {
                // Distance is divided by 1000 before it is printed with km, so 5230 becomes "5.23
                // km".
                details.append(this.getPipeSeparator()).append(String.format(Locale.ROOT, "%.2f", event.distance / 1000.0f)).append(" ").append(this.getDistanceUnit());
            }
            if (statsConfig.distance && event.steps > 0.0f) {
                details.append(this.getPipeSeparator()).append(String.format(Locale.ROOT, "%.0f", event.steps)).append(" ").append(this.getStepsLabel());
            }
            event.details = details;
        }
    }

    @Override
    public void init() {
        // Builds the flags from the stored preferences and the names from
        // ProfileField.gfitSettingNames(). bindData and applyStatsText both read these flags.
        statsConfig = new SyncFlags(settings.getPreferences(), ProfileField.gfitSettingNames());
    }
}
