/*
 * Base screen for a two-column staggered grid of a profile's photos, loaded in pages of 50 through
 * background jobs. Swipe, scroll, upload and deletion all trigger reloads. onCreate fixes the
 * profile id, name and avatar from saved state or arguments, onViewCreated builds the list, and
 * onStart registers an inner subscriber for job results that onStop removes. A long click by the
 * profile's logged-in owner turns on selection mode, where tapping an item the subclass's
 * isOwnItem accepts asks to delete it.
 */
package photos;

import app.api.request2.StreamItemsRequest;

import app.model.ContentCategory;

import app.model2.Dimensions;

import app.util.AndroidUtils;
import app.util.ViewUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import adapters2.RecyclerAdapterController;

import app.contract.AppConfig;

import app.core.ui.ThemeManager;

import app.error.ServerError;

import app.image.ImageUtils;
import app.image.MediaImageUrls;

import app.image2.ImageLoader;

import app.prefs.PreferenceStore;

import app.upload2.StreamType;

import activity.request.ActivityLogRequest;

import de.lorletec.R;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.jobs.activity.ActivityDeleteJob;
import de.lorletec.core.jobs.profile.GetUserPhotos;
import de.lorletec.core.model.user.Profile;
import de.lorletec.databinding.FragmentPhotosBinding;
import de.lorletec.ui.base.BaseFragment;
import de.lorletec.ui.base.BaseImageUploadDialogFragment;
import de.lorletec.ui.dialog.ConfirmationCallbacks;
import de.lorletec.ui.dialog.ConfirmationDialog;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.image.GalleryResultHelper;
import de.lorletec.ui.image.PhotoAttendAdapter;
import de.lorletec.ui.woym.WOYMDetailActivity;

import country.CountryProvider;

