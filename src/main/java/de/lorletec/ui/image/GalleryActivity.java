/*
 * Full-screen image gallery that pages through images passed in the launching intent and, when ad
 * offers exist for the requested placement, interleaves ad pages between them. onCreate either
 * shows one zoomable image or builds a GalleryPagerAdapter, computes the ad slot maps in
 * insertAdSlots, then wires page listeners through configurePager. A page selection updates the
 * counter and, after 100 ms, tells the current ImageFragment to refresh; onImageSelected, the
 * GalleryImageListener callback, fills the overlay with likes, rates, shares, comments and owner
 * data. Overlay buttons act on the fragment at currentPosition, and EventBus subscribers feed
 * request results back into the adapter and button states. On back, home or destroy, sendResult
 * returns the adapter's image list to the caller once.
 */
package de.lorletec.ui.image;

import com.birbit.android.jobqueue.JobManager;

import app.contract.AppConfig;

import app.util.AndroidUtils;
import app.util.BitmapLoadListener;
import app.util.EmptyUtils;
import app.util.StringUtils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;

import de.lorletec.R;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.user.Profile;
import de.lorletec.databinding.ActivityImageGalleryBinding;
import de.lorletec.model.common.Image;
import de.lorletec.ui.base.BaseProgressActivity;
import de.lorletec.ui.gyms.GymDetailsActivity;
import de.lorletec.ui.profile.BaseProfileActivity;

import app.image.ImageUtils;
import app.image.MediaImageUrls;

import app.promo.Banner;
import app.promo.SectionTab;

import app.image2.ImageLoader;

import app.gallery.EndlessPageListener;
import app.gallery.GalleryPagerAdapter;
import app.gallery.ImageFragment;

import core.ads.PopupManager;

import org.greenrobot.eventbus.Subscribe;

import activity.request.ActivityFetchRequest;
import activity.request.ActivityLogRequest;
import activity.request.EmptyRequest;
import activity.request.NamedCountRequest;
import activity.request.UserActivityRequest;

import app.api.request2.MediaRequest2;

import app.api.request.PoiRequest;

import app.api.request2.ProfileFlagRequest;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.ThreadMode;

public class GalleryActivity extends BaseProgressActivity<ActivityImageGalleryBinding> implements GalleryImageListener, ViewPager.OnPageChangeListener {

    @Inject
    AppConfig session;
    @Inject
    ImageLoader imageLoader;
    @Inject
    PopupManager adProvider;

    /**
     * Random per instance; handed to handleError when a PoiRequest result arrives.
     */
    private String requestTag = UUID.randomUUID().toString();
    /**
     * Created only on the pager path of onCreate; single-image mode returns before it is set.
     */
    private Handler handler;

    /**
     * Reads currentPosition when it runs, not when posted, so after several quick swipes only the
     * page now shown is notified. Skips work once the activity is finishing.
     */
    private Runnable showPageTask = new Runnable() {
        @Override
        public void run() {
            if(isFinishing()) {
                return;
            }
            ImageFragment f = getCurrentFragment();
            if (f != null) {
                f.notifyImageChanged();
            }
        }
    };
    /**
     * Null when the intent carried no images; most methods check for null before using it.
     */
    private GalleryPagerAdapter pagerAdapter;
    /**
     * Created only by configurePager(true); setupPager passes false.
     */
    private EndlessPageListener endlessPageListener;

    /**
     * Makes sendResult run once even though back, home and onDestroy all call it.
     */
    private boolean resultSent = false;

    /**
     * Set in onCreate from whether the ad provider returned offers; insertAdSlots does nothing
     * while it is false.
     */
    private boolean showAd = false;
    /**
     * Used as the result code passed to setResult.
     */
    private int parentCode;

    /**
     * Ad slots take offers from this list in order and wrap back to the first one.
     */
    private List<Banner> ads;

