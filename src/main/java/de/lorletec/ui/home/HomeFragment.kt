/*
 * Drives the home screen: it inflates the layout, wires clicks to navigation on the host activity,
 * and shows or hides each section (news, routines, points of interest, shop, fitness stats,
 * foodplan tiles, trial, membership and referral buttons) from settings and build flags. Data
 * comes back two ways: some jobs run with inline callbacks (routines, news, ticket counts), others
 * are submitted with requestId and answer through the @Subscribe event handlers. Loads are tracked
 * in a shared pendingRequests counter, raised by beginLoading and lowered by onRequestFinished,
 * which stops the swipe spinner at zero. onCreateView must run first, since it builds the two
 * block helpers that applyTheme and initViews use; reload then refetches every section on
 * visibility, swipe or reset.
 */
package de.lorletec.ui.home

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import de.lorletec.ui.base.BaseActivity
import app.promo.SectionTab
import core.ads.PopupManager
import app.contract.AppConfig
import app.contract.Refreshable
import app.core.intro.ApplicationSettings
import app.core.callback.AdsPresenter
import app.core.callback.JobsPresenter
import app.config.BoolConstants
import de.lorletec.BaseApp
import de.lorletec.R
import de.lorletec.api.model.AdResult
import de.lorletec.api.model.ProjectSettingsLoadResult
import de.lorletec.core.api.ProjectManager
import de.lorletec.core.api.RequestParams
import de.lorletec.core.api.RequestParamsNews
import de.lorletec.core.db.model.NewsSimple
import de.lorletec.core.jobs.ShopProductsJob
import de.lorletec.core.jobs.course.TicketCountJob
import de.lorletec.core.jobs.news.NewsListJob
import de.lorletec.core.jobs.poi.MergedPoisJob
import de.lorletec.core.jobs.profile.PhotomissionAndWodJob
import de.lorletec.core.jobs.routines.LastRoutinesJob
import de.lorletec.core.jobs.routines.RoutineReminderJob
import de.lorletec.core.model.gyms.Poi
import de.lorletec.databinding.FragmentHomeBinding
import de.lorletec.databinding.FragmentHomeFrameScoreBinding
import de.lorletec.databinding.FrameFoodplanAiBinding
import de.lorletec.model.common.Image
import de.lorletec.ui.MainActivity
import de.lorletec.ui.base.BaseFragment
import de.lorletec.ui.dialog.MagiclineReferralDialog
import de.lorletec.ui.gyms.GymDetailsActivity
import de.lorletec.ui.home.adapters.RoutinesHomeAdapter
import de.lorletec.ui.home.adapters.ShopAdapter
import de.lorletec.ui.home.blocks.HomeButtonsBlock
import de.lorletec.ui.home.blocks.HomeScreenController
import de.lorletec.ui.home.blocks.ScoreFrameBlock
import de.lorletec.ui.magazine.MagazineDetailsActivity
import de.lorletec.ui.profile.edit.main.EditProfileActivity
import de.lorletec.ui.routine.RoutinePostDetailActivity
import de.lorletec.ui.webview.WebViewActivity
import flags.Flag
import extensions.hide as gone
import app.util.EqualityUtils
import app.db.adapter.AppSettings
import app.garteno.ui.MainActivityBase
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMargins
import extensions.show as visible
import extensions.showIf as visible
import extensions.DimensionUtils
import favorites.DeletePoiFromFavoritesEvent
import favorites.PostPoiToFavoritesEvent
import app.feed2.NewsAdapter
import app.feed2.PoiAdapter
import app.feed2.SelectionDecoration
import app.image.DataListAdapter
import app.image.ServiceClient
import app.core.ui.Language
import app.image2.ImageLoader
import app.activity.web.WebViewLauncher
import app.db.store.MembershipFeatureChecks
import app.model2.Dimensions
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.prefs.AuthDataStore
import app.prefs.PreferenceStore
import app.routine.RoutineDayEntry
import app.shop.model.Product
import app.extensions.showShortToast

class HomeFragment : BaseFragment<FragmentHomeBinding>(), Refreshable {

