/*
 * Holds the state and view logic for one list tab whose content depends on mode, such as feeds,
 * gallery, songs, events or info. onCreateView registers an EventBus subscriber unless in info
 * mode, inflates and binds the layout, then calls refreshList. On first use refreshList builds the
 * adapter chain and loads page 1. loadPage submits a background job tagged with this instance's
 * requestId, and the nested subscriber turns matching result events into StreamItem lists that
 * either replace or extend the shown list. Subclasses override the layout, binding and refresh
 * hooks. releaseView drops the view and subscriber so a later onCreateView starts again.
 */
package app.gyms.schedule;

import adapters2.RecyclerAdapterController;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.contract.AppConfig;

import de.lorletec.BaseApp;
import de.lorletec.R;
import de.lorletec.api.modelnoproguard.base.PoiSimple;
import de.lorletec.api.modelnoproguard.news.EventAddress;
import de.lorletec.api.modelnoproguard.news.News;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.jobs.event.NewsEventsJob;
import de.lorletec.core.jobs.media.GetAlbumsJob;
import de.lorletec.core.jobs.profile.ArtistSongsJob;
import de.lorletec.core.jobs.profile.UserActivityStreamJob;
import de.lorletec.core.jobs.profile.UserMediasJob;
import de.lorletec.core.model.ActivityType;
import de.lorletec.core.model.user.ArtistSong;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.model.common.Image;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.profile.BaseProfileActivity;
import de.lorletec.ui.woym.model.WOYM;

import app.model2.Dimensions;

import app.autoplay.AutoplayController;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import events.EventsEvent;

import feedback.ResultHolder;

import app.image.AddressFormatter;
import app.image.ApiDateFormatter;
import app.image.DataListAdapter;
import app.image.ImageUtils;
import app.image.MediaImageUrls;
import app.image.NewsDates;

import app.injection.AdapterBinder;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.JobManager;

import logging.Logger;

import app.media.requests.UserAlbumListRequest;

import app.model3.FeedType;

import app.prefs.PreferenceStore;

import app.api.request2.ArtistSongsRequest;
import app.api.request2.UserActivityFeedRequest;
import app.api.request2.UserActivityHistoryRequest;

import app.profile.stream.ProfileFeedAdapter;
import app.profile.stream.ProfileFeedListener;
import app.profile.stream.StreamAdapter;

import api.model.SortOrder;

import app.util.ActivityAdapter;
import app.util.EmptyUtils;
import app.util.TimeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A plain class with no Android lifecycle of its own; onCreateView is given the Context, parent
 * ViewGroup and autoplay controller.
 */
public class StreamFragment {
    public Context context;
    public View rootView;
    public String feedName;

    
    /**
     * Selects the layout, the layout manager and the job loadPage submits; it is also the tag set
     * on rootView.
     */
    public TabMode mode;
    public String userId;
    public EmptyModeListener listener;
    /**
     * Preloaded result: setupAdapter seeds the adapter from it, and its size decides whether more
     * pages are expected.
     */
    public ResultHolder response;
    protected List loadedItems;


    
    public String userName;
    public UserProfile userProfile;
    public Profile profileData;
    public boolean ownProfile;

    
    public ProfileFeedListener streamType;
    public ProfileFeedAdapter.FeedActions listOptions;
    public BaseProfileActivity.ProfileActionListener profileNav;
    protected AutoplayController viewMode;

    
    protected RecyclerView recyclerView;
    /**
     * Built by setupAdapter; once it exists, refreshList reattaches it instead of rebuilding, and
     * loadPage can run.
     */
    protected DataListAdapter<StreamItem, RecyclerAdapterController.BindableViewHolder> pagedLoader;
    protected ProgressBar progressBar;
    public ArrayList<View> pendingViews;
    protected StreamAdapter streamAdapter;
    

    
    /**
     * Written by StreamFragmentBinder; onCreateView and loadPage use eventBus and jobQueue, so
     * both must be set before those run.
     */
    protected EventBus eventBus;
    protected JobManager jobQueue;
    protected AppConfig session;
    ApiDateFormatter userCache;
    PreferenceStore settings;
    
    private ActivityAdapter activityAdapter;
    public Dimensions feedData;

    
    /**
     * Random per instance and passed to every job loadPage submits; each event handler hands it to
     * showErrorIfMatchContext and stops when that returns true.
     */
    protected String requestId = UUID.randomUUID().toString();
    protected boolean paused;
    private Object eventSubscriber;