    /**
     * Read from EXTRA_SINGLE_IMAGE before super.onCreate; when true, onCreate only loads the first
     * image into the PhotoView.
     */
    private boolean singleImage = false;

    /**
     * Defaults to NONE when the extra is missing; onStateChanged reapplies it whenever the buttons
     * are enabled.
     */
    private SocialOptionsState socialOptionsState;
    /**
     * When set from the extras, loadAvatar shows this URL instead of any per-image avatar.
     */
    private String avatarUrl;
    /**
     * When set from the extras, setOwnerName shows this name instead of the per-image owner name.
     */
    private String username;
    /**
     * An empty value makes the comment button open the owner's profile; otherwise it opens this
     * POI.
     */
    private String parentId;
    /**
     * Set when the user taps the comment button; a POI or profile result navigates only while it
     * is true, and clears it.
     */
    private boolean awaitingNavigation;
    /**
     * Blocks a second profile screen from later ProfileFlagRequest events until onStart clears it.
     */
    private boolean profileOpened;

    /**
     * Starts as an image index from the extras; insertAdSlots shifts it to a pager position that
     * counts ad pages, and onPageSelected keeps it as a pager position.
     */
    private int currentPosition;
    /**
     * Number of images only, without ad pages; the counter text uses it as the total.
     */
    private int totalCount = 0;

    /**
     * One job instance is reused: saveCurrentPage overwrites its page and queues it again.
     */
    private AuthenticatedJob request;

    @Inject
    JobManager pageSaver;

    /**
     * Chooses which overlay controls applySocialOptions shows.
     */
    public enum SocialOptionsState {
        NONE, NONE_WITH_REPORT, FULL, MEDIA, SHARE_ONLY
    }

    /**
     * Builds two maps for the adapter: pager position to image index for image pages
     * (pageIndexMap) and pager position to offer index for ad pages (gridPositions). It also turns
     * currentPosition from an image index into a pager position. It needs totalCount, ads and
     * pagerAdapter to be set first.
     */
    private void insertAdSlots() {
        if(!showAd) {
            return;
        }

        final Set<Integer> adPositions = new HashSet<>();

        int position = currentPosition;
        // One ad for each full five images before the start image; with currentPosition 12 this
        // gives 2, so the start page becomes 14.
        int totalAds = position / 5;
        int startAt = position + totalAds;
        // 1. add ads to already loaded items
        for(int j=1; j<=totalAds; j++) {
            // Counts back from the shifted start: with startAt 14, j=1 gives 9 and j=2 gives 5, so
            // earlier images fill pages 0-4, 6-8 and 10-13.
            int adPosition = startAt - (j * 5 - (j - 1));
            adPositions.add(adPosition);
        }

        // 2. now for the future items
        currentPosition = startAt;
        // currentPosition now holds the pager position. The number of later ads uses the images
        // from the start onward: with 30 images and start 12, (30-12)/5 gives 3.
        totalAds = (totalCount - position) / 5;

        // The shifted start page again, 14 in the example, because each earlier ad moved it by
        // one.
        startAt = position + adPositions.size();

        for(int j=1; j<=totalAds; j++) {
            // Places later ads at startAt+5, +11, +17 and so on; with startAt 14 that is 19, 25
            // and 31.
            int adPosition = j * 5 + j-1 + startAt;
            adPositions.add(adPosition);
        }

        // fill the map
        final SparseIntArray pageIndexMap = new SparseIntArray(totalCount);
        final SparseIntArray gridPositions = new SparseIntArray(adPositions.size());

        // For the loop, totalCount is the pager length (30 images plus 5 ads gives 35 in the
        // example); it is restored below because the counter counts images only.
        totalCount += adPositions.size();
        int last = 0;
        int index = 0;
        for(int i=0; i<totalCount; i++) {
            if(adPositions.contains(i)) {
                // Wraps to the first offer once the index passes the last one, so offers repeat
                // when there are more slots than offers. showAd is only true when the list is not
                // empty.
                if((ads.size() - 1) < index) {
                    index = 0;
                }
                gridPositions.put(i, index++);
            } else {
                // Image pages get consecutive image indexes; in the example page 14 maps to image
                // 12 and page 34 to image 29.
                pageIndexMap.put(i, last++);
            }
        }
        totalCount -= adPositions.size();

        pagerAdapter.setPageIndexMap(pageIndexMap);
        pagerAdapter.setGridPositions(gridPositions);
    }

