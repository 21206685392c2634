/*
 * Shows a two-column staggered grid of images or media items passed in through the intent, and
 * opens a tapped item in a YouTube player, a full-screen video player or the image gallery.
 * startWithImages sends a plain list of images. startFromStream sends stream items plus serialized
 * job parameters, and only that launch gets paging. With paging, scrolling calls requestPage,
 * which queues a job, and the resulting EventBus events, filtered by requestId on the main thread,
 * replace pages in the list controller. When a photo stream parent id is given, a PoiDetailJob
 * loads the poi that labels the gallery opened for media items, and gallery results return through
 * onActivityResult under request codes 20 and 29.
 */
package de.lorletec.ui.image;

import com.birbit.android.jobqueue.JobManager;

import app.util.EmptyUtils;

import org.greenrobot.eventbus.Subscribe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import adapters2.RecyclerAdapterController;

import app.api.request.PoiRequest;

import app.core.ui.ThemeManager;

import app.image.MediaImageUrls;

import app.promo.SectionTab;

import activity.request.ActivityListByTypeRequest;

import org.parceler.Parcels;

import logging.Logger;

import de.lorletec.R;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.jobs.SerializableJobParams;
import de.lorletec.core.jobs.event.GetPhotomissionsJob;
import de.lorletec.core.jobs.poi.PoiDetailJob;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.media.Media;
import de.lorletec.databinding.ActivityMediasBinding;
import de.lorletec.model.common.Image;
import de.lorletec.ui.base.BaseProgressActivity;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.videos.FullScreenPlayerActivity;
import de.lorletec.utils.ImageCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.ThreadMode;

public class MediasActivity extends BaseProgressActivity<ActivityMediasBinding> {

    /**
     * Background queue used both for page jobs in requestPage and for the poi lookup in loadPoi.
     */
    JobManager jobManager;

    /**
     * Only used in onPostViewCreated, to tint the toolbar when theming is enabled.
     */
    ThemeManager adsHelper;

    /**
     * Usually only one of images and medias is filled; when images is non-null it wins in both
     * setupGrid and openImage.
     */
    private ArrayList<Image> images;
    private ArrayList<Media> medias;
    private String title;
    private GalleryActivity.SocialOptionsState socialMode;
    private String forcedUsername;

    private Poi poi = null;
    /**
     * Starts as a random id and is replaced by the job params' requestId, so that events carrying
     * that id pass the handleError and isInvalidResponse filters.
     */
    private String requestId = UUID.randomUUID().toString();

    private boolean showAdvert = false;
    private String photoStreamParentId;
    private SectionTab advertType;

    /**
     * When false, videos in the images list open in the gallery instead of the full-screen player.
     */
    private boolean showVideoSingle;

    /**
     * Null unless the intent carried TAG_JOB_PARAMS; its page field is overwritten for each
     * requested page.
     */
    private JobParamsBuilder jobParams;
    private AuthenticatedJob job;

    private RecyclerAdapterController<Image, MediasAdapter.ViewHolder> listController;

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request codes 20 and 29 match the ones passed to ImageGalleryBuilder in openImage,
        // for media and for images respectively.
        GalleryResultHelper.onMediaResult(requestCode, resultCode, data, null, medias, 20);
        GalleryResultHelper.onImagesResult(requestCode, resultCode, data, null, images, 29);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(binding.toolbar);
        final androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Default for launches without TAG_IMAGES; the extra read further down overrides it only
        // on the images path.
        showVideoSingle = true;