    /**
     * Reloads from page 1, which runs only if pagedLoader accepts the page; subclasses replace
     * this.
     */
    public void refresh() {
        loadPage(1);
    }

    /**
     * Only MODE_MY_FEED consumes back, by reloading; every other mode returns false.
     */
    public boolean handleBack() {
        if (mode == TabMode.MODE_MY_FEED) {
            refresh();
            return true;
        }
        return false;
    }

    /**
     * Clearing rootView lets the next onCreateView inflate and bind again. Unregistering stops
     * events from reaching the detached views, and the next onCreateView creates a new subscriber.
     */
    public void releaseView() {
        rootView = null;
        if (eventSubscriber != null) {
            eventBus.unregister(eventSubscriber);
            eventSubscriber = null;
        }
        if (pendingViews != null) {
            pendingViews = null;
        }
    }

    public void setResponse(ResultHolder response) {
        this.response = response;
        refresh();
    }

    public void suspend() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    /**
     * Needs progressBar from bindViews, which is why onCreateView calls this right after it.
     */
    protected void syncBadge() {

        if (session != null && session.getSession().isThemeEnabled()) {
            session.getSession().applySecondaryTint(requireContext(), progressBar);
        }
    }

    public void updateItem(StreamItem item) {
        if (streamAdapter != null) {
            streamAdapter.updateSource(item);
        }
    }

    public void onActivityShared(UserActivity a, WOYM shareResult) {

    }

    /**
     * Returns without waiting for the job to run.
     */
    protected void submitJob(Job job) {
        jobQueue.addJobInBackground(job);
    }


    /**
     * Created on first use and reused for every activity-feed conversion.
     */
    private ActivityAdapter getAdapter() {
        if (activityAdapter == null) {
            activityAdapter = new ActivityAdapter(context);
        }
        return activityAdapter;
    }

