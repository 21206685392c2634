/*
 * Shows one stream item, or a run of items, with its comments in a recycler list that a
 * StreamController drives, and loads missing data through queued jobs whose answers come back as
 * event-bus events. onCreate reads the launch extras and takes one of two paths. Intents from
 * Builder carry EXTRA_BUILDER and pass their data through a WoymController and a ValueStore key.
 * Intents from openFromList or openById carry the item, the items after it, or only a target id.
 * The three @Subscribe handlers turn job answers into adapter updates, redisplay the item through
 * showItem, or finish the screen. mCommentsList exists only after setupCommentsList, and showItem
 * destroys it and builds a new one.
 */
package de.lorletec.ui.woym

import org.greenrobot.eventbus.Subscribe
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.ChallengeType
import app.model.ContentCategory
import de.lorletec.R
import de.lorletec.api.modelnoproguard.activity.BaseModel
import de.lorletec.core.db.model.UserProfile
import de.lorletec.core.jobs.AuthenticatedJob
import de.lorletec.core.jobs.JobParamsBuilder
import de.lorletec.core.jobs.activity.GetActivityByIdJob
import de.lorletec.core.jobs.profile.GetUserPhotos
import de.lorletec.core.jobs.profile.stream.LoadCommentsEvent
import de.lorletec.core.jobs.profile.stream.LoadCommentsJob
import de.lorletec.core.model.ActivityType
import de.lorletec.core.model.useractivity.UserActivity
import de.lorletec.databinding.ActivityWoymDetailBinding
import de.lorletec.ui.base.ToolbarEventActivity
import de.lorletec.ui.home.model.StreamItem
import activity.request.ActivityDetailRequest
import app.image.ApiDateFormatter
import app.image.DateFormatter
import app.image.ImageUtils
import app.model2.Dimensions
import app.model2.Grid
import app.notify.NotificationHelper
import org.greenrobot.eventbus.ThreadMode
import org.parceler.Parcels
import app.prefs.PreferenceStore
import app.api.request2.StreamItemsRequest
import app.core.callback.ValueStore
import app.stream.StreamAdapter
import app.stream.StreamController
import app.util.ActivityAdapter
import app.util.AndroidUtils
import app.util.EqualityUtils
import app.util.ViewUtils2
import java.util.ArrayList

import androidx.core.widget.TextViewCompat

class WOYMDetailActivity : ToolbarEventActivity<ActivityWoymDetailBinding>() {

    //region init

    lateinit var sharedStorage: ValueStore
    /**
     * Formats dates when onGetActivityByIdEvent turns the fetched model into a StreamItem.
     */
    lateinit var streamDateFormatter: ApiDateFormatter

    /**
     * Set only from EXTRA_TARGET_ID. It is cleared when the fetched activity has this id, or when
     * a loaded comment with this id has been highlighted.
     */
    private var targetId: String? = null
    /**
     * Stays null until the StreamController calls createAdapter, and comment answers that arrive
     * while it is null are dropped.
     */
    private var streamAdapter: StreamAdapter? = null
    /**
     * Passed to highlightItem. When true, onCreate also dismisses the notification given in
     * EXTRA_ID.
     */
    private var replyMode = false
    private var loadComments = false
    private var loadDetails = false
    /**
     * Read with a default of -1, and loadUserPhotos enqueues its job only when this equals
     * MODEL_TYPE_DEFAULT (0). openFromList sends 0, while openById sends nothing, which leaves -1.
     */
    private var modelType: Int = 0
    /**
     * Read from the extras only in the two dailies modes and otherwise stays 0. setupCommentsList
     * passes it to setOffset.
     */
    private var streamType: Int = 0
    /**
     * Id of the item the list should scroll to once the adapter attaches (see onAttached).
     */
    private var currentId: String? = null
    /**
     * When this is non-empty, showItem keeps the screen title instead of choosing one from the
     * item type.
     */
    private var title: String? = null
    /**
     * Page requested by loadUserPhotos. onGetUserPhotosEvent compares it with the answer's
     * statusCode to decide between replacing and appending.
     */
    private var listPage: Int = 0
    private var sharedKey: String? = null
    private var mode: ChallengeType? = null
    /**
     * Built once by ensureImageSizes. Its right and index values feed LoadCommentsJob, and the
     * whole grid is sent with the activity and photo jobs.
     */
    private var imageSizes: Grid? = null
    /**
     * True while onCreate has postponed observeAdapterChanges until the requested comments arrive,
     * so the comments event starts the observation at most once.
     */
    private var observePending = false

