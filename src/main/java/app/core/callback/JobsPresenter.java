/*
 * Matches background job results back to the callers that started them. A load method stores a
 * callback under an integer job id, records a random UUID token for that id and passes the token
 * to the job. When the job posts its event, a main-thread handler compares the event's message
 * with the stored token and answers either the stored callback or every callback queued for that
 * id in pendingQueues. Each new request overwrites the token for its id, so an older response for
 * the same id is dropped. Saved preference times decide when cached database data is reused
 * instead of starting a job.
 */
package app.core.callback;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.TagConstraint;

import app.util.EmptyUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import app.prefs.PreferenceStore;

import app.core.intro.ProjectItem;

import app.db.store.DatabaseStore;

import app.api.request2.IntegerRequest;

import android.content.res.Resources;
import android.util.SparseArray;

import de.lorletec.api.model.ProjectSettingsLoadResult;
import de.lorletec.core.db.model.CategoryDB;
import de.lorletec.core.db.model.Country;
import de.lorletec.core.db.model.PoiSimple;
import de.lorletec.core.db.model.ServiceItem;
import de.lorletec.core.db.model.UserProfile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.ThreadMode;

public class JobsPresenter {

    /**
     * 3,600,000 ms, used as the staleness limit for the country refresh.
     */
    public static final long ONE_HOUR_MILLIS = TimeUnit.HOURS.toMillis(1);

    protected JobManager jobRunner;
    protected PreferenceStore prefs;

    // -1 photo or video count means the count has not been loaded yet
    private AtomicBoolean busy;
    public AtomicInteger photoCount;
    public AtomicInteger videoCount;

    /**
     * Each SparseArray holds at most one entry per job id, so a later request for the same id
     * replaces the earlier callback, payload and token.
     */
    protected SparseArray<Callback<?>> callbacksById;
    /**
     * additional context when using callbacks
     */
    protected SparseArray<Object> payloads;
    /**
     * used to match callbacks to api responses
     */
    protected SparseArray<String> requestTokens;

    /**
     * Cached logo id, seeded from the stored preference with "" as the default and compared
     * against each project-settings result.
     */
    private AtomicReference<String> logoWatermark;
    private AtomicBoolean logoLoading;

    /**
     * callbacks waiting for the result of the same job id
     */
    private ConcurrentHashMap<Integer, ConcurrentLinkedQueue<Callback>> pendingQueues;

    public JobsPresenter(JobManager jobRunner, PreferenceStore prefs, EventBus eventBus) {
        this.jobRunner = jobRunner;
        this.prefs = prefs;
        // EventBus throws if the same subscriber is registered twice, so registration is skipped
        // when the presenter is already registered.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }

        // busy and the two counters are created only when this returns true; the count handlers
        // and tryFinishUserCounters read them.
        if (de.lorletec.BaseApp.isGermanMarket()) {
            busy = new AtomicBoolean(false);
            photoCount = new AtomicInteger(-1);
            videoCount = new AtomicInteger(-1);
        }

        callbacksById = new SparseArray<>();
        payloads = new SparseArray<>();
        requestTokens = new SparseArray<>();

        logoWatermark = new AtomicReference<>(prefs.getString("APP_LOGO_WATERMARK", ""));
        logoLoading = new AtomicBoolean(false);

        pendingQueues = new ConcurrentHashMap<>();
    }

    //region multiple callbacks
    /**
     * Adds the callback, if any, to the pending queue of jobId. When addToRequestTokens is set, a new
     * unique token is stored in $requestTokens$ for jobId and returned; otherwise null is returned.
     *
     * @param jobId id corresponding to the executing request
     * @param callback current request callback that will be triggered as soon as the result returns
     * @param addToRequestTokens indicates if the unique token should be added to $requestTokens$
     */
    static String register(JobsPresenter presenter, int jobId, Callback callback, boolean addToRequestTokens) {
        // Static entry point used by the load methods and by anonymous callbacks, which pass
        // JobsPresenter.this.
        return presenter.enqueueCallback(jobId, callback, addToRequestTokens);
    }

