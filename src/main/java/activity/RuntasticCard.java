package activity;

import app.prefs.PreferenceStore;
import app.profile.field.ProfileField;
import app.util.EmptyUtils;
import app.util.TimeUtils;
import app.workout.ExportSettings;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.lorletec.R;
import de.lorletec.api.model.StreamItemType;
import de.lorletec.api.model.TitleValueResources;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.home.model.StreamItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Card for the latest Runtastic activity: a list of the metrics that the Runtastic export
 * settings enable (duration, distance, pace, calories).
 */
public class RuntasticCard extends ActivityCard {
    private RecyclerView recyclerView;
    private RecyclerAdapterController<MetricValue, GfitTimerAdapter.GfitItemViewHolder> adapter;
    private ExportSettings statsConfig;

    public RuntasticCard(Resources resources, int accentColorRes, AppConfig appContext, ViewGroup container, LayoutInflater inflater, PreferenceStore settings, Callbacks listener) {
        super(resources, settings, accentColorRes, appContext, container, inflater, R.layout.runtastic_stats_item, R.id.runtastic_holder, listener);
    }

    /**
     * Adds one row only when available is true. A trigger of zero or less replaces the amount with
     * "/ ", as in ActivityStatsCard.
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

    @Override
    protected void bindData() {
        // data stays null when there is no activity, and the adapter then receives null.
        List<MetricValue> data = null;
        if (userActivity != null) {
            Context context = recyclerView.getContext();
            data = new ArrayList<>();
            StreamItem workoutRvItem = new StreamItem();
            userActivity.toStreamItem(workoutRvItem, StreamItemType.import_runtastic, statsConfig.duration, statsConfig.distance);
            // Each row is shown only when its Runtastic setting is on.
            addStat(statsConfig.duration, workoutRvItem.woDurationSec, context, R.string.duration, TimeUtils.formatDurationHm(workoutRvItem.woDurationSec, getDurationUnit(), getHeartbeatLabel()), "", MetricType.duration, data);
            addStat(statsConfig.distance, workoutRvItem.woDistance > 0 ? 1 : 0, context, R.string.distance, String.format(Locale.ROOT, "%.2f", workoutRvItem.woDistance), "km", MetricType.distance, data);
            addStat(statsConfig.pace, (int) workoutRvItem.woPace, context, R.string.key_running_pace, TimeUtils.formatMinutesClock(workoutRvItem.woPace), "min/km", MetricType.pace, data);
            addStat(statsConfig.calories, workoutRvItem.woCalories, context, R.string.calories, String.valueOf(workoutRvItem.woCalories), "Kcal", MetricType.calories, data);
        }
        // The adapter is built on the first bind; later binds only replace its data.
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
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv);
    }

    @Override
    public void applyStatsText(List<CalendarEvent> events) {
        // Formatted events are skipped, so a repeated call on the same list doesn't append
        // separators twice. Sport type and start time are always exported by Runtastic.
        for (CalendarEvent event : events) {
            if (event.formatted) {
                continue;
            }
            event.formatted = true;
            TitleValueResources titleValue = EventType.resourcesFor(event.sportType);
            event.title = titleValue.getTitle(this.resources);
            event.iconRes = titleValue.getValue();
            SpannableStringBuilder header = new SpannableStringBuilder(event.title);
            if (!EmptyUtils.isEmptyDate(event.date)) {
                header.append(this.getSeparator()).append(TimeUtils.formatTime(event.date));
            }
            event.header = header;
            SpannableStringBuilder details = new SpannableStringBuilder();
            if (statsConfig.duration) {
                details.append(TimeUtils.formatDurationHm(event.duration, this.getDurationUnit(), this.getHeartbeatLabel()));
            }
            if (statsConfig.calories && event.calories > 0.0f) {
                if (details.length() > 0) {
                    details.append(this.getPipeSeparator());
                }
                details.append(String.format(Locale.ROOT, "%.0f", event.calories)).append(" ").append(this.getCaloriesLabel());
            }
            if (statsConfig.distance && event.distance > 0.0f) {
                if (details.length() > 0) {
                    details.append(this.getPipeSeparator());
                }
                // Meters shown as km; for example, 5230 shows as "5.23 km".
                details.append(String.format(Locale.ROOT, "%.2f", event.distance / 1000.0f)).append(" ").append(this.getDistanceUnit());
            }
            event.details = details;
        }
    }

    /**
     * A Runtastic activity pushed to the app. When it is the activity shown (same id), its data
     * replace the stored copy even at an equal time; cached months are dropped so the calendar
     * fetches them again with the new activity.
     */
    public void updateFromRuntastic(UserActivity activity) {
        if (activity == null) {
            return;
        }
        if (userActivity != null && activity._id != null && activity._id.equals(userActivity._id)) {
            userActivity = activity;
        }
        if (activitiesByDate != null) {
            activitiesByDate.clear();
        }
    }

    @Override
    public void init() {
        // Runs from ActivityCard's constructor and again when the settings change; statsConfig
        // keeps no field initializer, or the value set here would be overwritten.
        statsConfig = new ExportSettings(settings.getPreferences(), ProfileField.runtasticsSettingNames());
    }
}
