/*
 * Shows one magazine category in a RecyclerView with swipe-to-refresh, either as a paged news list
 * or as a list of its child categories. newInstance fills the private fields and calls init.
 * bindView then builds the list, attaches busManager and loads page 1. loadPage picks the mode:
 * POI categories page news filtered by the profile's poiId, categories with children list one
 * entry per child and fetch stale counts, and other categories load their own news. Counts arrive
 * through the loadChildCounts callback or the bus event, and applyCategoryCounts turns them into
 * list and database updates. navigatedIntoChild records that a child's news has replaced the
 * category list, so back navigation or resume can put items back.
 */
package de.lorletec.ui.magazine

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import de.lorletec.R
import de.lorletec.core.db.model.CategoryDB
import de.lorletec.core.db.model.NewsSimple
import de.lorletec.core.jobs.news.NewsListJob
import de.lorletec.core.jobs.news.NewsListJob2
import de.lorletec.databinding.FragmentMagazineListPageBinding
import app.db.store.DatabaseStore
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime
import org.joda.time.Duration
import app.model2.Grid
import app.model2.Dimensions
import app.contract.AppConfig
import app.extensions.showLongToast
import app.util.EqualityUtils
import de.lorletec.core.jobs.BusManager
import app.core.ui.Language
import app.injection.AdapterBinder
import app.category2.CategoryAdapter
import app.category2.NewsAdapter
import adapters2.RecyclerAdapterController
import app.news.request.NewsSimpleListRequest
import app.model.SearchKey

class MagazineListPage {

    /**
     * These public fields are not set by the factory, and settings must already hold a value when
     * init reads it, right after AdapterBinder.bind.
     */
    lateinit var settings: AppConfig
    lateinit var busEvents: Language
    lateinit var busManager: BusManager

    private lateinit var activity: AppCompatActivity
    private lateinit var mCategory: CategoryDB
    private lateinit var callbacks: CategoryAdapter.CategoryCallback

    private lateinit var imageSizes: Grid

    /**
     * Stays null until setupList runs in bindView, so every adapter call before that goes through
     * ?. and does nothing.
     */
    private var adapter: RecyclerAdapterController<NewsSimple, NewsAdapter.NewsViewHolder>? = null
    /**
     * The category list built by loadPage, kept so the page can go back to it after a child's news
     * has replaced the adapter data.
     */
    private var items: ArrayList<NewsSimple>? = null

    private var navigatedIntoChild = false
    /**
     * Set only by swipe refresh, so the next loadPage refetches every count whatever its cache
     * age; loadPage clears it again at its end.
     */
    private var forceRefresh = false
    private var loadEnabled = false
    private var isPoiCategory = false

    private var binding: FragmentMagazineListPageBinding? = null
    private lateinit var newsImageSize: Dimensions

    /**
     * Each request asks for 20 items; the adapter data is replaced only when the order of the
     * result differs from what is shown, and a non-empty first page scrolls back to the top.
     */
    private fun loadNews(page: Int, category: String? = null, tag: String? = null) {
        callbacks.onRefresh()
        showRefreshing()
        NewsListJob(activity)
            .setSearchTerm(category)
            .setFilter(tag)
            .withImageSize(imageSizes.dimensions)
            .withMode(page)
            .withLimit(20)
            .withJobEndCallback { endRefresh() }
            .withUiErrorCallback { _, error -> showLongToast(activity, error) }
            .runPaged { list, requestedPage ->
                if (!EqualityUtils.sameListOrder(adapter?.getData(), list)) {
                    adapter?.replaceData(list, requestedPage)
                }
                if (requestedPage == 1 && !list.isNullOrEmpty()) {
                    binding?.recyclerView?.scrollToPosition(0)
                }
            }
    }

    /**
     * The error callback must end the refresh itself, because on success the refresh is ended by
     * applyCategoryCounts through updateListAfterCount or finishCountUpdate.
     */
    private fun loadChildCounts(ids: HashSet<String>) {
        callbacks.onRefresh()
        showRefreshing()
        NewsListJob(activity)
            .setCategoryIds(ids)
            .setCallback { values -> applyCategoryCounts(values) }
            .withUiErrorCallback { _, error ->
                endRefresh()
                showLongToast(activity, error)
            }
            .run()
    }

    private fun endRefresh() {
        callbacks.onDeselected()
        adapter?.adapter?.removeLoadingItem()
        binding?.swipeRefresh?.setRefreshing(false)
    }