        Intent intent = getIntent();
        if (intent != null) {
            // with params
            if (intent.hasExtra("TAG_JOB_PARAMS")) {
                SerializableJobParams jp = Parcels.unwrap(intent.getParcelableExtra("TAG_JOB_PARAMS"));
                if (jp != null) {
                    jobParams = jp.toJobParams();
                    if (jobParams != null) {
                        requestId = jobParams.requestId;
                    }
                }
            }

            // The images extra can hold StreamItems (from startFromStream) or Images (from
            // startWithImages), so the type of the first element picks the branch. An empty list
            // leaves images null, and medias stays null as well because the else branch is
            // skipped.
            if (intent.hasExtra("TAG_IMAGES")) {
                Object object = Parcels.unwrap(intent.getParcelableExtra("TAG_IMAGES"));
                if (object instanceof ArrayList) {
                    ArrayList<?> objects = (ArrayList<?>) object;
                    if (objects.size() > 0) {
                        if (objects.get(0) instanceof StreamItem) {
                            images = new ArrayList<>(objects.size());
                            for (StreamItem i : (ArrayList<StreamItem>) objects) {
                                images.add(i.image);
                            }
                        } else {
                            // Unwraps the extra a second time, this time as a list of Image.
                            images = Parcels.unwrap(intent.getParcelableExtra("TAG_IMAGES"));
                        }
                    }
                }

                showVideoSingle = intent.getBooleanExtra("TAG_SHOW_VIDEO_SINGLE", true);

            } else {
                medias = intent.getParcelableArrayListExtra("TAG_MEDIAS");
            }
            socialMode = (GalleryActivity.SocialOptionsState) intent.getSerializableExtra("EXTRA_SOCIAL_MODE");
            forcedUsername = intent.getStringExtra("EXTRA_FORCED_USERNAME");
            title = intent.getStringExtra("TAG_TITLE");
            showAdvert = intent.getBooleanExtra("TAG_SHOW_ADVERT", false);
            advertType = (SectionTab) intent.getSerializableExtra("TAG_ADVERT_TYPE");
            photoStreamParentId = intent.getStringExtra("TAG_PHOTO_STREAM_PARENT");

            // The grid is set up only when an intent exists; otherwise the activity finishes at
            // once.
            setupGrid();
        } else
            finish();
    }

    private void setupGrid() {
        // The adapter is built with images even when that is null; setMedias then swaps in the
        // converted media list.
        final MediasAdapter adapter = new MediasAdapter(this, images);
        if (images == null && medias != null) {
            adapter.setMedias(medias);
        }
        listController = new RecyclerAdapterController<>(binding.mediaList, adapter, false,
                false, new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        listController.removeItemAnimator();
        listController.setOnItemClickListener(this::onImageItemClick);

        if (title != null && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
        // Paging needs both job params and an images list. Here the job is only built, not queued;
        // jobs are queued in requestPage when the scroll listener asks for a page.
        if (jobParams != null && images != null) {
            job = jobParams.createJob();
            listController.setScrollListener(this::requestPage);
        }

        loadPoi();
    }

    private void onImageItemClick(Image image, int pos, View v, RecyclerView.ViewHolder vh) {
        openImage(pos);
    }

    private void requestPage(int requestedPage) {
        // Once the controller reports no more pages, further scroll requests are ignored.
        if (!listController.hasMore) {
            return;
        }

        // Sets the page on the shared jobParams and builds a fresh job from it, so each request
        // carries the current page number.
        jobParams.page = requestedPage;
        job = jobParams.createJob();
        jobManager.addJobInBackground(job);
    }

    private void loadPoi() {
        // Only runs with a parent id; the result arrives in onGetPoiByIdEvent and fills poi, which
        // openImage needs for media items.
        if (!EmptyUtils.isEmptyString(photoStreamParentId)) {
            jobManager.addJobInBackground(new PoiDetailJob(photoStreamParentId, requestId));
        }
    }

    @Override
    protected ActivityMediasBinding createBinding(final LayoutInflater layoutInflater) {
        return ActivityMediasBinding.inflate(layoutInflater);
    }

    public boolean isHomeEnabled() {
        return true;
    }

    @Override
    protected void onPostViewCreated() {
        if (!adsHelper.isThemeEnabled()) {
            return;
        }
        adsHelper.tintToolbarAndParent(this, binding.toolbar);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetActivitiesEvent(final ActivityListByTypeRequest event) {
        // When handleError reports the event as handled (it is given requestId to match against),
        // the list is left unchanged.
        if (handleError(event, requestId)) {
            return;
        }

        // Converts the raw event list to Images before it replaces the page, passing the status
        // code and the page limit from jobParams.
        ArrayList<Image> list = ImageCompat.fromList((List) event.value);
        listController.replaceDataWithPage(list, event.statusCode, jobParams.limit);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPhotomissionsEvent(final GetPhotomissionsJob.PhotomissionsRequest event) {
        if (handleError(event, requestId)) {
            return;
        }

        GetPhotomissionsJob.PhotomissionsResult result = event.value;
        listController.replaceDataWithPage(result.images, event.statusCode, jobParams.limit);
    }

    /**
     * Like the list events, this one is filtered by requestId. A matching PoiRequest hides the
     * progress bar and, on success, replaces poi.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPoiByIdEvent(final PoiRequest event) {
        if (isInvalidResponse(event, requestId)) {
            return;
        }
        setProgressVisible(false);
        if (event.hasException()) {
            Logger.logError(event.throwable);
        } else {
            poi = event.value;
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // Up navigation closes the screen; super is still called afterwards.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds no job params, so the opened grid has no paging.
     */
    public static void startWithImages(Context context, List<Image> images, CharSequence title,
                                       GalleryActivity.SocialOptionsState socialMode, String forcedUsername,
                                       boolean showVideoSingle, boolean showAdvert, SectionTab advertType) {
        Intent intent = new Intent(context, MediasActivity.class);
        intent.putExtra("EXTRA_SOCIAL_MODE", socialMode);
        intent.putExtra("EXTRA_FORCED_USERNAME", forcedUsername);
        intent.putExtra("TAG_TITLE", title);
        intent.putExtra("analytics_screen", "Media (" + title + ")");
        intent.putExtra("TAG_SHOW_VIDEO_SINGLE", showVideoSingle);
        intent.putExtra("TAG_IMAGES", Parcels.wrap(images));

        intent.putExtra("TAG_SHOW_ADVERT", showAdvert);
        intent.putExtra("TAG_ADVERT_TYPE", advertType);
        context.startActivity(intent);
    }


    /**
     * A null or empty list returns without launching anything. The items are wrapped as
     * StreamItems, which sends onCreate down its StreamItem branch, and the serialized params turn
     * on paging.
     */
    public static void startFromStream(Fragment fragment, List<StreamItem> images, GetPhotomissionsJob.GetPhotomissionsParams photomissionsParams, String title) {
        if (EmptyUtils.isEmptyCollection(images)) {
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), MediasActivity.class);
        intent.putExtra("TAG_TITLE", title);
        intent.putExtra("analytics_screen", "Media (" + title + ")");
        intent.putExtra("TAG_IMAGES", Parcels.wrap(images));
        intent.putExtra("TAG_JOB_PARAMS", Parcels.wrap(photomissionsParams.buildSerializableParams()));
        fragment.startActivity(intent);
    }

    /**
     * Checks run in order: YouTube first, then video (only if showVideoSingle), then the gallery
     * opened on the whole images list. Example: tapping a video at position 3 with showVideoSingle
     * false opens the gallery at index 3.
     */
    public void openImage(final int position) {
        if (images != null) {
            final Image i = images.get(position);
            if (i.isYoutube)
                MediaImageUrls.playYoutubeUrl(i.url, this);
            else if (showVideoSingle && i.isVideo) {
                FullScreenPlayerActivity.startWithImage(this, i, false);
            } else {
                new GalleryResultHelper.ImageGalleryBuilder(this, 29).setSocialOptionsState(socialMode)
                        .setUsername(forcedUsername).setImages(images).setPosition(position)
                        .setShowAd(showAdvert, advertType).start();
            }
        } else if (medias != null) {
            final boolean hasPhotoStreamParent = !EmptyUtils.isEmptyString(photoStreamParentId);
            // With a parent id, media cannot open until the PoiRequest has filled poi; until then
            // a toast is shown.
            if (hasPhotoStreamParent && poi == null) {
                Toast.makeText(this, R.string.gym_missing, Toast.LENGTH_SHORT).show();
            } else {
                // Without a poi, the gallery uses the app name as username and empty strings for
                // avatar and parent id.
                new GalleryResultHelper.ImageGalleryBuilder(this, 20).setImagesFromMedia(medias).setPosition(position)
                        .setSocialOptionsState(GalleryActivity.SocialOptionsState.MEDIA)
                        .setUsername((poi != null) ? poi.getTitle() : getString(R.string.app_name))
                        .setAvatarUrl((poi != null) ? MediaImageUrls.getContainerPlainImageUrl(poi.getMedia()) : "")
                        .setParentId((poi != null) ? poi.getId() : "")
                        .setShowAd(showAdvert, advertType).start();
            }
        }
    }
}