    /**
     * Adapters for the four lists stay null until their section is first set up; each setup method
     * creates its adapter once and reuses it later, so listeners and item decorations are never
     * attached twice.
     */
    private var shopList: DataListAdapter<Product, ShopAdapter.ViewHolder>? = null
    private var poiList: DataListAdapter<Poi, PoiAdapter.PoiViewHolder>? = null
    /**
     * Computed once in setupAdSizes: the top pair fixes only its second value at 200dp and the
     * bottom pair only its first at 150dp. bottomAdSizes is the size handed to the shop products
     * job.
     */
    private var topAdSizes: Dimensions? = null
    private var bottomAdSizes: Dimensions? = null
    /**
     * Set in applyTheme and read by setupRoutines for the selection decoration, so applyTheme has
     * to run before the routines list is built.
     */
    private var accentColor: Int = 0
    /**
     * Image from the last photo mission result; null hides the photo mission teaser, and the
     * current value is handed to the host when the teaser is clicked.
     */
    private var headerImage: Image? = null
    /**
     * Bound only after the foodplan view stub is inflated in setupFoodplanAi; stays null while the
     * user has no foodplan subscription access.
     */
    private var foodplanAiBinding: FrameFoodplanAiBinding? = null
    /**
     * Created by the first setupFitnessBlock call with fitpoints enabled; later calls only refresh
     * its stats, and its bus registration is dropped in onDestroy.
     */
    private var fitnessBlock: HomeScreenController? = null
    /**
     * The themed background of preStartButton, captured in applyTheme so showRoutines and
     * setupFoodplanAi can restore it after it was cleared to null.
     */
    private var defaultBackground: Drawable? = null

    /**
     * Injected dependencies are lateinit, so reading one before it is assigned throws
     * UninitializedPropertyAccessException; onCreateView already needs settings, webUtils, prefs
     * and authDataStore.
     */
    lateinit var language: Language
    lateinit var webUtils: ServiceClient
    lateinit var authDataStore: AuthDataStore
    lateinit var cacheManager: AdsPresenter
    lateinit var adUtils: PopupManager
    lateinit var prefs: PreferenceStore
    lateinit var settings: AppConfig
    /**
     * Both blocks are only constructed in onCreateView, so any call that touches them before the
     * view exists throws.
     */
    private lateinit var mBlockTopButtons: HomeButtonsBlock
    private lateinit var mBlockTopBlack: ScoreFrameBlock
    // The custom app's switches (news, training and nutrition buttons, trial training) stand in
    // the session's app settings.
    private val customAppSettings: AppSettings
        get() = settings.getSession().getSettings() as AppSettings
    private var routinesList: DataListAdapter<RoutineDayEntry, RoutinesHomeAdapter.ViewHolder>? = null
    private var newsList: DataListAdapter<NewsSimple, NewsAdapter.NewsViewHolder>? = null

    /**
     * The gradient title is hidden in both cases; a null or empty list collapses the routines
     * area, otherwise the list card is shown and filled.
     */
    private fun onRoutinesLoaded(list: List<RoutineDayEntry>?) {
        binding.jumpInTitleGradient.gone()
        if (!list.isNullOrEmpty()) {
            showRoutines(true)
            binding.cardBookedFor.visible()
            routinesList?.setData(list)
        } else {
            showRoutines(false)
        }
    }

    /**
     * Magicline projects get the referral dialog; otherwise only users with a referral code get
     * the help page, and for everyone else the click does nothing.
     */
    private fun onReferralClick() {
        if (settings.getProjectData().enableMagicline()) {
            MagiclineReferralDialog.show(this)
        } else if (settings.getProfileInfo().hasMagiclineReferralCode()) {
            WebViewActivity.startWebView(requireActivity(), getString(R.string.help), webUtils.getHelpUrl())
        }
    }

    private fun openNews() {
        mainActivity?.openNewsCategory(null)
    }

    private fun openNutrition() {
        mainActivity?.openNutritionCategory()
    }

    private fun openTraining() {
        mainActivity?.openTrainingCategory()
    }

    /**
     * Shared by the success and the error callback of the news job, so each page request ends its
     * pending load exactly once.
     */
    private fun onNewsLoaded() {
        onRequestFinished()
        binding.cardSurveysGymsSkeleton.gone()
    }

    /**
     * Magicline projects open profile editing with argument 2; otherwise the membership page opens
     * in a web view and the profile job reruns when it returns, so the profile reflects anything
     * done there.
     */
    private fun onMembershipClick() {
        if (settings.getProjectData().enableMagicline()) {
            EditProfileActivity.launch(this, 2) { }
        } else {
            WebViewActivity.getResultLauncher(this, getString(R.string.membership), webUtils.getMembershipUrl()) {
                mainActivity?.runProfileJob()
            }
        }
    }

    private fun onPhotoMissionOpen() {
        mainActivity?.openPhotoMission(headerImage)
    }

    /**
     * When the trial-training page returns, user gyms and the ticket counts are reloaded.
     */
    private fun openTrialTraining() {
        WebViewActivity.getResultLauncher(this, getString(R.string.project), webUtils.getProjectUrl()) {
            mainActivity?.loadUserGyms()
            loadCourses()
        }
    }

    /**
     * The first call with fitpoints only constructs the controller and leaves cardBookedForToday
     * as it is; later calls show that card and refresh stats. Without fitpoints the card is hidden
     * but an existing controller is kept.
     */
    private fun setupFitnessBlock() {
        if (settings.hasFitpoints()) {
            if (fitnessBlock == null) {
                fitnessBlock = HomeScreenController(this, settings, webUtils, binding)
            } else {
                binding.cardBookedForToday.visible()
                fitnessBlock?.refreshStats()
            }
        } else {
            binding.cardBookedForToday.gone()
        }
    }