import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class PhotoListFragment extends BaseFragment<FragmentPhotosBinding> implements PhotoAttendAdapter.ItemLongClickListener {
    /**
     * Holds the paging state: each loaded page is written into it, and its data and page go to the
     * detail screen.
     */
    private RecyclerAdapterController<StreamItem, PhotoAttendAdapter.ViewHolder> listController;
    private PhotoAttendAdapter photoAdapter;
    private Dimensions imageLoader;
    private int columnSpacing;

    @Inject
    ThemeManager uploadConfig;
    @Inject
    protected AppConfig navigator;

    @Inject
    PreferenceStore session;
    @Inject
    ImageLoader appConfig;
    @Inject
    CountryProvider eventBus2;
    protected Profile profile;
    protected String profileId;
    protected String profileUsername;
    protected String profileAvatar;

    /**
     * Random per-instance ids are passed with jobs and checked by showErrorIfMatchContext in the
     * result handlers. They are not saved with state, so a recreated fragment gets new ones;
     * photosRequestId tags both loads and deletions.
     */
    private String uploadRequestId = UUID.randomUUID().toString();
    private String photosRequestId = UUID.randomUUID().toString();
    /**
     * Set in onCreateOptionsMenu, so onItemLongClick and the done action depend on the menu having
     * been created.
     */
    private MenuItem doneMenuItem;
    private Object activityEventSubscriber;

    /**
     * Profile path: onCreate finds the "profile" key and derives the id, username and avatar from
     * the object.
     */
    public static Bundle profileArguments(Profile profile) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("profile", profile);
        return bundle;
    }

    /**
     * String path, used by onCreate when no "profile" key is present; null values simply become
     * null fields.
     */
    public static Bundle profileIdArguments(String profileId, String profileName, String profileAvatar) {
        Bundle bundle = new Bundle();
        bundle.putString("profile_id", profileId);
        bundle.putString("KEY_PROFILE_NAME", profileName);
        bundle.putString("KEY_PROFILE_AVATAR", profileAvatar);
        return bundle;
    }

    private void setupList() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        photoAdapter = new PhotoAttendAdapter(getActivity(), this);
        listController = new RecyclerAdapterController<>(binding.recyclerView, photoAdapter,
                false, false, layoutManager);
        listController.setOnItemClickListener(new RecyclerAdapterController.OnItemClickListener<StreamItem>() {

            @Override
            public void onItemClick(StreamItem item, int position, View v, RecyclerView.ViewHolder viewHolder) {
                // In selection mode a tap never opens the item: other users' items only show a
                // toast, and own items ask for confirmation first.
                if (photoAdapter.isSelectable()) {
                    if (!isOwnItem(item)) {
                        Toast.makeText(getActivity(), 2131951923, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    ConfirmationDialog.showFragment(getChildFragmentManager(),
                            2131952148,
                            new ConfirmationDialog.ConfirmationCallback() {
                                @Override
                                public void onCancelled() {
                                    ConfirmationCallbacks.ignore(this);
                                }

                                @Override
                                public void onConfirmed() {
                                    // The delete job is tagged with photosRequestId, the id
                                    // onDeleteActivityEvent checks. The item leaves the adapter at
                                    // once, keyed by the hash code of its id, without waiting for
                                    // the result.
                                    requestDispatcher.addJobInBackground(new ActivityDeleteJob(
                                            new ActivityApi.ActivityRequest(ContentCategory.ACTIVITY, item.id), photosRequestId
                                    ));
                                    photoAdapter.removeById(item.id.hashCode());
                                }
                            }
                    );
                    return;
                }
                // Outside selection mode the item is stamped with this profile's name, avatar and
                // id before the detail screen opens with the whole loaded list and the current
                // page.
                item.userName = profileUsername;
                item.userAvatar = profileAvatar;
                item.userId = profileId;
                WOYMDetailActivity.openFromList(getActivity(), profileId, profileUsername, profileAvatar, item,
                        position, listController.getData(), listController.page);

            }
        });

        listController.removeItemAnimator();

        // loadMoreIfNeeded fetches a page only when updatePage accepts it, while a pull to refresh
        // always restarts at page 1.
        listController.setScrollListener((page) -> loadMoreIfNeeded(page));
        binding.swipeRefresh.setOnRefreshListener(() -> onRefresh());
    }

    private void loadMoreIfNeeded(int page) {
        if (listController.updatePage(page)) {
            fetchPhotos(page);
        }
    }

    private void onRefresh() {
        fetchPhotos(1);
    }

    private void fetchPhotos(int page) {
        // The result handlers hide the loading state only on their non-error path, and onStop
        // hides it regardless. The page size 50 matches the 50 passed to replaceDataWithPage.
        showLoading();
        requestDispatcher.addJobInBackground(
                new GetUserPhotos(profileId, page, 50, photosRequestId)
        );
    }

    @Override
    public boolean isEditable() {
        return false;
    }

    @Override
    public void onItemLongClick(StreamItem item) {
        // only the logged-in owner of the profile may select photos
        if (session.isAuthenticated() && profileId.equals(session.getProfileId())) {
            // All rows are redrawn so they switch mode; menu_done reverses these three steps.
            doneMenuItem.setVisible(true);
            photoAdapter.setSelectable(true);
            photoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        binding = FragmentPhotosBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This class makes no request-code check of its own; everything goes to
        // GalleryResultHelper with photoAdapter and 13.
        GalleryResultHelper.onActivityResultForActivities(requestCode, resultCode, data, photoAdapter, 13);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Saved state takes priority over arguments. onSaveInstanceState stores the same keys the
        // arguments use, so after recreation profile, name and avatar are restored.
        Bundle bundle = savedInstanceState != null ? savedInstanceState : getArguments();
        // With neither saved state nor arguments, all profile fields stay null, and fetchPhotos
        // then sends a null profileId.
        if (bundle != null) {
            if (bundle.containsKey("profile")) {
                // The Profile object wins when present. The avatar is rebuilt from its media at
                // appConfig.thumbWidth, so appConfig must be injected before onCreate.
                profile = bundle.getParcelable("profile");
                profileId = profile.getId();
                profileUsername = profile.getUsername();
                profileAvatar = MediaImageUrls.getCachedContainerImageUrlBySize(profile.getMedia(),
                        profile.getId(), appConfig.thumbWidth);
            } else {
                profileId = bundle.getString("profile_id");
                profileUsername = bundle.getString("KEY_PROFILE_NAME");
                profileAvatar = bundle.getString("KEY_PROFILE_AVATAR");
            }
        }
        imageLoader = ImageUtils.createScaledConfig(AndroidUtils.getScreenWidth(getResources()));
        columnSpacing = AndroidUtils.getDimensionPixelSize(getResources(), 2131165468);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(2131689483, menu);
        ViewUtils.tintMenuIcons(menu, 2131100563, getContext());
        // Item 0 is taken as the done action and item 1 as the owner-only one, so this relies on
        // the order of the inflated menu.
        doneMenuItem = menu.getItem(0);
        // the second item is hidden unless the logged-in user owns this profile
        if (!(session.isAuthenticated() && session.getProfileId().equals(profileId))) {
            menu.getItem(1).setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_add_file) {
            // The dialog is tagged with uploadRequestId, which onImageUploadEvent checks; the list
            // reloads only when that event arrives.
            BaseImageUploadDialogFragment.createParams(getChildFragmentManager(), uploadRequestId)
                    .configuration(uploadConfig)
                    .type(StreamType.PROFILE)
                    .showVideo(false)
                    .show();
            return false;
        }else if (itemId == R.id.menu_done) {
            photoAdapter.setSelectable(false);
            photoAdapter.notifyDataSetChanged();
            doneMenuItem.setVisible(false);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The strings are always saved and profile only when set. Because profile is set only by
        // the Profile branch, onCreate takes that branch again after recreation exactly when it
        // did the first time.
        outState.putString("profile_id", profileId);
        outState.putString("KEY_PROFILE_NAME", profileUsername);
        outState.putString("KEY_PROFILE_AVATAR", profileAvatar);
        if (profile != null) {
            outState.putParcelable("profile", profile);
        }
    }

    @Override
    public void onStart() {
        eventBusEnabled = false;
        super.onStart();
        // The inner subscriber, not the fragment itself, is registered here. A new one is made on
        // each start, and onStop unregisters that same object.
        activityEventSubscriber = new ActivityEventSubscriber();
        eventBus.register(activityEventSubscriber);
    }

    /** Public, as EventBus calls its handlers by reflection, which the JVM checks. */
    public class ActivityEventSubscriber {

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onDeleteActivityEvent(ActivityLogRequest event) {
                // When showErrorIfMatchContext returns true, the handler returns early and leaves
                // the loading state as it is; otherwise a deletion result reloads page 1.
                if (event.showErrorIfMatchContext(getContext(), photosRequestId)) {
                    return;
                }
                hideLoading();
                fetchPhotos(1);
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onGetUserPhotosEvent(StreamItemsRequest event) {
                if (event.showErrorIfMatchContext(getContext(), photosRequestId)) {
                    return;
                }
                // A successful load stops the swipe spinner and hands event.value and
                // event.statusCode to replaceDataWithPage with page size 50.
                hideLoading();
                binding.swipeRefresh.setRefreshing(false);
                listController
                        .replaceDataWithPage(event.value, event.statusCode, 50);

            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onImageUploadEvent(ServerError event) {
                // Upload results are checked against uploadRequestId rather than photosRequestId;
                // a completed upload reloads page 1.
                if (event.showErrorIfMatchContext(getContext(), uploadRequestId)) {
                    return;
                }
                hideLoading();
                fetchPhotos(1);
            }
    }

    @Override
    public void onStop() {
        hideLoading();
        super.onStop();
        // Unregistering is skipped when eventBus is null.
        EventBus eventBus = this.eventBus;
        if (eventBus != null) {
            eventBus.unregister(activityEventSubscriber);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupList();
        // setupList must run first because the load result is delivered into listController; the
        // first page is fetched once onStart has registered the subscriber that receives it.
        view.post(() -> fetchPhotos(1));
    }

    /**
     * Decides whether a tapped item may be deleted in selection mode; returning false shows a
     * toast instead of the confirmation dialog.
     */
    protected abstract boolean isOwnItem(StreamItem streamItem);

}
