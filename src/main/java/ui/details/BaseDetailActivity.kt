/*
 * Serves as the base screen for a content item's detail page. The page shows a header image that
 * collapses on scroll, galleries of images, videos and member photos, a comment stream, RSVP
 * members and like, share and rate actions. Subclasses fill the shared state (model, media or
 * mediaSimple, contentType, activityId, title) and override the open hooks. onCreate sets up the
 * toolbar, runs setupViews and initScrollListeners, then attaches busManager. Each user action
 * disables its button and enqueues a job on busManager. The results come back as EventBus events
 * on the main thread, and the @Subscribe methods apply them to model's counters and re-enable the
 * views.
 */
package ui.details

import activity.request.ActivityListByTypeRequest
import activity.request.ActivityLogRequest
import activity.request.UserActivityRequest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import android.webkit.WebView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.MenuRes
import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBar
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import anim.CollapseInterpolator
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.appbar.AppBarLayout
import app.model.ContentCategory
import app.model.ObjectType
import de.lorletec.R
import de.lorletec.api.modelnoproguard.activity.BaseModel
import de.lorletec.api.modelnoproguard.activity.Rating
import de.lorletec.api.modelnoproguard.base.PoiSimple
import de.lorletec.api.modelnoproguard.media.MediaContainerSimple
import de.lorletec.api.modelnoproguard.news.MobileContent
import de.lorletec.api.modelnoproguard.news.News
import de.lorletec.core.db.model.ProjectData
import de.lorletec.core.db.model.UserProfile
import de.lorletec.core.jobs.AuthenticatedJob
import de.lorletec.core.jobs.BusManager
import de.lorletec.core.jobs.JobParamsBuilder
import de.lorletec.core.jobs.activity.ActivityDeleteJob
import de.lorletec.core.jobs.activity.ActivityPostJob
import de.lorletec.core.jobs.poi.PoiPhotosJob
import de.lorletec.core.model.gyms.Poi
import de.lorletec.core.model.media.Media
import de.lorletec.core.model.media.MediaContainer
import de.lorletec.core.model.user.Profile
import de.lorletec.core.model.useractivity.UserActivity
import de.lorletec.model.common.Image
import de.lorletec.ui.base.BaseActivity
import de.lorletec.ui.base.BaseImageUploadDialogFragment
import de.lorletec.ui.base.MapActivity
import de.lorletec.ui.dialog.InformationDialogFragment
import de.lorletec.ui.gyms.BaseDetailsActivityBinding
import de.lorletec.ui.home.model.StreamItem
import de.lorletec.ui.image.GalleryActivity.SocialOptionsState
import de.lorletec.ui.image.GalleryResultHelper
import de.lorletec.ui.image.MediasActivity
import de.lorletec.ui.profile.ProfileActivity
import de.lorletec.ui.profile.ProfilesActivity
import de.lorletec.ui.videos.FullScreenPlayerActivity
import de.lorletec.ui.woym.WOYMActivity
import de.lorletec.ui.woym.model.WOYM
import de.lorletec.utils.ImageCompat
import app.model2.Dimensions
import app.model2.Grid
import app.adapter.ImageAdapter
import app.api.request2.ProfileListPagedRequest
import app.image.DateFormatter
import app.image.MediaImageUrls
import app.image.ModelMapper
import app.image.ShareIntents
import app.image.ServiceClient
import photos2.UserActivityJob
import app.api.request.UserActivityListRequest
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.parceler.Parcels
import request.AddPoiPhotoRequest
import photos2.UserActivityRequest as UserActivityPageRequest
import app.prefs.PreferenceStore
import app.feed2.ProfileAdapter
import adapters2.RecyclerAdapterController
import app.stream.LikeStreamAdapter
import app.stream.StreamAdapter
import app.stream.StreamController
import app.upload2.StreamType
import app.util.ActivityAdapter
import app.util.AndroidUtils
import app.util.StringUtils
import app.util.ToolbarHelper
import app.util.ViewUtils
import app.util.ViewUtils2
import java.util.UUID

abstract class BaseDetailActivity : BaseActivity<BaseDetailsActivityBinding>() {
    /** News, Poi, ...  */
    @JvmField
    protected var model: BaseModel? = null

    /** media data  */
    @JvmField
    protected var media: MediaContainer? = null
    /**
     * Simplified media. loadHeaderImage reads it only while media is null, so a subclass should
     * set one of the two.
     */
    @JvmField
    protected var mediaSimple: MediaContainerSimple? = null

    /**
     * Set by bindNews from the POI that the news references, or null when it references none.
     */
    protected var referencedPoi: PoiSimple? = null
    /**
     * Expected as [latitude, longitude]. openMap does nothing unless the array has at least two
     * entries.
     */
    protected var location: DoubleArray? = null

    /**
     * Shared display text: the map title, the gallery titles, the profiles list title and the
     * share text all come from here.
     */
    @JvmField
    var title: String? = null

    @JvmField
    protected var isReady: Boolean = false

    /**
     * Selects the branches taken across the class. POI and NEWS choose different feed jobs, share
     * flows and upload dialogs. EXERCISE turns off social options in the galleries and sends video
     * taps to the full-screen player.
     */
    @JvmField
    protected var contentType: ContentCategory? = null

    /**
     * Created only when the layout has an appBar. Otherwise it stays null, and the animations run
     * with a null interpolator.
     */
    private var interpolator: Interpolator? = null

    /**
     * Backs extraList. Each showVideos call with a non-empty list replaces it, and
     * openVideoGallery reads its items.
     */
    private var videoAdapter: ImageAdapter? = null
    /**
     * Backs galleryList. It is replaced on each non-empty showImages call, and both the gallery
     * click handler and openImageGallery read its current items.
     */
    private var imageAdapter: RecyclerAdapterController.BaseListAdapter<Image, out RecyclerAdapterController.BaseViewHolder>? = null
    /**
     * Backs commentList, where the paged member photos appear. It is created once in setupViews,
     * and openPhotoGallery and the results for request code 204 read it.
     */
    private var photoAdapter: ImageAdapter? = null
    /**
     * Created in setupViews through createProfileAdapter, and only when the layout has tagList.
     * openProfiles dereferences it with !!, so it needs that view to exist.
     */
    protected var profileAdapter: RecyclerAdapterController.BaseListAdapter<Profile, ProfileAdapter.ProfileViewHolder>? = null

    /**
     * Used only by the non-collapsing scroll mode. Zero means the toolbar top has not been
     * measured yet.
     */
    private var headerTop = 0
    /**
     * Scroll distance, in pixels, over which the banner fades out in the non-collapsing mode;
     * worked out on the first scroll event.
     */
    private var scrollRange = 0f

    /**
     * Base color for the non-collapsing toolbar background; only its alpha is switched between 0
     * and 1. The getter is exposed to the JVM under a different name so that it does not clash
     * with getToolbarColorRes-style accessors.
     */
    @ColorInt
    @get:JvmName("getToolbarColorValue")
    protected var toolbarColor: Int = 0
    /**
     * Copied from the bound news item.
     */
    protected var categoryId: String? = null
    /**
     * Remembers the toolbar's current background state, so that setBackgroundColor runs only when
     * the scroll position crosses the threshold, not on every scroll event.
     */
    private var toolbarOpaque = false
    /**
     * The signed-in user's own RSVP entry, taken from the RSVP list whatever its status.
     */
    protected var ownActivity: UserActivity? = null
    /**
     * Set to true when the user's own RSVP status is not "yes". showRsvpMembers never resets it to
     * false.
     */
    protected var ownActivityPending: Boolean = false

    /**
     * When true, setupViews skips ToolbarHelper.setup. It has to be set before setupViews runs to
     * have any effect.
     */
    private var hintShown = false

    /**
     * Zero means not loaded yet, so getStatusBarColor loads it again for as long as the resolved
     * color is itself 0.
     */
    @ColorInt
    private var statusBarColorCache: Int = 0

    /**
     * Measured lazily from the toolbar on the first scroll event, because views report a height of
     * 0 before layout.
     */
    private var toolbarHeight = 0
    /**
     * Height below which the header counts as collapsed. It comes from bannerOverlay when that
     * exists, otherwise from a dimension resource, and is read on the first scroll event.
     */
    private var collapsedHeight = 0

    /**
     * While true, the next member-photo page also picks the layout manager and replaces the list
     * instead of appending to it. showReloadDialog's retry sets it back to true.
     */
    private var firstLoad = true
    /**
     * Paging guard for the member photos. loadFeed sets it to true for page 1, and
     * showMemberPhotos clears it when a page brings fewer than 20 photos or page 1 is empty.
     * loadFeed returns without enqueuing while it is false.
     */
    private var hasMore = false

    // eventbus setup
    lateinit var busManager: BusManager

    /**
     * Zero means not resolved yet. Read through getAccentColor.
     */
    @ColorInt
    private var accentColorCache = 0
    /**
     * The support action bar captured in onCreate. updateActionBar writes the toolbar title only
     * when it is non-null.
     */
    protected var toolbarActionBar: ActionBar? = null

    /**
     * Drives the comment stream. It stays null when the layout has no list view; in that case
     * loadMoreOnScroll and loadCommentPage do nothing. onDestroy destroys it, and it receives
     * every activity result first.
     */
    private var commentsController: StreamController? = null

