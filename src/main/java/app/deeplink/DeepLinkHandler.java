package app.deeplink;

import app.api.request.PoiRequest;
import app.injection.AdapterBinder;
import app.news.request.NewsRequest;
import app.notification.PushNotification;
import app.util.EmptyUtils;

import avatars.PhotomissionPageFragment;

import events.GetEventByIdEvent;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.JobManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.app.Activity;

import de.lorletec.api.modelnoproguard.news.News;
import de.lorletec.core.jobs.event.PhotomissionJob;
import de.lorletec.core.jobs.news.GetNewsByIdJob;
import de.lorletec.core.jobs.poi.PoiDetailJob;
import de.lorletec.core.model.Photomission;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.ui.base.QueuedEventActivity;

import java.util.UUID;

import org.greenrobot.eventbus.ThreadMode;

/**
 * global DeepLink Handler for: receiving from push Notification and from link handler
 * it is executed on top of an activity that gives access to the job manager
 * it starts a job request and on response opens an activity accordingly
 */
public class DeepLinkHandler {
    /**
     * One random id per handler instance, set in the constructor. Every job from this handler
     * carries it, and responses are checked against it, so one handler serves one link at a time.
     */
    protected String requestId;
    protected JobManager jobManager;
    protected EventBus eventBus;
    protected Activity activity;
    private Object registeredSubscriber;

    protected void loadNews(Activity activity, final String newsId) {
        // The subscriber is registered before the job is passed on, so the handler is in place
        // before the response.
        registerSubscriber(activity, new NewsSubscriber());
        if (jobManager == null) {
            return;
        }
        jobManager.addJobInBackground(GetNewsByIdJob.paramsFor(requestId).withId(newsId).build());
    }

    /** Public, as EventBus calls its handlers by reflection, which the JVM checks. */
    public class NewsSubscriber {
            @Subscribe(threadMode = ThreadMode.MAIN)

            public void onGetNewsByIdEvent(NewsRequest event) {
                // Events rejected by isInvalid return without release(), so the subscriber stays
                // registered for a later matching event.
                if (event.showErrorIfMatch(DeepLinkHandler.this.activity, DeepLinkHandler.this.requestId)) {
                    return;
                }
                // ok news loaded
                openNewsDetails(event.value);
                // Must come after openNewsDetails, because release() nulls the activity that the
                // open methods use.
                release();
            }
    }

    protected void loadPoiNews(Activity activity, String newsId) {
        // only get news by id first to check related Poi

        registerSubscriber(activity, new PoiNewsSubscriber());
        if (jobManager == null) {
            return;
        }
        // Goes through createNewsJob so subclasses can change the request for the POI case.
        jobManager.addJobInBackground(createNewsJob(newsId));
    }

    /** Public, as EventBus calls its handlers by reflection, which the JVM checks. */
    public class PoiNewsSubscriber {
            @Subscribe(threadMode = ThreadMode.MAIN)

            public void onGetNewsByIdEvent(NewsRequest event) {
                // Unlike loadNews, a null news result is also ignored here, because
                // openNewsWithPoi reads the POI fields of the news.
                if (event.showErrorIfMatch(DeepLinkHandler.this.activity, DeepLinkHandler.this.requestId) || event.value == null) {
                    return;
                }
                // ok news loaded, proceed to POI or news
                openNewsWithPoi(event.value);
                release();
            }
    }

    protected void loadPoi(Activity activity, final String poiId) {
        registerSubscriber(activity, new PoiSubscriber());
        if (jobManager == null) {
            return;
        }
        jobManager.addJobInBackground(PoiDetailJob.createParams(requestId).withId(poiId).withDetails().build());
    }

    /** Public, as EventBus calls its handlers by reflection, which the JVM checks. */
    public class PoiSubscriber {
            @Subscribe(threadMode = ThreadMode.MAIN)

            public void onGetPoiByIdEvent(PoiRequest event) {
                if (event.showErrorIfMatch(DeepLinkHandler.this.activity, DeepLinkHandler.this.requestId)) {
                    return;
                }
                // ok poi loaded
                openPoi(event.value);
                release();
            }
    }

    /**
     * load and open photo mission (trigger get Event By ID)
     */
    private void loadEventById(Activity activity, final String id) {
        registerSubscriber(activity, new PhotomissionSubscriber());
        if (jobManager == null) {
            return;
        }
        jobManager.addJobInBackground(new PhotomissionJob(id, requestId));
    }

    /** Public, as EventBus calls its handlers by reflection, which the JVM checks. */
    public class PhotomissionSubscriber {
            @Subscribe(threadMode = ThreadMode.MAIN)

            public void onGetEventByIdEvent(GetEventByIdEvent event) {
                if (event.showErrorIfMatch(DeepLinkHandler.this.activity, DeepLinkHandler.this.requestId)) {
                    return;
                }
                openPhotomission(event.value);
                release();
            }
    }

    /**
     * open into photo mission
     */
    private void openPhotomission(Photomission p) {
        PhotomissionPageFragment.start(activity, p);
    }

