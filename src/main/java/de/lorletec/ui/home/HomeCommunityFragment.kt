/*
 * Builds the community home screen: in onCreateView it inflates the binding and creates a vacation
 * block and a training-partners block. It then builds a tabbed pager whose adapter is shared by
 * the tab, scroll, layout, refresh and activity-result handlers. On first start a background
 * CustomTagsJob is queued, and its event-bus reply, filtered by requestId, creates or updates a
 * tag carousel; until that reply arrives, the three section buttons do nothing. Picking a section
 * hides the buttons and shows the carousel at that group, and back presses walk up the tag tree,
 * restoring the buttons at the root. Companion helpers take the fragment as a parameter instead of
 * capturing it.
 */
package de.lorletec.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject

import app.contract.AppConfig
import app.contract.Checkable
import app.core.callback.ValueStore
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.feed2.WoymPagerAdapter
import app.model2.Dimensions
import app.prefs.PreferenceStore
import app.promo.SectionTab
import app.ui.WoymSelectListener
import app.util.AndroidUtils
import app.util.ViewUtils2
import adapters2.RecyclerAdapterController
import core.ads.PopupManager

import de.lorletec.R
import de.lorletec.core.db.model.CustomTag
import de.lorletec.core.jobs.profile.CustomTagsJob
import de.lorletec.core.jobs.vacations.VacationJobMarker
import de.lorletec.core.model.useractivity.UserActivity
import de.lorletec.databinding.FragmentHomeCommunityBinding
import de.lorletec.ui.MainActivity
import de.lorletec.ui.base.BaseFragment
import de.lorletec.ui.base.TextCallback
import de.lorletec.ui.base.ToolbarProvider
import de.lorletec.ui.home.blocks.TrainingPartnersBlock
import de.lorletec.ui.home.blocks.VacationBlock
import de.lorletec.ui.home.model.StreamItem
import de.lorletec.ui.tags.TagsGroupsAdapter
import de.lorletec.ui.tags.TagsSearchNewActivity
import de.lorletec.ui.woym.model.WOYM
import de.lorletec.view.viewpager2.TabLayoutAuto2

class HomeCommunityFragment : BaseFragment<FragmentHomeCommunityBinding>(), StreamCallbacks, WoymSelectListener, ToolbarProvider, Checkable {
    @Inject
    lateinit var settings: AppConfig
    @Inject
    lateinit var prefs: PreferenceStore
    @Inject
    lateinit var sharedStorage: ValueStore
    @Inject
    lateinit var adUtils: PopupManager

    /**
     * Stays null until setupTabs runs, so every use goes through a safe call.
     */
    private var pagerAdapter: WoymPagerAdapter? = null
    /**
     * True only between attaching the adapter and the first tab-selection callback, which lets
     * that callback tell setup from a user tap.
     */
    private var pagerReady: Boolean = false

    /**
     * Read once on the main thread while the partners block is built; both sides of the Dimensions
     * use the same divider size.
     */
    private val dimensions by lazy(LazyThreadSafetyMode.NONE) {
        AndroidUtils.getDimensionPixelSize(resources, R.dimen.recycler_divider).let {
            Dimensions(it, it)
        }
    }
    private var partnersEnabled: Boolean = false
    private lateinit var mOnlineWorkout: VacationBlock
    private lateinit var mSearchForPartners: TrainingPartnersBlock
    private var tagsAdapter: TagsGroupsAdapter? = null
    private var tagsCarousel: RecyclerAdapterController<CustomTag, TagsGroupsAdapter.ViewHolder>? = null
    /**
     * Height of the tab layout at its last layout pass; 0 means it has not been measured yet.
     */
    private var lastContentHeight: Int = 0

    override fun getScreenName(): String =
        "Community"

    /**
     * Only page 1 maps to a callback (the vacation block); page 2 and every other page give null.
     */
    override fun getItemAt(page: Int): TextCallback? {
        return when (page) {
            1 -> mOnlineWorkout
            2 -> null
            else -> null
        }
    }