    /**
     * Controller for commentList, which holds the member photos. Its scroll paging calls loadFeed.
     */
    private var galleryView: RecyclerAdapterController<Image, ImageAdapter.ImageViewHolder>? = null
    /**
     * Controller for galleryList, rebuilt on each non-empty showImages call.
     */
    private var videosView: RecyclerAdapterController<Image, out RecyclerAdapterController.BaseViewHolder>? = null
    /**
     * Controller for extraList, rebuilt on each non-empty showVideos call.
     */
    private var videoView: RecyclerAdapterController<Image, ImageAdapter.ImageViewHolder>? = null
    /**
     * Controller for tagList. showMembers dereferences it with !!, so that method needs tagList to
     * have been set up.
     */
    private var profilesView: RecyclerAdapterController<Profile, ProfileAdapter.ProfileViewHolder>? = null

    /**
     * Alias for BaseActivity's binding. Assigning it in inflateBinding is what makes the rest of
     * the screen work.
     */
    protected var viewBinding: BaseDetailsActivityBinding
        get() = binding
        set(value) {
            binding = value
        }

    /**
     * Passed to the upload dialog by openImageUpload, together with watermarkUrl.
     */
    protected var logoUrl: String? = null
    protected var watermarkUrl: String? = null
    /**
     * Server id of the shown item. It is the target of like, rate and share jobs, comment loading,
     * photo feeds and uploads. onLikeClicked and onShareClicked return early while it is null or
     * empty.
     */
    @JvmField
    protected var activityId: String? = null

    /**
     * When set, the header shows a frame of the first video instead of the header or thumb media.
     */
    @JvmField
    protected var showVideoThumb: Boolean = false

    /**
     * The listener installed on scrollView by initScrollListeners. Which branch built it depends
     * on whether the layout has an appBar.
     */
    protected var scrollListener: NestedScrollView.OnScrollChangeListener? = null

    // ids to tell the rsvp list and the comment list responses apart
    private var rsvpRequestId: String = UUID.randomUUID().toString()
    /**
     * A fresh random UUID per activity instance. Only a list response whose message equals this
     * value is treated as comments; every other accepted response is treated as RSVPs.
     */
    private var commentsRequestId: String = UUID.randomUUID().toString()
    protected var loadRequestId: String = UUID.randomUUID().toString()

    /**
     * When false, showPhotoCount never shows actionPanel and showComments never hides it, so the
     * panel keeps its layout visibility.
     */
    @JvmField
    protected var showSocialBar: Boolean = true
    /**
     * Negative or zero means not computed yet. The first app-bar offset change sets it to half the
     * height of the animated view.
     */
    private var scrollThreshold = -1
    /**
     * Starts at true. On the first offset change, a header already below the threshold therefore
     * triggers the hide animation, while one above it changes nothing.
     */
    private var titleShown = true

    /**
     * Hook for a subclass to supply its own profile row adapter. setupViews calls it once, when
     * tagList exists.
     */
    protected open fun createProfileAdapter(): RecyclerAdapterController.BaseListAdapter<Profile, ProfileAdapter.ProfileViewHolder> {
        return ProfileAdapter(this)
    }

    /**
     * Drawable resource that loadImage shows when there is no link.
     */
    @DrawableRes
    protected fun getPlaceholderRes(): Int {
        return 2131231254
    }

    /**
     * Resolves the accent color once and caches it. setStatusBarTint(false) uses it as the status
     * bar color.
     */
    @ColorInt
    private fun getAccentColor(): Int {
        if (accentColorCache == 0) {
            accentColorCache = ContextCompat.getColor(this, 2131101032)
        }
        return accentColorCache
    }

    /**
     * Shows the placeholder for an empty link, otherwise loads the link with [loadImageUrl].
     */
    protected fun loadImage(link: String?) {
        // isNullOrEmpty smart-casts link to a non-null String inside this branch.
        if (!link.isNullOrEmpty()) {
            loadImageUrl(link)
            return
        }
        viewBinding.image.setImageResource(getPlaceholderRes())
    }

    /**
     * Must inflate the layout and assign viewBinding. setupContent calls it before setContentView
     * reads viewBinding.root.
     */
    protected abstract fun inflateBinding(inflater: LayoutInflater)

    /**
     * The retry action resets firstLoad and reloads page 1. loadFeed therefore sets hasMore again,
     * and the next result replaces the photo list and recreates its layout manager.
     */
    protected fun showReloadDialog() {
        InformationDialogFragment.show(
            supportFragmentManager,
            R.string.error_loading_failed,
            R.string.placeholder_retry
        ) {
            firstLoad = true
            loadFeed(1)
        }
    }

    /**
     * Called once from onCreate with true, after setupViews and before the scroll listeners and
     * the bus are set up.
     */
    protected open fun onInitialized(firstLaunch: Boolean) {
    }

    /**
     * Applies the outcome of a rate or unrate to the model. On success, userRating is first set
     * from the bar, and then updateRatedState(success) adjusts the count and sum. Example: count 4
     * and sum 14 with a new rating of 5 give count 5, sum 19 and average 3.8. When the model has
     * no Rating, updateRatedState returns without changing anything, and a new empty Rating is
     * attached afterwards.
     */
    protected fun updateRating(success: Boolean, showRating: Boolean) {
        if (success && model != null) {
            model!!.userRating = viewBinding.ratingBar.rating
        }
        updateRatedState(success)
        // Only a missing Rating is replaced here; an existing one keeps the totals that
        // updateRatedState has just changed.
        var rating = if (model != null) model!!.rating else null
        if (rating == null) {
            rating = Rating()
            if (model != null) {
                model!!.rating = rating
            }
        }
        // With showRating false, the model is still updated, but neither the average nor the bar's
        // lock state changes on screen.
        if (!showRating) {
            return
        }
        // updates average rating
        showRating(rating)
        // Unlocks the bar that submitRating locked, but only after a successful response.
        if (success) {
            viewBinding.ratingBar.setIsIndicator(false)
        }
    }

    /**
     * Loads the next comment page once the view has scrolled to the bottom of its last child while
     * moving further down. Example: a child 3000 px tall in a 1000 px viewport triggers at scrollY
     * 2000 or more, if scrollY grew since the last event. The page passed is getLoadedCount() + 1.
     */
    protected open fun loadMoreOnScroll(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (commentsController != null) {
            if (commentsController!!.canLoadMore()) {
                if (v.getChildAt(v.getChildCount() - 1) != null) {
                    if (scrollY >= v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight() && scrollY > oldScrollY) {
                        // scroll screen down
                        loadCommentPage(commentsController!!.getLoadedCount() + 1)
                    }
                }
            }
        }
    }

    /**
     * Hook for the adapter used by galleryList. showImages calls it on every non-empty list.
     */
    protected open fun createImageAdapter(images: List<Image?>): RecyclerAdapterController.BaseListAdapter<Image, out RecyclerAdapterController.BaseViewHolder> {
        return ImageAdapter(this, images)
    }

    /**
     * Two items or fewer get a single horizontal row; three or more get a horizontal grid of two
     * rows. GridLayoutManager extends LinearLayoutManager, so both fit the return type. A null
     * list throws here, and the callers in this class pass only non-empty lists.
     */
    protected open fun createLayoutManager(imageList: List<Image?>?): LinearLayoutManager {
        return if (imageList!!.size <= 2) LinearLayoutManager(
            this,
            RecyclerView.HORIZONTAL, false
        ) else GridLayoutManager(this, 2, RecyclerView.HORIZONTAL, false)
    }

    /**
     * Upload target type passed to the upload dialog by openImageUpload.
     */
    protected open fun getUploadType(): StreamType {
        return StreamType.POI
    }

    @StringRes
    protected open fun getTitleRes(): Int {
        // Headline text. showPhotoCount appends the count, so a count of 3 shows this title
        // followed by " (3)". showComments restores the bare title when no comment has a body.
        return R.string.place_gallery
    }

    /**
     * The collapsing-toolbar mode always passes 0f as progress together with the remaining header
     * height. The non-collapsing mode passes a progress from 0 to 1 together with scrollY.
     */
    protected open fun onCollapseProgress(progress: Float, scrollY: Int) {
    }

    /**
     * Last step of onCreate, after busManager has been attached, so jobs a subclass enqueues here
     * start with the bus attached.
     */
    protected open fun onViewsReady() {
    }

    protected fun getInterpolator(): Interpolator? {
        return interpolator
    }

    /**
     * The cast needs getItems2 to return an ArrayList; any other list type throws a
     * ClassCastException.
     */
    protected fun openProfiles() {
        val profiles = profileAdapter!!.getItems2()
        ProfilesActivity.startWithProfiles(
            this,
            profiles as java.util.ArrayList<Profile>,
            title,
            getString(R.string.members_rsvp)
        )
    }

    /**
     * Gets every menu item except home and the upload item. Returning false reports the item as
     * unhandled.
     */
    protected fun onExtraMenuItem(itemId: Int): Boolean {
        return false
    }

    /**
     * Resource that onCreateOptionsMenu inflates for screens that are not MenulessDetailActivity.
     */
    @MenuRes
    protected fun getMenuRes(): Int {
        return 0
    }

    /**
     * Runs before the screen closes, whether through the back key or the toolbar's home button.
     */
    protected open fun onBeforeExit() {
    }