    /**
     * Created near the top of onCreate. onCreate can finish before that point when there are no
     * extras, which is why onPause checks isInitialized.
     */
    private lateinit var mDetailHandler: WoymController
    /**
     * Assigned only by setupCommentsList. onActivityResult and onDestroy check isInitialized
     * because an early finish in onCreate leaves it unset.
     */
    private lateinit var mCommentsList: StreamController

    //region screen name and snackbar
    override fun getScreenName() = "WOYM Detail Screen"

    /**
     * Sets the base class's binding and toolbar before returning, so onCreate can use
     * binding.toolbar and hide it in the dailies modes.
     */
    override fun createBinding(layoutInflater: LayoutInflater): ActivityWoymDetailBinding {
        binding = ActivityWoymDetailBinding.inflate(layoutInflater)
        toolbar = binding.toolbar
        return binding
    }

    /**
     * The secondary progress bar, shown while user photos load, is tinted only when theming is
     * enabled.
     */
    override fun onPostViewCreated() {
        super.onPostViewCreated()
        if (configuration.isThemeEnabled()) {
            configuration.applyColors(binding.secondaryProgressBar)
        }
    }

    override fun getSnackbarParent() = binding.root

    //endregion
    //endregion

    //region life cycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without extras nothing can be shown. The screen finishes before any controller or list
        // exists.
        val bundle = intent.extras
        if (bundle == null) {
            finish()
            return
        }
        // Both launch paths rely on the controller, so it is built before the branch.
        mDetailHandler = WoymController.FACTORY.create(this, bundle, binding.progressBar, sharedStorage, sessionId)