    private fun showRefreshing() {
        binding?.swipeRefresh?.setRefreshing(true)
    }

    /**
     * values maps category ids to counts; a null map changes nothing and only ends the refresh.
     * Example: the category's cached count is 0 and values gives 5, so a self entry is put at
     * index 0, the count and cache time are updated, the category is stored and the list is reset.
     * A later count of 0 removes that entry again.
     */
    private fun applyCategoryCounts(values: HashMap<String, Int>?) {
        val now = DateTime.now().millis
        val dirtyCategories = ArrayList<CategoryDB>()
        var syntheticSelf: NewsSimple? = null

        val source = items
        if (!source.isNullOrEmpty()) {
            syntheticSelf = source.firstOrNull { item -> item.id == mCategory.id }
        }
        val counts = values?.get(mCategory.id)
        if (counts != null) {
            // The category's own entry is only listed while it has news of its own
            if (counts > 0) {
                if (syntheticSelf == null) {
                    val simple = NewsSimple().apply {
                        id = mCategory.id
                        title = mCategory.title
                        imageHeader = mCategory.imageUrl
                        parentId = mCategory.id
                        countChilds = counts
                    }
                    // The list is changed on the UI thread, since the adapter is handed this same
                    // list.
                    activity.runOnUiThread { items?.add(0, simple) }
                }
            } else {
                syntheticSelf?.let { self -> activity.runOnUiThread { items?.remove(self) } }
            }
            if (mCategory.countChilds != counts) {
                mCategory.countChilds = counts
                mCategory.countChildsCached = now
                dirtyCategories.add(mCategory)
            }
        }

        mCategory.childs?.forEach { child ->
            if (child != null) {
                val count = values?.get(child.id)
                if (count != null && child.countChilds != count) {
                    child.countChilds = count
                    child.countChildsCached = now
                    dirtyCategories.add(child)
                    // The matching entry is updated in place, so the new count shows when
                    // updateListAfterCount hands items to the adapter.
                    items!!.firstOrNull { item -> item.id == child.id }?.countChilds = count
                }
            }
        }

        // Only categories whose count changed are written back; either way the UI work is posted
        // to the UI thread.
        if (dirtyCategories.isNotEmpty()) {
            DatabaseStore.updateCategoryList(dirtyCategories)
            activity.runOnUiThread { updateListAfterCount() }
        } else {
            activity.runOnUiThread { finishCountUpdate() }
        }
    }

    private fun updateListAfterCount() {
        endRefresh()
        // When the user has opened a child meanwhile, the adapter holds that child's news, so the
        // category list is not pushed over it and is restored later from items.
        if (!navigatedIntoChild) {
            adapter?.adapter?.setItems(items)
        }
    }

    private fun finishCountUpdate() {
        endRefresh()
    }

    /**
     * Returns true when it consumed the back press by going from a child's news back to the
     * category list.
     */
    fun handleBackNavigation(): Boolean {
        if (!navigatedIntoChild) {
            return false
        }
        adapter?.setData(items)
        navigatedIntoChild = false
        return true
    }

    fun onStop() {
        busManager.release()
    }

    fun onStart() {
        busManager.cancelJobsByTag()
    }

    fun onResume() {
        if (navigatedIntoChild) {
            adapter?.setData(items)
            navigatedIntoChild = false
        }
    }

    private fun setupList() {
        val controller = RecyclerAdapterController<NewsSimple, NewsAdapter.NewsViewHolder>(
            binding?.recyclerView,
            NewsAdapter(activity),
            false,
        )
        adapter = controller
        controller.removeItemAnimator()
        adapter?.setOnItemClickListener { item, position, view, holder ->
            onItemClick(item, position, view, holder)
        }
        adapter?.setScrollListener { page -> onLoadMoreRequested(page) }

        binding?.swipeRefresh?.run {
            setColorSchemeResources(R.color.ls_blue)
            setOnRefreshListener { onRefresh() }
        }
    }

    /**
     * Entries with a parentId are the category entries built by loadPage and applyCategoryCounts;
     * they load that category's news in place instead of opening details.
     */
    private fun onItemClick(item: NewsSimple, position: Int, view: View?, holder: RecyclerView.ViewHolder?) {
        if (item.parentId.isNullOrEmpty()) {
            MagazineDetailsActivity.startWithNewsSimple(activity, item)
            return
        }
        navigatedIntoChild = true
        loadNews(1, item.id)
    }