    /**
     * An expanded header gets the status bar color from getStatusBarColor; a collapsed one gets
     * the accent color.
     */
    protected fun setStatusBarTint(expanded: Boolean) {
        if (expanded) {
            window.statusBarColor = getStatusBarColor()
        } else {
            window.statusBarColor = getAccentColor()
        }
    }

    /**
     * Re-enables whichever control the matching click handler disabled while its job was running:
     * LIKE frees menuButton, SHARE frees favoriteButton. RATE unlocks the rating bar only on
     * success.
     */
    protected fun updateActionEnabled(success: Boolean, type: ObjectType?) {
        if (type === ObjectType.LIKE) {
            viewBinding.menuButton.isClickable = true
        } else if (type === ObjectType.SHARE) {
            viewBinding.favoriteButton.isClickable = true
        } else if (type === ObjectType.RATE) {
            if (success) viewBinding.ratingBar.setIsIndicator(false)
        }
    }

    protected fun showPhotoCount(count: Int) {
        if (showSocialBar) {
            ViewUtils2.show(viewBinding.actionPanel)
        }
        ViewUtils2.show(viewBinding.list)
        // The count is formatted with %s, so it appears as a plain decimal number.
        viewBinding.headline.text = String.format("%s (%s)", getString(getTitleRes()), count)
    }

    protected fun setScrollThreshold(scrollThreshold: Int) {
        this.scrollThreshold = scrollThreshold
    }

    protected fun isTitleShown(): Boolean {
        return titleShown
    }

    protected fun setTitleShown(titleShown: Boolean) {
        this.titleShown = titleShown
    }

    @ColorRes
    protected open fun getToolbarColorRes(): Int {
        return R.color.white
    }

    @ColorRes
    protected open fun getIconTintRes(): Int {
        return R.color.greyDark
    }

    protected open fun getIconTint(): Int {
        return ContextCompat.getColor(this, getToolbarColorRes())
    }

    /**
     * Must be called before setupViews, which is the only place that reads the flag.
     */
    protected fun setHintShown(hintShown: Boolean) {
        this.hintShown = hintShown
    }

    /**
     * Feeds images and videos of the full container into galleryList through buildMediaImages,
     * with the videos after the images.
     */
    protected fun showMedia(container: MediaContainer?) {
        showImages(buildMediaImages(container))
    }

    /**
     * A non-empty list reveals the gallery, its caption and the action message, then builds a new
     * adapter, layout manager and controller on every call. An empty or null list hides all three
     * views.
     */
    protected open fun showImages(images: List<Image?>?) {
        if (!images.isNullOrEmpty()) {
            ViewUtils2.show(viewBinding.galleryList)
            ViewUtils2.show(viewBinding.caption)
            ViewUtils2.show(viewBinding.actionMessage)
            if (viewBinding.galleryList != null) {
                // Turning nested scrolling off lets the list scroll as part of the outer
                // NestedScrollView instead of capturing the gesture.
                viewBinding.galleryList.isNestedScrollingEnabled = false
            }
            imageAdapter = createImageAdapter(images)
            val layoutManager = createLayoutManager(images)
            videosView = RecyclerAdapterController(
                viewBinding.galleryList,
                imageAdapter!!, false, false,
                layoutManager
            )
            // Opens the gallery at the tapped position with the adapter's current items. EXERCISE
            // content opens it without social options.
            videosView!!.setOnItemClickListener { _, position, _, _ ->
                val socialOptionsState = if (ContentCategory.EXERCISE == contentType) {
                    SocialOptionsState.NONE
                } else {
                    SocialOptionsState.MEDIA
                }
                GalleryResultHelper.ImageGalleryBuilder(this@BaseDetailActivity, 18)
                    .setParentId(activityId)
                    .setImages(imageAdapter!!.getItems2())
                    .setPosition(position)
                    .setSocialOptionsState(socialOptionsState)
                    .setUsername(getString(R.string.title_gym_media))
                    .start()
            }
        } else {
            ViewUtils2.hide(viewBinding.galleryList)
            ViewUtils2.hide(viewBinding.caption)
            ViewUtils2.hide(viewBinding.actionMessage)
        }
    }

    /**
     * progressView is the section that shows or hides together with the video list in extraList.
     * Videos with an empty list only hide it and leave the old adapter in place.
     */
    protected fun showVideos(videoList: List<Image?>?) {
        if (!videoList.isNullOrEmpty()) {
            ViewUtils2.show(viewBinding.progressView)
            if (viewBinding.extraList != null) {
                viewBinding.extraList.isNestedScrollingEnabled = false
            }
            videoAdapter = ImageAdapter(this, videoList)
            val layoutManager = createLayoutManager(videoList)
            videoView = RecyclerAdapterController(
                viewBinding.extraList,
                videoAdapter!!,
                false, false,
                layoutManager
            )
            // Tap routing: EXERCISE content plays in the full-screen player, YouTube items open
            // their URL, and every other item opens the gallery with social options.
            videoView!!.setOnItemClickListener { item, position, _, _ ->
                if (ContentCategory.EXERCISE == contentType) {
                    FullScreenPlayerActivity.startWithImage(this@BaseDetailActivity, item, false)
                } else if (item.isYoutube) {
                    MediaImageUrls.playYoutubeUrl(item.url, this@BaseDetailActivity)
                } else {
                    GalleryResultHelper.ImageGalleryBuilder(this@BaseDetailActivity, 18)
                        .setParentId(activityId)
                        .setImages(videoAdapter!!.getItems2())
                        .setPosition(position)
                        .setSocialOptionsState(SocialOptionsState.MEDIA)
                        .setUsername(getString(R.string.title_gym_media))
                        .start()
                }
            }
        } else {
            ViewUtils2.hide(viewBinding.progressView)
        }
    }

    /**
     * Forwarded unchanged to MapActivity.start. Subclasses can override it to request a zoom
     * level.
     */
    protected open fun getMapZoom(): Int? {
        return null
    }

    /**
     * Collects the cloudinary ids of the thumb and the header media.
     */
    private fun collectCloudinaryIds(mobileContent: MediaContainerSimple): HashSet<String?> {
        // A null thumb or header list adds nothing. A present item with a null cloudinary_id adds
        // null to the set, and duplicate ids collapse into one entry.
        val thumb = mobileContent.thumb
        val headers = mobileContent.headers
        val ids = HashSet<String?>()
        if (thumb != null) {
            ids.add(thumb.cloudinary_id)
        }
        if (headers != null && !headers.isEmpty()) {
            for (simple in headers) {
                if (simple != null) {
                    ids.add(simple.cloudinary_id)
                }
            }
        }
        return ids
    }

    /**
     * get all images whose cloudinary id is not excluded
     */
    private fun buildImageList(
        mobileContent: MediaContainerSimple,
        content: MobileContent?,
        excludeIds: HashSet<String?>
    ): MutableList<Image?> {
        // The header and thumb ids are removed from the images first, so the picture already in
        // the header is not repeated in the gallery. News images are then appended, minus any id
        // already present.
        val imageList: MutableList<Image?> = ImageCompat.fromMediaListSimple(mobileContent.images)
        removeExcludedImages(imageList, excludeIds)
        if (content != null) {
            addNewsImages(content, imageList, excludeIds)
        }
        return imageList
    }

    /**
     * Builds the video thumbnails at the list's thumbnail size. Videos that report a zero width or
     * height are mutated in place to size + 1. Example: with size 120, a video of width 0 becomes
     * 121 wide before conversion. News videos are appended after the container's own.
     */
    private fun buildVideoImages(mobileContent: MediaContainerSimple, content: MobileContent?): MutableList<Image?> {
        val size = AndroidUtils.getDimensionPixelSize(resources, R.dimen.thumb_size_image_list)
        val dim = Dimensions(size, size, 30)
        val vids = mobileContent.videos
        if (vids != null && !vids.isEmpty()) {
            for (video in vids) {
                if (video.width == 0f) video.width = (size + 1).toFloat()
                if (video.height == 0f) video.height = (size + 1).toFloat()
            }
        }
        val videos: MutableList<Image?> = ImageCompat.fromMediaListSimple(vids, dim, true)
        if (content != null) {
            addNewsVideos(content, videos)
        }
        return videos
    }

    /**
     * Passes the container's thumb and header ids as the exclusion set, so the gallery skips the
     * media already shown in the header.
     */
    protected fun showSimpleMedia(mobileContent: MediaContainerSimple, content: MobileContent?) {
        showImages(
            buildImageList(
                mobileContent, content, collectCloudinaryIds(mobileContent)
            )
        )
    }

    protected fun showSimpleVideos(mobileContent: MediaContainerSimple, content: MobileContent?) {
        showVideos(buildVideoImages(mobileContent, content))
    }

