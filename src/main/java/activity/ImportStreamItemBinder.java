/*
 * Builds the display rows for imported activities in a stream list: a category label with a sport
 * icon, and one styled line per metric, each line starting with an icon span. Export and sync
 * flags are read from preferences once in the constructor. They then decide which metrics a
 * runtastic or gfit item shows, while hkit items enable every metric. dispatch picks the builder
 * by itemType and then walks every child the same way, so a whole tree is filled in one call.
 * Metric lines whose value is zero or below are never added.
 */
package activity;

import app.calendar.EventType;

import app.contract.Dispatcher;
import contract.RenderContext;
import app.db.store.MembershipFeatureChecks;
import app.prefs.PreferenceStore;
import app.profile.field.ProfileField;
import app.util.ActivityAdapter;
import app.util.EmptyUtils;
import app.util.StringUtils;
import app.util.TimeUtils;
import app.workout.ExportSettings;
import app.workout.SyncFlags;

import listitem.ListItem;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import de.lorletec.R;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.view.WeakDrawableImageSpan;

import java.util.ArrayList;
import java.util.Locale;

public class ImportStreamItemBinder implements Dispatcher {

    /**
     * Built once from preferences in the constructor; googleFitCalculator stays null when the
     * membership check reports the feature disabled, and then gfit items get no metric lines.
     */
    public ExportSettings runtasticCalculator;
    public SyncFlags googleFitCalculator;

    public ImportStreamItemBinder(PreferenceStore pr) {
        runtasticCalculator = new ExportSettings(pr.getPreferences(), ProfileField.runtasticsSettingNames());
        if (!MembershipFeatureChecks.isFeatureDisabled()) {
            googleFitCalculator = new SyncFlags(pr.getPreferences(), ProfileField.gfitSettingNames());
        }
    }

    /**
     * Fills the list rows of imported activities by their source type, then binds all child items.
     */
    @Override
    public void dispatch(ListItem listItem, RenderContext context) {
        // The context must be an ActivityAdapter, since each builder call casts it; a null
        // itemType skips this item's own rows but still processes its children.
        StreamItem t = (StreamItem) listItem;
        if (t.itemType != null) {
            switch (t.itemType) {
                case import_runtastic:
                    addRuntasticItems(t, (ActivityAdapter) context, runtasticCalculator);
                    break;
                case import_gfit:
                    addGoogleFitItems(t, (ActivityAdapter) context, googleFitCalculator);
                    break;
                case import_hkit:
                    addHealthKitItems(t, (ActivityAdapter) context);
                    break;
                default:
                    break;
            }
        }
        if (EmptyUtils.isEmptyCollection(t.childs)) {
            return;
        }
        // Recursion is depth-first, so a child is filled before its later siblings, and each child
        // gets rows only for its own itemType.
        for (StreamItem child : t.childs) {
            dispatch(child, context);
        }
    }