    /**
     * @return fragment of current position
     */
    private ImageFragment getCurrentFragment() {
        // Looks up by pager position, so on an ad page the result depends on what the adapter
        // holds there.
        return pagerAdapter != null ? pagerAdapter.getFragment(currentPosition) : null;
    }

    /**
     * Without an adapter the raw position is compared; otherwise it is first converted with
     * keyToPosition, because currentPosition is a pager position.
     */
    private boolean isCurrent(int position) {
        if (pagerAdapter == null) {
            return currentPosition == position;
        }
        // turn grid position into page position
        position = pagerAdapter.keyToPosition(position);
        // check page position
        return currentPosition == position;
    }

    private void onDetailsClick(View view) {
        openDetails();
    }

    private void onSaveClick(View view) {
        toggleLikeSave();
    }

    private void onMoreClick(View view) {
        openProfile();
    }

    private void onTagsClick(View view) {
        showTagDialog();
    }

    private void onLikeClick(View view) {
        toggleLike();
    }

    private void onCommentClick(View view) {
        openCommentsClick();
    }

    @Override
    protected ActivityImageGalleryBinding createBinding(LayoutInflater layoutInflater) {
        ActivityImageGalleryBinding b = ActivityImageGalleryBinding.inflate(layoutInflater);
        // binding is set here so the listener wiring below and later calls use this inflation.
        binding = b;
        // Each overlay view gets one handler; each handler acts on the fragment at currentPosition
        // and does nothing when there is none.
        b.imageView.setOnClickListener(this::onDetailsClick);
        binding.relativeLayout2.setOnClickListener(this::onSaveClick);
        binding.relativeLayout4.setOnClickListener(this::onMoreClick);
        binding.relativeLayout3.setOnClickListener(this::onTagsClick);
        binding.relativeLayout1.setOnClickListener(this::onLikeClick);
        binding.textView5.setOnClickListener(this::onCommentClick);
        return binding;
    }

    @Override
    protected ViewGroup getSnackbarParent() {
        return binding.relativeLayout5;
    }

    @Override
    public String getScreenName() {
        return "Gallery";
    }

    private void saveCurrentPage(int page) {
        // Changes the shared job in place before queuing it, so the job carries the latest page
        // number.
        request.page = page;
        pageSaver.addJobInBackground(request);
    }

    private void setupPager() {
        // Sets up the pager without the endless page listener.
        configurePager(false);
    }

    private void configurePager(boolean prepareEndless) {
        if (prepareEndless) {
            if (this.endlessPageListener == null && pagerAdapter != null) {
                endlessPageListener = new EndlessPageListener(pagerAdapter) {
                    @Override
                    public void loadPage(int position2) {
                        saveCurrentPage(position2);
                    }
                };
                binding.viewPager.addOnPageChangeListener(endlessPageListener);
            }
        }
        // Removing first keeps this activity from being registered twice when configurePager runs
        // again.
        binding.viewPager.removeOnPageChangeListener(this);
        binding.viewPager.addOnPageChangeListener(this);

        // setCurrentItem on the item already shown reports no new selection, so onPageSelected is
        // called directly to update the counter and schedule showPageTask. For a different item
        // the listener added above receives the selection.
        if (binding.viewPager.getCurrentItem() == currentPosition) {
            // page was already rendered show it directly
            onPageSelected(currentPosition);
        } else {
            binding.viewPager.setCurrentItem(currentPosition);
            updateCounter(currentPosition);
        }
    }