    /**
     * The null checks keep the first computed sizes on later calls; for example at a density of 3,
     * dpToPx of 200 gives 600 pixels.
     */
    private fun setupAdSizes() {
        if (topAdSizes == null) {
            topAdSizes = Dimensions(0, DimensionUtils.dpToPx(requireContext(), 200f))
        }
        if (bottomAdSizes == null) {
            bottomAdSizes = Dimensions(DimensionUtils.dpToPx(requireContext(), 150f), 0)
        }
    }

    /**
     * Each branch returns early when the group already has the target visibility, so margins and
     * backgrounds are only changed on a real transition between shown and hidden.
     */
    private fun showRoutines(visible: Boolean) {
        if (visible) {
            if (binding.jumpInButtonsGroup.visibility == View.VISIBLE) {
                return
            }
            binding.jumpInButtonsGroup.visible()
            // With routines shown the check-in text sits flush under them; once hidden it gets an
            // 8dp top margin instead.
            binding.dailyCheckInText.updateLayoutParams<ViewGroup.MarginLayoutParams> { updateMargins(top = 0) }
            binding.preStartButton.background = defaultBackground
        } else {
            if (binding.jumpInButtonsGroup.visibility == View.GONE) {
                return
            }
            binding.dailyCheckInText.updateLayoutParams<ViewGroup.MarginLayoutParams> { updateMargins(top = DimensionUtils.dpToPx(requireContext(), 8f)) }
            binding.jumpInButtonsGroup.gone()
            // Without foodplan access the pre-start button loses its background when routines are
            // hidden; with access it keeps the saved themed one.
            if (!settings.getProfileInfo().hasFnSubscriptionAccess()) {
                binding.preStartButton.background = null
            } else {
                binding.preStartButton.background = defaultBackground
            }
        }
    }

    /**
     * The null check attaches the header click and item listener only once; the list is only built
     * while the shop is visible, see updateShopVisibility.
     */
    private fun setupShopList() {
        if (shopList == null) {
            shopList = DataListAdapter(binding.cardSurveysGyms, ShopAdapter(context), false, false)
            shopList!!.setOnItemClickListener { item: Product?, _: Int, _: View?, _: RecyclerView.ViewHolder? ->
                mainActivity?.openShopProduct(item?.id)
            }
            binding.cardSurveysText.setOnClickListener { mainActivity?.openShopMain() }
        }
    }

    /**
     * The photo mission label and its clickable layout both follow headerImage, so the teaser
     * shows only while a photo mission image is held.
     */
    private fun updateHeaderImageVisibility() {
        binding.dummyImageText.visible(headerImage != null)
        binding.dailyCheckInSkeletonLayout.visible(headerImage != null)
    }

    /**
     * Outside test builds the POI section is hidden and no adapter is made, matching reloadPois,
     * which submits nothing there.
     */
    private fun setupPoiList() {
        if (!BaseApp.isTestBuild()) {
            binding.dailyCheckInTextSubtitle.gone()
            binding.cardBookedStudio.gone()
            return
        }
        if (poiList == null) {
            poiList = DataListAdapter(binding.cardBookedStudio, PoiAdapter(context), false, false)
            // The POI list is reloaded once the gym details screen returns.
            poiList!!.setOnItemClickListener { item: Poi?, _: Int, _: View?, _: RecyclerView.ViewHolder? ->
                GymDetailsActivity.startWithPoiForResult(this, item) {
                    reloadPois()
                }
            }
            poiList?.setPagerSnap(true)
            binding.viewOnMaps.setOnClickListener {
                mainActivity?.openGymsList()
            }
        }
    }

    /**
     * Returns the host only while it is a MainActivity that is not finishing; navigation calls use
     * ?. so clicks at that point are simply dropped.
     */
    private val mainActivity: MainActivity?
        get() {
            if (activity == null || activity is MainActivity) {
                val current = activity
                if (current != null && !current.isFinishing) {
                    return activity as MainActivity
                }
            }
            return null
        }

    /**
     * Acts only when the host is a MainActivityBase: shows its progress, refetches its
     * notification count and reloads countries with both flags true.
     */
    private fun refreshActivityState() {
        val current = activity
        if (current is MainActivityBase) {
            current.showProgress()
            current.fetchNotificationCount()
            cacheManager.loadCountries(true, true, null)
        }
    }

