/*
 * Shows one photo mission with its text, icon, attendee count, a row of attendee avatars and a
 * paged picture list under two tabs. onCreate takes the mission and builds the image size grid,
 * and onViewCreated binds the views and lists and then calls refreshContent. refreshContent either
 * replays the cached pages of the selected tab or calls loadPhotomissions. Job replies arrive as
 * EventBus events on the main thread and are matched by request id: requestId for picture pages
 * and counts, requestId2 for uploads. The picture list shared with the detail screen passes
 * through favorites under requestId.
 */
package avatars;

import app.prefs.PreferenceStore;
import app.util.AndroidUtils;
import app.util.EmptyUtils;
import app.image.ApiDateFormatter;
import app.image.ImageUtils;
import app.image.MediaImageUrls;
import app.image.NewsDates;
import app.core.callback.ValueStore;
import app.core.ui.ThemeManager;
import app.db.adapter.AppSettings;
import app.contract.AppConfig;
import app.model.ContentCategory;
import app.model.ObjectType;
import app.model2.Dimensions;
import app.model2.Grid;
import app.search.TextItem;
import app.ui.ChallengeType;
import app.ui.widget.FragmentTabPagerAdapter;
import app.upload2.StreamType;
import app.garteno.ui.MainActivityBase;
import adapters2.EndlessScrollListener;
import adapters2.RecyclerAdapterController;
import activity.request.CountRequest;
import activity.request.UserActivityRequest;
import api.model.SortOrder;
import org.greenrobot.eventbus.Subscribe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;

import de.lorletec.R;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.jobs.activity.ActivityCountJob;
import de.lorletec.core.jobs.event.GetPhotomissionsJob;
import de.lorletec.core.model.Photomission;
import de.lorletec.core.model.media.Cloudinary;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.service.VideoUploadService;
import de.lorletec.databinding.FragmentPhotomissionPageBinding;
import de.lorletec.model.common.Image;
import de.lorletec.ui.base.BaseActivity;
import de.lorletec.ui.base.BaseFragment;
import de.lorletec.ui.base.BaseImageUploadDialogFragment;
import de.lorletec.ui.base.SingleFragmentActivityNew;
import de.lorletec.ui.base.flavors.adapters.PhotomisssionDetailPicturesAdapter;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.image.MediasActivity;
import de.lorletec.ui.profile.ProfilesActivity;
import de.lorletec.ui.woym.WOYMDetailActivity;
import de.lorletec.view.viewpager2.NoOpTabSelectedListener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.ThreadMode;

public class PhotomissionPageFragment extends BaseFragment<FragmentPhotomissionPageBinding> {

    /**
     * Sets the fields directly, without arguments; onCreate overrides them only when the arguments
     * hold EXTRA_ITEM.
     */
    public static PhotomissionPageFragment newInstance(Photomission item, boolean open) {

        PhotomissionPageFragment f = new PhotomissionPageFragment();
        f.isOpen = open;
        f.photomission = item;

        return f;
    }

    /**
     * Used for the theme check and tint, the upload dialog configuration and the share settings.
     */
    @Inject
    ThemeManager tracker;

    @Inject
    PreferenceStore preferences;

    @Inject
    ApiDateFormatter stringsProvider;

    @Inject
    AppConfig userSession;

    /**
     * Key-value store that carries the shared picture list to and from the detail screen under
     * requestId; cleared in onDestroy.
     */
    @Inject
    ValueStore favorites;

    /**
     * False disables the add and upload buttons in onViewCreated.
     */
    public boolean isOpen;

    /**
     * True when the mission came from EXTRA_ITEM arguments; the card is then drawn without
     * padding, elevation or corner radius.
     */
    public boolean fromExtras;

    /**
     * Last picture request sent, reused by the picture click and the medias screen, so both rely
     * on a page having been requested first.
     */
    private GetPhotomissionsJob.GetPhotomissionsParams photomissionsRequest;

    private AvatarAdapter activityAdapter;

    /**
     * die Avatare
     */
    private RecyclerAdapterController<AvatarAdapter.AvatarItem, RecyclerAdapterController.BaseViewHolder> activityList;

