/*
 * Shows a POI's detailed rating above a paged stream of rating activities that target the same
 * POI. setView first builds the rating list, then builds a StreamController with callbacks that
 * create the CommentStreamAdapter and each page's load job, and finally requests page one. A
 * main-thread handler and a redraw runnable are created before the controller and shared with the
 * adapter. onLoadFinished reschedules that runnable to redraw the list. The public forwarding
 * methods act only after setView has created the controller or adapter, and do nothing before
 * then.
 */
package de.lorletec.ui.gyms.tabs

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import adapters2.RecyclerAdapterController
import app.contract.AppConfig
import app.model.ContentCategory
import app.model.ObjectType
import app.model2.Grid
import app.prefs.PreferenceStore
import app.rating.CommentStreamAdapter
import app.rating.RatingAdapter
import app.stream.StreamAdapter
import app.stream.StreamController
import app.upload2.StreamType
import api.model.SortOrder
import de.lorletec.R
import de.lorletec.api.modelnoproguard.activity.RatingDetailed
import de.lorletec.core.db.model.UserProfile
import de.lorletec.core.jobs.AuthenticatedJob
import de.lorletec.core.jobs.activity.ActivityListJob
import de.lorletec.core.model.useractivity.UserActivity
import de.lorletec.ui.home.model.StreamItem
import de.lorletec.view.viewpager2.TabViewHolder

class GymCommentsPage(
    private val activity: FragmentActivity,
    private val tabsCallbacks: GymTabsAdapter.Host,
    private val settings: AppConfig,
    private val poiId: String,
    private val commentRoot: View,
    private val emojiRoot: ViewGroup
) : TabViewHolder(R.string.gym_comments_tab) {

    private var rating: RatingDetailed? = null
    private var commentsManager: StreamController? = null
    private var handler: Handler? = null
    private var refreshRunnable: Runnable? = null

    private var ratingsAdapter: RatingAdapter? = null
    private var commentsList: RecyclerView? = null
    private var streamAdapter: CommentStreamAdapter? = null

    override fun setView(itemView: View) {
        super.setView(itemView)

        initRatingsList(itemView)
        initCommentsController(itemView)

        itemView.findViewById<View>(R.id.comments_home_update).setOnClickListener {
            tabsCallbacks.onRateClicked()
        }

        selectCommentsPage()
    }

    override fun getDefaultOffset(): Int {
        return 3
    }

    override fun reset() {
        commentsManager?.destroy()
    }

    private fun selectCommentsPage() {
        commentsManager?.loadPage(1)
    }

    private fun initCommentsController(view: View) {
        val list = view.findViewById<RecyclerView>(R.id.comments_recycler).also { commentsList = it }

        // Skips the redraw once the activity is finishing, so a delayed post that lands during
        // teardown does not touch the list.
        refreshRunnable = Runnable {
            if (activity.isFinishing) {
                return@Runnable
            }
            commentsList?.postInvalidate()
        }
        // Bound to the main looper, so the runnable posted from onLoadFinished always runs on the
        // UI thread.
        handler = Handler(Looper.getMainLooper())

        // Pages hold five items, and autoload is off, so nothing loads until selectCommentsPage
        // asks for page one. Composing and comments are disabled, and the stream targets poiId as
        // a POI.
        commentsManager = StreamController.StreamBuilder(activity)
            .setFragmentManager(activity.supportFragmentManager)
            .setSessionFrom(settings)
            .setRecyclerView(list)
            .setRootContainer(emojiRoot)
            .setFooterView(commentRoot)
            .setPageSize(5)
            .setAutoLoad(false)
            .setAllowCompose(false)
            .setTargetWithKind(poiId, ContentCategory.POI)
            .setCommentType(StreamType.ACTIVITY_COMMENT)
            .setCommentsEnabled(false)
            .setListener(object : StreamController.StreamCallbacks() {

                override fun createAdapter(
                    activity: Activity, prefs: PreferenceStore, parent: StreamController,
                    streamClick: StreamAdapter.ActionListener, mUserProfile: UserProfile
                ): StreamAdapter {
                    // The adapter shares this page's handler and refreshRunnable. It is also kept
                    // in streamAdapter so that onUserActivity can push changes into it later.
                    return CommentStreamAdapter(
                        activity,
                        prefs,
                        settings.profileId,
                        streamClick,
                        refreshRunnable,
                        handler
                    ).also { streamAdapter = it }
                }

                // Called by the controller for each page. It builds an activity-list job that
                // returns only RATINGS activities for the target, newest first, with the listed
                // response fields, the owner populated and the requested limit.
                override fun getLoadDataJob(
                    forceRefresh: Boolean,
                    targetId: String?,
                    kind: ContentCategory?,
                    filter: String?,
                    grid: Grid?,
                    offset: Int?,
                    limit: Int?
                ): AuthenticatedJob<*> {
                    val params = ActivityListJob.builder(targetId)
                        .setTargetType(kind)
                        .setActivityType(ObjectType.RATINGS)
                    params.targetId = filter
                    // The offset passes through unchanged and may be null.
                    params.offset = offset
                    params.withQ(SortOrder.CREATED_DESC.sort)
                        .withFields("target,has_video,body_num,media.photo.cloudinary_id,media.video.cloudinary_id,owner.media.thumb.cloudinary_id,owner.media.thumb.imageUrl,owner.username,created,updated,body_str,act_cmn_count,act_lke_count,act_share_count")
                        .withPopulate("owner", true).withLimit(limit)
                    return params.createJob()
                }

                override fun onLoadFinished() {
                    // Removing the pending post before adding a new one collapses loads that
                    // finish within 250 ms into a single redraw. The !! holds because the runnable
                    // is assigned before the controller is built.
                    handler?.removeCallbacks(refreshRunnable!!)
                    handler?.postDelayed(refreshRunnable!!, 250)
                }
            }).build()
    }

    private fun initRatingsList(view: View) {
        val ratingsList: RecyclerView = view.findViewById(R.id.ratings_list)

        // The adapter starts with whatever rating is stored. That is null unless setRating ran
        // before setView.
        ratingsAdapter = RatingAdapter(view.context, rating, R.layout.item_user_rating_detailed)
        RecyclerAdapterController(ratingsList, ratingsAdapter, false, false)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        commentsManager?.onActivityResult(requestCode, resultCode, data)
    }

    fun onBackPressed(): Boolean {
        // Returns false when no controller exists yet, so the caller then handles the back press
        // itself.
        return commentsManager?.closeComposerIfVisible() ?: false
    }

    fun onMenuItemSelected(item: MenuItem?): Boolean {
        return commentsManager?.onHomeItemSelected(item) ?: false
    }

    fun setRating(rating: RatingDetailed?) {
        this.rating = rating
        // Stores the rating even when the list does not exist yet, so a later initRatingsList
        // still picks it up.
        ratingsAdapter?.setDetailed(rating, true)
    }

    fun onUserActivity(activity: UserActivity?) {
        // Adds or updates the entry using the current profile and the controller's current user.
        // It does nothing until the controller has created the adapter.
        streamAdapter?.addOrUpdateComment(
            settings.profileInfo,
            activity,
            commentsManager?.currentUser
        )
    }
}