    /**
     * handles push notification or deep link in a very similar manner
     * <p/>
     * After requests it will call one of:
     *
     * @param activity - context app to be used as trigger for activities and containing eventDispatcher
     * @param pn       - push notification
     * @see #openNewsCategory(Activity, String)
     * @see #openNewsMain(Activity)
     * @see #openNewsDetails(News)
     * @see #openNewsWithPoi(News)
     * @see #openPoi(Poi)
     * @see #openPoisMain(Activity)
     * @see #openShopMain(Activity)
     * @see #openShopCategory(Activity, String)
     * @see #openShopGym(Activity)
     * @see #openShopProduct(Activity, String)
     * @see #openWebUrl(Activity, PushNotification)
     */
    public void handleDeepLink(Activity activity, PushNotification pn) {
        // deepLinkTarget must be non-null; switching on a null enum throws NullPointerException.
        // Targets with no case do nothing.
        switch (pn.deepLinkTarget) {
            case dl_news_cat:
                // Targets that carry an id are ignored when targetId is empty; the main-screen
                // targets need no id.
                if (!EmptyUtils.isEmptyString(pn.targetId)) {
                    openNewsCategory(activity, pn.targetId);
                }
                break;
            case dl_news_main:
                openNewsMain(activity);
                break;
            case dl_news_id:
                if (!EmptyUtils.isEmptyString(pn.targetId)) {
                    loadNews(activity, pn.targetId);
                }
                break;
            case dl_poi_news_id:
                if (!EmptyUtils.isEmptyString(pn.targetId)) {
                    loadPoiNews(activity, pn.targetId);
                }
                break;
            case dl_poi_id:
                if (!EmptyUtils.isEmptyString(pn.targetId)) {
                    loadPoi(activity, pn.targetId);
                }
                break;
            case dl_pois_main:
                openPoisMain(activity);
                break;

            case dl_shop_main:
                openShopMain(activity);
                break;
            case dl_shop_gym:
                openShopGym(activity);
                break;
            case dl_shop_cat:
                if (!EmptyUtils.isEmptyString(pn.targetId)) {
                    openShopCategory(activity, pn.targetId);
                }
                break;
            case dl_shop_product:
                if (!EmptyUtils.isEmptyString(pn.targetId)) {
                    openShopProduct(activity, pn.targetId);
                }
                break;
            case dl_web_open_url:
                // The whole notification is passed because the web target uses both title and
                // targetId.
                openWebUrl(activity, pn);
                break;

            case dl_wod_main:
                openWod(activity);
                break;

            case dl_events_main:
                openEvents(activity);
                break;
            case dl_offers_main:
                openOffers(activity);
                break;
            case dl_ph_chal_id:
                if (!EmptyUtils.isEmptyString(pn.targetId)) {
                    loadEventById(activity, pn.targetId);
                }
                break;
        }
    }

    /**
     * Drops the bus, job manager and activity so the handler holds no Activity after one link.
     * eventBus is nulled so the next registerSubscriber fetches it again.
     */
    protected void release() {
        if (eventBus != null) {
            if (registeredSubscriber != null) {
                eventBus.unregister(registeredSubscriber);
                registeredSubscriber = null;
            }
            eventBus = null;
        }
        jobManager = null;
        activity = null;
    }

    /**
     * Reads this.activity, not the parameter, so registerSubscriber must store the field first.
     */
    protected JobManager resolveJobManager(Activity activity) {
        if (activity instanceof QueuedEventActivity) {
            return ((QueuedEventActivity) this.activity).getEventDispatcher();
        }
        // For other activities, returns whatever jobManager holds after injection; this may be
        // null, and callers then stop.
        AdapterBinder.inject(this, activity);
        return jobManager;
    }

    protected Job createNewsJob(String newsId) {
        return GetNewsByIdJob.paramsFor(requestId).withId(newsId).build();
    }

    protected void registerSubscriber(Activity activity, Object subscriber) {
        // With no activity nothing is registered and the fields stay unchanged.
        if (activity == null) {
            return;
        }
        // Set before resolveJobManager, which reads this field.
        this.activity = activity;
        // A job manager set beforehand, for example through DeepLinkHandlerAccessor, is kept and
        // not resolved again.
        if (jobManager == null) {
            jobManager = resolveJobManager(activity);
        }
        if (jobManager == null) {
            return;
        }
        if (eventBus == null) {
            eventBus = EventBus.getDefault();
        }
        eventBus.register(subscriber);
        registeredSubscriber = subscriber;
    }

    public DeepLinkHandler() {
        super();
        requestId = UUID.randomUUID().toString();
    }

    //---- abstracts ----//

    protected void openNewsCategory(Activity activity, String catId) {
        throw null;
    }

    // show default news
    protected void openNewsMain(Activity activity) {
        throw null;
    }

    /**
     * A no-op by default, so these targets are ignored unless a subclass handles them.
     */
    protected void openEvents(Activity activity) {
        // not supported
    }

    protected void openWod(Activity activity) {
        // not supported
    }

    // as result from loadNews
    protected void openNewsDetails(News news) {
        throw null;
    }

    // as result from loadPoiNews on successful news load
    protected void openNewsWithPoi(News news) {
        throw null;
    }

    // as result from loadPoi on successful response of getPoiById
    protected void openPoi(Poi p) {
        throw null;
    }

    protected void openPoisMain(Activity activity) {
        throw null;
    }

    protected void openShopMain(Activity activity) {
        throw null;
    }

    protected void openShopCategory(Activity activity, String catId) {
        throw null;
    }

    protected void openOffers(Activity activity) {
        // not supported
    }

    protected void openShopGym(Activity activity) {
        throw null;
    }

    protected void openShopProduct(Activity activity, String prodId) {
        throw null;
    }

    protected void openWebUrl(Activity activity, PushNotification pn) {
        throw null;
    }
}
