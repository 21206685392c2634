/*
 * Shows news categories as tabs over a ViewPager2. onFirstStart runs NewsCategoriesJob, which
 * delivers its list to onResult. The adapter's onSelected callback can reload the list through
 * dataProvider. Both paths store `categories`, translate them and call updateTabLayout. That
 * method does nothing until setupViewPager has built the adapter and set `adapterReady`. Whichever
 * of the two arrives last fills the tabs. The tab mode depends on the category count and the
 * measured width of all titles.
 */
package de.lorletec.ui.magazine

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import core.ads.PopupManager
import app.core.callback.JobsPresenter
import app.category2.CategoryAdapter
import app.config.BoolConstants
import app.contract.AppConfig
import app.model2.Dimensions
import app.extensions.showLongToast
import app.model.FeedSection
import app.model.SearchKey
import app.prefs.PreferenceStore
import app.promo.SectionTab
import app.core.ui.Language
import app.core.ui.ThemeManager
import app.util.AndroidUtils

import de.lorletec.R
import de.lorletec.core.db.model.CategoryDB
import de.lorletec.core.jobs.category.NewsCategoriesJob
import de.lorletec.databinding.FragmentMagazineBinding
import de.lorletec.ui.base.BaseFragment
import de.lorletec.view.Activatable
import de.lorletec.view.viewpager2.NoOpTabSelectedListener

import java.util.Locale

import javax.inject.Inject

class MagazineFragment : BaseFragment<FragmentMagazineBinding>(), Activatable {

    private var categoryId: String? = null
    private var categoryTitle: String? = null

    @Inject
    lateinit var dataProvider: JobsPresenter
    @Inject
    lateinit var adUtils: PopupManager
    @Inject
    lateinit var tracker: PreferenceStore
    @Inject
    lateinit var settings: AppConfig
    @Inject
    lateinit var configuration: ThemeManager
    @Inject
    lateinit var language: Language

    private var categories: List<CategoryDB?>? = null
    private var adapter: CategoryAdapter? = null
    private var adapterReady: Boolean = false
    private var screenWidth: Int = 0
    private var itemDecoration: Dimensions? = null

    override fun shouldTrackScreen(): Boolean = true
    /**
     * The back press is handled only when the adapter answers true for the current page. With no
     * adapter it returns false.
     */
    override fun handleBackPress(): Boolean = adapter?.canLoadMoreAt(binding.pager.currentItem) ?: false

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding = FragmentMagazineBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is set before super.onCreate, so the value is already in place while the base
        // class's onCreate runs.
        eventBusEnabled = false
        super.onCreate(savedInstanceState)
        // `screenWidth` is later compared with measureTabsWidth, and `itemDecoration` is handed to
        // the adapter.
        screenWidth = AndroidUtils.getScreenWidth(context)
        val s = AndroidUtils.getDimensionPixelSize(resources, R.dimen.ls_ad_margin_default)
        itemDecoration = Dimensions(0, s)
        setHasOptionsMenu(false)
        // Without arguments both fields stay null, meaning no preselected category and no title
        // override.
        arguments?.let {
            categoryId = it.getString("EXTRA_CATEGORY_ID")
            categoryTitle = it.getString("EXTRA_CATEGORY_TITLE")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adUtils.showBanner(this, binding.container, SectionTab.Magazin)
        setupViewPager()
    }

    override fun onViewReady() {
        if (configuration.isThemeEnabled) {
            configuration.applySecondaryTint(context, binding.tabLayout)
        }
    }

    override fun onDestroy() {
        dataProvider.clearAll()
        adapter?.release()
        super.onDestroy()
    }

    override fun onFirstStart() {
        // The job is skipped only when CUSTOM_APP is true and news is disabled in the session
        // settings.
        if (!BoolConstants.CUSTOM_APP || settings.session.settings.isNewsEnabled()) {
            showLoading()
            NewsCategoriesJob(this).setCategoryId(categoryId)
                    .setUiCallback(this::onResult)
                    .withUiErrorCallback { _, message -> showLongToast(context, message) }
                    .run()
        }
    }

    private fun onResult(resume: Boolean, list: List<CategoryDB>?) {
        // This return comes before hideLoading and updateTabLayout, so an unchanged list leaves
        // the UI as it was.
        if (CategoryDB.equalsIgnoreCount(categories, list)) return // categories unchanged

        if (resume) adapter?.resumeViews()

        categories = list
        if (!categories.isNullOrEmpty()) {
            CategoryDB.translateCategories(categories, language.languageCode())
            // the title passed in the arguments replaces the one of the matching category
            if (!categoryTitle.isNullOrEmpty()) {
                // The title is replaced only on the first category whose id equals `categoryId`.
                // If none matches, nothing changes.
                categories?.find { it?.id == categoryId }?.let {
                    it.title = categoryTitle
                }
            }
        }

        hideLoading()
        updateTabLayout()
    }