    private PhotomisssionDetailPicturesAdapter picturesAdapter;

    /**
     * Die Bilder
     */
    private RecyclerAdapterController<StreamItem, PhotomisssionDetailPicturesAdapter.PicturesAdapterImageViewHolder> picturesAdapterList;

    public Photomission photomission;

    /**
     * Per-instance id given to the upload dialog; only UserActivityRequest events carrying it are
     * handled.
     */
    protected String requestId2 = UUID.randomUUID().toString();

    /**
     * Per-tab caches: ratedItems holds the pages of tab 0, createdItems those of tab 1
     * (isPicturesTab), and activityItems the avatar list as last read in handleResult.
     */
    private ArrayList<AvatarAdapter.AvatarItem> activityItems;
    private ArrayList<StreamItem> ratedItems;
    private ArrayList<StreamItem> createdItems;

    /**
     * Whether each cached tab can load more pages, copied from the controller whenever a page is
     * cached.
     */
    private boolean ratesHasMore = true;
    private boolean createdHasMore = true;

    /**
     * True when tab 1 is selected; it picks the sort order, the cache and which replies are
     * accepted.
     */
    protected boolean isPicturesTab;

    /**
     * Highest page number cached per tab; 0 means nothing is cached, so refreshContent loads page
     * 1.
     */
    private int ratedCountMax;
    private int createdCountMax;

    private int attendeeCount;

    /**
     * Image sizes built in onCreate and sent with every request; index also configures the avatar
     * adapter.
     */
    private Grid imageConfig;

    /**
     * List handed to the detail screen and taken back in onActivityResult; created empty on the
     * first picture click.
     */
    private List<StreamItem> cachedItems;

    private TabLayout tabLayout;
    private TextView titleView;
    private TextView dateView;
    private TextView descriptionView;
    private TextView prizeView;
    private RecyclerView activitiesList;
    private RecyclerView picturesList;
    private TextView countView;

    private View addImageButton;
    private View uploadButton;
    private View mediasButton;

    /**
     * Reads imageConfig, so it only works after onCreate.
     */
    protected AvatarAdapter createAdapter() {
        return new AvatarAdapter(getContext(), imageConfig.index);
    }

    @Override
    public String getScreenName() {
        return "Photochallenge detail";
    }

    /**
     * Rebuilds both lists for the selected tab without discarding other tabs' caches. Example: if
     * tab 0 cached pages 1 to 3, the adapter gets a copy of ratedItems, and both the scroll
     * listener and the controller are set to page 3 with the saved hasMore, so paging resumes from
     * there and no request is sent.
     */
    protected void refreshContent() {

        picturesAdapter.clear2();
        activityAdapter.setItems(activityItems);

        EndlessScrollListener s = picturesAdapterList.scrollListener;
        ArrayList<StreamItem> items;
        if (isPicturesTab) {
            if (createdCountMax > 0) {
                items = new ArrayList<>(createdItems);
                picturesAdapter.setItems(items);
                updateLayoutManager();
                s.setPage(createdCountMax);
                picturesAdapterList.page = createdCountMax;
                picturesAdapterList.hasMore = createdHasMore;
                return;
            }
        } else {
            if (ratedCountMax > 0) {
                items = new ArrayList<>(ratedItems);
                picturesAdapter.setItems(items);
                updateLayoutManager();
                s.setPage(ratedCountMax);
                picturesAdapterList.page = ratedCountMax;
                picturesAdapterList.hasMore = ratesHasMore;
                return;
            }
        }

        // No cache for this tab, so hasMore is reset before page 1 is requested again.
        picturesAdapterList.hasMore = true;
        loadPhotomissions(1);
    }