    /**
     * Adds the news images whose cloudinary ids are neither listed nor excluded.
     */
    private fun addNewsImages(
        content: MobileContent?,
        images: MutableList<Image?>,
        excludeIds: HashSet<String?>
    ) {
        // A null content adds nothing. The same check is also made by buildImageList before
        // calling.
        if (content == null) return
        val imageList = content.images
        if (imageList != null) {
            // Every image already in the list adds its id to excludeIds, which changes the
            // caller's set in place. A news image with the same id is therefore skipped.
            for (img in images) {
                excludeIds.add(img!!.cloudinaryId)
            }
            // The id list is filtered in place. A content with images but no id list throws at the
            // !!.
            val ids: MutableList<String?> = imageList.getCloudinaryImageIds()!!
            removeExcludedIds(ids, excludeIds)
            val newsImages: MutableList<Image?> = ImageCompat.fromCloudinaryIds(ids, false, ContentCategory.NEWS)
            for (img in newsImages) {
                // News images are marked so the gallery hides social actions for them.
                img!!.disableSocial = true
            }

            images.addAll(newsImages)
        }
    }

    /**
     * Appends hosted news videos first, then one item per YouTube id. A YouTube item uses its id
     * as both its constructor value and its cloudinaryId, takes its preview from the YouTube
     * thumbnail URL, and is flagged isYoutube, so a tap in showVideos opens it as a YouTube link.
     */
    private fun addNewsVideos(content: MobileContent?, videoList: MutableList<Image?>) {
        if (content == null) return
        val videos = content.videos
        if (videos != null) {
            val list = videos.getVideosList()
            if (list != null) {
                for (simple in list) {
                    val img = Image()
                    img.cloudinaryId = simple.cloudinary_id
                    img.disableSocial = true
                    img.type = ContentCategory.NEWS
                    img.previewUrl = MediaImageUrls.getSimpleUrl(simple)
                    img.url = simple.src
                    img.isVideo = true
                    videoList.add(img)
                }
            }
            for (id in videos.getYoutubeVideosList()) {
                val img = Image(id)
                img.cloudinaryId = id
                img.disableSocial = true
                img.type = ContentCategory.NEWS
                img.previewUrl = MediaImageUrls.getYoutubeThumbUrl(id)
                img.isYoutube = true
                img.isVideo = true
                videoList.add(img)
            }
        }
    }

    /**
     * Removes through the iterator so the list can be changed while it is being walked. A null or
     * empty set leaves the list unchanged.
     */
    private fun removeExcludedIds(
        list: MutableList<String?>,
        excludeIds: HashSet<String?>?
    ) {
        if (excludeIds == null || excludeIds.isEmpty()) return

        val it = list.iterator()
        while (it.hasNext()) {
            // remove if already listed
            if (excludeIds.contains(it.next())) {
                it.remove()
            }
        }
    }

    /**
     * Keeps a non-null image when its id is missing or empty, or when the id is not excluded; null
     * images and excluded ids are removed. Example: with excludeIds {a}, the list [A(a), B(b),
     * null, C(no id)] becomes [B, C]. An empty set returns early, so null entries survive in that
     * case.
     */
    private fun removeExcludedImages(
        list: MutableList<Image?>,
        excludeIds: HashSet<String?>
    ) {
        if (excludeIds.isEmpty()) return

        val it: MutableIterator<Image?> = list.iterator()
        while (it.hasNext()) {
            val img = it.next()
            if (img != null && (img.cloudinaryId == null || img.cloudinaryId.length <= 0 || !excludeIds.contains(
                    img.cloudinaryId
                ))
            ) {
                continue
            }
            // null images and images with an excluded id are removed
            it.remove()
        }
    }

