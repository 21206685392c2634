/*
 * Loads news categories for the article feed section as a coroutine job and hands them to a UI
 * callback. execute first builds the request parameters, then either fetches one category by id or
 * takes the list path. The list path always publishes what DatabaseStore holds first. Unless the
 * cache key counts as recent, it then fetches from NewsApi, splits parents from children, stores
 * both and publishes the parents again. Both list paths append a POI category when a poiId is set
 * and sort by descending order, and callers configure the job through chained setters before it
 * runs.
 */
package de.lorletec.core.jobs.category

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import app.contract.AppConfig
import app.core.ui.Language
import app.db.store.DatabaseStore
import app.model.FeedSection
import app.model.SearchKey
import de.lorletec.api.job.base.CoroutineJob
import de.lorletec.core.api.RequestParamsNews
import de.lorletec.core.api.interfaces.NewsApi
import de.lorletec.core.db.model.CategoryDB
import de.lorletec.core.model.Category
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

class NewsCategoriesJob(lifecycleOwner: LifecycleOwner) : CoroutineJob<Unit>(lifecycleOwner){

    @Inject
    lateinit var settings: AppConfig

    @Inject
    lateinit var language: Language

    @Inject
    lateinit var api: NewsApi

    /**
     * Assigned at the start of execute, and every load method reads it, so none of them may run
     * before that assignment.
     */
    private lateinit var projectParams: RequestParamsNews

    /**
     * Receives a loading flag and a list, always through runUi. Stored results are published with
     * false and fetched results with true.
     */
    private var uiCallback: ((isLoading: Boolean, cachedList: List<CategoryDB>?) -> Unit)? = null

    /**
     * When non-empty, execute fetches only this category instead of the full list.
     */
    private var categoryId: String? = null

    private fun loadCategoriesList() {
        // This one flag decides both whether the stored list is read synchronously and whether the
        // network request is skipped.
        val cacheValid = prefs.isRecent("CATEGORIES_NEWS")

        if (DEBUG) Log.d("DBG.GetNewNewsListJob", "loadCategoriesList: cacheValid = ${cacheValid}")

        // With a recent cache the stored list is read synchronously and the method returns.
        // Otherwise it is delivered through an async callback while the request below proceeds.
        publishCachedResult(cacheValid)

        if (cacheValid) {
            return
        }

        val apiResult = api.getHomeNewsCategories(
                projectParams.includeVT,
                projectParams.includeCF,
                projectParams.includeFNVT,
                projectParams.includeFNCF,
                projectParams.includeDepartments,
                projectParams.poiId,
                projectParams.project,
                projectParams.filterProject,
                projectParams.language,
                projectParams.language,
                null,
                "title,desc,media,order_number,parent,project,sub_project,sub_sub_project,poi_departments",
                mode,
                limit
        ).data

        // save to cache
        prefs.saveCurrentTime("CATEGORIES_NEWS")
        val parentsCats = parseResult(apiResult)

        runUi { uiCallback?.invoke(true, parentsCats) }
    }

    private fun loadCategory() {
        val apiResult = api.get(
                categoryId,
                "title,desc,media,order_number,parent,project,sub_project,sub_sub_project,poi_departments",
                projectParams.language
        ).data

        // The single result is wrapped in a one-element list so the callback shape matches the
        // list path; no POI entry or sorting is applied here.
        val cat = listOf(CategoryDB(apiResult))

        runUi { uiCallback?.invoke(true, cat) }
    }