    /**
     * A null callback is not queued but still gets a token when one is asked for, so the job runs
     * without anyone being answered for it. Each call adds to the queue, so three calls before the
     * response leave three callbacks that all receive it. The token is replaced on every call, so
     * only the response of the last job started is accepted.
     */
    private String enqueueCallback(int jobId, Callback callback, boolean addToRequestTokens) {
        if (callback != null) {
            ConcurrentLinkedQueue<Callback> queue = pendingQueues.get(jobId);
            if (queue == null) {
                queue = new ConcurrentLinkedQueue<>();
                pendingQueues.put(jobId, queue);
            }
            queue.add(callback);
        }

        if (addToRequestTokens) {
            String token = UUID.randomUUID().toString();
            requestTokens.put(jobId, token);
            return token;
        }

        return null;
    }
    //endregion

    //region user photo/video count

    private synchronized void tryFinishUserCounters() {
        // Runs after either count arrives, and the queue for id 101 is delivered only once both
        // counts are at least 0. Example: photo count 12 arrives while video is still -1, so the
        // method returns; when video count 3 arrives, both are set and the queue is flushed.
        int pc = photoCount.get();
        int vc = videoCount.get();

        if (pc < 0 || vc < 0) {
            //dont continue. we are waiting another request to finish
            return;
        }

        //both counts are loaded

        ConcurrentLinkedQueue<Callback> queue = pendingQueues.remove(101);
        // The first queued callback must carry the UserProfile in its value field. It is answered,
        // and the profile saved, only when a count changed. Every remaining callback is answered
        // with that profile either way.
        if (!EmptyUtils.isEmptyCollection(queue)) {
            Callback c = queue.poll();
            UserProfile p = (UserProfile) c.value;

            if (p.photoCount != pc || p.videoCount != vc) {
                // only if different values then update profile
                p.photoCount = pc;
                p.videoCount = vc;

                p.async().update();
                c.onResult(p, 1, true);
            }

            for (Callback c2 : queue) {
                //noinspection unchecked
                c2.onResult(p, 1, true);
            }
        }

        // update Internal times
        prefs.saveCurrentTime("USER_COUNTERS");

        // counters may be loaded again
        busy.set(false);
    }
    //endregion

    //region util callback

    protected <T> Callback<T> takeCallback(int jobId, feedback.ApiError result) {
        // Unlike consumeToken, a match leaves the token and callback in place, so a repeated event
        // with the same message is delivered again. Returns null when no request is pending for
        // jobId or when the message belongs to an older request.
        String token = requestTokens.get(jobId);
        if (token == null || !token.equals(result.message)) {
            return null;
        }

        return (Callback<T>) callbacksById.get(jobId);
    }
    //endregion

    //region load requests
    public void loadCategories(app.model.SearchKey searchKey, app.model.FeedSection section, boolean checkModes, String languageCode, Callback<List<CategoryDB>> callback) {
        // The searchKey is kept as the payload under id 100; the response is handled by
        // onGetCategoryListEvent.
        String token = newTokenWithPayload(100, callback, searchKey);

        jobRunner.addJobInBackground(de.lorletec.core.jobs.category.CategoryListJob.create(token)
                .setSearchKey(searchKey)
                .checkModes(checkModes)
                .section(section)
                .language(languageCode)
                .withFields("title,desc,order_number,parent,project,sub_project,sub_sub_project,poi_department")
                .build()
        );
    }


    public void loadCountries(final boolean forceLoad, final boolean refreshIfStale, final Callback<List<Country>> callback) {
        // forceLoad skips the database. When the local list is non-empty and refreshIfStale is
        // set, markIfElapsed limits the server refresh to once per ONE_HOUR_MILLIS. The callback
        // is then queued again, so it is called twice: once with the local list and once with the
        // server result.
        if (forceLoad) {
            String token = register(this, 108, callback, true);
            jobRunner.addJobInBackground(new de.lorletec.core.jobs.user.LoadCountriesJob(token));
        } else {
            DatabaseStore.loadCountriesAsync(new Callback<List<Country>>() {
                @Override
                public void onResult(List<Country> result, int mode, boolean fromServer) {
                    // An empty local table always triggers a server load, whatever refreshIfStale
                    // says.
                    if (result.isEmpty()) {
                        String token = register(JobsPresenter.this, 108, callback, true);
                        jobRunner.addJobInBackground(new de.lorletec.core.jobs.user.LoadCountriesJob(token));
                    } else {
                        if (callback != null) callback.onResult(result, mode, fromServer);

                        if (refreshIfStale && prefs.markIfElapsed("COUNTRY_LANG_LOADED", ONE_HOUR_MILLIS)) {
                            String token = register(JobsPresenter.this, 108, callback, true);
                            jobRunner.addJobInBackground(new de.lorletec.core.jobs.user.LoadCountriesJob(token));
                        }
                    }
                }
            });
        }
    }