    @Override
    public void onImageSelected(Image image, int i) {
        // Callbacks for pages other than the current one are ignored, so a neighbouring fragment
        // that finishes loading cannot overwrite the overlay.
        if (image == null || !isCurrent(i)) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        // Images with social features turned off hide the whole overlay instead of filling it.
        if (image.disableSocial) {
            applySocialOptions(SocialOptionsState.NONE);
        } else {
            // Enabling with true also reapplies socialOptionsState; the second flag comes from the
            // adapter's like setting for the current page.
            onStateChanged(true, pagerAdapter != null && pagerAdapter.isLikeEnabled(currentPosition));
            setLikeState(image.isLiked, image.likeCount);
            setRateState(image.isRated, image.rateCount);
            setShareCount(image.shareCount);
            setCommentCount(image.commentCount);
            // Passes the image index as the position, so loadAvatar's current-page check runs on
            // this page's own value.
            loadAvatar(null, image.ownerAvatar, i);
            setOwnerName(image.ownerName, null);
            setDescription(image.description);
        }
    }

    @Override
    public void onStateChanged(boolean z, boolean z2) {
        // While the current fragment is playing, button states are left unchanged.
        if (pagerAdapter != null && pagerAdapter.isFragmentPlaying(currentPosition)) {
            return;
        }
        // z enables the relativeLayout4 and relativeLayout1 buttons and reapplies the social
        // options; z2 enables relativeLayout2 and relativeLayout3.
        if (z) {
            applySocialOptions(socialOptionsState);
        }
        binding.relativeLayout4.setEnabled(z);
        binding.relativeLayout1.setEnabled(z);
        binding.relativeLayout2.setEnabled(z2);
        binding.relativeLayout3.setEnabled(z2);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    private void openCommentsClick() {
        // Set even when no fragment is found; onStart clears it again.
        awaitingNavigation = true;
        ImageFragment f = getCurrentFragment();
        if (f == null) {
            return;
        }
        if (EmptyUtils.isEmptyString(parentId)) {
            f.openOwnerProfile();
        } else {
            f.openPoi(parentId);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The adapter learns the new selection before currentPosition changes.
        if (pagerAdapter != null) {
            // inform pager adapter about selection
            pagerAdapter.setSelectedPosition(position);
        }

        currentPosition = position;
        // hide media header in case of ad
        if (updateCounter(position)) {
            // Earlier posts are not removed; each run reads currentPosition, so extra runs notify
            // the same current page.
            handler.postDelayed(showPageTask, 100);
        }
    }

    private boolean updateCounter(int position) {
        if (pagerAdapter != null) {
            // A result of -1 is treated as an ad page.
            position = pagerAdapter.mapGridToPage(position);
        }
        if (position == -1) {
            hideOverlay();
            return false;
        }
        // The counter shows the mapped image position against totalCount, the image count without
        // ads.
        String text = getString(R.string.gallery_position, position, totalCount);
        binding.textView3.setText(text);
        return true;
    }

    private void toggleLike() {
        ImageFragment currentFragment = getCurrentFragment();
        if(currentFragment == null) {
            return;
        }
        // Passes this activity to the fragment's openComments.
        currentFragment.openComments(this);
    }

    private void toggleLikeSave() {
        ImageFragment currentFragment = getCurrentFragment();
        if(currentFragment == null) {
            return;
        }
        currentFragment.likeImage();
    }

    private void showTagDialog() {
        ImageFragment currentFragment = getCurrentFragment();
        if(currentFragment == null) {
            return;
        }
        currentFragment.rateImage(getSupportFragmentManager());
    }

    private void openDetails() {
        ImageFragment currentFragment = getCurrentFragment();
        if(currentFragment == null) {
            return;
        }
        currentFragment.shareImage();
    }

    private void openProfile() {
        ImageFragment currentFragment = getCurrentFragment();
        if(currentFragment == null) {
            return;
        }
        // Passes the session's project data to the fragment's shareWith.
        currentFragment.shareWith(session.getProjectData());
    }

    @Override
    protected void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Results go only to the fragment at currentPosition.
        if (pagerAdapter != null) {
            ImageFragment currentFragment = getCurrentFragment();
            if (currentFragment != null) {
                currentFragment.onActivityResult(i, i2, intent);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives the image list.
        sendResult();
        super.onBackPressed();
    }

    /**
     * NONE hides the overlay; NONE_WITH_REPORT hides it but keeps imageView visible; MEDIA shows
     * it without relativeLayout3 and sets the weight sum to 3; FULL brings relativeLayout3 back
     * with a weight sum of 4; SHARE_ONLY shows it but makes relativeLayout1-3 unclickable.
     */
    public void applySocialOptions(SocialOptionsState socialOptionsState) {
        switch (socialOptionsState) {
            case NONE:
                this.binding.linearLayout2.setVisibility(View.INVISIBLE);
                return;
            case NONE_WITH_REPORT:
                this.binding.linearLayout2.setVisibility(View.INVISIBLE);
                this.binding.imageView.setVisibility(View.VISIBLE);
                return;
            case MEDIA:
                this.showOverlay();
                this.binding.relativeLayout3.setVisibility(View.GONE);
                this.binding.linearLayout.setWeightSum((float) 3);
                this.binding.textView4.setVisibility(View.VISIBLE);
                this.binding.linearLayout.setVisibility(View.VISIBLE);
                this.binding.imageView.setVisibility(View.VISIBLE);
                return;
            case FULL:
                this.showOverlay();
                if (this.binding.relativeLayout3.getVisibility() == View.GONE) {
                    this.binding.relativeLayout3.setVisibility(View.VISIBLE);
                }
                this.binding.linearLayout.setWeightSum((float) 4);
                this.binding.textView4.setVisibility(View.VISIBLE);
                this.binding.linearLayout.setVisibility(View.VISIBLE);
                this.binding.imageView.setVisibility(View.VISIBLE);
                return;
            case SHARE_ONLY:
                this.showOverlay();
                this.binding.relativeLayout3.setClickable(false);
                this.binding.relativeLayout2.setClickable(false);
                this.binding.relativeLayout1.setClickable(false);
                return;
            default:
                return;
        }
    }

    private void sendResult() {
        if (resultSent) return;
        resultSent = true;

        // Without an adapter, resultSent stays true and no result is set.
        if(pagerAdapter == null) {
            return;
        }
        final ArrayList<Image> images = pagerAdapter.getImages();

        Intent result = new Intent();
        // The possibly updated images are wrapped with Parceler under EXTRA_IMAGES, and parentCode
        // is used as the result code.
        result.putExtra("EXTRA_IMAGES", Parcels.wrap(images));
        setResult(parentCode, result);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Intent extras take priority; savedInstanceState is used only when there is no intent,
        // and bundle is null when the intent has no extras.
        Bundle bundle = getIntent() != null ? getIntent().getExtras() : savedInstanceState;

        // check if we need to show a single image
        if (bundle != null) {
            this.singleImage = bundle.getBoolean("EXTRA_SINGLE_IMAGE", false);
        }

        super.onCreate(savedInstanceState);

        if (singleImage) {
            // The enter transition waits until Glide has loaded the image; the load listener
            // starts it.
            ActivityCompat.postponeEnterTransition(this);

            // singleImage can only be true after reading a non-null bundle, so bundle is set here.
            // Only the first image is shown, and an empty list closes the screen.
            ArrayList<Image> images = Parcels.unwrap(bundle.getParcelable("EXTRA_IMAGES"));
            if (images.isEmpty()) {
                finish();
                return;
            }

            // basic image viewer
            PhotoView imageView = (PhotoView) findViewById(R.id.photoView);
            // Allows up to five-times zoom.
            imageView.setMaximumScale(5.0f);
            com.bumptech.glide.Glide.with(this).load(images.get(0).url).listener(new BitmapLoadListener<Drawable>() {
                @Override
                public boolean onLoaded(Drawable resource, Object origin) {
                    ActivityCompat.startPostponedEnterTransition(GalleryActivity.this);
                    return super.onLoaded(resource, origin);
                }
            }).into(imageView);
            // Returning here means handler, pagerAdapter and request are never set in single-image
            // mode.
            return;
        }

        setSupportActionBar(binding.toolbar);
        // The main-looper handler runs showPageTask on the UI thread.
        handler = new Handler(Looper.getMainLooper());

        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Must be set before any saveCurrentPage call, which writes to this job.
        request = ImageUtils.getJobService();

        ArrayList<Image> images = null;
        SectionTab placement = null;
        if (bundle != null) {
            images = Parcels.unwrap(bundle.getParcelable("EXTRA_IMAGES"));
            currentPosition = bundle.getInt("current_position");
            // Falls back to NONE when the extra is missing.
            socialOptionsState = bundle.getSerializable("social_options_state") != null ? (SocialOptionsState) bundle.getSerializable("social_options_state") : SocialOptionsState.NONE;
            avatarUrl = bundle.getString("avatar_url", null);
            username = bundle.getString("username", null);
            parentId = bundle.getString("parent_id", null);
            showAd = bundle.getBoolean("SHOW_AD", false);
            parentCode = bundle.getInt("EXTRA_PARENT_CODE");
            placement = (SectionTab) bundle.getSerializable("EXTRA_AD_SCREEN");
        }

        // The SHOW_AD extra read above is overwritten here; only whether offers exist for the
        // placement decides.
        showAd = false;
        ads = adProvider.getOffersForLocation(placement);
        if (!ads.isEmpty()) {
            showAd = true;
        }

        // With no images the adapter stays null and the rest of the activity runs through its null
        // checks.
        if (!EmptyUtils.isEmptyCollection(images)) {
            pagerAdapter = new GalleryPagerAdapter(this, getSupportFragmentManager(), this, images, ads);
            // totalCount must hold the image count before insertAdSlots, which counts ads from it
            // and turns currentPosition into a pager position before setCurrentItem below.
            totalCount = images.size();
            insertAdSlots();
            binding.viewPager.setAdapter(pagerAdapter);
            binding.viewPager.setCurrentItem(currentPosition);
        }

        applySocialOptions(socialOptionsState);
        // With null data these calls show the avatar URL or username from the extras when present;
        // otherwise they hide the views if position 0 is current.
        showAvatar(null, 0);
        showOwnerName(null, 0);
        // Runs even without an adapter; the counter then uses the raw position.
        setupPager();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateActivityEvent(UserActivityRequest e) {
        // The message is shown before the adapter check, so it appears even without a pager.
        showErrorMessage(e.detail, e.hasException());
        if (pagerAdapter == null) {
            return;
        } else if (!e.hasException() && e.activity != null) {
            pagerAdapter.applyImageAction(e.activity, true, currentPosition);
            onStateChanged(true, pagerAdapter.isLikeEnabled(currentPosition));
        } else if (e.hasException()) {
            onStateChanged(true, pagerAdapter.isLikeEnabled(currentPosition));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteActivityEvent(ActivityLogRequest e) {
        showErrorMessage(e.detail, e.hasException());
        if (pagerAdapter == null) {
            return;
        } else if (!e.hasException() && e.activity != null) {
            pagerAdapter.applyImageAction(e.activity, false, currentPosition);
            onStateChanged(true, pagerAdapter.isLikeEnabled(currentPosition));
        } else if (e.hasException()) {
            onStateChanged(true, pagerAdapter.isLikeEnabled(currentPosition));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sendResult();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetActivity(ActivityFetchRequest e) {
        showErrorMessage(e.detail, e.hasException());
        if (pagerAdapter == null) {
            return;
        } else if (!e.hasException() && e.value != null) {
            // Passes the fetched activity to the adapter, then refreshes the button states for the
            // current page.
            pagerAdapter.onActivityUpdated(e.value);
            onStateChanged(true, pagerAdapter.isLikeEnabled(currentPosition));
        } else if (e.hasException()) {
            onStateChanged(true, pagerAdapter.isLikeEnabled(currentPosition));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMediaEvent(MediaRequest2 e) {
        // Failed media requests are ignored without a message.
        if (pagerAdapter == null || e.hasException()) {
            return;
        }
        this.pagerAdapter.onMediaUpdated(e.value);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPoiByIdEvent(PoiRequest e) {
        // handleError, given this instance's requestTag, can stop processing before any
        // navigation.
        if (handleError(e, requestTag)) {
            return;
        }
        if (awaitingNavigation && !e.hasException() && e.value != null) {
            // Clearing the flag first keeps a repeated result from opening the POI screen twice.
            awaitingNavigation = false;
            GymDetailsActivity.startWithPoi(this, e.value);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetProfileEvent(ProfileFlagRequest e) {
        showErrorMessage(e.detail, e.hasException());
        // profileOpened blocks later profile results until onStart clears it on return.
        if (awaitingNavigation && !e.hasException() && e.value != null && !profileOpened) {
            awaitingNavigation = false;
            profileOpened = true;
            BaseProfileActivity.openProfile(this, e.value, session.getProfileId());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // Sets the result before the base class handles the up button.
            sendResult();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportMediaEvent(EmptyRequest e) {
        // Hides the progress indicator in every case; only success shows a toast.
        setProgressVisible(false);
        if (!e.hasException()) {
            Toast.makeText(this, getString(R.string.media_reported_success), Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportPostEvent(NamedCountRequest e) {
        setProgressVisible(false);
        if (!e.hasException()) {
            Toast.makeText(this, getString(R.string.post_reported_success), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // reset event handling in case of returning from poi / profile
        this.awaitingNavigation = false;
        this.profileOpened = false;
    }

    public void showAvatar(Profile user, int i) {
        // Passes no URL, so only the extras avatar, the launcher icon or the profile thumbnail can
        // be shown.
        loadAvatar(user, null, i);
    }

    /**
     * Shows owner name
     * @param ownerName
     * @param position optional - show only when in current position
     */
    public void showOwnerName(String ownerName, int position) {
        // The int position is boxed to a non-null Integer, so setOwnerName applies its
        // current-page check; onImageSelected passes null to skip it.
        setOwnerName(ownerName, position);
    }

    /**
     * Loads provided avatar
     * @param profile current profile
     * @param avatarUrl url of avatar
     * @param position optional - show only when in current position
     */
    private void loadAvatar(Profile profile, String avatarUrl, int position) {
        if (EmptyUtils.isEmptyString(this.avatarUrl) && !EmptyUtils.isEmptyString(this.username)) {
            binding.roundedImageView.setOval(false);
            binding.roundedImageView.setVisibility(View.VISIBLE);
            binding.roundedImageView.setImageResource(R.mipmap.ic_launcher);
            return;
        }
        if (EmptyUtils.isEmptyString(this.avatarUrl)) {
            if (!EmptyUtils.isEmptyString(avatarUrl)) {
                binding.roundedImageView.setVisibility(View.VISIBLE);
                imageLoader.loadFromActivity(this, avatarUrl, binding.roundedImageView);
            } else if (isCurrent(position)) {
                if (profile != null) {
                    binding.roundedImageView.setVisibility(View.VISIBLE);
                    // The thumbnail URL is built from the profile's media and id at the loader's
                    // thumbnail width.
                    imageLoader.loadFromActivity(this, MediaImageUrls.getCachedContainerImageUrlBySize(profile.getSafeMedia(), profile.getId(), imageLoader.thumbWidth), binding.roundedImageView);
                } else {
                    binding.roundedImageView.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            binding.roundedImageView.setVisibility(View.VISIBLE);
            imageLoader.loadFromActivity(this, this.avatarUrl, binding.roundedImageView);
        }
    }

    private void setDescription(String description) {
        binding.textView4.setText(description);
    }

    private void setCommentCount(int commentCount) {
        binding.textViewTintDrawable.setText(StringUtils.toText(commentCount));
    }

    private void setLikeState(boolean isLiked, int likeCount) {
        binding.textViewTintDrawable1.setText(StringUtils.toText(likeCount));
        // The icon sits on the right and is resolved from a theme attribute, post_like or
        // post_unlike, against R.style.Toolbar.
        binding.textViewTintDrawable1.setCompoundDrawablesWithIntrinsicBounds(0, 0, isLiked ? AndroidUtils.getStyleAttributeResourceId(this, R.attr.post_like, R.style.Toolbar) : AndroidUtils.getStyleAttributeResourceId(this, R.attr.post_unlike, R.style.Toolbar), 0);
    }

    private void setRateState(boolean isRated, int rateCount) {
        binding.textViewTintDrawable2.setText(StringUtils.toText(rateCount));
        binding.textViewTintDrawable2.setCompoundDrawablesWithIntrinsicBounds(0, 0, isRated ? AndroidUtils.getStyleAttributeResourceId(this, R.attr.post_rate, R.style.Toolbar) : AndroidUtils.getStyleAttributeResourceId(this, R.attr.post_unrate, R.style.Toolbar), 0);
    }

    private void setShareCount(int shareCount) {
        binding.textViewTintDrawable3.setText(StringUtils.toText(shareCount));
    }

    private void setOwnerName(String ownerName, Integer position) {
        // A username from the extras always wins; otherwise a non-null position must be the
        // current page, and an empty owner name hides the view.
        if (EmptyUtils.isEmptyString(this.username)) {
            if (position != null) {
                if (!isCurrent(position)) {
                    return;
                }
            }
            if (EmptyUtils.isEmptyString(ownerName)) {
                binding.textView5.setVisibility(View.INVISIBLE);
                return;
            } else {
                binding.textView5.setVisibility(View.VISIBLE);
                binding.textView5.setText(ownerName);
                return;
            }
        }
        binding.textView5.setVisibility(View.VISIBLE);
        binding.textView5.setText(this.username);
    }

    @Override
    public View getAnchorView() {
        return this.binding.linearLayout2;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    private void showOverlay() {
        binding.linearLayout2.animate().setListener(null).cancel();
        // Does nothing when the overlay is already visible at full alpha.
        if (binding.linearLayout2.getVisibility() == View.INVISIBLE || binding.linearLayout2.getVisibility() == View.GONE || binding.linearLayout2.getAlpha() < 1f) {
            // A hidden overlay starts from alpha 0 for a 300 ms fade-in; a partly faded one
            // continues from its current alpha. setListener(null) drops the hide listener,
            // whose end callback would otherwise set the view GONE again.
            if (binding.linearLayout2.getVisibility() != View.VISIBLE) {
                binding.linearLayout2.setAlpha(0f);
            }
            binding.linearLayout2.setVisibility(View.VISIBLE);
            binding.linearLayout2.animate().alpha(1f).setDuration(300).setListener(null).start();
        }
    }

    private void hideOverlay() {
        // Only a visible overlay is faded. Alpha is forced to 1 first, so a fade-out that starts
        // during a fade-in jumps to full before fading. The end callback leaves the view GONE at
        // alpha 0, which showOverlay treats as hidden.
        if (binding.linearLayout2.getVisibility() == View.VISIBLE) {
            binding.linearLayout2.setAlpha(1f);
            binding.linearLayout2.animate().alpha(0f).setDuration(300).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    binding.linearLayout2.setVisibility(View.GONE);
                    binding.linearLayout2.setAlpha(0f);
                }
            }).start();
        }
    }

}
