/*
 * Loads profile feed sections in the background and hands each result to a ProfileFeedView by tab.
 * loadProfileData registers on the EventBus and enqueues course and rating jobs whose params extra
 * carries a TabMode, and it adds nutrition and workout without data. Each subscriber drops errors
 * that match requestTag. dispatchResult then reads the TabMode from result.extra and calls
 * addFeedItem with a title, or onEmpty. eventBus and jobManager are not assigned here and must be
 * set before loadProfileData. release unregisters and drops the references.
 */
package de.lorletec.ui.profile;

import activity.request.ActivityListByTypeRequest;
import entries.IdLabelEntry;
import feedback.ResultHolder;
import app.injection.AdapterBinder;
import app.news.request.NewsListRequest;
import profile.overview.ProfileOverviewView;
import app.gyms.schedule.ProfileRatingsFragment;
import app.gyms.schedule.ScheduleFragment;
import app.gyms.schedule.TabMode;
import app.util.EmptyUtils;
import com.birbit.android.jobqueue.JobManager;

import de.lorletec.R;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.profile.BodyScanListJob;
import de.lorletec.core.jobs.profile.BodycheckJob;

import android.app.Activity;

import java.util.Collection;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ProfileActivitiesController {
    EventBus eventBus;
    JobManager jobManager;
    public String gymId;
    private ProfileFeedView listener;
    private Activity activity;
    private String requestTag = UUID.randomUUID().toString();
    private String profileId;

    public ProfileActivitiesController(Activity activity, ProfileFeedView listener, String profileId, String gymId) {
        // With a null activity nothing is stored or registered, and every field stays null.
        if (activity == null) return;
        this.listener = listener;
        this.activity = activity;
        this.profileId = profileId;
        this.gymId = gymId;

        AdapterBinder.register(this, activity);
    }

    private void dispatchResult(ResultHolder result, boolean isEvent) {
        Object v = result.extra;
        // Results without a TabMode in extra are ignored, because there is no tab to route them
        // to.
        if (v == null) {
            return;
        }

        TabMode tab = (TabMode) v;
        // A result is shown when it is an event, when statusCode is not 1, or when it has a value
        // that is not an empty list. For example, statusCode 1 with an empty list and isEvent
        // false goes to onEmpty, while statusCode 2 with the same list is added. Tabs not listed
        // fall to default and do nothing.
        if (isEvent || result.statusCode != 1 || (result.value != null && (!(result.value instanceof List) || !((List) result.value).isEmpty()))) {
            switch (tab) {
                case MODE_COURSES:
                    listener.addFeedItem(tab, R.string.fragment_courses_title, result);
                    break;
                case MODE_EVENTS:
                    listener.addFeedItem(tab, R.string.fragment_events_title, result);
                    break;
                case MODE_NEWS:
                    listener.addFeedItem(tab, R.string.fragment_news_title, result);
                    break;
                case MODE_RATINGS:
                    listener.addFeedItem(tab, R.string.ratings, result);
                    break;
                case MODE_BODYSCAN:
                    listener.addFeedItem(tab, R.string.bodyscan, result);
                    break;
                case MODE_BODYCHECK:
                    listener.addFeedItem(tab, R.string.bodycheck, result);
                    break;
                case MODE_NUTRITION:
                    listener.addFeedItem(tab, R.string.nutrition, result);
                    break;
                case MODE_WORKOUT:
                    listener.addFeedItem(tab, R.string.training, result);
                    break;
                case MODE_SAVED:
                    listener.addFeedItem(tab, R.string.saved, result);
                    break;
                default:
                    break;

            }
        } else {
            listener.onEmpty(tab);
        }
    }

    private void handleResult(ResultHolder result, boolean isEvent) {
        if (result == null || result.showErrorIfMatchContext(activity, requestTag)) return;
        dispatchResult(result, isEvent);
    }

    protected void enqueueWithMode(AuthenticatedJob job, TabMode tabMode) {
        // The TabMode rides in the params extra so that dispatchResult can route the response back
        // to its tab.
        job.jobParams.extra = tabMode;
        job.setTag(tabMode);
        jobManager.addJobInBackground(job);
    }

    public void loadProfileData(boolean enableNutrition, boolean enableCourses, int ratingsLimit) {
        // The isRegistered check means repeated calls register only once.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }

        if (enableCourses) {
            enqueueWithMode(ScheduleFragment.createCourseJob(requestTag, profileId), TabMode.MODE_COURSES);
            // ratingsLimit is passed straight to the ratings job.
            enqueueWithMode(ProfileRatingsFragment.createRatingsJob(requestTag, profileId, ratingsLimit), TabMode.MODE_RATINGS);
        }

        if (enableNutrition) {
            listener.addFeedItem(TabMode.MODE_NUTRITION, R.string.nutrition, null);
            listener.addFeedItem(TabMode.MODE_WORKOUT, R.string.training, null);
        }
    }

    public void release() {
        // eventBus is set to null only if it was registered, and activity and listener are always
        // cleared.
        if (eventBus != null && eventBus.isRegistered(this)) {
            eventBus.unregister(this);
            eventBus = null;
        }
        activity = null;
        listener = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBodycheckJobEvent(final BodycheckJob.BodycheckJobPage result) {
        if (result != null && !result.showErrorIfMatchContext(activity, requestTag)) {
            dispatchResult(result, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetActivitiesEvent(ActivityListByTypeRequest result) {
        // Activity lists are dispatched as events, so they are added even when page 1 is empty.
        handleResult(result, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBodyscanIqJobEvent(BodyScanListJob.BodyScanListRequest result) {
        if (result == null || result.showErrorIfMatchContext(activity, requestTag)) return;

        // A non-empty body scan list is always shown. For an empty or null list the choice depends
        // on listener, which must be a ProfileOverviewView for the cast.
        if (result.value != null && !EmptyUtils.isEmptyCollection((Collection) result.value)) {
            dispatchResult(result, false);
        } else {
            // Without body data the tab shows as empty. With body data an empty list is still
            // added, and a null value removes the tab via removeMode2.
            if (!((ProfileOverviewView) listener).hasBodyData()) {
                listener.onEmpty(TabMode.MODE_BODYSCAN);
            } else if (result.value != null) {
                dispatchResult(result, false);
            } else {
                listener.removeMode2(TabMode.MODE_BODYSCAN);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCoursesListEvent(IdLabelEntry result) {
        handleResult(result, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetNewsListEvent(NewsListRequest result) {
        if (result.showErrorIfMatchContext(activity, requestTag)) return;

        // An events response with statusCode 1 and no value is added, as an event, only when it
        // came from cache. Otherwise it is ignored, while every other news response is dispatched
        // normally.
        if (result.extra == TabMode.MODE_EVENTS && result.statusCode == 1 && result.value == null) {
            if (result.fromCache) {
                dispatchResult(result, true);
            }
        } else {
            dispatchResult(result, false);
        }
    }
}