    /**
     * Returns the locally stored POI categories and reloads them when the stored copy has expired.
     */
    public void loadPoiCategories(Resources rr, Callback<List<CategoryDB>> callback) {
        // The callback may run twice: first with the local list (callMode 1, fromServer false),
        // and later from onGetCategoryListEvent when the stored copy has expired. With no local
        // categories, it runs only if a reload was started.
        List<CategoryDB> categories = CategoryDB.getPoiCategoriesWithTags(rr);
        if (!EmptyUtils.isEmptyCollection(categories)) {
            callback.onResult(categories, 1, false);
        }

        if (prefs.isExpired600("CATEGORIES_POI")) {
            loadCategories(app.model.SearchKey.poi, null, false, null, callback);
        }
    }



    /**
     * Stores the callback for takeCallback; unlike register, nothing is queued in pendingQueues.
     */
    protected String newToken(int jobId, Callback callback) {
        callbacksById.put(jobId, callback);

        String token = UUID.randomUUID().toString();
        requestTokens.put(jobId, token);
        return token;
    }

    protected String newTokenWithPayload(int jobId, Callback callback, Object payload) {
        callbacksById.put(jobId, callback);
        // A null payload leaves any payload stored earlier for this id in place.
        if (payload != null) {
            payloads.put(jobId, payload);
        }

        String token = UUID.randomUUID().toString();
        requestTokens.put(jobId, token);
        return token;
    }

    public void loadDefaultServices(Callback<ArrayList<ServiceItem>> callback) {
        // Answers from the database with fromServer false unless the preferences ask for a
        // refresh; the server path answers in onGetDefaultProjectServicesEvent.
        if (!prefs.shouldRefreshServices()) {
            ArrayList<ServiceItem> list = DatabaseStore.getServiceItems();
            callback.onResult(list, 1, false);
        } else {
            String token = newTokenWithPayload(105, callback, null);
            jobRunner.addJobInBackground(new de.lorletec.core.jobs.project.ProjectDefaultServicesJob(token));
        }
    }
    //endregion

    protected boolean consumeToken(int jobId, feedback.ResultHolder result) {
        // Returns true when the event must be ignored and false when it matched. On a match the
        // token is removed, so a repeat of the same event is ignored.
        String token = requestTokens.get(jobId);
        // job token not matching this job
        if (token == null || !token.equals(result.message))
            return true;

        // job token matched, it is used up
        requestTokens.remove(jobId);
        return false;
    }

    /**
     * Cancels jobs tagged with any outstanding token, then drops every callback, payload, token
     * and queue. The cached logo id and the photo and video counters are kept.
     */
    public void clearAll() {
        callbacksById.clear();
        payloads.clear();

        ArrayList<String> list = new ArrayList<>();
        // The tokens are collected into an array because cancelJobsInBackground takes the tags as
        // varargs.
        for (int i = 0; i < requestTokens.size(); i++) list.add(requestTokens.valueAt(i));

        if (!list.isEmpty()) {
            jobRunner.cancelJobsInBackground(null, TagConstraint.ANY, (String[]) list.toArray(new String[0]));
        }

        requestTokens.clear();
        pendingQueues.clear();
    }

