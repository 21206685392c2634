/*
 * Base for a card view shown in slot 1 of a shared container. A subclass supplies the layout and
 * bindData, and refresh first attaches the view, inflating and binding it only once, then binds
 * data. The card also keeps a map from Date to that day's UserActivity list and the latest
 * activity in userActivity. It lazily caches accent-colored separators and unit strings for
 * subclass text. Taps on the more and title views are passed to the Callbacks listener.
 */
package activity;

import app.prefs.PreferenceStore;
import app.util.EmptyUtils;
import app.contract.AppConfig;
import model.CalendarEvent;

import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import de.lorletec.R;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public abstract class ActivityCard {
    public UserActivity userActivity;
    protected PreferenceStore settings;
    protected Resources resources;
    protected AppConfig appContext;
    protected Callbacks listener;
    protected ViewGroup container;
    /**
     * Null until resetActivities or a title tap creates it; putActivities, hasActivities,
     * getActivities and removeActivity all expect it to exist. Keys are Date values, so a lookup
     * matches only the exact millisecond.
     */
    protected HashMap<Date, List<UserActivity>> activitiesByDate;
    private TextView titleView;
    private int containerId;
    private int layoutId;
    private int accentColorRes;
    /**
     * Cached resolved color, where 0 means not loaded yet.
     */
    private int accentColor;

    private LayoutInflater inflater;
    private View rootView;
    private View moreView;
    private Spannable pipeSeparator;
    private Spannable separator;
    private String heartbeatLabel;
    private String durationUnit;
    private String distanceUnit;
    private String caloriesLabel;

    public ActivityCard(Resources resources, PreferenceStore settings, int accentColorRes, AppConfig appContext, ViewGroup container, LayoutInflater inflater, int layoutId, int containerId, Callbacks listener) {
        this.accentColorRes = accentColorRes;
        this.settings = settings;
        this.resources = resources;
        this.appContext = appContext;
        this.layoutId = layoutId;
        this.containerId = containerId;
        this.inflater = inflater;
        this.container = container;
        this.listener = listener;
        // Runs after every field is set, so an override can read settings and resources. In a
        // subclass it runs before that subclass's own field initializers.
        init();
    }

    private int getAccentColor() {
        // A resource color that resolves to 0 is fetched again on each call, because 0 also marks
        // the empty cache.
        if (accentColor == 0) {
            accentColor = resources.getColor(accentColorRes);
        }
        return accentColor;
    }

    /**
     * Handler for the more view: through hideLoading it ends in listener.onRefresh.
     */
    private void onTopClicked(View v) {
        hideLoading();
    }

    private void onBottomClicked(View v) {
        showLoading();
    }

    /**
     * Reached from a title tap: it makes sure the map exists, then calls listener.onHide.
     */
    private void showLoading() {
        if (activitiesByDate == null) {
            activitiesByDate = new HashMap<>();
        }
        if (listener != null) {
            listener.onHide();
        }
    }

    private void hideLoading() {
        if (listener != null) {
            listener.onRefresh();
        }
    }

    public void putActivities(Date date, List<UserActivity> activities) {
        activitiesByDate.put(date, activities);
    }

    /**
     * Reads views from the rootView field, which attachView sets before calling this, so the
     * parameter is the same view there. Tinting happens only when the session's theme is enabled.
     */
    protected void bindViews(View rootView) {
        moreView = this.rootView.findViewById(R.id.more);
        if (moreView != null) {
            if (appContext.getSession().isThemeEnabled()) {
                appContext.getSession().applyTint(this.moreView);
            }
            moreView.setOnClickListener((v) -> onTopClicked(v));
        }
        titleView = (TextView) this.rootView.findViewById(R.id.title);
        if (titleView != null) {
            if (appContext.getSession().isThemeEnabled()) {
                appContext.getSession().tintTextViews(true, true, titleView);
            }
            titleView.setOnClickListener(v -> onBottomClicked(v));
        }
    }

    public boolean hasActivities(Date date) {
        return activitiesByDate.containsKey(date);
    }

    public List<UserActivity> getActivities(Date date) {
        return activitiesByDate.get(date);
    }

    protected Spannable getSeparator() {
        if (separator == null) {
            separator = new SpannableString(" - ");
            // Colors only index 1 to 2, the dash, so the spaces around it stay plain.
            separator.setSpan(new ForegroundColorSpan(getAccentColor()), 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return separator;
    }

    protected Spannable getPipeSeparator() {
        if (pipeSeparator == null) {
            pipeSeparator = new SpannableString(" | ");
        }
        // As in getSeparator, the span covers only the middle bar character.
        pipeSeparator.setSpan(new ForegroundColorSpan(getAccentColor()), 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return pipeSeparator;
    }

    protected String getDurationUnit() {
        // Resolved once from R.string.h and cached for later calls.
        if (caloriesLabel == null) {
            caloriesLabel = resources.getString(R.string.h);
        }
        return caloriesLabel;
    }

    protected String getCaloriesLabel() {
        if (durationUnit == null) {
            durationUnit = resources.getString(R.string.calories_abbr);
        }
        return durationUnit;
    }

    protected String getDistanceUnit() {
        return "km";
    }

    protected String getHeartbeatLabel() {
        if (distanceUnit == null) {
            distanceUnit = resources.getString(R.string.min);
        }
        return distanceUnit;
    }

    protected String getStepsLabel() {
        if (heartbeatLabel == null) {
            heartbeatLabel = resources.getString(R.string.metric_steps);
        }
        return heartbeatLabel;
    }

    /**
     * Hook called from the constructor; subclasses set up state that depends on settings here.
     */
    public void init() {
    }

    protected abstract void bindData();

    /**
     * Keeps at most one card in slot 1 of the container. If that slot already holds a view whose
     * id is containerId, it stops at once; otherwise it removes that view. The layout is inflated
     * with no parent and bound only on the first call. Later calls reuse the same rootView and add
     * it only if it is not already in the container.
     */
    protected void attachView() {
        if (container.getChildCount() > 1) {
            if (container.getChildAt(1).getId() == containerId) {
                return;
            }
            container.removeViewAt(1);
        }
        if (rootView == null) {
            rootView = inflater.inflate(layoutId, null);
            bindViews(rootView);
        }
        ViewParent parent = rootView.getParent();
        if (parent != container) {
            container.addView(rootView);
        }
        if (moreView != null) {
            moreView.setVisibility(View.VISIBLE);
        }
    }

    public void resetActivities() {
        activitiesByDate = new HashMap<>();
    }

    public void applyStatsText(List<CalendarEvent> events) {
    }

    /**
     * Looks up the list by the Calendar's Date and removes only the first activity whose _id
     * equals activityID. An empty or missing list does nothing.
     */
    public void removeActivity(Calendar date, String activityID) {
        List<UserActivity> acts = activitiesByDate.get(date.getTime());
        if (EmptyUtils.isEmptyCollection(acts)) {
            return;
        }
        for (int i = 0; i < acts.size(); i++) {
            if (acts.get(i)._id.equals(activityID)) {
                acts.remove(i);
                return;
            }
        }
    }

    /**
     * Replaces the stored activity when compare is true, when either activity is null, or when the
     * new one occurred strictly later. Example: stored at 10:00 and new at 09:30 with compare
     * false keeps the stored one; the same call with compare true replaces it.
     */
    public void updateLatestActivity(UserActivity userActivity, boolean compare) {
        if (compare || this.userActivity == null || userActivity == null || userActivity.getOccurredAtSafe().after(this.userActivity.getOccurredAtSafe())) {
            this.userActivity = userActivity;
        }
    }

    public void refresh() {
        // Must come first, because it binds the views that bindData fills.
        attachView();
        bindData();
    }

    public interface Callbacks {
        void onShow();

        void onHide();

        void onRefresh();
    }
}