    private void addHealthKitItems(StreamItem t, ActivityAdapter adapter) {
        if (!(t.mSource instanceof UserActivity)) {
            return;
        }
        // listItems is replaced before toStreamItem, so rows from an earlier bind are dropped; a
        // source that is not a UserActivity leaves the item unchanged.
        t.listItems = new ArrayList<>();
        UserActivity ua = (UserActivity) t.mSource;
        ua.toStreamItem(t, t.itemType, true, true);

        // Spaces become underscores before the icon lookup, e.g. "indoor cycling" becomes
        // "indoor_cycling".
        if (!EmptyUtils.isEmptyString(t.woSportType)) {
            t.woSportType = t.woSportType.replace(" ", "_");
        }
        EventType sportIcon = EventType.resourcesFor(t.woSportType);

        // Every metric line is enabled here. Distance passes 1 or 0, so a distance under 1 km
        // still counts as positive. Speed and pace are cast to int, so a speed of 0.8 km/h gives 0
        // and its line is left out.
        setCategory(t, adapter, sportIcon.titleRes, sportIcon.iconRes);

        // -> Duration
        addListItem(t, true, R.drawable.ic_duration, t.woDurationSec, adapter, R.string.duration,
                TimeUtils.formatDurationHm(t.woDurationSec, adapter.getString(R.string.time_min), adapter.getString(R.string.time_h)), "");
        // -> Distance
        addListItem(t, true, R.drawable.ic_distance, t.woDistance > 0 ? 1 : 0, adapter, R.string.distance,
                String.format(Locale.ROOT, "%.2f", t.woDistance), "km");
        // -> Speed
        addListItem(t, true, R.drawable.ic_speed, (int) t.woSpeed, adapter, R.string.speed,
                String.format(Locale.ROOT, "%.2f", t.woSpeed), "km/h");
        // -> Pace
        addListItem(t, true, R.drawable.ic_pace, (int) t.woPace, adapter, R.string.pace, TimeUtils.formatMinutesClock(t.woPace), "min/km");
        // -> Steps
        addListItem(t, true, R.drawable.ic_steps, t.woSteps, adapter, R.string.steps, String.valueOf(t.woSteps), "");
        // -> Calories
        addListItem(t, true, R.drawable.ic_calories, t.woCalories, adapter, R.string.calories, String.valueOf(t.woCalories), "Kcal");
        // -> Heartbeat
        addListItem(t, true, R.drawable.ic_heartbeat, t.woHeartbeat, adapter, R.string.heartbeat, String.valueOf(t.woHeartbeat), "");
    }

    private void addRuntasticItems(StreamItem t, ActivityAdapter adapter, ExportSettings settings) {
        // Null settings, or settings with no metric, return before listItems is reset, so the item
        // keeps any rows it already had.
        if (!(t.mSource instanceof UserActivity) || (settings == null || settings.hasNoMetric())) {
            return;
        }
        t.listItems = new ArrayList<>();
        UserActivity ua = (UserActivity) t.mSource;
        // The duration and distance flags go on to toStreamItem; each line below is gated by its
        // own flag, so only duration, calories, distance and pace can appear.
        ua.toStreamItem(t, t.itemType, settings.duration, settings.distance);
        EventType sportIcon = EventType.resourcesFor(t.woSportType);

        // -> category
        setCategory(t, adapter, sportIcon.titleRes, sportIcon.iconRes);

        // -> Duration
        addListItem(t, settings.duration, R.drawable.ic_duration, t.woDurationSec, adapter, R.string.duration,
                TimeUtils.formatDurationHm(t.woDurationSec, adapter.getString(R.string.time_min), adapter.getString(R.string.time_h)), "");

        // -> Calories
        addListItem(t, settings.calories, R.drawable.ic_calories, t.woCalories, adapter, R.string.calories, String.valueOf(t.woCalories), "Kcal");

        // -> Distance
        addListItem(t, settings.distance, R.drawable.ic_distance, t.woDistance > 0 ? 1 : 0, adapter, R.string.distance,
                String.format(Locale.ROOT, "%.2f", t.woDistance), "km");

        // -> Pace
        addListItem(t, settings.pace, R.drawable.ic_pace, (int) t.woPace, adapter, R.string.pace, TimeUtils.formatMinutesClock(t.woPace), "min/km");

    }

