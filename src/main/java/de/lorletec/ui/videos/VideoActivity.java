/*
 * Shows one profile's videos in a two-column staggered grid and loads them page by page. onCreate
 * reads the profile id from saved state or the launch intent, sets up the list and dispatches the
 * first GetUserVideosJob, and the endless scroll listener asks for later pages. Results come back
 * as event-bus events on the main thread: a response with statusCode 1 replaces the adapter's
 * items and any other response appends to them. Edit mode is toggled through the adapter callback
 * and mirrored by the second menu item, and a successful delete or upload event reloads from page
 * 1.
 */
package de.lorletec.ui.videos;

import app.api.request2.UserActivityRecentRequest;

import app.util.ViewUtils;
import app.util.EmptyUtils;

import org.greenrobot.eventbus.Subscribe;

import app.core.ui.ThemeManager;

import app.livestreams.ToolbarController;

import app.upload2.StreamType;

import app.error.NetworkError;

import app.ui.widget.EndlessRecyclerScrollListener;

import activity.request.ActivityLogRequest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import de.lorletec.R;
import de.lorletec.core.jobs.profile.GetUserVideosJob;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.service.VideoUploadService;
import de.lorletec.databinding.ActivityVideoBinding;
import de.lorletec.ui.base.BaseImageUploadDialogFragment;
import de.lorletec.ui.base.QueuedEventActivity;

import org.greenrobot.eventbus.ThreadMode;

public class VideoActivity extends QueuedEventActivity<ActivityVideoBinding> implements VideoAdapter.VideoAdapterListener  {

    /**
     * Assigned from outside through VideoActivityInjector; passed both to the toolbar setup and to
     * the upload dialog's configuration.
     */
    ThemeManager uploadConfig;

    private VideoAdapter adapter;
    /**
     * Second item of the options menu; it is only assigned in onCreateOptionsMenu, so the
     * edit-mode handlers depend on the menu having been created first.
     */
    private MenuItem editMenuItem;
    /**
     * Read in onCreate and saved in onSaveInstanceState; while it is empty, loadPage sends no
     * requests.
     */
    private String profileId;

    /**
     * Used on create and after a delete or upload, so the list is rebuilt from the start and any
     * appended pages are dropped.
     */
    private void reloadFirstPage() {
        loadPage(1);
    }

    /**
     * Page numbers start at 1; the current sessionId goes with each job and is the same id later
     * passed to handleResponse and handleError.
     */
    private void loadPage(int page) {
        if (!EmptyUtils.isEmptyString(profileId)) {
            dispatch(new GetUserVideosJob(profileId, page, sessionId));
        }
    }

    /**
     * Starts the screen for a result with request code 229; the id travels under the PROFILE_ID
     * key, which onCreate and onSaveInstanceState also use.
     */
    public static void start(Activity context, String profileId) {
        Intent i = new Intent(context, VideoActivity.class);
        i.putExtra("PROFILE_ID", profileId);
        context.startActivityForResult(i, 229);
    }

    @Override
    public void onEditModeToggle() {
        // Flips the adapter's edit mode and then shows the second menu item only while edit mode
        // is on.
        adapter.setEditMode(!adapter.isEditMode());
        editMenuItem.setVisible(adapter.isEditMode());
    }

    @Override
    public String getScreenName() {
        return "Profile Videos";
    }

    /**
     * Open fullscreen view on video
     */
    @Override
    public void onVideoClick(UserActivity activity, Media media) {
        FullScreenPlayerActivity.startWithMedia(this, activity, media);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On a fresh start there is no saved bundle, so the intent extras are used in its place;
        // both carry PROFILE_ID.
        if (savedInstanceState == null) {
            savedInstanceState = getIntent() != null ? getIntent().getExtras() : null;
        }

        if (savedInstanceState != null) {
            profileId = savedInstanceState.getString("PROFILE_ID");
            ToolbarController.attachToolbar(this, uploadConfig, R.string.video_activity_title);

            //progress bar
            useInlineProgress = true;
            // Hands this layout's progress bar to the base-class fields before the first request
            // is dispatched.
            progressBar = binding.progressBar;
            // With no item animator, replacing or appending items redraws the grid without the
            // default change animations.
            binding.recyclerView.setItemAnimator(null);
            final StaggeredGridLayoutManager llm = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            binding.recyclerView.setLayoutManager(llm);
            binding.recyclerView.addOnScrollListener(new EndlessRecyclerScrollListener(llm, 20) {
                @Override
                public void onLoadMore(int page) {
                    // The scroll listener supplies the page number and loadPage forwards it
                    // unchanged.
                    loadPage(page);
                }
            });
            // This activity is passed as both the context and the listener, so taps and long
            // presses come back to onVideoClick and onEditModeToggle.
            adapter = new VideoAdapter(this, this);
            binding.recyclerView.setAdapter(adapter);
            // Called last, after the adapter exists, because the response handler writes into the
            // adapter.
            reloadFirstPage();
        } else {
            // With neither a saved bundle nor intent extras there is no profile to show, so the
            // screen closes at once.
            finish();
        }
    }

    @Override
    protected ActivityVideoBinding createBinding(LayoutInflater inflater) {
        return ActivityVideoBinding.inflate(inflater);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.videos, menu);
        ViewUtils.tintMenuIcons(menu, R.color.toolbar_icon, this);

        // The first menu item (upload) stays visible only when the shown profile id equals the
        // profile id from getConfig().
        if (!profileId.equals(getConfig().getProfileId())) {
            menu.getItem(0).setVisible(false);
        }
        editMenuItem = menu.getItem(1);
        return super.onCreateOptionsMenu(menu);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteActivityEvent(ActivityLogRequest event) {
        // Any delete reported without an exception triggers a full reload from page 1.
        if (!event.hasException()) {
            reloadFirstPage();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetUserVideosEvent(UserActivityRecentRequest event) {
        // When handleResponse returns true the method stops here and the adapter is left
        // untouched; hideProgress is handed to it as a callback.
        if (handleResponse(event, sessionId, this::hideProgress)) {
            return;
        }

        hideProgress();
        // statusCode 1 replaces the whole list; any other value appends to what is already shown.
        if (event.statusCode == 1) {
            adapter.setItems(event.value);
        } else {
            adapter.appendItems(event.value);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The result of super is ignored; this method reports every item as handled by returning
        // true.
        super.onOptionsItemSelected(item);

        switch (item.getItemId()) {
            case R.id.menu_upload_video:
                // Opens the upload dialog for videos only (images hidden, video shown) with the
                // user-video upload type.
                BaseImageUploadDialogFragment.createParams(getSupportFragmentManager(), sessionId)
                                             .configuration(uploadConfig)
                                             .type(StreamType.NO_ACTION)
                                             .videoType(VideoUploadService.UploadTypeVideo.USER_VIDEO)
                                             .showImages(false)
                                             .showVideo(true)
                                             .show();
                break;

            case R.id.menu_delete:
                // Leaves edit mode and hides the second menu item; nothing is deleted here.
                adapter.setEditMode(false);
                editMenuItem.setVisible(false);

                break;
        }

        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the id under the key onCreate reads, so a recreated activity loads the same
        // profile.
        outState.putString("PROFILE_ID", profileId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoUploadEvent(NetworkError event) {
        // Unless handleError takes the event, a toast is shown and the list reloads from page 1.
        if (handleError(event, sessionId)) {
            return;
        }

        Toast.makeText(this, R.string.local_notification_finished_upload_stream, Toast.LENGTH_SHORT).show();
        reloadFirstPage();
    }
}