    /**
     * Disabled routines are hidden without building an adapter. When enabled, the adapter, click
     * listener and decoration are created on the first call only, thanks to the early return.
     */
    private fun setupRoutines() {
        if (!settings.isRoutineEnabled()) {
            showRoutines(false)
        } else {
            showRoutines(true)
            if (routinesList != null) {
                return
            }
            routinesList = DataListAdapter(binding.cardBookedFor, RoutinesHomeAdapter(this, settings.getSession()), false, false)
            routinesList!!.removeItemAnimator()
            routinesList?.setOnItemClickListener { item: RoutineDayEntry, position: Int, _: View?, _: RecyclerView.ViewHolder? ->
                if (position < 0) {
                    RoutinePostDetailActivity.start(activity, item.toRoutine(), item.day, false)
                } else {
                    submitRequest(RoutineReminderJob.newParams(requestId)
                            .withDay(item.day)
                            .loadPage(1)
                            .withId(item.id)
                            .build())
                }
            }
            binding.cardBookedFor.addItemDecoration(SelectionDecoration(requireContext(), accentColor))
        }
    }

    private fun setupTopBlack() {
        mBlockTopBlack.bindClicks()
        refreshTopBlack()
    }

    /**
     * loadingDisabled is set before reloading and cleared again by onRequestFinished once the
     * counter drops to zero.
     */
    private fun setupSwipeRefresh() {
        binding.swipeLayout.setOnRefreshListener {
            loadingDisabled = true
            refreshActivityState()
            reload()
        }
    }

    /**
     * A CMS title is used only when the build flag is on and the title is non-empty, and it also
     * removes the button icon; the string resource fallback leaves the icon in place.
     */
    private fun updateCategoryTitles() {
        val titlesFromCms = BoolConstants.TRAINING_NUTRITION_TITLES_FROM_CMS
        if (titlesFromCms && !settings.getProjectData().trainingCatTitle().isNullOrEmpty()) {
            binding.buttonBookedFor.setText(settings.getProjectData().trainingCatTitle())
            binding.buttonBookedFor.setIcon(null)
        } else {
            binding.buttonBookedFor.setText(R.string.app_training_category)
        }
        if (titlesFromCms) {
            val nutritionTitle = settings.getProjectData().nutritionCatTitle()
            if (!nutritionTitle.isNullOrEmpty()) {
                binding.buttonBookedStudio.setText(settings.getProjectData().nutritionCatTitle())
                binding.buttonBookedStudio.setIcon(null)
                return
            }
        }
        binding.buttonBookedStudio.setText(R.string.nutrition_category)
    }

    /**
     * Hides the news list, its skeleton and its title; the header link stays visible only when
     * showHeader is true.
     */
    private fun hideNews(showHeader: Boolean) {
        binding.dummyTextSubtitle4.visible(showHeader)
        binding.cardSurveysGymsSkeleton.gone()
        binding.dailyCheckInText.gone()
        binding.recycleFrontPage.gone()
    }

    /**
     * Called from onVisible, swipe refresh and resetHome. Most loaders check their own feature
     * switch and send nothing when it is off; the photo mission job is always submitted.
     */
    private fun reload() {
        loadCourses(false)
        loadRoutines()
        loadNewsPage()
        submitRequestWithProgress(PhotomissionAndWodJob(true, false, requestId))
        reloadPois()
        loadShopProducts()
        fitnessBlock?.refreshStats()
    }

    /**
     * setupNewsFeed must make the news title visible before any loadNewsPage call, because news
     * only loads while that title is visible. updateShopVisibility gets false because reload
     * fetches products anyway.
     */
    private fun initViews() {
        setupNewsFeed()
        setupNutritionButton()
        setupTrainingButton()
        setupTopBlack()
        setupRoutines()
        setupPoiList()
        updateShopVisibility(false)
        updateButtons()
        updateHeaderImageVisibility()
        refreshAds()
        setupFoodplanAi()
        updateCategoryTitles()
        setupFitnessBlock()
    }

    /**
     * Counts one pending load; the callback ends it before the list is updated.
     */
    private fun loadRoutines() {
        if (!settings.isRoutineEnabled()) {
            return
        }
        beginLoading()
        LastRoutinesJob(this).run { list: List<RoutineDayEntry>? ->
            onRequestFinished()
            onRoutinesLoaded(list)
        }
    }

    /**
     * Only changes to the custom button URL or title refresh the custom button; other setting
     * changes are ignored here.
     */
    fun applyCustomButtons(appSettings: ApplicationSettings) {
        if (appSettings.containsMatchedLocation("customButtonUrl")
                || appSettings.containsMatchedLocation("customButtonTitle")) {
            mBlockTopButtons.updateCustomButton(true)
        }
    }

    fun showCustomButtons() {
        mBlockTopButtons.updateMagicRow(true)
    }

    fun showMembershipButtons() {
        mBlockTopButtons.updateMembershipRow(true)
    }