    /**
     * updatePage returning true means this page has not been requested yet, so only then is it
     * loaded.
     */
    private fun onLoadMoreRequested(currentCount: Int) {
        if (adapter?.updatePage(currentCount) == true) {
            loadPage(currentCount)
        }
    }

    private fun onRefresh() {
        forceRefresh = true
        loadPage(1)
        callbacks.onSelected()
    }

    private fun loadPage(page: Int) {
        NewsListJob2.paramsFor(busManager.tag)

        if (isPoiCategory) {
            loadNews(page, null, settings.profileSettings.poiId)
        } else {
            // Outside POI mode only page 1 is ever loaded, so scrolling neither pages the child
            // list nor goes past the first page of a category's own news.
            if (page != 1) {
                return
            }

            val childCategories = mCategory.childs
            if (!childCategories.isNullOrEmpty()) {
                val missingCounts = HashSet<String>()
                // Counts cached longer than ten minutes are fetched again
                val cacheBoundary = DateTime.now().withDurationAdded(Duration.standardMinutes(10), -1).millis
                items = ArrayList(childCategories.size + 1)

                // The self entry follows the same rule as in applyCategoryCounts and is shown only
                // while the category has news of its own.
                if (mCategory.countChilds > 0) {
                    items?.add(NewsSimple().apply {
                        id = mCategory.id
                        title = mCategory.title
                        imageHeader = mCategory.imageUrl
                        parentId = mCategory.id
                        countChilds = mCategory.countChilds
                    })
                }
                if (forceRefresh || mCategory.countChildsCached < cacheBoundary) {
                    missingCounts.add(mCategory.id)
                }

                for (child in childCategories) {
                    if (child == null) {
                        continue
                    }
                    items?.add(NewsSimple().apply {
                        id = child.id
                        title = child.title
                        imageHeader = child.imageUrl
                        parentId = child.id
                        countChilds = child.countChilds
                    })
                    if (forceRefresh || child.countChildsCached < cacheBoundary) {
                        missingCounts.add(child.id)
                    }
                }

                if (missingCounts.isNotEmpty()) {
                    loadChildCounts(missingCounts)
                }
                // The list is shown at once with the cached counts while any count request is
                // still running.
                activity.runOnUiThread { refreshChildItems() }
            } else {
                loadNews(page, mCategory.id)
            }
        }
        forceRefresh = false
    }

    private fun refreshChildItems() {
        adapter?.adapter?.setItems(items)
    }

    @Subscribe
    fun onGetNewsCategoryCountEvent(event: NewsListJob2.NewsCategoryCountEvent) {
        if (busManager.isEventDelivered(event)) {
            return
        }
        applyCategoryCounts(event.value)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetNewsEvent(event: NewsSimpleListRequest) {
        if (busManager.isEventDelivered(event)) {
            return
        }

        endRefresh()
        if (!EqualityUtils.sameListOrder(adapter?.getData(), event.value)) {
            adapter?.replaceData(event.value, event.statusCode)
        }
        // statusCode is passed to replaceData as the page, so a value of 1 or less counts as the
        // first page and scrolls to the top.
        if (event.statusCode <= 1 && !event.value.isNullOrEmpty()) {
            binding?.recyclerView?.scrollToPosition(0)
        }
    }

    fun init() {
        AdapterBinder.bind(this, activity)
        // POI mode needs both the poi category type and a non-empty poiId in the profile.
        isPoiCategory = SearchKey.poi == mCategory.type && !settings.profileSettings.poiId.isNullOrEmpty()
        imageSizes = Grid(newsImageSize)
    }

    /**
     * Must run after init, which newInstance calls, because it loads through loadPage and needs
     * busManager and mCategory.
     */
    fun bindView(container: View) {
        binding = FragmentMagazineListPageBinding.bind(container)
        setupList()
        busManager.attach(activity, this)
        loadPage(1)
    }

    companion object Factory {
        @JvmStatic
        fun newInstance(
            activity: AppCompatActivity,
            category: CategoryDB,
            newsImageSize: Dimensions,
            callbacks: CategoryAdapter.CategoryCallback,
            loadEnabled: Boolean,
        ): MagazineListPage {
            // The fields are assigned before init because init reads mCategory, settings and
            // newsImageSize.
            val page = MagazineListPage()
            page.activity = activity
            page.mCategory = category
            page.callbacks = callbacks
            page.newsImageSize = newsImageSize
            page.loadEnabled = loadEnabled
            page.init()
            return page
        }
    }
}