    private fun setupViewPager() {
        val a = requireActivity() as AppCompatActivity
        // The second argument is true only when a category id was passed in the arguments.
        adapter = CategoryAdapter(a, !categoryId.isNullOrEmpty(), itemDecoration, object : CategoryAdapter.CategoryCallback {
            override fun onSelected() {
                dataProvider.loadCategories(SearchKey.news, FeedSection.article, false, categoryId, object : JobsPresenter.Callback<List<CategoryDB?>>() {
                    // Unlike onResult, this callback replaces `categories` without an equality
                    // check or title override before refreshing the tabs.
                    override fun onResult(t: List<CategoryDB?>, totalPages: Int, resultFromCache: Boolean) {
                        categories = t
                        CategoryDB.translateCategories(categories, language.languageCode())
                        updateTabLayout()
                    }
                })
            }

            override fun onDeselected() {
                onRequestFinished()
            }

            override fun onRefresh() {
                beginLoading()
            }
        })

        binding.pager.let { pager ->
            pager.adapter = adapter
            // This keeps three pages on each side of the current one alive.
            pager.offscreenPageLimit = 3
            binding.tabLayout.addOnTabSelectedListener(object : NoOpTabSelectedListener() {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Every tab selection pauses the adapter's views.
                    adapter?.pauseViews()
                }
            })
        }
        // The adapter also serves as the mediator's tab configuration strategy. With autoRefresh
        // set to true, tabs are rebuilt when the adapter's data changes.
        TabLayoutMediator(binding.tabLayout, binding.pager, true, adapter!!).attach()
        // The flag is set only after attach, so any updateTabLayout call made before this point
        // returns without effect.
        adapterReady = true
        updateTabLayout()
    }

    /**
     * The result is the uppercased concatenated titles measured with the tab layout's paint, plus
     * 8dp per tab and 36dp of margins. For example, with 300px of text, 3 tabs and 8dp = 16px,
     * 36dp = 72px, it returns 300 + 48 + 72 = 420. It requires `categories` and every element to
     * be non-null.
     */
    private fun measureTabsWidth(): Int {
        val totalTitles = StringBuilder()
        categories!!.forEach { c -> totalTitles.append(c!!.title) }
        @SuppressLint("InflateParams")
        val tv = layoutInflater.inflate(R.layout.tab_layout, null) as TextView
        val textWidth = tv.paint.measureText(totalTitles.toString().uppercase(Locale.getDefault()))
        val paddingWidth = AndroidUtils.dpToPixels(context, 8) * categories!!.size
        val leftRightMargins = AndroidUtils.dpToPixels(context, 36)
        return (textWidth + paddingWidth + leftRightMargins).toInt()
    }

    private fun updateTabLayout() {
        // All three are needed: adapter, data, and the mediator attached.
        if (adapter == null || categories == null || !adapterReady) return
        var index = binding.pager.currentItem
        // Selection and tab mode are changed only when updateCategories returns true.
        if (adapter?.updateCategories(categories!!) == true) {
            // With a preselected id, the target page comes from the adapter instead of the pager's
            // current page.
            if (!categoryId.isNullOrEmpty()) index = adapter!!.indexOfCategory(categoryId)
            // Page 0 needs no move. The change is posted so it runs after the pager has handled
            // the new data.
            if (index > 0) {
                val _f_index = index
                binding.pager.post { binding.pager.currentItem = _f_index }
            }

            // Fixed, filled tabs are used only for at most 3 categories that fit the screen width.
            // Otherwise the tabs scroll and are centered.
            if (categories!!.size <= 3 && measureTabsWidth() <= screenWidth) { // 3 or less so we can size them evenly
                binding.tabLayout.tabMode = TabLayout.MODE_FIXED
                binding.tabLayout.tabGravity = TabLayout.GRAVITY_FILL
            } else {
                binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
                binding.tabLayout.tabGravity = TabLayout.GRAVITY_CENTER
            }
        }
    }

    override fun hideLoading() {
        // This hides the indicator that showLoading opened in onFirstStart.
        setLoadingVisible(false)
    }

    companion object
}