    @Override
    protected void createBinding(LayoutInflater inflater, ViewGroup container) {

        // Only tabs, the text views, the two lists and the count view are assumed present; the
        // optional buttons below are wired only when the layout contains them.
        binding =
                FragmentPhotomissionPageBinding.inflate(inflater, container, false);
        View v = binding.getRoot();
        View shareView = v.findViewById(R.id.share_btn);

        if (shareView != null) {
            shareView.setOnClickListener(this::onShareClick);
        }

        tabLayout = v.findViewById(R.id.tabs);
        titleView = v.findViewById(R.id.title);
        dateView = v.findViewById(R.id.date);
        descriptionView = v.findViewById(R.id.description);
        prizeView = v.findViewById(R.id.prize);
        activitiesList = v.findViewById(R.id.list);
        picturesList = v.findViewById(R.id.list_pictures);
        countView = v.findViewById(R.id.count);

        addImageButton = v.findViewById(R.id.add_image);

        if (addImageButton != null) {
            addImageButton.setOnClickListener(this::onAddImageClick);
        }

        uploadButton = v.findViewById(R.id.upload_btn);

        if (uploadButton != null) {
            uploadButton.setOnClickListener(this::onUploadClick);
        }

        mediasButton = v.findViewById(R.id.medias);

        if (mediasButton != null) {
            mediasButton.setOnClickListener(this::onMediasClick);
        }

        View profilesView = v.findViewById(R.id.profiles_btn);

        if (profilesView != null) {
            profilesView.setOnClickListener(this::onProfilesClick);
        }
    }

    private void onShareClick(View view) {
        openShare();
    }

    private void onAddImageClick(View view) {
        showUploadDialog();
    }

    private void onUploadClick(View view) {
        showUploadDialog();
    }

    private void onMediasClick(View view) {
        openMedias();
    }

    private void onProfilesClick(View view) {
        showViewAll();
    }

