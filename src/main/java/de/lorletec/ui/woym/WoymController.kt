/*
 * Builds and keeps a flat, ordered list of WoyM stream items, with parents followed by their
 * comments, for a detail screen. The list comes from shared storage (setStorageKey calls load),
 * from the EXTRA_MODEL bundle entry, or from the initWith methods. addItem flattens an item and
 * its nested comments into the list, and collectTopLevel reverses this by reattaching flat
 * comments to their parents by parentId. bindCommentsList must run before persistItems, which
 * writes the regrouped items and the job parameters back under storageKey and storageKey plus
 * "_job".
 */
package de.lorletec.ui.woym

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.widget.ProgressBar
import app.core.callback.ValueStore
import app.stream.StreamAdapter
import app.stream.StreamController
import app.stream.ViewMode
import app.ui.ChallengeType
import app.util.EqualityUtils
import app.util.ViewUtils2
import de.lorletec.api.modelnoproguard.activity.BaseModel
import de.lorletec.core.jobs.AuthenticatedJob
import de.lorletec.core.jobs.JobParamsBuilder
import de.lorletec.ui.home.model.StreamItem
import org.parceler.Parcels

/**
 * Код для загрузки, сохранения и отрисовки WoyM элементов.
 */
open class WoymController(val activity: Activity, private val args: Bundle, private val mode: ChallengeType, val progressBar: ProgressBar, val sharedStorage: ValueStore, val eventId: String) {

    /**
     * lateinit: persistItems reads it, so calling persistItems before bindCommentsList throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var mCommentsList: StreamController

    /**
     * Stays null until something is loaded or initialised. Parents come before their comments.
     */
    protected var itemArray:ArrayList<StreamItem>? = null

    protected var job: JobParamsBuilder<*>? = null

    val itemList: List<StreamItem>?
        get() = itemArray

    val firstItemId: String?
        get() {
            return if (itemArray == null || itemArray!!.isEmpty()) null else itemArray!![0].id
        }

    /**
     * Set when storage held a list rather than a single item. persistItems then stores a list back
     * instead of one event.
     */
    private var loadedAsList = false

    protected var storageKey: String? = null
        private set
    private var commentsShown = false

    val firstItem: StreamItem?
        get() {
            return if (itemArray == null) null else itemArray!![0]
        }

    val totalCount: Int
        get() {
            // Reports 0 when there is no job.
            return job?.count ?: 0
        }

    val isJobComplete: Boolean
        get() {
            // Without a job this is false, so a missing job counts as incomplete.
            return job?.hasMore?.not() ?: false
        }

    var skipComments: Boolean = false

    fun hasItems(): Boolean {
        return itemArray != null && !itemArray!!.isEmpty()
    }

    fun hasContent(): Boolean {
        return itemArray != null && !itemArray!!.isEmpty()
    }

    fun hasJob(): Boolean {
        return job != null
    }

    open fun bindCommentsList(commentsList: StreamController, commentsShown: Boolean) {
        this.mCommentsList = commentsList
        this.commentsShown = commentsShown
    }

    open fun load() {
        ViewUtils2.hide(progressBar)

        if (storageKey != null) {
            // A single StreamItem goes through addItem. A list sets loadedAsList but adds its
            // elements only when the first one is a StreamItem, so an empty list sets the flag and
            // adds nothing.
            val item = sharedStorage.removeAndReturn(storageKey!!)
            if (item is StreamItem) {
                addItem(item)
            } else if (item is List<*>) {
                loadedAsList = true
                if (item.isNotEmpty() && item[0] is StreamItem) {
                    val arrayList = item as ArrayList<StreamItem>
                    for (i in arrayList) {
                        addItem(i)
                    }
                }
            }

            // Job parameters sit next to the items under the key plus "_job", matching what
            // persistItems writes.
            val jb = sharedStorage.removeAndReturn(storageKey!! + "_job")
            if (jb is JobParamsBuilder<*>) {
                job = jb
            }
        } else {
            // Without a storage key, the item is unwrapped from the Parceler-wrapped EXTRA_MODEL.
            // If it is missing, the activity is finished.
            val model = Parcels.unwrap(args.getParcelable<Parcelable>("EXTRA_MODEL")) as StreamItem?
            if (model == null) {
                activity.finish()
            } else {
                itemArray = arrayListOf<StreamItem>(model)
            }
        }
    }