    /**
     * Picks one of two scroll modes. With an appBar, the collapse is driven by the app bar's
     * offset and the scroll listener only reports direction and loads more. Without one, the
     * listener fades the banner itself and switches the toolbar between transparent and opaque.
     * Without a scrollView nothing is installed, which also means comments never page on scroll.
     */
    protected open fun initScrollListeners() {
        if (viewBinding.scrollView == null) return

        if (viewBinding.appBar != null) { // collapsing toolbar
            interpolator = CollapseInterpolator()
            viewBinding.appBar.addOnOffsetChangedListener(
                object : AppBarLayout.OnOffsetChangedListener {
                    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                        val range = appBarLayout.getTotalScrollRange()
                        // A total scroll range of 0 means the app bar cannot collapse or is not
                        // laid out yet, so there is nothing to animate.
                        if (range == 0) return

                        if (getScrollThreshold() <= 0) {
                            val v = getAnimatedView()
                            // Without an animated view the listener stops before
                            // onCollapseProgress, so subclasses that have no such view never get
                            // collapse callbacks in this mode.
                            if (v == null) {
                                return
                            }

                            setScrollThreshold(v.height / 2)
                        }

                        // verticalOffset runs from 0 when expanded to -range when collapsed, so
                        // pos is the remaining header height. Example: with range 400 and
                        // threshold 60, an offset of -300 gives pos 100, which is above the
                        // threshold; an offset of -380 gives pos 20, which is below it. The
                        // titleShown flag makes each branch animate only once per crossing.
                        val pos = range + verticalOffset
                        if (pos > getScrollThreshold()) {
                            if (!isTitleShown()) {
                                setTitleShown(true)
                                if (viewBinding.contentView != null) {
                                    viewBinding.contentView.animate().setDuration(200).alpha(0f)
                                        .setInterpolator(getInterpolator())
                                }
                                showToolbarContent(getInterpolator())
                            }
                        } else {
                            if (isTitleShown()) {
                                setTitleShown(false)
                                if (viewBinding.contentView != null) {
                                    viewBinding.contentView.animate().setDuration(200).alpha(1f)
                                        .setInterpolator(getInterpolator())
                                }
                                hideToolbarContent(getInterpolator())
                            }
                        }
                        // Progress is always 0 in this mode; subclasses get the header position
                        // through the second argument.
                        onCollapseProgress(0f, pos)
                    }
                })

            // scroll view
            scrollListener = NestedScrollView.OnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
                val delta = scrollY - oldScrollY
                // Moves of 10 px or less in either direction do not count as scrolling, which
                // keeps small jitters from toggling the scroll-up and scroll-down hooks.
                if (delta > 10) {
                    // scrolling up
                    onScrollUp()
                } else if (delta < -10) {
                    // scrolling down
                    onScrollDown(false)
                }
                loadMoreOnScroll(v, scrollX, scrollY, oldScrollX, oldScrollY)
            }
        } else {  // no collapsing toolbar
            // All sizes start at 0 here and are measured on the first scroll event, once layout
            // has run.
            headerTop = 0
            collapsedHeight = headerTop
            scrollRange = (collapsedHeight - toolbarHeight).toFloat()
            toolbarColor = ContextCompat.getColor(this, R.color.black_eighty)

            scrollListener = NestedScrollView.OnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
                if (toolbarHeight <= 0) {
                    toolbarHeight = viewBinding.toolbar.getHeight()
                }
                if (collapsedHeight <= 0) {
                    collapsedHeight = if (viewBinding.bannerOverlay != null)
                        viewBinding.bannerOverlay.getHeight()
                    else
                        AndroidUtils.getDimensionPixelSize(
                            resources,
                            R.dimen.header_height_at_collapsed_minimum
                        )
                }
                if (headerTop == 0) {
                    headerTop = viewBinding.toolbar.getTop()
                    scrollRange = (collapsedHeight - (toolbarHeight + headerTop)).toFloat()
                }
                // Example: collapsedHeight 300, toolbarHeight 100 and headerTop 50 give a
                // scrollRange of 150. A scrollY of 75 then gives progress 0.5 and a banner alpha
                // of 0.5; 150 or more clamps to 1.
                val progress = AndroidUtils.clamp(scrollY / scrollRange, 0f, 1f)
                if (viewBinding.bannerOverlay != null) {
                    viewBinding.bannerOverlay.setAlpha(1 - progress)
                }
                val delta = scrollY - oldScrollY
                if (delta > 10) {
                    // scrolling up
                    onScrollUp()
                } else if (delta < -10) {
                    // scrolling down
                    onScrollDown(false)
                }
                // Rearranged, this tests scrollY >= collapsedHeight - toolbarHeight - headerTop,
                // the same point at which progress reaches 1. With the numbers above, the toolbar
                // turns opaque from a scrollY of 150.
                if (-scrollY + collapsedHeight <= toolbarHeight + headerTop) {
                    if (!toolbarOpaque) {
                        toolbarOpaque = true
                        viewBinding.toolbar.setBackgroundColor(
                            AndroidUtils.colorWithAlpha(
                                1f,
                                toolbarColor
                            )
                        )
                    }
                } else {
                    if (toolbarOpaque) {
                        toolbarOpaque = false
                        viewBinding.toolbar.setBackgroundColor(
                            AndroidUtils.colorWithAlpha(
                                0f,
                                toolbarColor
                            )
                        )
                    }
                }
                onCollapseProgress(progress, scrollY)
                loadMoreOnScroll(v, scrollX, scrollY, oldScrollX, oldScrollY)
            }
        }
        // Installs whichever listener the branch built; both end by calling loadMoreOnScroll.
        viewBinding.scrollView.setOnScrollChangeListener(scrollListener)
    }

    /**
     * count is the page number taken from the event's status code. An empty page 1 hides the
     * divider and stops paging. A page with fewer than 20 photos marks the last page. The first
     * result of a load sets the layout manager from its own size, a later page 1 replaces the
     * data, and any other page appends.
     */
    private fun showMemberPhotos(count: Int, photos: ArrayList<Image?>) {
        galleryView?.setLoadMoreEnabled(false)
        if (count == 1 && photos.isEmpty()) {
            hasMore = false
            ViewUtils2.hide(viewBinding.divider)
            return
        }
        ViewUtils2.show(viewBinding.divider)
        if (photos.size < 20) {
            hasMore = false
        }
        if (firstLoad) {
            firstLoad = false
            // Same size rule as createLayoutManager: two or fewer photos get one row, more get a
            // two-row grid. It is decided from the first page only.
            val lm = if (photos.size <= 2) LinearLayoutManager(
                this,
                RecyclerView.HORIZONTAL, false
            ) else GridLayoutManager(this, 2, RecyclerView.HORIZONTAL, false)
            galleryView?.setLayoutManager(lm)
            galleryView?.setData(photos)
        } else {
            if (count == 1) {
                galleryView?.setData(photos)
            } else {
                galleryView?.appendItems(photos)
            }
        }
    }

    /**
     * Does nothing when the layout has no footerContainer. With profiles present it needs
     * profilesView, which exists only when setupViews found tagList.
     */
    protected open fun showMembers(profiles: List<Profile>?) {
        if (viewBinding.footerContainer == null) return
        if (profiles != null && !profiles.isEmpty()) {
            ViewUtils2.show(viewBinding.footerContainer)
            profilesView!!.setData(profiles)
        } else {
            ViewUtils2.hide(viewBinding.footerContainer)
        }
    }

    /**
     * Builds the attendee list from RSVP activities. Entries without a status are skipped, and an
     * owner already collected is skipped as a duplicate. The current user's entry is recorded in
     * ownActivity whatever its status. Only "yes" entries are shown. Example: entries [me:maybe,
     * A:yes, A:yes, B:no] record me as pending and show only A. A null list throws at the !!.
     */
    private fun showRsvpMembers(list: List<UserActivity>?) {
        val profiles = ArrayList<BaseModel>()
        val rsvpYes = UserActivity.StatusEventRsvp.yes.toString()
        for (rsvp in list!!) {
            if (rsvp.getStatus() == null) {
                continue
            }
            val owner = rsvp.getSafeReferences().getOwner()
            // prevent duplicates
            if (profiles.contains(owner)) {
                continue
            }
            if (owner.getId() == config.profileId) {
                ownActivity = rsvp
                if (rsvp.getStatus() != rsvpYes) {
                    ownActivityPending = true
                }
            }
            if (rsvp.getStatus() != rsvpYes) {
                continue
            }

            profiles.add(owner)
        }
        showMembers(profiles as List<Profile>?)
    }

    /**
     * The mapped model and its media come from ModelMapper. location copies the referenced POI's
     * coordinates, or becomes null when there is none.
     */
    protected open fun bindNews(news: News) {
        val mediaModel = ModelMapper.toBaseTitleMediaModel(news)
        this.model = mediaModel
        this.media = mediaModel.media
        this.title = news.title
        this.categoryId = news.categoryId
        val referencesPoi = news.getReferencesPoi()
        this.referencedPoi = referencesPoi
        this.location = referencesPoi?.location
    }

    /**
     * A null poi leaves all fields unchanged.
     */
    protected fun bindPoi(poi: Poi?) {
        if (poi == null) return
        this.model = poi
        this.media = poi.getMedia()
        this.location = poi.getLocation()
        this.title = poi.getTitle()
    }

    /**
     * Picks the header source. From media, a frame of the first video is used when showVideoThumb
     * is set and that video exists; otherwise the header or thumb URL. From mediaSimple, a present
     * video is always used, whatever showVideoThumb says; otherwise the header or thumb URL. With
     * neither, loadImage gets an empty link and shows the placeholder.
     */
    protected fun loadHeaderImage() {
        if (media != null) {
            if (showVideoThumb && !media!!.getVideos().isNullOrEmpty() && media!!.videos[0] != null) {
                val mediaVideo = media!!.getVideos()[0] as Media
                loadImage(
                    MediaImageUrls.buildTransformedImageUrl(
                        mediaVideo.cloudinaryName,
                        mediaVideo.cloudinaryId,
                        mediaVideo.width.toInt(),
                        mediaVideo.height.toInt(),
                        0,
                        0,
                        30
                    )
                )
            } else {
                val defaultUrl = MediaImageUrls.getMediaDefaultImageUrl(
                    if (media != null) media!!.getHeaderOrThumbMedia() else null
                )
                loadImage(defaultUrl)
            }
        } else if (mediaSimple != null) {
            if (mediaSimple!!.video != null) {
                val name = mediaSimple!!.video.cloudinary_name
                val id = mediaSimple!!.video.cloudinary_id
                val width = mediaSimple!!.video.width.toInt()
                val height = mediaSimple!!.video.height.toInt()
                val url = MediaImageUrls.buildTransformedImageUrl(name, id, width, height, 0, 0, 30)
                loadImage(url)
            } else {
                val defaultUrl = MediaImageUrls.getSimpleDefaultImageUrl(
                    if (mediaSimple != null) mediaSimple!!.getHeaderOrThumbMedia() else null
                )
                loadImage(defaultUrl)
            }
        } else {
            loadImage("")
        }
    }

    protected fun getScrollThreshold(): Int {
        return scrollThreshold
    }

    /**
     * Returns null by default. The collapsing listener returns before the show and hide animations
     * while this is null, so the !! in showToolbarContent and hideToolbarContent is only reached
     * when a subclass supplies a view.
     */
    protected open fun getAnimatedView(): View? {
        return null
    }

    /**
     * The view is made visible when the animation starts, so the fade and scale-in can be seen,
     * and the status bar switches to the accent color.
     */
    protected open fun showToolbarContent(interpolator: Interpolator?) {
        val view = getAnimatedView()!!
        view.animate().setDuration(200L).alpha(1f).scaleY(1f).scaleX(1f).setInterpolator(interpolator)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    val animatedView = getAnimatedView()
                    if (animatedView != null) {
                        animatedView.visibility = View.VISIBLE
                    }
                }
            })
        setStatusBarTint(false)
    }

    /**
     * The view is set to GONE only when the animation ends, so it stays visible while it fades and
     * shrinks; the status bar returns to its default color.
     */
    protected open fun hideToolbarContent(interpolator: Interpolator?) {
        val view = getAnimatedView()!!
        view.animate().setDuration(200L).alpha(0f).scaleX(0f).scaleY(0f).setInterpolator(interpolator)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    val animatedView = getAnimatedView()
                    if (animatedView != null) {
                        animatedView.visibility = View.GONE
                    }
                }
            })
        setStatusBarTint(true)
    }

    protected open fun onScrollUp() {
    }

    /**
     * Called with false both from the scroll listeners and from scrollToHeader.
     */
    protected open fun onScrollDown(force: Boolean) {
    }

    /**
     * Writes the like count and tints menuButton with getIconTint when liked, or with
     * getIconTintRes when not. Without a counter view or a model nothing changes, including the
     * tint.
     */
    protected fun updateLikeCount() {
        if (viewBinding.counter != null && model != null) {
            viewBinding.counter.text = model?.likeCount.toString()
            if (model != null && model!!.isLiked) {
                ViewUtils.tintDrawable(viewBinding.menuButton.drawable, getIconTint())
            } else {
                ViewUtils.tintDrawableFromContext(
                    viewBinding.menuButton.drawable, getIconTintRes(), this
                )
            }
        }
    }

    protected open fun getToolbarTitle(): String {
        return getString(R.string.title_gym)
    }

    /**
     * Changes the model's rating totals for one rate or unrate and recomputes the average. Adding
     * uses the bar's current value; removing uses the stored userRating, or 0 when it is null.
     * Example: count 5, sum 19 and userRating 5 unrated give count 4, sum 14 and average 3.5.
     */
    protected fun updateRatedState(rated: Boolean) {
        if (model != null) {
            model!!.isRated = rated
        }
        val r = if (model != null) model!!.rating else null
        if (r == null) {
            return
        }
        if (rated) {
            r.count = r.count + 1
            r.sum = r.sum + viewBinding.ratingBar.rating
        } else {
            r.count = r.count - 1
            r.sum = r.sum - (model?.userRating ?: 0f)
        }
        r.average = r.sum / r.count
    }

    /**
     * Page 1 restarts paging: it sets hasMore and resets the controller's load-more state. POI
     * enqueues a paged photo job with owners populated. NEWS enqueues one job that takes no page
     * number. Any other content type enqueues nothing.
     */
    protected open fun loadFeed(page: Int) {
        if (page == 1) {
            hasMore = true
            galleryView?.resetLoadMore()
        }
        if (!hasMore) return
        if (contentType === ContentCategory.POI) {
            busManager.enqueueJob(
                PoiPhotosJob(
                    JobParamsBuilder<PoiPhotosJob>(busManager.tag)
                        .withDefaults()
                        .withPopulate("owner", true)
                        .loadPage(page)
                        .withId(activityId)
                )
            )
        } else if (contentType === ContentCategory.NEWS) {
            busManager.enqueueJob(UserActivityJob(activityId, busManager.tag))
        }
    }

    protected open fun loadCommentPage(page: Int) {
        if (commentsController != null) {
            commentsController!!.loadPage(page)
        }
    }

    /**
     * Sets up the comment stream only when the layout has a list view. The footer falls back to
     * commentInput when there is no footer, matching the view that setupViews attaches.
     */
    protected open fun initCommentsView() {
        if (viewBinding.list == null) {
            return
        }

        commentsController =
            StreamController.StreamBuilder(this)
                .setSessionFrom(config)
                .setOwnerId(prefs.getProfileId())
                .setRecyclerView(viewBinding.list)
                .setRootContainer(viewBinding.root)
                .setFooterView(if (viewBinding.footer == null) viewBinding.commentInput else viewBinding.footer)
                .setKind(contentType)
                .setTargetId(activityId)
                .setHeaderView(viewBinding.headerView)
                .setShowFooter(false)
                .setCompact(true)
                .setListener(object : StreamController.StreamCallbacks() {
                    override fun createAdapter(
                        activity: Activity,
                        prefs: PreferenceStore,
                        parent: StreamController,
                        callback: StreamAdapter.ActionListener,
                        userProfile: UserProfile
                    ): StreamAdapter {
                        // A compact LikeStreamAdapter replaces the controller's default stream
                        // adapter.
                        val adapter: StreamAdapter = LikeStreamAdapter(activity, prefs, callback)
                        adapter.compactMode = true
                        return adapter
                    }

                    override fun getLoadDataJob(
                        reset: Boolean,
                        filterId: String?,
                        filterType: ContentCategory?,
                        q: String?,
                        grid: Grid?,
                        offset: Int?,
                        count: Int?
                    ): AuthenticatedJob<*> {
                        // A non-null job from createCustomJob replaces the stream's default loader
                        // for every page; null falls back to the default.
                        val job = createCustomJob(filterId)
                        return if (job != null) job else super.getLoadDataJob(
                            reset,
                            filterId,
                            filterType,
                            q,
                            grid,
                            offset,
                            count
                        )
                    }

                    override fun convertToItems(
                        activities: List<UserActivity>?,
                        dateFormatter: DateFormatter?,
                        grid: Grid?,
                        defaultAdapter: ActivityAdapter?
                    ): List<StreamItem> {
                        // The stream always passes a grid here, and a null one throws.
                        // fromCommentsList builds each comment's text before its row is bound.
                        return StreamItem.fromCommentsList(activities, dateFormatter, grid!!.dimensions, grid.index, defaultAdapter)
                    }
                }).build()
    }

    /**
     * Returns null by default, so the stream loads through its own job unless a subclass supplies
     * one.
     */
    protected open fun createCustomJob(filterId: String?): AuthenticatedJob<Any>? {
        return null
    }

    /**
     * Only comments with a non-empty body count. When none remain, the action panel (if
     * showSocialBar), the count in the headline and the list are all cleared. A null list throws
     * at the !!.
     */
    protected fun showComments(comments: List<UserActivity>?) {
        val filtered = ArrayList<UserActivity>()
        for (comment in comments!!) {
            val body = comment.getBody()
            if (body != null && body.length > 0) {
                filtered.add(comment)
            }
        }

        if (filtered.isEmpty()) {
            if (showSocialBar) {
                ViewUtils2.hide(viewBinding.actionPanel)
            }
            viewBinding.headline.setText(getTitleRes())
            ViewUtils2.hide(viewBinding.list)
        }
    }

    /**
     * The average is shown even when the layout has no rating bar. A missing userRating shows as 0
     * stars. Setting the rating here does not submit anything, because the bar's listener reacts
     * only to user input.
     */
    protected fun updateRatingBar() {
        if (model == null) {
            return
        }
        val rating = model!!.rating
        showRating(rating)
        if (viewBinding.ratingBar == null) {
            return
        }
        if (model!!.userRating == null) {
            viewBinding.ratingBar.setRating(0f)
        } else {
            viewBinding.ratingBar.setRating(model!!.userRating!!)
        }
    }

    /**
     * Needs the summary view. The star bar and numeric label are updated only when userRatingBar
     * exists. A null rating blanks the label and the summary.
     */
    protected open fun showRating(r: Rating?) {
        if (viewBinding.summary == null) return
        if (r != null) {
            if (viewBinding.userRatingBar != null) {
                viewBinding.userRatingBar.setRating(r.average)
                viewBinding.label.text = StringUtils.formatRating(r.average.toDouble())
            }
            viewBinding.summary.text =
                Rating.getRatingDescr(
                    r.count,
                    getString(R.string.rating),
                    getString(R.string.ratings)
                )
        } else {
            if (viewBinding.userRatingBar != null) {
                viewBinding.userRatingBar.setRating(0f)
                viewBinding.label.text = ""
            }
            viewBinding.summary.text = ""
        }
    }

    @ColorRes
    protected fun getDefaultColorRes(): Int {
        return R.color.black
    }

    /**
     * Loaded once through loadStatusBarColor; setStatusBarTint(true) uses it for the expanded
     * header.
     */
    protected fun getStatusBarColor(): Int {
        if (statusBarColorCache == 0) {
            statusBarColorCache = loadStatusBarColor()
        }
        return statusBarColorCache
    }

    /**
     * Hook for the expanded status bar color; defaults to getDefaultColorRes.
     */
    protected open fun loadStatusBarColor(): Int {
        return ContextCompat.getColor(this, getDefaultColorRes())
    }

    /**
     * Sets up the toolbar, rating input, member photo gallery, comment input, comment stream and
     * member list, each only when its view exists in the layout. initCommentsView runs after the
     * comment input is attached, because the stream uses the same view as its footer.
     */
    protected open fun setupViews() {
        if (!hintShown) {
            // styles toolbar
            ToolbarHelper.setup(viewBinding.toolbar, viewBinding.appBar)
        }
        updateActionBar()

        // user can rate if it's not an indicator
        if (viewBinding.ratingBar != null && !viewBinding.ratingBar.isIndicator()) {
            // The listener is installed only when the bar starts out editable. A bar locked later
            // by submitRating keeps its listener.
            viewBinding.ratingBar.setOnRatingBarChangeListener { _, rating, fromUser ->
                if (fromUser) {
                    // The fromUser check keeps programmatic updates, such as updateRatingBar, from
                    // submitting a rating.
                    submitRating(rating)
                }
            }
        }
        // show as indicator if the user is not logged in
        if (!isLoggedIn && viewBinding.ratingBar != null) {
            viewBinding.ratingBar.setIsIndicator(true)
        }

        if (viewBinding.commentList != null) {
            viewBinding.commentList.isNestedScrollingEnabled = false
            photoAdapter = ImageAdapter(this)
            // Created without a layout manager. showMemberPhotos sets one when the first page
            // arrives, and scroll paging asks loadFeed for further pages.
            galleryView = RecyclerAdapterController(viewBinding.commentList, photoAdapter!!, false, false)
            galleryView!!.setOnItemClickListener { _, position, _, _ ->
                GalleryResultHelper.ImageGalleryBuilder(this@BaseDetailActivity, 17)
                    .setImages(photoAdapter?.getItems2())
                    .setPosition(position)
                    .setSocialOptionsState(SocialOptionsState.MEDIA)
                    .start()
            }
            galleryView?.setScrollListener { page -> loadFeed(page) }
        }
        if (viewBinding.footer == null && viewBinding.commentInput != null) {
            viewBinding.commentInput.attach(viewBinding.root, configuration)
        }

        initCommentsView()

        if (viewBinding.tagList != null) {
            viewBinding.tagList.isNestedScrollingEnabled = false
            profileAdapter = this.createProfileAdapter()
            profilesView = RecyclerAdapterController(viewBinding.tagList, profileAdapter!!, false, false)
            // Only signed-in users can open a member's profile from the list.
            if (isLoggedIn) {
                profilesView!!.setOnItemClickListener { profile, _, _, _ ->
                    ProfileActivity.startProfile(
                        this@BaseDetailActivity,
                        profile,
                        config.profileId
                    )
                }
            }
        }
    }

    protected fun showWebView(view: WebView, htmlBody: String?) {
        showWebViewContent(view, htmlBody)
    }

    /**
     * The default padding of -1 is passed through to ServiceClient unchanged.
     */
    protected fun showWebViewContent(view: WebView, htmlBody: String?, paddingVsDp: Int = -1) {
        ServiceClient.setupReadOnlyWebView(view, htmlBody, paddingVsDp)
    }

    /**
     * Called from setupContent, after setContentView. Each handler is attached only when its view
     * exists in the inflated layout.
     */
    protected open fun setupClickListeners() {
        if (viewBinding.headline != null) {
            viewBinding.headline.setOnClickListener { v: View? -> scrollToHeader() }
        }

        if (viewBinding.menuButton != null) {
            viewBinding.menuButton.setOnClickListener { v: View? -> onLikeClicked() }
        }

        if (viewBinding.favoriteButton != null) {
            viewBinding.favoriteButton.setOnClickListener { v: View? -> onShareClicked() }
        }

        if (viewBinding.shareButtonView != null) {
            viewBinding.shareButtonView.setOnClickListener { v: View? -> openMap() }
        }

        if (viewBinding.actionMessage != null) {
            viewBinding.actionMessage.setOnClickListener { v: View? -> openMediaGallery() }
        }

        if (viewBinding.bottomBar != null) {
            viewBinding.bottomBar.setOnClickListener { v: View? -> openProfiles() }
        }

        if (viewBinding.emptyView != null) {
            viewBinding.emptyView.setOnClickListener { v: View? -> openPhotoGallery() }
        }

        if (viewBinding.overlay != null) {
            viewBinding.overlay.setOnClickListener { v: View? -> openImageUpload() }
        }
    }

    /**
     * Disables menuButton until the response event re-enables it through updateActionEnabled. A
     * liked item enqueues a delete job, any other state enqueues a post job.
     */
    private fun onLikeClicked() {
        if (!checkAuthenticated()) return
        if (activityId.isNullOrEmpty()) return
        viewBinding.menuButton.isClickable = false

        if (model != null && model!!.isLiked) {
            busManager.enqueueJob(ActivityDeleteJob(contentType, activityId, ObjectType.LIKE, busManager.tag))
        } else {
            busManager.enqueueJob(ActivityPostJob(contentType, activityId, ObjectType.LIKE, busManager.tag))
        }
    }

    /**
     * Locks the bar at once, so a second change cannot be sent while a job is running. If the item
     * is already rated, a delete job is enqueued first, and onDeleteActivityEvent posts the bar's
     * current rating when that result is not true. Otherwise the new rating is posted directly.
     */
    private fun submitRating(rating: Float) {
        if (!checkAuthenticated()) {
            // Unauthenticated users also get a locked bar, so further touches do nothing.
            viewBinding.ratingBar.setIsIndicator(true)
            return
        }
        if (model == null) return
        viewBinding.ratingBar.setIsIndicator(true)
        if (model != null && model!!.isRated) {
            busManager.enqueueJob(ActivityDeleteJob(contentType, activityId, ObjectType.RATE, busManager.tag))
        } else {
            busManager.enqueueJob(ActivityPostJob(contentType, activityId, ObjectType.RATE, rating, busManager.tag))
        }
    }

    private fun openMap() {
        if (location != null && location!!.size > 1) {
            val lat = location!![0]
            val lon = location!![1]
            MapActivity.start(
                this,
                LatLng(lat, lon),
                title,
                getMapZoom()
            )
        }
    }

    /**
     * Uses the full media container only; it returns without opening anything when media is null
     * or holds no images or videos.
     */
    private fun openMediaGallery() {
        val imageList = buildMediaImages(media)
        if (imageList == null || imageList.isEmpty()) return

        MediasActivity.startWithImages(
            this,
            imageList,
            title,
            SocialOptionsState.MEDIA,
            getString(R.string.title_gym_media),
            false,
            false,
            null
        )
    }

    /**
     * Passes the action bar title when an action bar exists, and null otherwise.
     */
    private fun openPhotoGallery() {
        if (photoAdapter == null || photoAdapter!!.isEmpty2) {
            return
        }

        if (supportActionBar != null) {
            MediasActivity.startWithImages(
                this, photoAdapter?.getItems2(), supportActionBar!!.title, SocialOptionsState.MEDIA, null,
                false, false, null
            )
        } else {
            MediasActivity.startWithImages(
                this, photoAdapter?.getItems2(), null, SocialOptionsState.MEDIA, null,
                false, false, null
            )
        }
    }

    /**
     * Social options are offered only for a known content type other than EXERCISE. A null
     * contentType therefore gets none here, whereas showImages' click handler gives it MEDIA.
     */
    protected fun openImageGallery() {
        val adapter = imageAdapter ?: return
        val images = adapter.getItems2()
        if (images.isNullOrEmpty()) return
        MediasActivity.startWithImages(
            this,
            images,
            title,
            if (contentType != null && contentType !== ContentCategory.EXERCISE) SocialOptionsState.MEDIA else SocialOptionsState.NONE,
            getString(R.string.title_gym_media),
            false,
            false,
            null
        )
    }

    /**
     * Same rules as openImageGallery, over the video adapter's items.
     */
    protected fun openVideoGallery() {
        val adapter = videoAdapter ?: return
        val videos = adapter.getItems2()
        if (videos.isNullOrEmpty()) return
        MediasActivity.startWithImages(
            this,
            videos,
            title,
            if (contentType != null && contentType !== ContentCategory.EXERCISE) SocialOptionsState.MEDIA else SocialOptionsState.NONE,
            getString(R.string.title_gym_media),
            true,
            false,
            null
        )
    }

    /**
     * Shows the thumb and image apart from the header media, and the video of the container.
     */
    protected fun showMediaFromContainer(mediaContainer: MediaContainerSimple) {
        // A missing header id becomes an empty string, so the comparisons below exclude nothing by
        // id.
        val headerOrThumbMedia = mediaContainer.getHeaderOrThumbMedia()
        val headerId: String? = if (headerOrThumbMedia?.cloudinary_id.isNullOrEmpty()) {
            ""
        } else {
            headerOrThumbMedia?.cloudinary_id
        }
        val images = ArrayList<Image?>()
        val videos = ArrayList<Image?>()
        val thumb = mediaContainer.thumb
        // When getHeaderOrThumbMedia returned the thumb itself, the ids match and the thumb is
        // left out of the gallery.
        if (thumb != null && headerId != thumb.cloudinary_id) {
            images.add(Image(mediaContainer.thumb, false, 0))
        }
        val image = mediaContainer.image
        if (image != null && headerId != image.cloudinary_id) {
            images.add(Image(mediaContainer.image, false, 0))
        }
        val video = mediaContainer.video
        if (video != null) {
            // The container's video is always listed; videos are not checked against the header
            // id.
            videos.add(Image(video, true, 30))
        }
        showImages(images)
        showVideos(videos)
    }

    protected fun buildActivityImages(list: List<UserActivity>?): ArrayList<Image?> {
        return ImageCompat.fromList(list)
    }

    /**
     * Returns null for null media. Otherwise the images come first and the videos after them.
     * Videos with a zero size are mutated to the thumbnail size plus one, the same as in
     * buildVideoImages.
     */
    private fun buildMediaImages(media: MediaContainer?): MutableList<Image?>? {
        if (media == null) return null

        val taggedImages: MutableList<Image?> = ImageCompat.fromMediaList(media.images)
        val size = AndroidUtils.getDimensionPixelSize(resources, R.dimen.thumb_size_image_list)
        val dim = Dimensions(size, size, 30)

        val videos = media.getVideos()
        if (videos != null && !videos.isEmpty()) {
            for (video in videos) {
                if (video!!.width == 0f) video.setWidth((size + 1).toFloat())
                if (video.height == 0f) video.setHeight((size + 1).toFloat())
            }
        }
        val videoImages = ImageCompat.fromMediaList(videos, dim, true)
        if (!videoImages.isEmpty()) {
            taggedImages.addAll(videoImages)
        }
        return taggedImages
    }

    /**
     * POI content builds a share URL and goes through the system share flow. NEWS opens the WOYM
     * editor prefilled with the title and any header or thumb image. Any other type shares with no
     * URL. favoriteButton is disabled first; updateActionEnabled or onActivityResult enable it
     * again.
     */
    private fun onShareClicked() {
        if (!checkAuthenticated()) return
        if (activityId.isNullOrEmpty()) return
        viewBinding.favoriteButton.isClickable = false

        var s: String? = null
        if (contentType === ContentCategory.POI) {
            s = ShareIntents.buildPoiUrl(
                config.projectData as ProjectData,
                model,
                resources
            )
        } else if (contentType === ContentCategory.NEWS) {
            if (!checkAuthenticated()) {
                viewBinding.favoriteButton.isClickable = true
                return
            }
            val woym = WOYM()
            // A single timeline entry, share mode and the news content category mark this WOYM as
            // a share of activityId.
            woym.type = 0
            woym.timelines = ArrayList<Int?>()
            woym.timelines.add(0)
            woym.activityId = activityId
            woym.shareActivityType = ContentCategory.NEWS
            woym.shareMode = true
            woym.text = title
            // The image is added only when the container has a header or thumb.
            if ((if (media != null) media!!.getHeaderOrThumbMedia() else null) != null) {
                woym.addImage(
                    null,
                    null,
                    MediaImageUrls.getMediaDefaultImageUrl(if (media != null) media!!.getHeaderOrThumbMedia() else null),
                    false
                )
            }
            WOYMActivity.startEdit(this, woym)
            return
        }

        ShareIntents.shareMedia(
            this,
            null,
            isLoggedIn,
            title,
            null,
            s,
            null,
            model,
            activityId,
            media,
            null,
            null,
            null
        )
    }

    /**
     * Same pattern as updateLikeCount, for the share count and favoriteButton.
     */
    protected fun updateShareCount() {
        if (viewBinding.subtitle != null && model != null) {
            viewBinding.subtitle.text = model?.shareCount.toString()
            if (model != null && model!!.isShared) {
                ViewUtils.tintDrawable(viewBinding.favoriteButton.drawable, getIconTint())
            } else {
                ViewUtils.tintDrawableFromContext(
                    viewBinding.favoriteButton.drawable, getIconTintRes(), this
                )
            }
        }
    }

    /**
     * A null action bar leaves the title unchanged.
     */
    protected open fun updateActionBar() {
        if (toolbarActionBar != null) {
            toolbarActionBar!!.setTitle(getToolbarTitle())
        }
    }

    /**
     * Gives subclasses the onBeforeExit hook before the default back handling closes the screen.
     */
    override fun onBackPressed() {
        onBeforeExit()
        super.onBackPressed()
    }

    /**
     * The binding must exist before setContentView reads its root and before the click listeners
     * look up its views.
     */
    override fun setupContent() {
        inflateBinding(layoutInflater)
        setContentView(viewBinding.root)
        setupClickListeners()
    }

    override fun getSnackbarParent(): ViewGroup {
        return viewBinding.root
    }

    /**
     * Setup order: the toolbar becomes the action bar, onBeforeSetup runs, the views and listeners
     * are built, and only then is the bus attached and onViewsReady called.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // support action bar
        setSupportActionBar(viewBinding.toolbar)
        toolbarActionBar = supportActionBar
        if (toolbarActionBar != null) {
            toolbarActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        onBeforeSetup()
        // A subclass can call finish in onBeforeSetup. The rest of setup is then skipped,
        // including attaching the bus.
        if (isFinishing) return

        onPostViewCreated()
        setupViews()
        onInitialized(true)

        initScrollListeners()

        busManager.attach(this, this)
        onViewsReady()
    }

    override fun onPostViewCreated() {
    }

    protected open fun onBeforeSetup() {
    }

    /**
     * The comment controller exists only when initCommentsView found a list view.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (commentsController != null) {
            commentsController!!.destroy()
        }
    }

    /**
     * MenulessDetailActivity subclasses inflate no menu here.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (this is MenulessDetailActivity) {
            return super.onCreateOptionsMenu(menu)
        }
        menuInflater.inflate(getMenuRes(), menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        ViewUtils.tintMenu(menu, 2131100563, this)
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * The home button runs onBeforeExit and closes the screen. The upload item opens the POI
     * upload dialog for POI content or the news upload dialog for NEWS, and is reported handled
     * even for other types. Every other item goes to onExtraMenuItem.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId != android.R.id.home) {
            if (itemId != 2131363069) {
                return onExtraMenuItem(item.itemId)
            }
            if (contentType === ContentCategory.POI) {
                openImageUpload()
            } else if (contentType === ContentCategory.NEWS) {
                BaseImageUploadDialogFragment.createParams(supportFragmentManager, busManager.tag)
                    .id(activityId)
                    .type(StreamType.NEWS)
                    .show()
            }
            return true
        }
        onBeforeExit()
        finish()
        return true
    }

    /**
     * Events that busManager reports as already delivered are ignored. Every subscriber below that
     * makes this check follows the same rule.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetGymMembersEvent(event: ProfileListPagedRequest) {
        if (busManager.isEventDelivered(event)) {
            return
        }
        showMembers(event.value as List<Profile>?)
    }

    /**
     * The event's status code carries the page number that showMemberPhotos uses to decide between
     * replacing and appending.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMemberPhotosEventNews(event: UserActivityPageRequest) {
        if (busManager.isEventDelivered(event)) {
            return
        }
        val page = event.statusCode
        showMemberPhotos(page.toInt(), buildActivityImages(event.value as List<UserActivity>?))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMemberPhotosEventPoi(event: UserActivityListRequest) {
        if (busManager.isEventDelivered(event)) {
            return
        }
        val page = event.statusCode
        val photos: ArrayList<Image?> = ImageCompat.fromList(event.value as List<UserActivity>?)
        showMemberPhotos(page.toInt(), photos)
    }

    /**
     * Shows the retry dialog, whose action reloads page 1 of the photo feed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddPoiPhotoEvent(event: AddPoiPhotoRequest) {
        if (busManager.isEventDelivered(event)) {
            return
        }
        showReloadDialog()
    }

    /**
     * For RATE, a true result only unlocks the bar. Any other result unrates locally and posts the
     * bar's current value as a new rating, which completes the re-rate started in submitRating.
     * Every other type goes to applyAction with success false, and the model changes only when the
     * result is false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onDeleteActivityEvent(event: ActivityLogRequest) {
        busManager.postWithCallback(event) { result ->
            val type = event.activity
            if (type === ObjectType.RATE) {
                if (result == true) {
                    viewBinding.ratingBar.setIsIndicator(false)
                } else {
                    updateRatedState(false)
                    busManager.enqueueJob(
                        ActivityPostJob(
                            contentType, activityId,
                            ObjectType.RATE, viewBinding.ratingBar.rating, busManager.tag
                        )
                    )
                }
                return@postWithCallback
            }
            applyAction(type, false, result == false, busManager.tag, null)
        }
    }

    /**
     * SHARE results are ignored here; the share counter changes only in onActivityResult. A null
     * result throws at the !!.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onCreateActivityEvent(event: UserActivityRequest) {
        if (ObjectType.SHARE == event.activity) return

        busManager.postWithCallback(event) { result ->
            applyAction(event.activity, true, !result!!, event.message, event.value)
        }
    }

    /**
     * Always re-enables the control first. Counters change only when update is true and a model
     * exists. Example: likeCount 7 with a successful LIKE becomes 8 and isLiked becomes true; an
     * unlike gives 6.
     */
    protected open fun applyAction(type: ObjectType?, success: Boolean, update: Boolean, forId: String?, activity: UserActivity?) {
        updateActionEnabled(success, type)
        if (!update) return
        if (model != null && type != null) {
            when (type) {
                ObjectType.LIKE -> {
                    model!!.isLiked = success
                    model!!.likeCount = model!!.likeCount + if (success) 1 else -1
                    updateLikeCount()
                }

                ObjectType.SHARE -> {
                    model!!.isShared = success
                    model!!.shareCount = model!!.shareCount + if (success) 1 else -1
                    updateShareCount()
                }

                ObjectType.RATE -> {
                    updateRating(success, true)
                }

                else -> {}
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetCommentsListEvent(event: ActivityListByTypeRequest) {
        // Responses are accepted only when their message equals the bus tag or one of the two
        // request ids. A response matching the comments id goes to showComments; the others,
        // including those tagged with the bus tag, are read as RSVPs.
        if (event.message.isNullOrEmpty()) return
        if (event.message != busManager.tag && rsvpRequestId != event.message && commentsRequestId != event.message) {
            // not for us
            return
        }
        // When the event shows an error dialog, its value is not applied to the views.
        if (event.showErrorDialog(this)) {
            return
        }
        if (commentsRequestId == event.message) {
            showComments(event.value as List<UserActivity>?)
        } else {
            showRsvpMembers(event.value as List<UserActivity>?)
        }
    }

    /**
     * Only signed-in users can jump; the scroll target is the top of actionPanel.
     */
    protected open fun scrollToHeader() {
        if (!checkAuthenticated()) return

        onScrollDown(false)
        val viewTop = viewBinding.actionPanel.top
        AndroidUtils.scrollNestedView(viewBinding.scrollView, viewTop)
    }

    /**
     * The comment stream sees every result first. Code 204 refreshes the member photo adapter.
     * Code 213 re-enables sharing and counts a share when ShareIntents reports result 2 or 3. Code
     * 242 re-enables sharing, starts creating the returned WOYM and counts a share. Shares are
     * counted only for signed-in users.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (commentsController != null) {
            commentsController!!.onActivityResult(requestCode, resultCode, data)
        }
        if (requestCode == 204) {
            if (photoAdapter != null) {
                GalleryResultHelper.onImagesResult(
                    requestCode,
                    resultCode,
                    data,
                    photoAdapter!!,
                    photoAdapter?.getItems2(),
                    17
                )
            }
        } else if (requestCode == 213) {
            if (viewBinding.favoriteButton != null) {
                viewBinding.favoriteButton.isClickable = true

                val result = ShareIntents.handleActivityResult(
                    this,
                    busManager.bus,
                    requestCode,
                    data,
                    contentType,
                    activityId,
                    busManager.tag,
                    busManager.jobManager
                )
                if (isLoggedIn && (result == 2 || result == 3)) {
                    if (model != null) {
                        model!!.isShared = true
                    }
                    if (model != null) {
                        model!!.shareCount = model!!.shareCount + 1
                    }
                    updateShareCount()
                }
            }
        } else if (requestCode == 242) {
            viewBinding.favoriteButton.isClickable = true
            if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("EXTRA_WOYM")) {
                // A missing or unwrappable WOYM returns here, so no share is counted.
                val woym = Parcels.unwrap<WOYM?>(data.getParcelableExtra<Parcelable?>("EXTRA_WOYM"))
                if (woym == null) return
                woym.startCreating(this, busManager.jobManager, busManager.bus, null)
                if (isLoggedIn) {
                    if (model != null) {
                        model!!.isShared = true
                    }
                    if (model != null) {
                        model!!.shareCount = model!!.shareCount + 1
                    }
                    updateShareCount()
                }
            }
        }
    }

    /**
     * Opens the upload dialog for activityId with this screen's upload type, logo and watermark;
     * unauthenticated users get nothing.
     */
    protected fun openImageUpload() {
        if (!checkAuthenticated()) return
        BaseImageUploadDialogFragment.createParams(supportFragmentManager, busManager.tag)
            .id(activityId)
            .type(getUploadType())
            .logo(logoUrl)
            .watermark(watermarkUrl)
            .configuration(configuration)
            .show()
    }

    /**
     * loadImage calls this only with a non-empty link. dontTransform skips Glide's default
     * transformations on the header image.
     */
    protected open fun loadImageUrl(link: String) {
        Glide.with(this).load(link).dontTransform()
            .downsample(DownsampleStrategy.AT_MOST)
            .into(viewBinding.image)
    }

    companion object
}