    /**
     * Tab 0 is newest and tab 1 is popular; the starting tab follows isPicturesTab so a restored
     * state keeps its tab.
     */
    protected void setupTabs() {

        ArrayList<TextItem> tabs = new ArrayList<>(2);
        tabs.add(new TextItem(getString(R.string.label_new)));
        tabs.add(new TextItem(getString(R.string.label_popular)));

        FragmentTabPagerAdapter pagerAdapter =
                new FragmentTabPagerAdapter(getChildFragmentManager(), tabs);

        // The pager is never added to a view; it only feeds the two tab titles into the TabLayout
        // and selects the starting tab.
        ViewPager pager = new ViewPager(getContext());
        pager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(pager);
        tabLayout.addOnTabSelectedListener(new NoOpTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 means the newest tab and any other position the popular one;
                // refreshContent then swaps in that tab's cache or loads it.
                isPicturesTab = tab.getPosition() != 0;
                refreshContent();
            }
        });

        if (isPicturesTab) {
            pager.setCurrentItem(1);
        } else {
            pager.setCurrentItem(0);
        }
    }

    @Override
    protected void onViewReady() {

        // Tint is applied only when theming is enabled, and the buttons passed may be null when
        // the layout lacks them.
        if (tracker.isThemeEnabled()) {

            tracker.applySecondaryTint(getContext(), tabLayout, addImageButton, uploadButton,
                    mediasButton);
        }
    }

    private void onPictureClick(StreamItem item, int i, View v, RecyclerView.ViewHolder holder) {

        // Stores the current tab's hasMore on the shared request so the detail screen receives it
        // with the job.
        photomissionsRequest.hasMore = isPicturesTab ? createdHasMore : ratesHasMore;

        if (cachedItems == null) {
            cachedItems = new ArrayList<>();
        }

        // The detail screen gets the same requestId, favorites store, cached list and request, so
        // it can page on with the same query.
        new WOYMDetailActivity.Builder(this)
                .setMode(ChallengeType.photomissions)
                .setSharedJob(requestId, favorites, cachedItems, photomissionsRequest)
                .setCurrentId(item.id)
                .setLoadComments()
                .setTitle2(titleView.getText().toString())
                .setSubTitle(getString(R.string.photomission))
                .launch();
    }

    private void loadPhotomissions(int p) {

        // When the controller declines the page, nothing is sent.
        boolean action = picturesAdapterList.updatePage(p);

        if (!action) {
            return;
        }

        // Tab 1 sorts by rating count descending and tab 0 by creation date descending.
        String sort = (isPicturesTab ? SortOrder.RATE_COUNT_DESC : SortOrder.CREATED_DESC).getSort();

        // withExtra stamps the tab on the request so onGetPhotomissionsEvent can drop replies for
        // a tab that is no longer shown; withCount carries the page number.
        photomissionsRequest =
                (GetPhotomissionsJob.GetPhotomissionsParams) GetPhotomissionsJob.createParams(requestId)
                        .enablePhotochallenge()
                        .withQ(sort)
                        .withId(photomission._id)
                        .withExtra(isPicturesTab)
                        .withImageSizes(imageConfig)
                        .withSelect("activity_type,has_video," +
                                Cloudinary.toSelect("media.photo", "media.video", "owner.media.thumb") +
                                ",owner.username,created,updated,body_str,act_cmn_count,act_lke_count,act_share_count")
                        .withCount(p);

        submitRequestWithProgress(photomissionsRequest.createJob());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Takes back the list the detail screen left in favorites under requestId and removes it
        // from the store; anything that is not an ArrayList is ignored and the old cachedItems
        // stays.
        if (requestCode == 243) {

            Object o = favorites.removeAndReturn(requestId);

            if (o instanceof ArrayList) {

                cachedItems = ((List<StreamItem>) o);
            }
        }
    }

    private void showUploadDialog() {

        FragmentActivity a = getActivity();

        // Only a BaseActivity host is checked for authentication; other hosts open the dialog
        // directly.
        if (a instanceof BaseActivity && !((BaseActivity) a).checkAuthenticated()) {
            return;
        }

        // Image and video options follow the mission's flags, and requestId2 ties the resulting
        // upload event to onCreateActivityEvent.
        BaseImageUploadDialogFragment.MediaUploadParams p =
                BaseImageUploadDialogFragment.createParams(getChildFragmentManager(), requestId2)
                                             .id(photomission.getId())
                                             .configuration(tracker)
                                             .showImages(photomission.is_image_allowed)
                                             .showVideo(photomission.is_video_allowed)
                                             .type(StreamType.PHOTOMISSION)
                                             .videoType(VideoUploadService.UploadTypeVideo.PHOTOMISSION)
                                             .listener(new BaseImageUploadDialogFragment.EmptyImageListener() {
                                                 @Override
                                                 public void onUpload(ArrayList<Image> ids, String text) {
                                                     // Only a loading state starts here; the new picture
                                                     // is added when its ATTEND event arrives.
                                                     beginLoading();
                                                 }
                                             });

        // Missions without a sub project are tagged "global", others with the user's project key.
        if (photomission.sub_project == null) {
            p.tag("global");
        } else {
            p.tag(userSession.getProfileSettings().getProjectKey());
        }

        p.show();
    }

    private void showViewAll() {
        ProfilesActivity.start(getContext(), photomission.getId(),
                ProfilesActivity.ProfileListMode.VIEW_ALL_PHOTOMISSION);
    }

    private void openMedias() {
        MediasActivity.startFromStream(this, picturesAdapter.getItems2(), photomissionsRequest, photomission.getTitle());
    }

    private void openShare() {

        MainActivityBase.shareApp(getActivity(), (AppSettings) tracker.getSettings(), preferences);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without a mission nothing is bound and the lists are never created.
        if (photomission == null) {
            return;
        }

        if (fromExtras) {
            view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.window_background));
            view.setPadding(0, 0, 0, 0);

            if (binding.card != null) {
                binding.card.setCardElevation(0);
                binding.card.setUseCompatPadding(false);
                binding.card.setRadius(0);
            }
        }

        // Tabs come first so isPicturesTab is settled before content loads; updateCountText shows
        // 0 until a reply arrives.
        setupTabs();

        updateCountText();

        if (!isOpen) {
            addImageButton.setEnabled(false);

            if (uploadButton != null) {
                uploadButton.setEnabled(false);
            }
        }

        titleView.setText(photomission.getTitle());

        dateView.setText(NewsDates.formatDateRange(photomission.getStart(), photomission.getEnd()));

        descriptionView.setText(photomission.getDescription());
        prizeView.setText(photomission.getPrize());

        Glide.with(getContext())
                .load(MediaImageUrls.getDisplayImageUrl(photomission.getMedia()))
                .into(binding.icon);

        // Both lists must exist before refreshContent, which uses their adapters.
        setupPictureList();
        setupActivityList();

        refreshContent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(false);

        Bundle args = getArguments();

        // Arguments come from start(); they replace what newInstance set and take isOpen from the
        // mission itself.
        if (args != null && args.containsKey("EXTRA_ITEM")) {

            this.photomission = args.getParcelable("EXTRA_ITEM");
            this.isOpen = photomission.isOpen();
            this.fromExtras = true;

            getActivity().setTitle(R.string.photomission);
        }

        // imageConfig must be built here, before onViewCreated creates the avatar adapter and
        // requests pages with it.
        int imageSize = app.util.AndroidUtils.getDimensionPixelSize(getResources(), R.dimen.picture_size);

        imageConfig = new Grid();
        imageConfig.left = new Dimensions(imageSize, imageSize);
        imageConfig.top = ImageUtils.createScaledConfigFromResources(getResources());
        // A 30dp value converted to pixels and passed by createAdapter to AvatarAdapter.
        imageConfig.index = app.util.AndroidUtils.dpToPixels(getResources(), 30);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPhotomissionsEvent(GetPhotomissionsJob.PhotomissionsRequest request) {

        if (checkAndHandleValue(request, requestId)) {
            return;
        }

        // A reply for the tab that is no longer shown is dropped; that tab asks again when it is
        // selected.
        if (!Boolean.valueOf(isPicturesTab).equals(request.extra)) {
            return;
        }

        // Only the first page (statusCode 1) sets the attendee count. A null value means 0, and 20
        // or more pictures start an ActivityCountJob under requestId whose reply sets the count in
        // onGetCountEvent. Fewer are counted directly, so 7 pictures show 7.
        if (request.statusCode == 1) {

            if (request.value == null) {
                attendeeCount = 0;
                updateCountText();
                return;

            } else if (((GetPhotomissionsJob.PhotomissionsResult) request.value).photochallenges.size() >= 20) {
                // Anzahl der Teilnehmer holen
                submitRequestWithProgress(new ActivityCountJob(ContentCategory.EVENT, ObjectType.ATTENDS, photomission.getId(), requestId));

            } else {
                attendeeCount = ((GetPhotomissionsJob.PhotomissionsResult) request.value).photochallenges.size();
                updateCountText();
            }
        }

        // statusCode is passed as the page number, the same way handleResult uses it to fill the
        // caches.
        picturesAdapterList.replaceData(((GetPhotomissionsJob.PhotomissionsResult) request.value).photochallenges, request.statusCode);

        if (request.statusCode == 1) {
            // After page 1 the list shape is checked again, since the item count may have crossed
            // the threshold of 3.
            updateLayoutManager();
        }

        // Avatars from every accepted page are added to the avatar row.
        activityAdapter.addUsers(((GetPhotomissionsJob.PhotomissionsResult) request.value).userActivities);

        handleResult(request, ((GetPhotomissionsJob.PhotomissionsResult) request.value).photochallenges);
    }

    /**
     * Fewer than 3 pictures use a single horizontal row and 3 or more use a two-row horizontal
     * grid. For example, inserting a third picture switches to the grid. The manager is only
     * replaced when its type must change.
     */
    private void updateLayoutManager() {

        if (picturesAdapterList.getItemCount2() < 3) {

            if (picturesAdapterList.layoutManager instanceof GridLayoutManager) {

                picturesAdapterList.setLayoutManager(new LinearLayoutManager(getContext(),
                        RecyclerView.HORIZONTAL, false));
            }
        } else {
            if (!(picturesAdapterList.layoutManager instanceof GridLayoutManager)) {

                picturesAdapterList.setLayoutManager(new GridLayoutManager(getContext(),
                        2,
                        RecyclerView.HORIZONTAL, false));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateActivityEvent(UserActivityRequest request) {

        // requestId2 ties this event to the upload dialog opened in showUploadDialog.
        if (checkAndHandleValue(request, requestId2)) {
            return;
        }

        if (request.activity != ObjectType.ATTEND) {
            return;
        }

        if (request.value == null) {
            return;
        }

        // The new item is built from the current user's profile, since the upload was made by that
        // user.
        StreamItem i = new StreamItem((UserActivity) request.value, (UserProfile) userSession.getProfileInfo(), stringsProvider, imageConfig);

        // The picture goes to the top of the visible list, and the caches are updated so a tab
        // switch keeps it.
        picturesAdapterList.insertItem(i, true);

        updateLayoutManager();

        // Each cache is touched only if it exists; ratedItems gets the item at the front and
        // createdItems at the end.
        if (ratedItems != null) {
            ratedItems.add(0, i);
        }

        if (createdItems != null) {
            createdItems.add(i);
        }

        activityAdapter.addActivity(request.value);
        // Counting up locally avoids another count request after each upload.
        attendeeCount++;
        updateCountText();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCountEvent(CountRequest request) {

        if (checkAndHandleValue(request, requestId)) {
            return;
        }

        // Reply to the ActivityCountJob sent for a first page with 20 or more pictures; it shares
        // requestId with the picture requests and is told apart by event type.
        attendeeCount = request.value.intValue();
        updateCountText();
    }

    private void updateCountText() {

        String s = String.valueOf(attendeeCount);
        countView.setText(getString(R.string.x_people_rsvp, s));
    }

    /**
     * Appends a reply page to the current tab's cache, but only when its page number is higher
     * than any cached one. Example: with createdCountMax at 2, a second reply for page 2 is
     * ignored, while page 3 is appended and raises the maximum to 3. Empty pages change nothing.
     */
    private void handleResult(GetPhotomissionsJob.PhotomissionsRequest a_request, List<StreamItem> list) {

        if (EmptyUtils.isEmptyCollection(list)) {
            return;
        }

        // Cache füllen
        if (isPicturesTab) {
            if (a_request.statusCode > createdCountMax) {
                if (createdItems == null) {
                    createdItems = new ArrayList<>();
                }
                createdCountMax = a_request.statusCode;
                createdItems.addAll(list);
                // hasMore is read from the controller after replaceData has run for this page.
                createdHasMore = picturesAdapterList.hasMore;
            }
        } else {
            if (a_request.statusCode > ratedCountMax) {
                if (ratedItems == null) {
                    ratedItems = new ArrayList<>();
                }
                ratedCountMax = a_request.statusCode;
                ratedItems.addAll(list);
                ratesHasMore = picturesAdapterList.hasMore;
            }
        }

        // Snapshot of the avatar list so refreshContent can restore it after a tab switch.
        activityItems = (ArrayList<AvatarAdapter.AvatarItem>) activityAdapter.getItems2();
    }

    /**
     * A null mission opens nothing; otherwise the mission travels as EXTRA_ITEM, which onCreate
     * reads and then sets fromExtras.
     */
    public static void start(Context a_context, Photomission item) {

        if (item == null) {
            return;
        }
        Bundle b = new Bundle();
        b.putParcelable("EXTRA_ITEM", item);
        SingleFragmentActivityNew.startWithFragment(a_context, b,
                PhotomissionPageFragment.class);
    }

    private void setupPictureList() {

        RecyclerView.LayoutManager manager = new GridLayoutManager(getContext(),
                2,
                RecyclerView.HORIZONTAL, false);

        picturesAdapter = new PhotomisssionDetailPicturesAdapter(getContext());
        picturesAdapter.setHasStableIds(true);
        // Scrolling calls loadPhotomissions with the next page, and clicks open the detail screen.
        picturesAdapterList = new RecyclerAdapterController<>(picturesList, picturesAdapter, false, false, manager);
        picturesAdapterList.setOnItemClickListener(this::onPictureClick);
        picturesAdapterList.setScrollListener(this::loadPhotomissions);
    }

    private void setupActivityList() {

        activityAdapter = createAdapter();

        LinearLayoutManager manager =
                new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

        // Avatars are stacked from the end of the row.
        manager.setStackFromEnd(true);

        activitiesList.setHasFixedSize(true);

        activityList = new RecyclerAdapterController<>(activitiesList, activityAdapter, false, false, manager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops any shared list still stored under requestId so it does not outlive the fragment.
        favorites.remove(requestId);
    }
}