    /**
     * Находим все топ-левел айтемы и привязываем к ним коменты
     */
    private fun collectTopLevel(list: List<StreamItem>): ArrayList<StreamItem> {
        // Works on a copy so the caller's list is untouched. After the loop, tempList holds only
        // comments and filtered holds every non-comment item.
        val tempList = ArrayList(list)
        val filtered = ArrayList<StreamItem>()
        // закинем все, что не коменты
        val it = tempList.iterator()
        while (it.hasNext()) {
            val item = it.next()
            if (!item.isComment) {
                it.remove()
                filtered.add(item)
            }
        }
        // Each comment is offered to the top-level items in order. A comment whose parent is found
        // nowhere in those trees is left out of the result.
        for (item in tempList) {
            for (other in filtered) {
                if (attachCommentTo(item, other)) {
                    break
                }
            }
        }
        return filtered
    }

    /**
     * Добавляем коменты элемента в список и рекурсивно коменты комментов
     */
    private fun attachNestedComments(it: StreamItem) {
        // Adds the comments depth-first, each one followed by its own replies. When itemArray is
        // null, nothing is added, but the recursion still walks the tree.
        if (it.comments == null || it.comments!!.isEmpty()) return

        for (co in it.comments!!) {
            if (itemArray != null) {
                itemArray!!.add(co)
            }
            attachNestedComments(co)
        }
    }

    /**
     * Добавляем коменты к нужным элементам
     *
     * @return <tt>true</tt> если коммент привязан прямо к этому элементу
     */
    private fun attachCommentTo(item: StreamItem, other: StreamItem): Boolean {
        // A direct match attaches the comment unless one with the same non-empty id is already
        // there, so saving twice does not duplicate it. Either way it returns true.
        if (EqualityUtils.stringsEqual(item.parentId, other.id)) {

            if (other.comments == null) {
                other.comments = ArrayList()
            }

            for (comment in other.comments!!) {
                if (EqualityUtils.equalNonEmpty(comment.id, item.id)) return true
            }

            other.comments!!.add(item)
            return true
        } else {
            // With no direct match, the search continues through the other item's comments
            // recursively.
            if (other.comments == null || other.comments!!.isEmpty()) return false
            for (kid in other.comments!!) {
                if (attachCommentTo(item, kid)) {
                    break
                }
            }
        }
        return false
    }

    open fun bindDetailsView(adapter: StreamAdapter?) {
        // Daily modes turn on expandable text and isSetItems. isSetItems later makes persistItems
        // store the adapter list as it is, without regrouping it.
        if (mode == ChallengeType.dailies || mode == ChallengeType.photochallenge_dailies) {
            adapter?.expandableText = true
            adapter?.isSetItems = true
        }

        adapter?.detailsMode = ViewMode.details
        adapter?.setItems(itemArray)
    }

    fun addModelComments() {
        // The parcelled comments are appended after the current items. Nothing happens while
        // itemArray is null.
        val comments = Parcels.unwrap(args.getParcelable<Parcelable>("EXTRA_MODEL_COMMENTS")) as ArrayList<StreamItem>?
        if (comments != null && !comments.isEmpty()) {
            itemArray?.addAll(comments)
        }
    }

    open fun setStorageKey(storageKey: String?) {
        this.storageKey = storageKey
        // Setting the key runs load at once, so skipComments must be set beforehand to affect that
        // load.
        load()
    }

    fun initWithComments(parent: StreamItem, comments: ArrayList<StreamItem>?, source: BaseModel?) {
        // Replaces any existing list: the parent comes first, then the comments in the given
        // order.
        itemArray = arrayListOf(parent)
        if (comments != null && !comments.isEmpty()) {
            itemArray?.addAll(comments)
        }

        if (source != null) {
            // A null source keeps the parent's current source.
            parent.mSource = source
        }
    }

    fun initWithUserComments(parent: StreamItem, comments: List<StreamItem?>?, userId: String?, userName: String?, userAvatar: String?) {
        itemArray = arrayListOf(parent)

        if (comments == null || comments.isEmpty()) {
            return
        }
        for (item in comments) {
            // Null entries are skipped. Each remaining comment has its user id, name and avatar
            // overwritten with the given values.
            if (item == null) continue

            item.userAvatar = userAvatar
            item.userId = userId
            item.userName = userName
            itemArray?.add(item)
        }
    }