    /**
     * Section indices passed on to selectGroup: partners 1, stream 0, filter 2.
     */
    private fun showPartnersSlide() {
        showSection(1)
    }

    private fun showStreamSlide() {
        showSection(0)
    }

    private fun showFilterSlide() {
        showSection(2)
    }

    override fun onStreamTypeChanged(type: Int) {
        (activity as MainActivity?)?.switchStreamType(type)
    }

    override fun onStreamRefreshed() {
    }

    /**
     * Pull-to-refresh passes true and first start passes false, so custom tags are requested only
     * on first start. Vacation always reloads with true and partners from page 1 in both cases.
     */
    private fun loadOnlineWorkout(force: Boolean) {
        pagerAdapter?.refreshTabs()
        mOnlineWorkout.loadVacation(true)
        mSearchForPartners.loadPartners(1)
        if (!force) {
            loadCustomTags()
        }
    }

    private fun loadCustomTags() {
        // Tagged with requestId so getCustomTagsEvent can drop replies meant for another fragment
        // instance.
        requestDispatcher.addJobInBackground(CustomTagsJob(requestId))
    }

    private fun setupTabs() {
        pagerAdapter =
            WoymPagerAdapter(
                binding.viewpagerIndicator,
                layoutInflater,
                activity as MainActivity?,
                prefs,
                childFragmentManager,
                settings,
                binding.root,
                binding.rootLayout,
                partnersEnabled,
                this
            )

        binding.viewpager.apply {
            // Keeps up to three pages on each side of the current one alive, so the pages are not
            // recreated when switching tabs.
            offscreenPageLimit = 3
            adapter = pagerAdapter
        }
        // Set before setupWithViewPager so the selection fired while tabs are attached runs
        // showTab with true and skips hiding the keyboard.
        pagerReady = true
        binding.viewpagerIndicator.apply {
            addOnTabSelectedListener(object : TabLayoutAuto2.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayoutAuto2.Tab) {
                    pagerAdapter?.showTab(tab.position, pagerReady)
                    // The first selection comes from the initial setup, not from the user
                    if (pagerReady) {
                        pagerReady = false
                    } else {
                        AndroidUtils.hideKeyboard(activity)
                    }
                }
            })
            // Tab titles are filled per position from the adapter through bindTab.
            setupWithViewPager(binding.viewpager) { tab, position ->
                bindTab(this@HomeCommunityFragment, tab, position)
            }
            // Re-sizes the pager whenever the tab layout is laid out again; see
            // onPagerLayoutChanged.
            addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                onPagerLayoutChanged(this@HomeCommunityFragment, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
            }
        }
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            onContentScrolled(this, v, scrollX, scrollY, oldScrollX, oldScrollY)
        })
    }

    private fun setupClickListeners() {
        binding.mainButton.setOnClickListener { onStreamClick(this, it) }
        binding.join.setOnClickListener { onPartnersClick(this, it) }
        binding.crossCommunityLogo.setOnClickListener { onFilterClick(this, it) }
    }

    /**
     * Before the tags reply has built the adapter this returns early, so the buttons stay visible
     * and nothing changes.
     */
    private fun showSection(index: Int) {
        if (tagsAdapter == null) {
            return
        }
        ViewUtils2.hide(binding.join)
        ViewUtils2.hide(binding.crossCommunityLogo)
        ViewUtils2.hide(binding.mainButton)
        ViewUtils2.show(binding.listView)

        tagsAdapter?.selectGroup(index)
    }

    override fun onViewReady() {
        if (settings.getSession().isThemeEnabled()) {
            settings.getSession().applySecondaryTint(context, binding.refreshLayout, binding.viewpagerIndicator)
            settings.getSession().tintTextViews(
                true,
                false,
                binding.loadingPanel
            )
        }
    }

    override fun onFirstStart() {
        loadOnlineWorkout(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getCustomTagsEvent(event: CustomTagsJob.CustomTagsCallback) {
        // Replies for a different requestId are ignored.
        if (!event.matchesField(requestId)) {
            return
        }
        // The first reply builds the adapter and carousel; later replies, such as one queued again
        // after a recreate, update the existing adapter in place.
        tagsAdapter.let {
            if (it == null) {
                tagsAdapter = TagsGroupsAdapter(context, event.value)
                tagsCarousel = RecyclerAdapterController<CustomTag, TagsGroupsAdapter.ViewHolder>(
                    binding.listView,
                    tagsAdapter!!,
                    false,
                    false
                )
                // Keeps horizontal swipes on the carousel from also paging the tab pager.
                tagsCarousel!!.lockPagerOnHorizontalScroll()
                tagsCarousel?.setOnItemClickListener(::onCustomTagClicked)
            } else {
                it.updateTags(event.value, context)
            }
        }
    }

    /**
     * navigateUp giving null, or no adapter yet, returns false so the caller handles back. Any
     * non-null tag consumes the press, and reaching rootTag also brings back the buttons and hides
     * the list.
     */
    override fun handleBack(): Boolean {
        tagsAdapter?.navigateUp()?.let {
            if (it == tagsAdapter?.rootTag) {
                ViewUtils2.show(binding.join)
                ViewUtils2.show(binding.crossCommunityLogo)
                ViewUtils2.show(binding.mainButton)
                ViewUtils2.hide(binding.listView)
            }
            return true
        }
        return false
    }

    override fun onWoymSelected(woym: WOYM) {
        woym.startCreating(activity, requestDispatcher, eventBus) { userActivity, woymItem, target ->
            openWoymTarget(woym, this, userActivity, woymItem, target)
        }
    }

    fun refreshPartners() {
        if (mSearchForPartners.setup()) {
            mSearchForPartners.loadPartners(1)
        }
    }

    fun refreshPagerContent() {
        pagerAdapter?.resumeTabs()
    }

    override fun hideLoading() {
        binding.refreshLayout.isRefreshing = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mOnlineWorkout.onActivityResult(requestCode, resultCode, data)
        // The same result goes to both the vacation block and the pager adapter.
        pagerAdapter?.dispatchActivityResult(-1, requestCode, resultCode, data)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHomeCommunityBinding.inflate(inflater, container, false)

        StreamItem.init(resources)

        // Must be read before setupTabs, because the value is passed into the adapter constructor.
        partnersEnabled = settings.getSession().getSettings().isSocialEnabled()
        mSearchForPartners = TrainingPartnersBlock(
            this,
            binding.scheduledTextViewContainer,
            binding.commentTextView,
            binding.resultList,
            binding.loadingShimmerLayout,
            sharedStorage,
            settings,
            dimensions
        )
        mOnlineWorkout =
            VacationBlock(
                this,
                binding.joinArea,
                prefs,
                eventBus,
                requestDispatcher,
                settings,
                requestId
            )

        // Needs binding assigned above, since the adapter and all listeners take views from it.
        setupTabs()
        setupClickListeners()


        // The spinner is stopped only by hideLoading.
        binding.refreshLayout.setOnRefreshListener { onRefreshRequested(this) }

        adUtils.showBanner(this, binding.buttonList, SectionTab.Community)
        return binding.root
    }

    override fun onDestroy() {
        // Frees this instance's entry in the shared store, keyed by the same requestId that tags
        // its jobs.
        sharedStorage.remove(requestId)
        pagerAdapter?.dismissPopup()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Called after super, so the block tears down after the fragment's own view cleanup.
        mOnlineWorkout.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        pagerAdapter?.dismissPopup()
    }

    /**
     * The vacation block follows onStart/onStop here, not onResume/onPause.
     */
    override fun onStart() {
        super.onStart()
        mOnlineWorkout.onResume()
    }

    override fun onStop() {
        super.onStop()
        mOnlineWorkout.onPause()
    }

    /**
     * No thread mode is given, so this runs on the posting thread. Removing the sticky event stops
     * it from being delivered again to later subscribers.
     */
    @Subscribe(sticky = true)
    fun onVacationKickEvent(event: VacationJobMarker) {
        eventBus.removeStickyEvent(event)
        mOnlineWorkout.loadVacation(true)
    }

    /**
     * Scrolls to the top and returns true only when the adapter reports that selectItemAt acted;
     * with no adapter the result is false.
     */
    fun scrollToTopIfNeeded() =
        if (pagerAdapter?.selectItemAt(false, binding.viewpagerIndicator.selectedTabPosition) == true) {
            binding.nestedScrollView.scrollTo(0, 0)
            true
        } else false

    private companion object {
        private fun onCustomTagClicked(item: CustomTag, position: Int, view: View?, holder: RecyclerView.ViewHolder) {
            // Only leaf tags open the search screen; tags with children do nothing here.
            if (item.childs.isNullOrEmpty()) {
                TagsSearchNewActivity.start(view?.context, -1, item.tag, item.id)
            }
        }

        /**
         * The clicked view is not used; each button maps to one section.
         */
        private fun onFilterClick(fragment: HomeCommunityFragment, it: View) = fragment.showFilterSlide()
        private fun onPartnersClick(fragment: HomeCommunityFragment, it: View) = fragment.showPartnersSlide()
        private fun onStreamClick(fragment: HomeCommunityFragment, it: View) = fragment.showStreamSlide()

        // Snaps the tabs to the top once scrolling down reaches them
        private fun onContentScrolled(fragment: HomeCommunityFragment, container: NestedScrollView, scrollX: Int, scrollValue: Int, oldScrollX: Int, oldScrollValue: Int) {
            val toolbarBottom = fragment.binding.viewpagerIndicator.top
            // Example: with the tabs at top 600, scrolling down from 580 to 595 passes 592 and
            // snaps to 600 with the pager active. Scrolling up to 590 instead gives
            // setActive(false), since 590 is below 600.
            if (oldScrollValue < scrollValue && scrollValue > toolbarBottom - 8) {
                // Type 1 is the non-touch type, so a running fling is stopped before the smooth
                // scroll takes over.
                fragment.binding.nestedScrollView.stopNestedScroll(1)
                fragment.binding.nestedScrollView.smoothScrollTo(0, toolbarBottom)
                fragment.pagerAdapter?.setActive(true)
            } else {
                fragment.pagerAdapter?.setActive(scrollValue >= toolbarBottom)
            }
        }

        // Sizes the pager to fill the scroll view below the tab layout
        private fun onPagerLayoutChanged(fragment: HomeCommunityFragment, v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            val height = bottom - top
            // Reassigns layout params only when the height changes, so the new pager size does not
            // set off endless layout passes. Example: a scroll view of 1800 and tabs 120 high give
            // a pager of 1680.
            if (fragment.lastContentHeight == 0 || fragment.lastContentHeight != height) {
                fragment.lastContentHeight = height
                fragment.binding.viewpager.layoutParams =
                    fragment.binding.viewpager.layoutParams.apply {
                        this.height = fragment.binding.nestedScrollView.height - fragment.lastContentHeight
                    }
            }
        }

        private fun bindTab(fragment: HomeCommunityFragment, tab: TabLayoutAuto2.Tab, position: Int)  {
            // With no adapter the title is null.
            tab.setText(fragment.pagerAdapter?.getTabTitle(position))
        }

        @JvmStatic
        fun openWoymTarget(woym: WOYM, fragment: HomeCommunityFragment, activity: UserActivity?, woymItem: WOYM?, target: String) {
            // Every target goes to the adapter, a new post to the profile too (My feed shows it).
            fragment.pagerAdapter?.onItemUpdated(activity, woymItem, target)
        }

        /**
         * Pull-to-refresh uses force true, so tags are not requested again.
         */
        private fun onRefreshRequested(fragment:HomeCommunityFragment) = fragment.loadOnlineWorkout(true)
    }
}