    /**
     * Maps each kind of change to the smallest refresh covering it. For example, a change set with
     * only changedShopOpenPayments updates shop visibility without loading products, while
     * changedShopProjects also reloads them; a general project change refreshes POI check-ins and
     * body-check counts only.
     */
    fun onProjectSettingsChanged(changes: ProjectSettingsLoadResult) {
        if (changes.hasProjectChanges || changes.changedPoi) {
            mBlockTopBlack.updatePoiCheckins()
        }
        if (changes.hasProjectChanges || changes.changedHealthPoints) {
            refreshTopBlack()
        }
        val changedShopVisibility = changes.changedShopVisibility
        if (changedShopVisibility || changes.changedShopOpenPayments || changes.changedShopProjects) {
            updateShopVisibility(changedShopVisibility || changes.changedShopProjects)
        }
        if (changes.changedTrialTrainings || changes.hasIsApprovedChanges || changes.hasChanges("enable_bring_friend") || changes.changedMembershipEnabled || changes.hasChanges("enable_trial_training") || changes.hasChangesUser("magiclineReferralCode")) {
            updateButtons()
        }
        if (changes.changedMembershipFees || changes.changedMembershipEnabled) {
            showMembershipButtons()
        }
        if (changes.hasChanges("nutritionCatTitle") || changes.hasChanges("trainingCatTitle")) {
            updateCategoryTitles()
        }
        if (changes.hasChanges("enableEvent")) {
            mBlockTopButtons.updateCustomRow(true)
        }
        // Routines switched on get their adapter and an immediate load; routines switched off are
        // just hidden.
        if (changes.hasChanges("enableRoutine")) {
            setupRoutines()
            if (settings.isRoutineEnabled()) {
                loadRoutines()
            }
        }
        if (changes.hasChangesUser("has_fn_subscription_access")) {
            setupFoodplanAi()
        }
        // setupTopBlack rebinds clicks and recounts body checks before fitpoints are updated and
        // the fitness block is created or refreshed.
        if (changes.changedFitPoints || changes.hasChanges("enableFitpoint")) {
            setupTopBlack()
            mBlockTopBlack.updateFitpoints()
            setupFitnessBlock()
        }
    }

    override fun getScreenName(): String {
        return "Home"
    }