    fun findJob(id:String?, batchSize: Int?): AuthenticatedJob<*>? {
        // Returns null without a job. Otherwise the stored builder gets the id and batch size, and
        // a job is created from it.
        return job?.withLName(id)?.withCount(batchSize)?.createJob()
    }

    open fun hideProgress() {}

    protected fun addItem(item: StreamItem?) {
        if (item == null) {
            // A null item finishes the activity and adds nothing.
            activity.finish()
            return
        }
        if (item.childs != null) {
            // если списка ещё нет - берём дочерние элементы
            if (itemArray == null) {
                // For an item with children, an empty list starts from its children. The parent
                // goes first in photochallenge_dailies and last otherwise, e.g. children [a,b]
                // give [P,a,b] or [a,b,P]. If a list already exists, the children are not added.
                itemArray = ArrayList<StreamItem>(item.childs!!)
            }
            if (mode == ChallengeType.photochallenge_dailies) {
                itemArray?.add(0, item)
            } else {
                itemArray?.add(item)
            }
        } else {
            if (itemArray == null) {
                itemArray = ArrayList()
            }
            itemArray?.add(item)

            // если коменты не нужны - выходим
            if (skipComments) {
                return
            }

            if (item.comments == null || item.comments!!.isEmpty()) {
                return
            }

            // добавляем коменты и рекурсивно их коменты
            for (co in item.comments!!) {
                // Each direct comment is followed at once by its nested replies.
                itemArray?.add(co)
                attachNestedComments(co)
            }
        }
    }

    /**
     * Открывает детальный просмотр элемента
     *
     * @return <tt>true</tt> если он открыт
     */
    open fun openItem(item: StreamItem) = false

    open fun persistItems() {
        val skey = storageKey ?: return
        // Nothing is saved unless the comments list reports changed data.
        if (mCommentsList.dataChanged) {
            val items = mCommentsList.itemAdapter.items2
            if (loadedAsList) {
                // For storage that held a list, comments are regrouped under top-level items
                // unless the adapter uses isSetItems, in which case the flat list is stored.
                if (!mCommentsList.itemAdapter.isSetItems) {
                    sharedStorage.put(skey, collectTopLevel(items))
                } else {
                    sharedStorage.put(skey, items)
                }
            } else if (items != null && !items.isEmpty()) {
                val event = items[0]
                // Otherwise the first item is the event. It is stored alone when isSetItems is set
                // or when it is the only item.
                if (mCommentsList.itemAdapter.isSetItems || items.size <= 1) {
                    sharedStorage.put(skey, event)
                } else if (mode == ChallengeType.dailies || mode == ChallengeType.photochallenge_dailies) {
                    // остальные айтемы этого евента сохраняем в childs
                    event.childs = ArrayList()
                    val count = items.size
                    // childs is rebuilt from scratch and takes only direct children. For example,
                    // [E, a with parent E, b with parent a] gives E.childs = [a].
                    for (i in 1 until count) {
                        val d = items[i]
                        if (EqualityUtils.stringsEqual(event.id, d.parentId)) {
                            event.childs!!.add(d)
                        }
                    }
                    sharedStorage.put(skey, event)
                } else {
                    // разбираем на топ-левел элементы
                    val list = collectTopLevel(items)
                    if (!list.isEmpty()) {
                        sharedStorage.put(skey, list[0])
                    }
                }
            }
            val currentJob = job
            if (currentJob != null) {
                // The job's hasMore flag is copied from the list's load-more flag before it is
                // stored.
                currentJob.hasMore = mCommentsList.isLoadMoreEnabled
                // Stored under the key plus "_job", where load and the subclass look for it.
                sharedStorage.put(skey + "_job", currentJob)
            }
        }
    }

    companion object FACTORY {

        fun create(activity: Activity, args: Bundle, progressBar: ProgressBar, sharedStorage: ValueStore, eventId: String): WoymController {
            // The mode is read only when EXTRA_BUILDER is present; otherwise it stays standard.
            // Photomissions gets its own subclass.
            var mode = ChallengeType.standard
            if (args.containsKey("EXTRA_BUILDER")) {
                mode = args.getSerializable("EXTRA_MODE") as ChallengeType
                if (mode == ChallengeType.photomissions) {
                    return PhotomissionsController(activity, args, mode, progressBar, sharedStorage, eventId)
                }
            }
            return WoymController(activity, args, mode, progressBar, sharedStorage, eventId)
        }
    }
}