    //region @Subscribe

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCategoryListEvent(app.category.CategoryDbListRequest result) {
        Callback callback = takeCallback(100, result);
        if (callback == null)
            return;

        // The fromServer flag is the inverse of hasFlag.
        callback.onResult((List) result.value, 1, !result.hasFlag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCountriesJobEvent(de.lorletec.core.jobs.user.LoadCountriesJob.LoadCountriesCallback result) {
        String token = requestTokens.get(108);
        if (token == null || !token.equals(result.message)) {
            return;
        }
        // The token is removed before delivery, so a duplicate event is ignored. Every queued
        // callback gets the same list with callMode 1.
        requestTokens.remove(108);

        ConcurrentLinkedQueue<Callback> queue = pendingQueues.remove(108);
        if (!EmptyUtils.isEmptyCollection(queue)) {
            for (Callback c2 : queue) {
                //noinspection unchecked
                c2.onResult(result.value, 1, true);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetDefaultProjectServicesEvent(loaders.UserListLoader result) {
        Callback callback = takeCallback(105, result);
        if (callback == null)
            return;

        ArrayList<ServiceItem> serviceItems = new ArrayList<>();
        // A null or empty value gives an empty list, which still replaces the stored service
        // items.
        if (!EmptyUtils.isEmptyCollection((Collection) result.value)) {
            for (ProjectItem item : (List<ProjectItem>) (List) result.value) {
                serviceItems.add(new ServiceItem(item));
            }
        }
        DatabaseStore.replaceServiceItems(serviceItems);
        prefs.clearLastGetServicesTime();

        callback.onResult(serviceItems, 1, true);
    }

    /**
     * Like the others, this handler runs on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetNewsCitiesEvent(de.lorletec.core.jobs.news.GetNewsCitiesJob.NewsCitiesEvent result) {
        if (consumeToken(109, result)) {
            return;
        }

        // The queued callbacks are handed to the database store together with the city names; this
        // is null when none were queued.
        prefs.saveCurrentTime("EVENTS_CITIES");

        DatabaseStore.replaceTagNames((ArrayList) result.value, pendingQueues.remove(109));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPoiListEvent(app.api.request.PoiListByIdRequest result) {
        Callback callback = takeCallback(104, result);
        if (callback == null) {
            return;
        }

        // The callback is answered before the list is written to the database and the POI time is
        // saved.
        ArrayList<PoiSimple> poiSimpleList = PoiSimple.fromList((List) result.value);
        callback.onResult(poiSimpleList, 1, true);
        DatabaseStore.replacePoiSimples(poiSimpleList);
        prefs.saveCurrentTime("POI");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetProjectDataEvent(loaders.ProjectSettingsLoader result) {
        // The token is checked here but not removed.
        String token = requestTokens.get(107);
        if (token == null || !token.equals(result.message)) {
            return;
        }

        ProjectSettingsLoadResult data = (ProjectSettingsLoadResult) result.value;
        // Any missing link from data down to the logo gives "", which replaces a stored id in the
        // same way a new id would.
        String url = "";
        if (data != null && data.project != null && data.project.settings != null && data.project.settings.logo != null) {
            url = data.project.settings.logo.cloudinary_id;
        }

        // if it's changed then save & update watermark
        if (!logoWatermark.get().equals(url)) {
            prefs.writeString("APP_LOGO_WATERMARK", url);
            logoWatermark.set(url);
        }

        // update Internal times
        prefs.saveCurrentTime("APP_LOGO_WATERMARK_TIME");

        logoLoading.set(false);

        ConcurrentLinkedQueue<Callback> queue = pendingQueues.remove(107);
        if (!EmptyUtils.isEmptyCollection(queue)) {
            for (Callback c2 : queue) {
                //noinspection unchecked
                c2.onResult(url, 1, true);
            }
        }
    }

    /**
     * Called when the photo count of the logged user is loaded
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetUserPhotoCountEvent(IntegerRequest result) {
        String token = requestTokens.get(102);
        if (token == null || !token.equals(result.message)) {
            return;
        }

        // A null value leaves the counter unchanged, so the queue for id 101 waits for a later
        // event.
        if (result.value != null) {
            photoCount.set((Integer) result.value);
            tryFinishUserCounters();
        }
    }

    /**
     * Called when the video count of the logged user is loaded
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetUserVideoCountEvent(app.api.request2.CountRequest result) {
        String token = requestTokens.get(103);
        if (token == null || !token.equals(result.message)) {
            return;
        }

        // Same rule as for the photo count; either handler may be the one that completes the pair.
        if (result.value != null) {
            videoCount.set((Integer) result.value);
            tryFinishUserCounters();
        }
    }
    //endregion

    public static class Callback<T> {
        /**
         * Context carried with the callback; tryFinishUserCounters reads a UserProfile from it.
         */
        public T value;

        /**
         * The default does nothing, so callers override only onResult. callMode is 0, 1 or a
         * status code, depending on the handler.
         */
        public void onResult(T value, int callMode, boolean fromServer) {
            //noop
        }
    }

}
