/*
 * Specialises WoymController for photomissions mode. load restores the paging parameters and the
 * cached item list from shared storage. bindCommentsList either shows those items or starts a
 * fresh first-page load. openItem launches a daily detail screen for items that have children, and
 * persistItems writes the adapter's items back under the storage key.
 */
package de.lorletec.ui.woym

import android.app.Activity
import android.os.Bundle
import android.widget.ProgressBar
import app.core.callback.ValueStore
import app.stream.StreamAdapter
import app.stream.StreamController
import app.stream.ViewMode
import app.ui.ChallengeType
import app.util.ViewUtils2
import de.lorletec.core.jobs.event.GetPhotomissionsJob
import de.lorletec.ui.home.model.StreamItem

class PhotomissionsController(activity: Activity, args: Bundle, mode: ChallengeType, progressBar: ProgressBar, sharedStorage: ValueStore, eventId: String) : WoymController(activity, args, mode, progressBar, sharedStorage, eventId) {

    override fun bindCommentsList(commentsList: StreamController, commentsShown: Boolean) {
        super.bindCommentsList(commentsList, commentsShown)

        // With no cached items, the job is given the list's image sizes and the first page is
        // loaded, so the progress bar stays visible until hideProgress is called.
        if (itemArray == null || itemArray!!.isEmpty()) {
            resetCommentsList(commentsList)
        } else {
            ViewUtils2.hide(progressBar)
            commentsList.itemAdapter.setItems(itemArray)
        }
    }

    override fun load() {
        ViewUtils2.show(progressBar)
        // The job entry is taken out of storage, but the items at storageKey below are only read,
        // not removed.
        val j = sharedStorage.removeAndReturn(storageKey + "_job")
        if (j is GetPhotomissionsJob.GetPhotomissionsParams) {
            // Only a GetPhotomissionsParams value replaces job; any other stored value leaves job
            // unchanged.
            job = j.clone() as GetPhotomissionsJob.GetPhotomissionsParams
        }
        val items = sharedStorage.get(storageKey)
        if (items is List<*>) {
            // itemArray becomes a new ArrayList holding the stored elements. Unlike the base load,
            // the progress bar is shown here.
            itemArray = ArrayList<StreamItem>(items as List<StreamItem>)
        }
    }

    override fun bindDetailsView(adapter: StreamAdapter?) {
        // Uses photochallenge view mode instead of the base class's details mode and skips the
        // base class's dailies adapter settings.
        adapter?.detailsMode = ViewMode.photochallenge
        adapter?.setItems(itemArray)
    }

    fun resetCommentsList(list: StreamController?) {
        job?.withImageSizes(list?.imageSizes)
        list?.loadFirstPage()
    }


    override fun hideProgress() {
        ViewUtils2.hide(progressBar)
    }

    override fun openItem(item: StreamItem): Boolean {
        // Items without children return false, leaving the caller to handle them.
        if (item.childs == null || item.childs!!.isEmpty()) {
            return false
        }

        // The detail screen receives the item through sharedStorage under eventId and opens in
        // photochallenge_dailies mode with comments and video autoplay.
        WOYMDetailActivity.Builder(activity)
                .setSharedValue(eventId, sharedStorage, item)
                .setLoadComments()
                .setVideoAutoplay()
                .setMode(ChallengeType.photochallenge_dailies)
                .launch()
        return true
    }

    override fun persistItems() {
        // Unlike the base class, this saves whether or not dataChanged is set and never stores the
        // job. mCommentsList must already be bound.
        val skey = storageKey ?: return
        sharedStorage.put(skey, mCommentsList.itemAdapter.items2)
    }
}