    /**
     * Scale config built from resources on first use and then cached.
     */
    private Dimensions getFeedHelper() {
        if (feedData == null) {
            feedData = ImageUtils.createScaledConfigFromResources(getAppResources());
        }
        return feedData;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    
    /**
     * Stores viewMode and context on every call but builds only once: while rootView is set, later
     * calls return at once and keep the existing views and adapter.
     */
    public void onCreateView(Context context, ViewGroup viewGroup, final AutoplayController viewMode) {
        this.viewMode = viewMode;
        this.context = context;

        if (rootView != null)
            return;

        AdapterBinder.inject(this, context);

        try {
            // Info tabs build their content locally, so they get no subscriber. EventBus throws
            // EventBusException for a subscriber with no @Subscribe methods or one already
            // registered; that is logged and setup goes on.
            if (eventSubscriber == null && !isInfoMode()) {

                eventSubscriber = createEventSubscriber();
                eventBus.register(eventSubscriber);
            }
        }
        catch (EventBusException ee) {
            Logger.logException(ee);
        }

        // Views are inflated only for an Activity context; refreshList still runs otherwise, with
        // recyclerView left unset.
        if (context instanceof Activity) {
            inflateLayout(context, viewGroup);

            // A subclass's inflateLayout may leave rootView null, and then setup stops before
            // refreshList.
            if (rootView == null) {
                return;
            }

            rootView.setTag(this.mode);
            viewGroup.addView(rootView);
            bindViews(rootView);
            syncBadge();
        }
        refreshList();
    }

    protected void bindViews(View view) {

        recyclerView = view.findViewById(R.id.recyclerView);
        progressBar = view.findViewById(R.id.progressBar);
    }


    /**
     * Gallery tabs use a two-column staggered grid; every other mode uses a vertical list.
     */
    protected RecyclerView.LayoutManager createLayoutManager() {
        if (mode == TabMode.MODE_GALLERY) {
            return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        }
        return new LinearLayoutManager(requireContext());
    }

    protected Object createEventSubscriber() {
        return new EventSubscriber();
    }

    /** Public, as EventBus calls its handlers by reflection, which the JVM checks. */
    public class EventSubscriber {
            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onArtistSongsEvent(ArtistSongsRequest event) {
                if (event.showErrorIfMatchContext(context, requestId)) {
                    return;
                }

                // A first result (statusCode 1) with no songs tells the listener the tab is empty
                // and leaves the progress bar showing.
                if (event.statusCode == 1 && EmptyUtils.isEmptyCollection(event.value)) {
                    listener.onEmpty(mode);
                    return;
                }
                progressBar.setVisibility(View.GONE);

                // Each song becomes a StreamItem titled with the song name; loadListData receives
                // the event along with the items.
                List<StreamItem> mediaList = new ArrayList<>(event.value.size());
                for (ArtistSong song : event.value) {
                    StreamItem item = new StreamItem(mode);
                    item.userName = song.name;
                    item.mSource = song;
                    mediaList.add(item);
                }

                pagedLoader.loadListData(mediaList, event);
            }


            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onGetAlbumsEvent(UserAlbumListRequest event) {
                if (event.showErrorIfMatchContext(context, requestId)) {
                    return;
                }
                progressBar.setVisibility(View.GONE);

                // A page of at least 20 items sets hasMore; 19 items, an empty list or a null list
                // clears it.
                pagedLoader.hasMore = !EmptyUtils.isEmptyCollection(event.value) && event.value.size() >= 20;
                pagedLoader.setLoadMoreEnabled(false);
                List<StreamItem> streamItemList = StreamItem.fromAlbums(event.value, userCache);

                // A statusCode other than 1 appends the page; 1 or null replaces the list. There
                // is no empty check here, so an empty first page shows an empty list instead of
                // calling onEmpty.
                if (event.statusCode != null && event.statusCode != 1) {
                    streamAdapter.appendItems(streamItemList);
                } else {
                    streamAdapter.setItems(streamItemList);
                }
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onGetEventsEvent(final EventsEvent event) {
                if (event.showErrorIfMatchContext(context, requestId)) {
                    return;
                }

                if (event.statusCode == 1 && EmptyUtils.isEmptyCollection(event.value)) {
                    listener.onEmpty(mode);
                    return;
                }

                progressBar.setVisibility(View.GONE);

                // Created once and passed to formatEventDates for every item in the loop.
                StringBuilder stringBuilder = new StringBuilder();
                StringBuilder dateStringBuilder = new StringBuilder();
                List<StreamItem> mediaList = new ArrayList<>(event.value.size());
                for (News news : event.value) {
                    StreamItem streamItem = new StreamItem(mode);
                    streamItem.mSource = news;
                    streamItem.userName = news.getTitle();
                    PoiSimple poi = news.getReferencesPoi();
                    // The location text comes from the referenced POI if there is one, else from
                    // the event address; with neither, comment stays unset.
                    if (poi != null) {
                        streamItem.comment = AddressFormatter.formatSimpleAddress(poi, true);
                    } else {
                        EventAddress e = news.event_address;
                        if (e != null) {
                            streamItem.comment = AddressFormatter.formatEventAddress(e, true);
                        }
                    }

                    // News without separate event entries takes its date text from the news
                    // itself; otherwise the entries are formatted with the date-time format.
                    if (EmptyUtils.isEmptyCollection(news.events)) {
                        streamItem.date = NewsDates.getEventDateText(news, null, true, null);
                    } else {
                        streamItem.date = NewsDates.formatEventDates(null, news, TimeUtils.dateTimeFormat, stringBuilder, dateStringBuilder);
                    }
                    // Assumes news.media is non-null; the header or thumbnail media supplies the
                    // image URL.
                    streamItem.image = new Image(MediaImageUrls.getSimpleDefaultImageUrl(news.media.getHeaderOrThumbMedia()));

                    mediaList.add(streamItem);
                }

                pagedLoader.loadListData(mediaList, event);
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onGetProfileActivitiesEvent(UserActivityFeedRequest event) {
                if (event.showErrorIfMatchContext(context, requestId)) {
                    return;
                }
                progressBar.setVisibility(View.GONE);

                // hasMore is judged on the unfiltered count, so a page of 20 still asks for more
                // even if the loop below removes some items.
                pagedLoader.hasMore = !EmptyUtils.isEmptyCollection(event.value) && event.value.size() >= 20;
                pagedLoader.setLoadMoreEnabled(false);

                // invitations and RSVPs are left out of the stream
                for (int i = event.value.size() - 1; i >= 0; i--) {
                    // Walking backwards keeps the indexes of unvisited items valid after remove;
                    // items with no type are kept.
                    ActivityType at = event.value.get(i).getActivityType();
                    if (at == null) {

                        continue;
                    }

                    if (at.equals(ActivityType.INVITE) || at.equals(ActivityType.RSVP)) {
                        event.value.remove(i);
                    }
                }

                List<StreamItem> streamItemList = StreamItem.fromList(event.value, userCache, false, getFeedHelper(), 0, getAdapter());

                // Later pages go to the paging controller here, while the album and media handlers
                // write to streamAdapter.
                if (event.statusCode != null && event.statusCode != 1) {
                    pagedLoader.appendItems(streamItemList);
                } else {
                    pagedLoader.setData(streamItemList);
                }
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onGetUserMediasEvent(UserActivityHistoryRequest event) {
                if (event.showErrorIfMatchContext(context, requestId)) {
                    return;
                }
                progressBar.setVisibility(View.GONE);

                pagedLoader.hasMore = !EmptyUtils.isEmptyCollection(event.value) && event.value.size() >= 20;
                pagedLoader.setLoadMoreEnabled(false);

                List<StreamItem> mediaList = StreamItem.fromListMedia(event.value, userCache, userProfile, getFeedHelper());

                // Same rule: statusCode 1 or null replaces the list, anything else appends.
                if (event.statusCode != null && event.statusCode != 1) {
                    streamAdapter.appendItems(mediaList);
                } else {
                    streamAdapter.setItems(mediaList);
                }
            }
	}

    
    /**
     * Subclasses returning true get no endless-scroll listener in setupAdapter.
     */
    protected boolean isLoadingFullPage() {
        return false;
    }

    
    /**
     * Info tabs are built locally in loadPage, so they skip both the event subscriber and the
     * page-1 progress bar.
     */
    protected boolean isInfoMode() {
        return this.mode == TabMode.MODE_INFO_PRO;
    }

    /**
     * Hook that turns a preloaded response into items; this base returns null, which setupAdapter
     * passes on to setItemsNotify.
     */
    protected List<StreamItem> mapItems(List list) {
        return null;
    }

    /**
     * Throws ClassCastException unless context is a FragmentActivity.
     */
    protected FragmentActivity getHostActivity() {
        return (FragmentActivity) context;
    }

    


    protected Context requireContext() {

        return context;
    }

    protected int layoutResId() {
        return mode == TabMode.MODE_GALLERY ? R.layout.tab_grid
                : R.layout.tab_list;
    }

    protected int pageSize() {
        return 10;
    }


    protected Resources getAppResources() {
        return context.getResources();
    }

    public final String getStringRes(int id) {
        return getAppResources().getString(id);
    }

    /**
     * Inflated without attaching, because onCreateView adds rootView to the parent itself after
     * tagging it.
     */
    protected void inflateLayout(Context context, ViewGroup viewGroup) {
        rootView = ((Activity) context).getLayoutInflater()
                .inflate(layoutResId(), viewGroup, false);
    }

    /**
     * Builds the feed adapter, seeded from response when it has data, then the paging controller
     * over recyclerView, so bindViews must have run. Unless isLoadingFullPage is true, the
     * endless-scroll listener calls loadPage with each page index it reports.
     */
    protected void setupAdapter() {
        ProfileFeedAdapter feedAdapter = new ProfileFeedAdapter(requireContext(), this.userProfile, this.profileData, this.ownProfile, this.listOptions, this.streamType);
        streamAdapter = feedAdapter;
        feedAdapter.mode = this.mode;
        feedAdapter.selectedFilter = this.userName;
        feedAdapter.setHasStableIds(true);
        if (this.response != null && this.response.hasData()) {
            streamAdapter.setItemsNotify(mapItems((List) this.response.value), false);
        }

        pagedLoader = new DataListAdapter<>(recyclerView, streamAdapter, false, true,
                createLayoutManager());

        pagedLoader.removeItemAnimator();
        
        if (!isLoadingFullPage()) {
            pagedLoader.setEndlessScrollListener(pageSize(), new RecyclerAdapterController.OnIndexListener() {
                @Override
                public void onIndex(int pageIndex) {
                    loadPage(pageIndex);
                }
            });
        }

        if (this.response != null) {
            // Here a preloaded list of at least 6 items counts as possibly incomplete: 6 items
            // give hasMore true, 5 give false.
            pagedLoader.hasMore = !EmptyUtils.isEmptyCollection((List) this.response.value) && ((List) this.response.value).size() >= 6;
            pagedLoader.setLoadMoreEnabled(false);
        }
    }

    /**
     * Does nothing until setupAdapter has built pagedLoader, and runs only when updatePage accepts
     * the page; every submitted job carries requestId.
     */
    protected void loadPage(int page) {

        if (pagedLoader != null && pagedLoader.updatePage(page)) {

            if (page == 1 && !isInfoMode()) {
                progressBar.setVisibility(View.VISIBLE);
            }

            switch (mode) {
                case MODE_MY_FEED:
                    submitJob(UserActivityStreamJob.buildStream(
                    	        userId, false, null, page, requestId));
                    break;
                case MODE_FEED:

                    // The owner's feed uses the personal stream sorted newest first; other
                    // profiles get the profile stream in pages of 20.
                    if (ownProfile) {
                        UserActivityStreamJob.UserActivityStreamJobBuilder personal = UserActivityStreamJob.newBuilder(requestId)
                        	    .usePersonalStream();
                        personal.sortOrder = SortOrder.CREATED_DESC.getSort();
                        submitJob(personal.withUserId(userId).loadPage(page).build());
                    }
                    else {
                        submitJob(new UserActivityStreamJob(false, new ProfileApi.ProfileRequest(userId, FeedType.STREAM), page, 20, -1, null, requestId));
                    }
                    break;
                case MODE_GALLERY:
                    // Only one app variant loads albums; all others load media with a fixed field
                    // selection, 20 per page.
                    if (BaseApp.getAppVariant() == BaseApp.AppVariant.meinmalle) {
                        submitJob(new GetAlbumsJob(userId, page, requestId));
                    }
                    else {
                        submitJob(UserMediasJob.builder(requestId)
                        	    .select("media,has_video,created,act_lke_count,act_share_count,act_cmn_count,isLiked,isShared")
                        	    .user(userId).mediaOnly().page(page).limit(20)
                        	    .build());
                    }
                    break;
                case MODE_INFO_PRO:
                    // Built locally with no request. userProfile.profileRecord must be set, or this
                    // throws.
                    StreamItem item = new StreamItem(null, userProfile.profileRecord.description);
                    item.profilePageType = TabMode.MODE_INFO_PRO;
                    item.image = new Image(userProfile.profileRecord.advertisementImageUrl);
                    pagedLoader.setData(Collections.singletonList(item));
                    break;
                case MODE_SONGS:
                    submitJob(ArtistSongsJob.newBuilder(requestId)
                    	    .withUserId(userId)
                    	    .loadPage(page)
                    	    .withDetails(true).build());
                    break;
                // Loads events for the POI whose id is userProfile.id, sorted by event date, with
                // the today boundary set.
                case MODE_EVENTS:
                    submitJob(NewsEventsJob.createParams(requestId)
                    	    .setTodayBoundary(Boolean.TRUE)
                    	    .sort("event_date")
                    	    .poi(userProfile.id)
                    	    .withSelect("events,title,created,media,poi")
                    	    .loadPage(page)
                    	    .build());
                    break;
                default:
                    break;
            }
        }
    }

    

    public boolean hasPendingChanges() {
        return false;
    }

    /**
     * After releaseView and a new onCreateView, moves the existing controller and adapter onto the
     * new RecyclerView with a fresh layout manager, keeping loaded items; only the first call
     * builds them and loads page 1.
     */
    public void refreshList() {

        if (pagedLoader != null) {
        	pagedLoader.recyclerView = recyclerView;
            pagedLoader.removeItemAnimator();
            pagedLoader.layoutManager = createLayoutManager();
            pagedLoader.recyclerView.setLayoutManager(pagedLoader.layoutManager);
            pagedLoader.recyclerView.setAdapter(streamAdapter);
            streamAdapter.notifyDataSetChanged();
        } else {
            setupAdapter();


            loadPage(1);
        }
    }



    

    
    /**
     * The songs and events handlers call it when a first result has no items, passing the tab's
     * mode.
     */
    public interface EmptyModeListener {
        void onEmpty(TabMode whichTab);
    }
}