    /**
     * Rebuilds the whole screen: rebinds both blocks, registers on the event bus only if not yet
     * registered (EventBus throws on a second registration), reinitialises views and reloads all
     * data.
     */
    fun resetHome() {
        mBlockTopBlack.bind()
        mBlockTopButtons.refreshAll(true)
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this)
        }
        initViews()
        showCustomButtons()
        reload()
    }

    /**
     * Checked in order: Magicline projects edit the profile; users without a completed trial get
     * the class page for their POI; users without an active membership in non-premium builds get
     * the renewal page if it expired, otherwise the default page; all others edit the profile and
     * then refresh the membership row.
     */
    fun onAddAction() {
        if (settings.getProjectData().enableMagicline()) {
            EditProfileActivity.launch(this, 2)
        } else if (!settings.getProfileInfo().isTrialCompleted()) {
            WebViewActivity.getResultLauncher(this, getString(R.string.plans), webUtils.getClassUrl(settings.getProfileSettings().getPoiId())) {
                mainActivity?.runProfileJob()
            }
        } else if (!settings.getProfileInfo().hasActiveMembership() && !BaseApp.isPremium()) {
            if (settings.getProfileInfo().isMembershipExpired()) {
                WebViewLauncher.openRenewalPage(this, requireContext(), webUtils, settings, prefs, null) {
                    mainActivity?.runProfileJob()
                }
            } else {
                WebViewLauncher.openWithDefaultTitle(this, requireContext(), webUtils, settings, prefs, null) {
                    mainActivity?.runProfileJob()
                }
            }
        } else {
            EditProfileActivity.launch(this, 2) {
                mBlockTopButtons.updateMembershipRow(true)
            }
        }
    }

    fun openAppointment() {
        mainActivity?.openAppointments()
    }

    /**
     * With theming off, the accent falls back to the colour resource and no tints are applied.
     * defaultBackground is read only after any tinting, so the saved drawable is the one the theme
     * left.
     */
    override fun applyTheme() {
        if (!settings.getSession().isThemeEnabled()) {
            accentColor = ContextCompat.getColor(requireContext(), R.color.colorAccent)
        } else {
            accentColor = settings.getSession().getAccentColor()
            settings.getSession().applySecondaryTint(context, binding.swipeLayout, binding.dummyTextSubtitle4, binding.buttonBookedFor,
                    binding.buttonBookedGymResort, binding.buttonFavouriteGyms, binding.buttonHotDeals,
                    binding.buttonBookedStudio, binding.preStartButton)
            settings.getSession().tintTextViews(true, true, binding.dailyCheckInText, binding.dummyPriceAfter,
                    binding.dailyCheckInTextSubtitle, binding.cardSurveysText)
        }
        defaultBackground = binding.preStartButton.background
        mBlockTopBlack.applyTheme(accentColor)
    }

    /**
     * Custom apps decide from the build flag and the app setting; other apps show news only when
     * the news request carries at least one of POI id, project, sub project or sub-sub project.
     */
    fun setupNewsFeed() {
        if (BoolConstants.CUSTOM_APP) {
            if (!BoolConstants.NEWS_ENABLED) {
                hideNews(true)
                return
            }
            val showNews = customAppSettings.isNewsEnabled()
            val showNewsSection = customAppSettings.isNewsEnabled()
            if (!showNews) {
                hideNews(showNewsSection)
                return
            }
            binding.dummyTextSubtitle4.visible(showNewsSection)
            binding.dailyCheckInText.visible()
            if (newsList == null) {
                newsList = DataListAdapter(binding.recycleFrontPage, NewsAdapter(context, true), false, false)
                newsList!!.setOnItemClickListener { item: NewsSimple?, _: Int, _: View?, _: RecyclerView.ViewHolder? -> MagazineDetailsActivity.startWithNewsSimple(activity, item) }
                newsList?.setPagerSnap(true)
                // Only the custom-app list gets an endless scroll listener that loads further
                // pages; the other list stays on its first page.
                newsList?.setEndlessScrollListener(1) { page -> loadNewsPage(page) }
            }
        } else {
            val params: RequestParams = RequestParamsNews.newsHome(settings, language)
            if (params.poiId.isNullOrEmpty() && params.project.isNullOrEmpty() && params.subProject.isNullOrEmpty() && params.subSubProject.isNullOrEmpty()) {
                hideNews(true)
                return
            }
            binding.dailyCheckInText.visible()
            if (newsList == null) {
                newsList = DataListAdapter(binding.recycleFrontPage, NewsAdapter(context, true), false, false)
                newsList!!.setOnItemClickListener { item: NewsSimple?, _: Int, _: View?, _: RecyclerView.ViewHolder? -> MagazineDetailsActivity.startWithNewsSimple(activity, item) }
                newsList?.setPagerSnap(true)
            }
        }
    }

    /**
     * Every time the fragment becomes visible, all sections are fetched again.
     */
    override fun onVisible() {
        reload()
    }

    /**
     * Non-custom apps leave the nutrition button as the layout defines it.
     */
    fun setupNutritionButton() {
        if (!BoolConstants.CUSTOM_APP) {
            return
        }
        binding.buttonBookedStudio.visible(customAppSettings.menuNutrition)
    }

    /**
     * Clamped at zero so surplus finishes never leave the counter negative; for example, two
     * beginLoading calls and three finishes stop the spinner on the second finish and end at 0,
     * not -1.
     */
    override fun onRequestFinished() {
        pendingRequests--
        if (pendingRequests <= 0) {
            pendingRequests = 0
            loadingDisabled = false
            binding.swipeLayout.setRefreshing(false)
        }
    }

    override fun refreshAds() {
        adUtils.showBanner(this, binding.buttonBargain, SectionTab.Home)
    }

    /**
     * Visibility is read from the session on each call and the button rows always follow it;
     * products are fetched only when loadShopData is true.
     */
    fun updateShopVisibility(loadShopData: Boolean) {
        val shopVisible = settings.getSession().isShopVisible()
        binding.dummyPriceAfter.visible(shopVisible)
        binding.cardSkeleton.visible(shopVisible)
        if (shopVisible) {
            setupShopList()
            if (loadShopData) {
                loadShopProducts()
            }
        }
        mBlockTopButtons.updateSubscriptionRows(shopVisible, true)
    }

    // 202, 214 and 220 reset the screen; 216 returns the POI whose check-ins may have changed
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // For example, 216 with the user's own POI id updates check-ins; 216 otherwise, and any
        // code other than 202, 214 and 220, does nothing; 214 resets and also reloads the POIs.
        if (requestCode != 202 && requestCode != 214) {
            if (requestCode == 216) {
                if (data != null && data.hasExtra("EXTRA_POI_ID")) {
                    val poiId = data.getStringExtra("EXTRA_POI_ID")
                    if (EqualityUtils.stringsEqual(settings.getProfileSettings().getPoiId(), poiId)) {
                        mBlockTopBlack.updatePoiCheckins()
                        return
                    }
                }
                return
            }
            if (requestCode != 220) {
                return
            }
        }
        resetHome()
        if (requestCode == 214) {
            reloadPois()
        }
    }

    /**
     * Sticky, so a flag posted before registration is still delivered; removing it straight away
     * keeps it from being delivered again on the next registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onConfigChangedEvent(event: Flag) {
        eventBus.removeStickyEvent(Flag::class.java)
        if (event.enabled) {
            loadCourses()
        }
    }

    /**
     * Click handlers are attached once per created view. The score block binds to the same root
     * view, and both blocks are made here because applyTheme and initViews in onViewCreated use
     * them.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val homeBinding = FragmentHomeBinding.inflate(inflater, container, false)
        binding = homeBinding
        homeBinding.dummyTextSubtitle4.setOnClickListener { openNews() }
        binding.buttonBookedFor.setOnClickListener { openTraining() }
        binding.buttonBookedStudio.setOnClickListener { openNutrition() }
        binding.buttonHotDeals.setOnClickListener { onReferralClick() }
        binding.buttonBookedGymResort.setOnClickListener { openTrialTraining() }
        binding.buttonFavouriteGyms.setOnClickListener { onMembershipClick() }
        binding.dailyCheckInSkeletonLayout.setOnClickListener { onPhotoMissionOpen() }
        setupSwipeRefresh()
        mBlockTopBlack = ScoreFrameBlock(requireActivity(), this, FragmentHomeFrameScoreBinding.bind(binding.root), settings, settings.getSession())
        mBlockTopButtons = HomeButtonsBlock(this, binding.jumpInRecycler, settings, webUtils, prefs, authDataStore)
        return binding.root
    }

    /**
     * Failed deletions change nothing; a successful one reloads the POI list.
     */
    @Subscribe
    fun onDeletePoiFromFavoritesEvent(event: DeletePoiFromFavoritesEvent) {
        if (event.hasException()) {
            return
        }
        reloadPois()
    }

    override fun onDestroy() {
        super.onDestroy()
        fitnessBlock?.unregisterBus()
        cacheManager.clearAll()
    }

    /**
     * The view-on-maps link shows when the user has favorites even with no POIs, and the subtitle
     * shows if either holds; for example no POIs but hasFavorites true hides the list and shows
     * link and subtitle.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetHomePoisEvent(event: MergedPoisJob.MergedPoisRequest) {
        if (event.showErrorIfMatchFragment(this, requestId)) {
            return
        }
        onRequestFinished()
        val result = event.value
        val hasPois = !result?.pois.isNullOrEmpty()
        val showMore = result != null && result.hasFavorites
        binding.cardBookedStudio.visible(hasPois)
        binding.viewOnMaps.visible(showMore)
        binding.dailyCheckInTextSubtitle.visible(hasPois || showMore)
        poiList?.setData(event.value?.pois)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetPhotoChallengeAndWodEvent(event: PhotomissionAndWodJob.PhotomissionAndWodCallback) {
        if (event.showErrorIfMatchFragment(this, requestId)) {
            return
        }
        onRequestFinished()
        val data = event.value ?: return
        val result = data as PhotomissionAndWodJob.PhotomissionAndWodResult?
        if (result != null && result.photomissionEnabled) {
            val image = result.photomissionImage
            headerImage = image
            if (image != null && !image.url.isNullOrEmpty()) {
                ImageLoader.loadImageForFragment(this, headerImage?.url, binding.dummyImage, false)
            }
        } else {
            headerImage = null
        }
        updateHeaderImageVisibility()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetRemindersJobEvent(event: RoutineReminderJob.RoutineReminderResult) {
        if (event.showErrorIfMatchFragment(this, requestId)) {
            return
        }
        if (event.action == 1) {
            Toast.makeText(requireContext(), R.string.saved_workout_reminder_list, Toast.LENGTH_SHORT).show()
            (routinesList?.adapter as RoutinesHomeAdapter).markRoutineDone(event.routineId, event.days)
        }
    }

    /**
     * Failed favorite posts change nothing; a successful one reloads the POI list.
     */
    @Subscribe
    fun onPostPoiToFavoritesEvent(event: PostPoiToFavoritesEvent) {
        if (event.hasException()) {
            return
        }
        reloadPois()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShopProductsEvent(event: ShopProductsJob.ShopProductsLoader) {
        if (event.showErrorIfMatchFragment(this, requestId)) {
            return
        }
        onRequestFinished()
        var showShop = true
        if (event.statusCode != null && event.statusCode == 1) {
            val products = event.value as List<Product>?
            if (products != null && products.isEmpty()) {
                showShop = false
            }
        }
        binding.dummyPriceAfter.visible(showShop)
        binding.cardSkeleton.visible(showShop)
        shopList?.applyData(event.value as List<Product>?, binding.cardSkeleton, event.statusCode.toInt(), 5)
    }

    /**
     * applyTheme must run before initViews so accentColor and defaultBackground are set when the
     * lists and buttons are built.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        applyTheme()
        setupAdSizes()
        initViews()
    }

    override fun beginLoading() {
        pendingRequests++
    }

    /**
     * Non-custom apps leave the training button as the layout defines it.
     */
    fun setupTrainingButton() {
        if (!BoolConstants.CUSTOM_APP) {
            return
        }
        binding.buttonBookedFor.visible(customAppSettings.menuTraining)
    }

    /**
     * Custom apps show trial training only with the project flag, the app setting, no referral
     * code and no active membership, and take the membership and referral buttons from their own
     * checks. Other apps can only show trial training. The group shows when any button does, e.g.
     * referral alone shows group and referral button.
     */
    fun updateButtons() {
        val trialTrainingVisible: Boolean
        val membershipVisible: Boolean
        val referralVisible: Boolean
        if (BoolConstants.CUSTOM_APP) {
            trialTrainingVisible = settings.getProjectData().enable_trial_training()
                    && customAppSettings.enableTrialTraining
                    && !settings.getProfileInfo().hasMagiclineReferralCode()
                    && !settings.getProfileInfo().hasActiveMembership()
            membershipVisible = MembershipFeatureChecks.isMembershipRestricted(settings)
            referralVisible = settings.canBringFriend()
        } else {
            trialTrainingVisible = settings.getProjectData().enable_trial_training()
                    && !settings.getProfileInfo().hasMagiclineReferralCode()
                    && !settings.getProfileInfo().hasActiveMembership()
            membershipVisible = false
            referralVisible = false
        }
        binding.maxContractsButtonsGroup.visible(trialTrainingVisible || referralVisible || membershipVisible)
        binding.buttonBookedGymResort.visible(trialTrainingVisible)
        binding.buttonFavouriteGyms.visible(membershipVisible)
        binding.buttonHotDeals.visible(referralVisible)
    }

    /**
     * Loads only when updatePage accepts the page and the news title is visible. Page 1 is the
     * default used by reload; later pages come from the endless scroll listener. The limit of 5
     * matches the page size given to applyData.
     */
    fun loadNewsPage(page: Int = 1) {
        if (!BoolConstants.NEWS_ENABLED) {
            return
        }
        if (newsList?.updatePage(page) == true && binding.dailyCheckInText.visibility == View.VISIBLE) {
            if (BoolConstants.CUSTOM_APP && !customAppSettings.isNewsEnabled()) {
                return
            }
            beginLoading()
            NewsListJob(this).useCache()
                    .withImageSize(cacheManager.adSize)
                    .withMode(page)
                    .withLimit(5)
                    .withUiErrorCallback { _, message ->
                        onNewsLoaded()
                        showShortToast(context, message)
                    }
                    .runPaged { news, loadedPage ->
                        onNewsLoaded()
                        newsList?.applyData(news, binding.recycleFrontPage, loadedPage, 5)
                    }
        }
    }

    /**
     * The stub is inflated at most once, because a ViewStub cannot be inflated a second time;
     * after that only the container's visibility follows access, so losing access hides it but
     * keeps the binding.
     */
    fun setupFoodplanAi() {
        val foodplanEnabled = settings.getProfileInfo().hasFnSubscriptionAccess()

        val aiBinding = foodplanAiBinding
        // On the first call the binding is still null, so nothing is toggled and the freshly
        // inflated tiles keep their layout visibility.
        aiBinding?.constraintContainer?.visible(foodplanEnabled)

        if (foodplanEnabled) {
            binding.preStartButton.background = defaultBackground
            if (foodplanAiBinding == null) {
                foodplanAiBinding = FrameFoodplanAiBinding.bind(binding.cardBookedForStub.inflate())

                foodplanAiBinding!!.imageView.setOnClickListener { mainActivity?.openFoodPlan() }
                foodplanAiBinding!!.imageView3.setOnClickListener { mainActivity?.openTrainingAi() }
                foodplanAiBinding!!.imageView2.setOnClickListener { mainActivity?.openFoodplanAi() }
            }
        }
    }

    fun reloadPois() {
        if (!BaseApp.isTestBuild()) {
            return
        }
        submitRequestWithProgress(MergedPoisJob.createParams(requestId).build())
    }

    /**
     * Ads are fetched through the presenter, and the banner is redrawn on each result regardless
     * of offset or hasNext.
     */
    override fun refreshAdsImpl() {
        cacheManager.loadAds(object : JobsPresenter.Callback<AdResult>() {
            override fun onResult(result: AdResult?, offset: Int, hasNext: Boolean) {
                refreshAds()
            }
        })
    }

    /**
     * Nothing is requested while the shop is hidden; otherwise the request carries the bottom size
     * pair.
     */
    fun loadShopProducts() {
        if (settings.getSession().isShopVisible()) {
            submitRequestWithProgress(ShopProductsJob(bottomAdSizes, requestId))
        }
    }

    /**
     * Two pending loads are counted because TicketCountJob reports through two callbacks, each
     * calling onRequestFinished once; counting only one would let the first callback end the
     * refresh early.
     */
    fun loadCourses(forceRefresh: Boolean = true) {
        if (!MembershipFeatureChecks.canBook(settings, prefs, authDataStore)) {
            return
        }
        beginLoading()
        beginLoading()
        TicketCountJob(this).setTicketUiCallback { ticketCount: Int ->
            onRequestFinished()
            mBlockTopButtons.updateNotificationState(ticketCount)
        }.setTencardUiCallback { tencardCount: Int ->
            onRequestFinished()
            mBlockTopButtons.updateNotificationCount(tencardCount)
        }.run()
    }

    /**
     * Refreshes only the body-check counts of the score block.
     */
    fun refreshTopBlack() {
        mBlockTopBlack.updateBodycheckCounts()
    }

    companion object
}