    private void addGoogleFitItems(StreamItem t, ActivityAdapter adapter, SyncFlags syncFlags) {
        // A null syncFlags, as when the constructor skipped it, or no enabled flag returns before
        // listItems is reset.
        if (!(t.mSource instanceof UserActivity) || (syncFlags == null || syncFlags.noneEnabled())) {
            return;
        }
        t.listItems = new ArrayList<>();
        UserActivity ua = (UserActivity) t.mSource;
        // Each line below is gated by the flag passed beside it, and pace needs both extra and
        // calories.
        ua.toStreamItem(t, t.itemType, syncFlags.extra, syncFlags.calories);
        EventType sportIcon = EventType.resourcesFor(t.woSportType);

        // -> category
        setCategory(t, adapter, sportIcon.titleRes, sportIcon.iconRes);

        // -> Duration
        addListItem(t, syncFlags.extra, R.drawable.ic_duration, t.woDurationSec, adapter, R.string.duration,
                TimeUtils.formatDurationHm(t.woDurationSec, adapter.getString(R.string.time_min), adapter.getString(R.string.time_h)), "");

        // -> Distance
        addListItem(t, syncFlags.calories, R.drawable.ic_distance, t.woDistance > 0 ? 1 : 0, adapter, R.string.distance,
                String.format(Locale.ROOT, "%.2f", t.woDistance), "km");

        // -> Speed
        addListItem(t, syncFlags.startTime, R.drawable.ic_speed, (int) t.woSpeed, adapter, R.string.speed,
                String.format(Locale.ROOT, "%.2f", t.woSpeed), "km/h");

        // -> Pace
        addListItem(t, (syncFlags.extra && syncFlags.calories), R.drawable.ic_pace, (int) t.woPace, adapter, R.string.pace,
                TimeUtils.formatMinutesClock(t.woPace), "min/km");

        // -> Steps
        addListItem(t, syncFlags.distance, R.drawable.ic_steps, t.woSteps, adapter, R.string.steps, String.valueOf(t.woSteps), "");

        // -> Calories
        addListItem(t, syncFlags.sportType, R.drawable.ic_calories, t.woCalories, adapter, R.string.calories, String.valueOf(t.woCalories), "Kcal");

        // -> Heartbeat
        addListItem(t, syncFlags.pace, R.drawable.ic_heartbeat, t.woHeartbeat, adapter, R.string.heartbeat, String.valueOf(t.woHeartbeat), "");

    }

    /**
     * Builds categorySpanned as two spaces plus the title: the first space carries the icon span
     * and the second separates icon and text.
     */
    private void setCategory(StreamItem t, ActivityAdapter adapter, int titleRes, int iconRes) {
        if (titleRes == R.string.other) { //unknown sport type: show its own name instead of the generic title
            String sportType;
            // An unknown sport shows its own name: underscores and dots become spaces and the text
            // is lower-cased before capitalizeWords, e.g. "OPEN_WATER.SWIM" first becomes "open
            // water swim"; an empty name falls back to the generic title.
            if (!EmptyUtils.isEmptyString(t.woSportType)) {
                sportType = StringUtils.capitalizeWords(t.woSportType.replace("_", " ").replace(".", " ").toLowerCase());
            } else {
                sportType = adapter.getString(titleRes);
            }
            t.categorySpanned = new SpannableString("  " + sportType);
        } else {
            t.categorySpanned = new SpannableString("  " + adapter.getString(titleRes));
        }
        Drawable d = adapter.getDrawable(iconRes);
        if (d != null) {
            // The bounds are inset by 6 pixels on each side, e.g. a 48 by 48 icon is drawn 36 by
            // 36 at offset 6; a null drawable leaves the label as text only.
            d.setBounds(6, 6, d.getIntrinsicWidth() - 6, d.getIntrinsicHeight() - 6);
            ((SpannableString) t.categorySpanned).setSpan(new WeakDrawableImageSpan(d), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    private void addListItem(StreamItem t, boolean addListItem, int drawableId, int data, ActivityAdapter adapter,
                             int headline, String value, String unit) {
        // Rows with a value of zero or below are skipped.
        if (addListItem && data > 0) {
            // A line is two spaces plus the headline, with the tinted icon on index 0, then ":
            // value" and " unit" when a unit is given, e.g. "  <headline>: 5.20 km".
            SpannableStringBuilder listItem = new SpannableStringBuilder("  " + adapter.getString(headline));
            Drawable dr = adapter.getTintedDrawable(drawableId, R.color.card_secondary_background_color);
            if (dr != null) {
                dr.setBounds(6, 6, dr.getIntrinsicWidth() - 6, dr.getIntrinsicHeight() - 6);
                listItem.setSpan(new WeakDrawableImageSpan(dr), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            StringUtils.capitalizeFirst(listItem);
            listItem.append(": ").append(value);
            if (!unit.isEmpty()) {
                listItem.append(" ").append(unit);
            }
            t.listItems.add(listItem);
        }
    }
}