    private fun parseResult(apiResult: List<Category>?): List<CategoryDB> {

        if (apiResult == null) {

            if(DEBUG) Log.d("DBG.GetNewNewsListJob", "parseResult: apiResult == null")

            return emptyList()
        }

        val childs = ArrayList<Category>()
        // extractChilds returns the parent categories and fills childs with the remaining ones as
        // a side effect.
        val parents = Category.extractChilds(apiResult, childs)

        val parentsCats = CategoryDB.fromList(parents, SearchKey.news, false, FeedSection.article.sectionName)

        // Saved before the POI entry is added, so the stored lists never contain it;
        // publishCachedResult adds it back on each read.
        DatabaseStore.saveCategoryLists(SearchKey.news, FeedSection.article,
                parentsCats,
                CategoryDB.fromList(childs, SearchKey.news, false, FeedSection.article.sectionName))

        if(DEBUG) Log.d("DBG.GetNewNewsListJob", "parseResult: DB.saveCategoriesAsync")

        // add poi
        val poiId = projectParams.poiId

        if (poiId != null && poiId.isNotEmpty()) {
            if(DEBUG) Log.d("DBG.GetNewNewsListJob", "parseResult: add POI cat")

            parentsCats.add(CategoryDB.poiCategory(resolveContext().resources))
        }

        sortCategories(parentsCats)

        if(DEBUG) Log.d("DBG.GetNewNewsListJob", "parseResult: parentsCats = $parentsCats")

        return parentsCats
    }

    private fun publishCachedResult(sync: Boolean) {

        if (sync) {
            // Only reached when the cache is recent, so the UI receives stored data before execute
            // returns.
            val cachedResult = DatabaseStore.queryCategoriesWithChildren(SearchKey.news, FeedSection.article, null)

            if (DEBUG) Log.d("DBG.GetNewNewsListJob", "publishCachedResult: sync = $cachedResult")

            // add POI category if needed
            val result = addPoiCategoryIfNeeded(cachedResult)

            sortCategories(result)
            runUi { uiCallback?.invoke(false, result) }


        } else {
            // Delivery happens inside this callback, so the caller goes on to the network request
            // without waiting for it.
            DatabaseStore.loadCategories(SearchKey.news, FeedSection.article) { cachedResult: MutableList<CategoryDB>? ->

                if (DEBUG) Log.d("DBG.GetNewNewsListJob", "publishCachedResult: async = $cachedResult")

                // add POI category if needed
                val result = addPoiCategoryIfNeeded(cachedResult)

                sortCategories(result)
                runUi { uiCallback?.invoke(false, result) }
            }
        }
    }

    /**
     * Mutates and returns the same list; a null list stays null and gets no POI entry.
     */
    private fun addPoiCategoryIfNeeded(cachedResult: MutableList<CategoryDB>?): MutableList<CategoryDB>? {
        val poiId = projectParams.poiId

        if (poiId != null && poiId.isNotEmpty()) {
            if (DEBUG) Log.d("DBG.GetNewNewsListJob", "addPoiIfNeed: add")

            cachedResult?.add(CategoryDB.poiCategory(resolveContext().resources))
        }

        return cachedResult
    }

    /**
     * Returns this so the setters can be chained before the job runs.
     */
    fun setUiCallback(uiCallback: (isLoading: Boolean, cachedList: List<CategoryDB>?) -> Unit): NewsCategoriesJob {
        this.uiCallback = uiCallback
        return this
    }

    fun setCategoryId(categoryId: String?): NewsCategoriesJob {
        this.categoryId = categoryId
        return this
    }

    override suspend fun execute(scope: CoroutineScope) {
        projectParams = RequestParamsNews.categories(settings, language)

        // A null id and an empty id both select the list path.
        if (categoryId != null && categoryId!!.isNotEmpty()) {
            loadCategory()
        } else {
            loadCategoriesList()
        }
    }

    /**
     * Sorts each category's children, then the top level, both by descending order: orders 1, 3, 2
     * become 3, 2, 1. Null or empty lists are left untouched.
     */
    private fun sortCategories(list: MutableList<CategoryDB>?) {
        if (list == null || list.isEmpty()) {
            return
        }

        list.forEach {
            it.childs?.let {
                if (!it.isEmpty()) {
                    it.sortWith { child, other ->
                        -child.order.compareTo(other.order)
                    }
                }
            }
        }

        list.sortWith { cat, other ->
            -cat.order.compareTo(other.order)
        }
    }

    companion object {
        /**
         * Constant false, so every Log.d guarded by it is skipped.
         */
        private const val DEBUG = false
    }
}