        if (bundle.containsKey(EXTRA_BUILDER)) {
            // uses Builder
            mode = bundle.getSerializable(EXTRA_MODE) as ChallengeType?
            if (mode == ChallengeType.dailies || mode == ChallengeType.photochallenge_dailies) {
                // Dailies mode has its own stream offset. The status bar, background and padding
                // below replace the toolbar look with a plain white page.
                streamType = bundle.getInt(EXTRA_STREAM_TYPE)

                // dailies: white status bar and background, dark status bar icons, no toolbar
                AndroidUtils.setStatusBarColor(this, Color.WHITE)
                AndroidUtils.setLightStatusBar(this)
                toolbar?.apply { ViewUtils2.hide(this) }
                binding.root.background = ColorDrawable(Color.WHITE)
                // Adds 16 dp of horizontal padding on both sides of the list, converted to pixels
                // for this screen.
                val paddingH = AndroidUtils.dpToPixels(this, 16)
                binding.recyclerList.setPaddingRelative(paddingH, 0, paddingH, 0)

                // findViewById returns null when the layout has no close view, and the ?. then
                // skips the listener.
                findViewById<View>(R.id.close)?.setOnClickListener { finish() }
            }

            loadComments = bundle.getBoolean(EXTRA_LOAD_COMMENTS, false)
            // Tells the controller whether the comments are shown inside the post
            // (EXTRA_COMMENTS_INSIDE_POST).
            mDetailHandler.skipComments = bundle.getBoolean(EXTRA_COMMENTS_INSIDE_POST, false)
            loadDetails = bundle.getBoolean(EXTRA_LOAD_DETAILS, false)
            currentId = bundle.getString(EXTRA_CURRENT_ID)

            val videoAutoplay = bundle.getBoolean(EXTRA_VIDEO_AUTOPLAY, false)
            sharedKey = bundle.getString(EXTRA_SHARED_KEY)
            // Same key under which Builder.setSharedValue put the value into the ValueStore, and
            // key + "_job" for a job given to setSharedJob.
            mDetailHandler.setStorageKey(sharedKey)

            // Built before the branches below because the comment request, observeAdapterChanges
            // and bindCommentsList all need mCommentsList. The autoplay flag becomes the header
            // visibility.
            setupCommentsList(videoAutoplay)

            // set when comments were requested; the adapters are observed again once they arrive
            var commentsRequested = false
            // if we should open at details ...
            if (loadDetails && mDetailHandler.hasItems()) {
                // Details take priority over comments. Only the first item is fetched by id, and
                // its answer is shown through onGetActivityByIdEvent.
                loadActivityById(mDetailHandler.firstItemId)
            } else if (loadComments) {
                if (mDetailHandler.hasContent()) {
                    // Example: items A (3 comments, not loaded), B (0 comments) and C (already
                    // loaded) give the list [A], and all three end up marked loaded.
                    val list = ArrayList<String>()
                    val items = mDetailHandler.itemList
                    if (items != null) {
                        for (it in items) {
                            // make sure comments are not loaded already and we have something to load
                            if (!it.commentsLoaded && it.commentsCount > 0) {
                                list.add(it.id)
                            }
                            // mark every item as loaded
                            it.commentsLoaded = true
                        }
                    }
                    // load comments from the list
                    if (list.isNotEmpty()) {
                        // One LoadCommentsJob fetches the comments of every collected id.
                        loadStreamComments(list)
                        commentsRequested = true
                        observePending = true
                    }
                }
            } else if (bundle.containsKey(EXTRA_MODEL_COMMENTS)) {
                // Builder.launch adds EXTRA_MODEL_COMMENTS only for a non-empty comment list, so
                // this branch always has comments to add.
                mDetailHandler.addModelComments()
            }
            // When comments were requested, observeAdapterChanges is deferred to
            // onGetStreamCommentsEvent and runs once they arrive or the request yields none.
            // Otherwise adapter changes are observed right away.
            if (!commentsRequested) {
                mCommentsList.observeAdapterChanges()
            }
        } else {
            // use extras method
            // you should consider using the builder object
            ViewUtils2.hide(binding.progressBar)
            // The extras path always uses standard mode, which setupCommentsList and the title
            // code at the end read.
            mode = ChallengeType.standard

            targetId = bundle.getString(EXTRA_TARGET_ID)
            modelType = bundle.getInt(EXTRA_MODEL_TYPE, -1)
            replyMode = bundle.getBoolean(EXTRA_MODE_REPLY, false)
            loadComments = bundle.getBoolean(EXTRA_LOAD_COMMENTS, false)
            if (replyMode) {
                // getInt returns 0 when the key is absent, so only an explicit -1 prevents the
                // notification from being dismissed.
                val id = bundle.getInt(EXTRA_ID)
                if (id != -1) {
                    NotificationHelper.dismissNotificationById(this, id)
                }
            }
            // Without a target id, the item must come from the EXTRA_MODEL parcel. If it is
            // missing, the screen finishes.
            if (targetId.isNullOrEmpty()) {
                val secondaryComments: ArrayList<StreamItem>?
                val activity = (Parcels.unwrap(bundle.getParcelable(EXTRA_MODEL)) as StreamItem?)
                        ?: run { finish(); return }
                if (bundle.containsKey(EXTRA_MODEL_COMMENTS)) {
                    // The list built here is destroyed and built again by showItem further down.
                    secondaryComments = Parcels.unwrap(bundle.getParcelable(EXTRA_MODEL_COMMENTS)) as ArrayList<StreamItem>?
                    setupCommentsList(false)
                } else if (bundle.containsKey(EXTRA_LIST_MODELS)) {
                    // Path used by openFromList: the tapped item plus the items that followed it
                    // in the caller's list.
                    setTitle(R.string.title__uco)
                    val list = Parcels.unwrap(bundle.getParcelable(EXTRA_LIST_MODELS)) as List<StreamItem>?
                    val profileId = bundle.getString(EXTRA_PROFILE_ID)
                    val profileName = bundle.getString(EXTRA_PROFILE_NAME)
                    val avatar = bundle.getString(EXTRA_PROFILE_AVATAR)
                    listPage = bundle.getInt(EXTRA_LIST_PAGE)
                    // Position of the tapped item in the caller's list. It is used as the skip
                    // count for the photo request.
                    val id = bundle.getInt(EXTRA_LIST_START_INDX)
                    mDetailHandler.initWithUserComments(activity, list, profileId, profileName, avatar)
                    setupCommentsList(false)
                    loadUserPhotos(profileId, profileName, avatar, id)
                    // Returning here skips bindCommentsList and the title handling at the end.
                    // onGetUserPhotosEvent fills the adapter later.
                    return
                } else {
                    secondaryComments = null
                }

                // EXTRA_MODEL_SOURCE is optional, and a missing value reaches showItem as null.
                showItem(activity, secondaryComments, bundle.getParcelable<Parcelable>(EXTRA_MODEL_SOURCE) as BaseModel?)

                if (loadComments) {
                    loadCommentsFor(activity.id)
                }
            } else {
                // Path used by openById: the item is fetched first and shown in
                // onGetActivityByIdEvent. The list is built now so it exists before the answer
                // arrives.
                loadActivityById(targetId)
                setupCommentsList(false)
            }
        }

