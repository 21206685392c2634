/*
 * Fetches news articles for a lifecycle-bound coroutine job in one of three ways, picked when
 * execute runs. If useCache was called, it builds home-news request parameters and returns that
 * list. Otherwise, a non-empty category set makes it count articles per category and hand the
 * counts to the callback. Any other setup returns a filtered or searched article list. The fluent
 * setters configure the job beforehand, and api, settings and language are lateinit, so they must
 * be assigned before execute or access throws.
 */
package de.lorletec.core.jobs.news

import androidx.lifecycle.LifecycleOwner
import app.contract.AppConfig
import de.lorletec.api.job.base.CoroutineJob
import de.lorletec.core.api.RequestParamsNews
import de.lorletec.core.api.interfaces.NewsApi
import de.lorletec.core.db.model.NewsSimple
import de.lorletec.core.model.media.Cloudinary
import kotlinx.coroutines.CoroutineScope
import app.core.ui.Language
import app.model.FeedSection

class NewsListJob(lifecycleOwner: LifecycleOwner) : CoroutineJob<List<NewsSimple>>(lifecycleOwner) {

    lateinit var api: NewsApi
    lateinit var settings: AppConfig
    lateinit var language: Language

    /**
     * When true this wins over every other setting and selects the home-news path; no setter
     * clears it again.
     */
    private var cacheOnly = false
    private var categoryIds: Set<String>? = null
    private var callback: ((data: HashMap<String, Int>) -> Unit)? = null
    private var searchTerm: String? = null
    private var filter: String? = null
    /**
     * Assigned only by loadHomeNews, which fetchHomeNews depends on to initialise it first.
     */
    private lateinit var projectParams: RequestParamsNews

    companion object {}

    /**
     * Order of checks: useCache beats categoryIds, and a null or empty set falls through to the
     * filter path.
     */
    override suspend fun execute(coroutineScope: CoroutineScope): List<NewsSimple> {
        if (cacheOnly) {
            return loadHomeNews()
        } else if (categoryIds?.isNotEmpty() == true) {
            // The counting path returns nothing itself; results leave only through the callback
            // and execute yields the empty list below.
            countNewsPerCategory(categoryIds!!)
        } else {
            return loadNewsByFilter()
        }
        return listOf()
    }

    // Counts the loaded articles per category and passes the counts to the callback.
    private fun countNewsPerCategory(categoryIds: Set<String>) {
        // All requested ids are sent in one request as a comma-joined list, for example {"a","b"}
        // becomes "a,b".
        val data = api.getNewsInCategory(null, FeedSection.article.getSectionName(), categoryIds.joinToString(separator = ","), null, null, language.code,
            1, 0, "1").data
        val res = HashMap<String, Int>(categoryIds.size)
        // Every requested id is seeded with 0, so categories without articles still show up in the
        // callback map.
        categoryIds.forEach { res[it] = 0 }
        // For ids {a,b} and articles in categories a, a, c, the result is {a=2, b=0, c=1}. An
        // unrequested category starts at 1, and a null data list leaves all zeros.
        data?.forEach {
            res[it.categoryId]?.let { current ->
                res[it.categoryId!!] = current + 1
            } ?: kotlin.run {
                res[it.categoryId!!] = 1
            }
        }
        // If no callback was set, the counts are computed and then dropped.
        callback?.invoke(res)
    }

    private fun loadHomeNews(): List<NewsSimple> {
        // Must run before fetchHomeNews, which reads every request field from projectParams.
        projectParams = RequestParamsNews.newsHome(settings, language)
        return fetchHomeNews()
    }

    private fun loadNewsByFilter(): List<NewsSimple> {
        // searchTerm and filter go through unchanged, null included. The sort key and field
        // selection match fetchHomeNews, so both paths produce comparable items.
        val data = api.get(
            null, null, null, null, null, null, null, null, mode, limit, null,
            null, "created,title,desc_str,events,event_date_interval,${Cloudinary.toSelect("media.headers")}", FeedSection.article.getSectionName(),
            searchTerm, null, null, "-order_number", null, null, null, filter, null, null, null, null, null,
            null, null, null, language.code, language.code, "1"
        ).data
        return NewsSimple.fromNews(data, imageSize, false, 0)
    }

    private fun fetchHomeNews(): List<NewsSimple> {
        val data = api.getHomeNews(
            projectParams.includeVT, projectParams.includeCF, projectParams.includeFNVT, projectParams.includeFNCF,
            projectParams.includeDepartments, projectParams.poiId, projectParams.project, projectParams.filterProject,
            projectParams.category, projectParams.language, projectParams.language, "-order_number",
            "created,title,desc_str,events,event_date_interval," + Cloudinary.toSelect("media.headers"), mode, limit
        ).data
        // Both list paths convert the response with the same NewsSimple.fromNews arguments.
        return NewsSimple.fromNews(data, imageSize, false, 0)
    }

    /**
     * Passing null or an empty set keeps execute on the filter path.
     */
    fun setCategoryIds(categoryIds: Set<String>?): NewsListJob {
        this.categoryIds = categoryIds
        return this
    }

    fun setSearchTerm(searchTerm: String?): NewsListJob {
        this.searchTerm = searchTerm
        return this
    }

    fun useCache(): NewsListJob {
        cacheOnly = true
        return this
    }

    /**
     * Only consulted on the category-counting path.
     */
    fun setCallback(callback: (data: HashMap<String, Int>) -> Unit): NewsListJob {
        this.callback = callback
        return this
    }

    fun setFilter(filter: String?): NewsListJob {
        this.filter = filter
        return this
    }

}