        // Reached by every path except the user-photo path and early finishes.
        mDetailHandler.bindCommentsList(mCommentsList, loadDetails)
        // Only standard, photomissions and the two dailies modes change the labels. Other modes
        // keep the defaults.
        when (mode) {
            ChallengeType.photomissions,
            ChallengeType.standard -> {
                // Only a non-empty title is stored. Storing it also stops later showItem calls
                // from replacing it with a type-based title.
                val title = bundle.getString(EXTRA_TITLE)
                if (!title.isNullOrEmpty()) {
                    this.title = title
                    setTitle(title)
                }
                val subTitle = bundle.getString(EXTRA_SUB_TITLE)
                if (!subTitle.isNullOrEmpty()) {
                    setActionBarTitle(subTitle)
                }
            }
            ChallengeType.dailies, ChallengeType.photochallenge_dailies -> {
                if (mDetailHandler.hasContent()) {
                    val item = mDetailHandler.firstItem
                    if (item != null) {
                        // The daily-win label names the first item's user. A custom size applies
                        // only when that user is the signed-in profile and EXTRA_FONT_SIZE is
                        // above 0 (0 is the Builder default).
                        val label = getString(R.string.challenges__daily_win__title, item.userName)
                        if (item.userId == config.profileId) {
                            val size = bundle.getFloat(EXTRA_FONT_SIZE, 0f)
                            if (size > 0) {
                                // Auto-sizing is switched off (type 0 is none) so the fixed pixel
                                // size below is not resized.
                                TextViewCompat.setAutoSizeTextTypeWithDefaults(binding.labelText, 0)
                                binding.labelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
                            }
                        }
                        binding.labelText.text = label
                        binding.labelText.visibility = View.VISIBLE
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Results are forwarded to the list controller, for example from a composer it opened, but
     * only once it exists.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (this::mCommentsList.isInitialized) {
            mCommentsList.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * An open comment composer is closed first, and the screen stays. Otherwise back behaves as
     * usual.
     */
    override fun onBackPressed() {
        if (mCommentsList.closeComposerIfVisible()) {
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (this::mCommentsList.isInitialized) {
            mCommentsList.destroy()
        }
    }

    /**
     * Lets the controller store its items each time the screen pauses, unless onCreate finished
     * before creating it.
     */
    override fun onPause() {
        super.onPause()
        if (this::mDetailHandler.isInitialized) {
            mDetailHandler.persistItems()
        }
    }

    //endregion

    //region initiate view data
    private fun setupCommentsList(isPlaying: Boolean) {
        //create adapter
        val builder = StreamController.StreamBuilder(this)
                .setSession(config.profileInfo)
                .setOwnerId(config.profileId)
                .setRecyclerView(binding.recyclerList)
                .setRootContainer(binding.root)
                .setHeaderVisible(isPlaying)
                .setFooterView(binding.contentLayout)
                .setOffset(streamType)
                .setShowFooter(mDetailHandler.hasJob())
                .setSecondaryMode(7)
                .setListener(object : StreamController.StreamCallbacks() {

                    // Keeps the adapter in streamAdapter, which the event handlers need. It caps
                    // comments at 50 and lets the controller bind the details view to it.
                    override fun createAdapter(activity: Activity, prefs: PreferenceStore, parent: StreamController, commentsList: StreamAdapter.ActionListener, mUserProfile: UserProfile): StreamAdapter {
                        streamAdapter = StreamAdapter(activity, prefs, commentsList)
                        streamAdapter?.setCommentLimit(50)
                        mDetailHandler.bindDetailsView(streamAdapter)
                        return streamAdapter as StreamAdapter
                    }

                    override fun getLoadDataJob(refresh: Boolean, secondaryId: String?,
                                                category: ContentCategory?, extra: String?,
                                                grid: Grid?, startIndex: Int?, limit: Int?): AuthenticatedJob<*>? {
                        // A job supplied by the controller wins. The stream's default job is used
                        // only when findJob returns null.
                        return mDetailHandler.findJob(secondaryId, startIndex)
                                ?: super.getLoadDataJob(refresh, secondaryId, category, extra, grid, startIndex, limit)
                    }

                    override fun convertToItems(list: List<UserActivity>?,
                                                dateFormatter: DateFormatter?, grid: Grid?, activityAdapter: ActivityAdapter?): List<StreamItem> {

                        // The first converted page means data has arrived, so the controller's
                        // progress is hidden.
                        mDetailHandler.hideProgress()
                        return StreamItem.fromList(list, dateFormatter, false, grid?.dimensions, grid?.index
                                ?: 0, activityAdapter)
                    }

                    override fun onItemTapped(v: View, item: StreamItem, index: Int): Boolean {
                        return mDetailHandler.openItem(item)
                    }

                    // Scrolls to the first adapter item whose id matches currentId. Example:
                    // currentId "b" with items [a, b, c] scrolls to position 1, and an empty or
                    // null currentId does nothing.
                    override fun onAttached() {
                        val id = currentId
                        if (!id.isNullOrEmpty()) {
                            val items = streamAdapter!!.items2
                            if (!items.isNullOrEmpty()) {
                                for (i in 0 until items.size) {
                                    if (EqualityUtils.equalNonEmpty(items[i].id, id)) {
                                        binding.recyclerList.scrollToPosition(i)
                                        break
                                    }
                                }
                            }
                        }
                    }
                })
        // Paging continues after the items the controller already holds, and auto refresh follows
        // whether its job is complete.
        builder.setStartPage(mDetailHandler.totalCount)
                .setAutoRefresh(mDetailHandler.isJobComplete)

        // Dailies show a fixed preloaded set: no loading on scroll and no comment composer.
        if (mode == ChallengeType.dailies || mode == ChallengeType.photochallenge_dailies) {
            builder.setAutoLoad(false)
                    .setAllowCompose(false)
                    .setPreload()
                    .setShowHeaderFlag(true)
        }

        //set stream adapter
        mCommentsList = builder.build()
    }
    //endregion

    //region set item data
    private fun showItem(item: StreamItem, comments: ArrayList<StreamItem>?, baseModel: BaseModel?) {
        if (title.isNullOrEmpty()) {
            val titleRes = when (item.type) {
                ActivityType.MEAL -> R.string.title__food
                ActivityType.WORKOUT -> R.string.title__workout
                else -> R.string.title__progress_pic
            }
            setTitle(titleRes)
        }
        mDetailHandler.initWithComments(item, comments, baseModel)
        // The old controller is destroyed before a new one replaces it, because the list can
        // already exist from onCreate.
        if (this::mCommentsList.isInitialized) {
            mCommentsList.destroy()
        }
        setupCommentsList(false)
    }
    //endregion

    //region intent helper
    companion object Launcher {

        private const val EXTRA_BUILDER = "EXTRA_BUILDER"
        private const val EXTRA_MODE = "EXTRA_MODE"
        private const val EXTRA_STREAM_TYPE = "EXTRA_STREAM_TYPE"
        private const val EXTRA_LOAD_COMMENTS = "EXTRA_LOAD_COMMENTS"
        private const val EXTRA_COMMENTS_INSIDE_POST = "EXTRA_COMMENTS_INSIDE_POST"
        private const val EXTRA_LOAD_DETAILS = "EXTRA_LOAD_DETAILS"
        private const val EXTRA_CURRENT_ID = "EXTRA_CURRENT_ID"
        private const val EXTRA_VIDEO_AUTOPLAY = "EXTRA_VIDEO_AUTOPLAY"
        private const val EXTRA_SHARED_KEY = "EXTRA_SHARED_KEY"
        private const val EXTRA_MODEL_COMMENTS = "EXTRA_MODEL_COMMENTS"
        private const val EXTRA_TARGET_ID = "EXTRA_TARGET_ID"
        private const val EXTRA_MODEL_TYPE = "EXTRA_MODEL_TYPE"
        private const val EXTRA_MODE_REPLY = "EXTRA_MODE_REPLY"
        private const val EXTRA_ID = "EXTRA_ID"
        private const val EXTRA_MODEL = "EXTRA_MODEL"
        private const val EXTRA_LIST_MODELS = "EXTRA_LIST_MODELS"
        private const val EXTRA_PROFILE_ID = "EXTRA_PROFILE_ID"
        private const val EXTRA_PROFILE_NAME = "EXTRA_PROFILE_NAME"
        private const val EXTRA_PROFILE_AVATAR = "EXTRA_PROFILE_AVATAR"
        private const val EXTRA_LIST_PAGE = "EXTRA_LIST_PAGE"
        private const val EXTRA_LIST_START_INDX = "EXTRA_LIST_START_INDX"
        private const val EXTRA_MODEL_SOURCE = "EXTRA_MODEL_SOURCE"
        private const val EXTRA_FONT_SIZE = "EXTRA_FONT_SIZE"
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_SUB_TITLE = "EXTRA_SUB_TITLE"
        /**
         * Put into the result by finishWithResult.
         */
        private const val EXTRA_RESULT = "EXTRA_RESULT"
        /**
         * Model type that loadUserPhotos requires before loading photos.
         */
        private const val MODEL_TYPE_DEFAULT = 0

        /**
         * Sends only the items after the tapped one. Example: index 2 in a list of 5 sends items 3
         * and 4, plus index 2 as the start index. Request code 243 matches Builder.launch.
         */
        @JvmStatic
        fun openFromList(activity: Activity, profileId: String?, userName: String?, avatar: String?,
                         item: StreamItem, index: Int, items: List<StreamItem>, page: Int) {
            val intent = Intent(activity, WOYMDetailActivity::class.java)
            intent.putExtra(EXTRA_MODEL, Parcels.wrap(item))
            intent.putExtra(EXTRA_MODEL_TYPE, MODEL_TYPE_DEFAULT)
            intent.putExtra(EXTRA_PROFILE_ID, profileId)
            intent.putExtra(EXTRA_PROFILE_NAME, userName)
            intent.putExtra(EXTRA_PROFILE_AVATAR, avatar)
            val list = ArrayList<StreamItem>()
            for (i in index + 1 until items.size) {
                list.add(items[i])
            }
            intent.putExtra(EXTRA_LIST_MODELS, Parcels.wrap(list))
            intent.putExtra(EXTRA_LIST_START_INDX, index)
            intent.putExtra(EXTRA_LIST_PAGE, page)
            activity.startActivityForResult(intent, 243)
        }

        /**
         * An Activity context starts with request code 244. Any other context needs
         * FLAG_ACTIVITY_NEW_TASK, and CLEAR_TASK also clears the existing task.
         */
        @JvmStatic
        fun openById(context: Context, id: String?) {
            val intent = Intent(context, WOYMDetailActivity::class.java)
            intent.putExtra(EXTRA_TARGET_ID, id)
            if (context is Activity) {
                context.startActivityForResult(intent, 244)
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }

    }

    /**
     * Collects options and turns them into extras flagged with EXTRA_BUILDER, which selects the
     * builder path in onCreate. Large values travel through a ValueStore key instead of the
     * intent.
     */
    class Builder {

        private var activity: Activity? = null
        private var fragment: Fragment? = null
        private val intent: Intent
        private var fontSize: Float = 0f
        private var loadComments: Boolean = false
        private var loadDetails: Boolean = false
        private var videoAutoplay: Boolean = false
        private var item: StreamItem? = null
        private var sharedKey: String? = null
        /**
         * Both constructors reset this to standard, so only setMode changes it.
         */
        private var mode: ChallengeType? = ChallengeType.standard
        private var title: String? = null
        private var subTitle: String? = null
        private var streamType: Int = 0
        private var currentId: String? = null
        private var commentsInsidePost: Boolean = false
        private var comments: ArrayList<StreamItem>? = null

        constructor(activity: Activity) {
            this.activity = activity
            intent = Intent(activity, WOYMDetailActivity::class.java)
            resetMode()
        }

        /**
         * The intent uses the fragment's activity, and launch starts from the fragment so the
         * result returns to it.
         */
        constructor(fragment: Fragment) {
            this.fragment = fragment
            intent = Intent(fragment.activity, WOYMDetailActivity::class.java)
            resetMode()
        }


        private fun resetMode() {
            mode = ChallengeType.standard
        }

        fun setCurrentId(currentId: String?): Builder {
            this.currentId = currentId
            return this
        }

        fun setStreamType(streamType: Int): Builder {
            this.streamType = streamType
            return this
        }

        fun setSubTitle(subTitle: String?): Builder {
            this.subTitle = subTitle
            return this
        }

        fun setTitle2(title: String?): Builder {
            this.title = title
            return this
        }

        fun setLoadComments(): Builder {
            loadComments = true
            return this
        }

        fun setLoadDetails(): Builder {
            loadDetails = true
            return this
        }

        fun setCommentsInsidePost(): Builder {
            this.commentsInsidePost = true
            return this
        }

        fun setVideoAutoplay(): Builder {
            this.videoAutoplay = true
            return this
        }

        fun setComments(comments: ArrayList<StreamItem>?): Builder {
            this.comments = comments
            return this
        }

        fun setItem(item: StreamItem?): Builder {
            this.item = item
            return this
        }

        fun setFontSize(fontSize: Float): Builder {
            this.fontSize = fontSize
            return this
        }

        fun setMode(mode: ChallengeType?): Builder {
            this.mode = mode
            return this
        }

        /**
         * Only the key goes into the intent. The value stays in the storage, and nothing is stored
         * when the storage is null, but the key is still sent.
         */
        fun setSharedValue(key: String?, storage: ValueStore?, value: Any?): Builder {
            storage?.put(key, value)
            sharedKey = key
            return this
        }

        /**
         * The job is stored under key + "_job", for example "feed_job" for the key "feed", next to
         * the value under the plain key.
         */
        fun setSharedJob(key: String, sharedStorage: ValueStore, value: Any?, job: JobParamsBuilder<*>?): Builder {
            sharedStorage.put(key + "_job", job)
            return setSharedValue(key, sharedStorage, value)
        }

        /**
         * Every option is written even at its default, except the item and comments. Those are
         * added only when set, and the comments only when non-empty.
         */
        fun launch() {
            intent.putExtra(EXTRA_BUILDER, true)
            if (item != null) {
                intent.putExtra(EXTRA_MODEL, Parcels.wrap(item))
            }
            intent.putExtra(EXTRA_FONT_SIZE, fontSize)
            intent.putExtra(EXTRA_MODE, mode)
            intent.putExtra(EXTRA_LOAD_COMMENTS, loadComments)
            intent.putExtra(EXTRA_LOAD_DETAILS, loadDetails)
            intent.putExtra(EXTRA_SHARED_KEY, sharedKey)
            intent.putExtra(EXTRA_VIDEO_AUTOPLAY, videoAutoplay)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_SUB_TITLE, subTitle)
            intent.putExtra(EXTRA_STREAM_TYPE, streamType)
            intent.putExtra(EXTRA_CURRENT_ID, currentId)
            intent.putExtra(EXTRA_COMMENTS_INSIDE_POST, commentsInsidePost)
            val p = comments
            if (p != null && !p.isEmpty()) {
                intent.putExtra(EXTRA_MODEL_COMMENTS, Parcels.wrap(p))
            }
            if (fragment != null) {
                fragment!!.startActivityForResult(intent, 243)
            } else {
                activity!!.startActivityForResult(intent, 243)
            }
        }
    }
    //endregion

    //region network
    private fun ensureImageSizes() {
        // Sizes depend only on resources, so the grid is built once and reused by every later job.
        if (imageSizes != null) {
            return
        }
        val d = Grid()
        imageSizes = d
        val resources = resources
        // StreamItem.init receives the resources before the grid values are computed.
        StreamItem.init(resources)
        d.span = AndroidUtils.getScreenWidth(resources)
        d.dimensions = ImageUtils.createScaledConfig(d.span)
        // Sketch width is the screen width minus 36 dp and one large margin. Example: a 1080 px
        // screen, 108 px for 36 dp and a 48 px margin give 924 px.
        val width = d.span - AndroidUtils.dpToPixels(resources, 36) - AndroidUtils.getDimensionPixelSize(resources, R.dimen.margin_large)
        val height = AndroidUtils.getDimensionPixelSize(resources, R.dimen.woym_sketch_height)
        d.right = Dimensions(width, height)
        d.index = AndroidUtils.getDimensionPixelSize(resources, R.dimen.margin_large)
    }

    /**
     * Finishes with RESULT_OK and EXTRA_RESULT set to true. It is used when the requested activity
     * comes back empty.
     */
    private fun finishWithResult() {
        val intent = Intent()
        intent.putExtra(EXTRA_RESULT, true)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * A null id does nothing. The image sizes are built first because the job carries them.
     */
    private fun loadActivityById(id: String?) {
        id ?: return
        ensureImageSizes()
        enqueueJob(GetActivityByIdJob.createParams(sessionId)
                .withFollowTarget()
                .withDetails()
                .withImageSizes(imageSizes)
                .withInclude("owner,relations,relations.activity_tags", true)
                .withId(id)
                .build())
    }

    /**
     * Wraps a single id so it can go through the same multi-item comment job.
     */
    private fun loadCommentsFor(id: String) {
        ensureImageSizes()
        val array = ArrayList<String>(1)
        array.add(id)
        loadStreamComments(array)
    }

    private fun loadStreamComments(list: ArrayList<String>) {
        ensureImageSizes()
        // Comment items get the sketch size and the large margin computed by ensureImageSizes,
        // which is why that call comes first.
        val job = LoadCommentsJob(list, imageSizes!!.right, imageSizes!!.index, sessionId)
        enqueueJob(job)
    }

    /**
     * Loads a page of up to 50 media posts of the profile, skipping the items before startIndex.
     * The secondary progress bar stays visible until onGetUserPhotosEvent hides it.
     */
    private fun loadUserPhotos(profileId: String?, userName: String?, avatar: String?, startIndex: Int) {
        ensureImageSizes()
        if (modelType == MODEL_TYPE_DEFAULT) {
            ViewUtils2.show(binding.secondaryProgressBar)
            enqueueJob(GetUserPhotos.newParams(sessionId)
                    .setSkipCount(startIndex)
                    .setProfileInfo(userName, avatar)
                    .withMediaOnly()
                    .withFields("relations.activity_tags.tag,relations.activity_tags.refId," +
                            "created,updated,body_str,act_lke_count,act_share_count,act_cmn_count," +
                            "media,activity_type,target")
                    .withInclude("target,relations", true)
                    .withImageSizes(imageSizes)
                    .withId(profileId)
                    .loadPage(listPage)
                    .withLimit(50)
                    .build())
        }
    }

    //endregion

    //region options item selected

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The list controller handles the home item first. Other items go to the base class.
        if (mCommentsList.onHomeItemSelected(item)) {
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    //endregion

    //region event bus subscribers

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onGetActivityByIdEvent(event: ActivityDetailRequest) {
        if (event.showErrorIfMatch(this, sessionId)) return

        if (event.value == null) {
            finishWithResult()
            return
        }
        if (targetId != null && targetId == event.value!!.id) {
            targetId = null
        }
        val item = StreamItem(event.value!!, streamDateFormatter, false, true, imageSizes)
        // An item with zero comments is marked loaded so that no comment request is made for it.
        if (item.commentsCount == 0) {
            item.commentsLoaded = true //there is no comments to load
        }
        item.detailsLoaded = true
        // The fetched model is also passed on as the item's source model, and showItem rebuilds
        // the list around the item.
        showItem(item, null, event.value)
    }

    @Suppress("UNCHECKED_CAST")
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onGetStreamCommentsEvent(event: LoadCommentsEvent) {
        if (event.showErrorIfMatch(this, sessionId) || event.value == null || event.value!!.isEmpty() || streamAdapter == null) {
            // A failed or empty answer still starts the observation that onCreate deferred.
            if (observePending) {
                observePending = false
                mCommentsList.observeAdapterChanges()
            }
            return
        }
        observePending = false
        mCommentsList.observeAdapterChanges()
        // Comment lists are attached to the adapter as groups, one list per map entry.
        streamAdapter?.attachCommentGroups(event.value!! as HashMap<String, ArrayList<StreamItem>>)
        //auto-scroll and highlight
        if (targetId != null) {  //scroll to the comment with targetId
            // Only the first comment whose id equals targetId is highlighted, in reply mode when
            // replyMode is set. targetId is then cleared so the highlight happens once.
            for (list in (event.value!! as HashMap<String, ArrayList<StreamItem>>).values) {
                val item = list.firstOrNull { targetId == it.id }
                if (item != null) {
                    targetId = null
                    mCommentsList.highlightItem(item.id, replyMode)
                    break
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onGetUserPhotosEvent(event: StreamItemsRequest) {
        if (event.showErrorIfMatch(this, sessionId)) {
            return
        }
        ViewUtils2.hide(binding.secondaryProgressBar)
        // Example: with listPage 2, a statusCode of 2 replaces the items from the answer on, while
        // null or 3 appends them.
        if (event.statusCode == null || event.statusCode != listPage) {
            streamAdapter?.addItems(event.value, true)
        } else {
            streamAdapter?.replaceItemsFrom(event.value)
        }
    }

    //endregion

}
