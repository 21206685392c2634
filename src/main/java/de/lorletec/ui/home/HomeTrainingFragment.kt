/*
 * Builds the training tab of the home screen. It is a view-bound fragment that inflates optional
 * cards from view stubs only when they are needed and fills them from background jobs. Setup runs
 * in two steps: createBinding wires the top buttons block and the refresh and click listeners,
 * then onViewCreated applies theming, creates the blocks, the routine list and the promo cards.
 * reloadData submits jobs tagged with requestId, and their results come back as EventBus events on
 * the main thread. Those handlers write currentRoutine, playlist, hasProfileWorkout and
 * routinesVisible, which the visibility methods then read, so the order of those calls matters.
 */
package de.lorletec.ui.home

import app.contract.AppConfig
import app.autosize.AutoSizeText
import app.config.BoolConstants
import app.core.callback.AdsPresenter
import app.image.DataListAdapter
import app.image.ServiceClient
import org.greenrobot.eventbus.Subscribe
import app.model2.Dimensions
import app.prefs.PreferenceStore
import core.ads.PopupManager
import app.util.AndroidUtils
import util.InflaterUtils
import app.util.ViewUtils2
import app.db.adapter.AppSettings
import workout.model.Program

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import de.lorletec.BaseApp
import de.lorletec.R
import de.lorletec.api.job.GetCalculateLinkJob
import de.lorletec.api.model.ProjectSettingsLoadResult
import de.lorletec.api.modelnoproguard.routine.RoutineProfile
import de.lorletec.core.api.ProjectManager
import de.lorletec.core.jobs.profile.LastWorkoutJob
import de.lorletec.core.jobs.profile.PhotomissionAndWodJob
import de.lorletec.core.jobs.routines.RoutineProfileListJob
import de.lorletec.core.model.playlists.Playlist
import de.lorletec.databinding.FragmentHomeTrainingBinding
import de.lorletec.databinding.FrameCalculateBinding
import de.lorletec.databinding.FrameFoodplanAiPromoBinding
import de.lorletec.databinding.FramePersonalCoachPromoBinding
import de.lorletec.databinding.FrameVcBinding
import de.lorletec.ui.MainActivity
import de.lorletec.ui.base.BaseFragment
import de.lorletec.ui.gyms.WOActivity
import de.lorletec.ui.home.adapters.RoutineCategoriesAdapter
import de.lorletec.ui.home.blocks.ActivityTabsBlock
import de.lorletec.ui.home.blocks.TrainingButtonsBlock
import de.lorletec.ui.home.blocks.StepsProgressBlock
import de.lorletec.ui.playlists.PlaylistsDetailsActivity
import de.lorletec.ui.routine.RoutineCategoryDetailActivity
import de.lorletec.ui.subscriptions.CalculateActivity
import de.lorletec.ui.webview.WebViewActivity

import org.greenrobot.eventbus.ThreadMode

class HomeTrainingFragment : BaseFragment<FragmentHomeTrainingBinding>() {

    /**
     * Created in setupViews and handed to presenter, so it is null until onViewCreated has run;
     * callers therefore use safe calls.
     */
    private var trainingBlock: StepsProgressBlock? = null
    /**
     * Pages routine categories into recyclerSecondary; loadRoutineCategory does nothing while this
     * is null.
     */
    private var routineAdapter: DataListAdapter<RoutineProfile, RoutineCategoriesAdapter.ViewHolder>? = null
    /**
     * Last workout from LastWorkoutJob; null means no active routine, which drives label gravity,
     * the choice in updateVcCard and the early return in openRoutine.
     */
    private var currentRoutine: Program? = null
    /**
     * Copied from hasVcWorkout in the last-workout result; it stays false until the first result
     * arrives and is read only by updateVcCard.
     */
    private var hasProfileWorkout: Boolean = false
    /**
     * Set to true only by a non-empty first-page routine result; updateLayoutGuidelines lays out
     * the cards from it.
     */
    private var routinesVisible: Boolean = false

    private var heightRange: Dimensions? = null
    /**
     * Kept after the first stub inflation so later calls only show or hide it, because a ViewStub
     * that has already been inflated has no parent and throws if inflated again.
     */
    private var quickActionView: View? = null
    private var calculateEnabled: Boolean = false
    /**
     * Workout of the day from PhotomissionAndWodJob; the WOD card is shown only while this is
     * non-null.
     */
    private var playlist: Playlist? = null
    /**
     * These lateinit properties must be assigned before createBinding runs, since it reads
     * settings, webUtils and prefs; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cacheManager: AdsPresenter

    lateinit var tracker: PopupManager

    lateinit var prefs: PreferenceStore

    lateinit var webUtils: ServiceClient

    lateinit var settings: AppConfig
    /**
     * Created in createBinding; refreshOnResume, refreshAll and refreshTopButtons all use it, so
     * they must not run before the binding exists.
     */
    private lateinit var topButtonsBlock: TrainingButtonsBlock
    /**
     * Each of these stub bindings is non-null once its stub has been inflated, and onDestroyView
     * clears them so the next view inflates its own copy.
     */
    private var calculateBinding: FrameCalculateBinding? = null
    private var vcBinding: FrameVcBinding? = null
    private var foodplanPromoBinding: FrameFoodplanAiPromoBinding? = null
    private var personalCoachBinding: FramePersonalCoachPromoBinding? = null
    /**
     * Sees every activity result before this fragment's own handling in onActivityResult.
     */
    private var presenter: ActivityTabsBlock? = null

    override fun getScreenName(): String {
        return "Training"
    }

    /**
     * Inflates without attaching to the parent. Food-plan access and quiz completion are read once
     * here; updateTopButtons recomputes the same flags later for the block.
     */
    override fun createBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?) {
        this.binding = FragmentHomeTrainingBinding.inflate(layoutInflater, viewGroup, false)
        binding.progressSecondary.setOnClickListener { openRoutine() }
        binding.cardSecondary.setOnClickListener { openPlaylist() }
        val showFoodPlan = settings.getProfileInfo().hasFnSubscriptionAccess()
        val foodPlanOption = settings.getProfileInfo().isQuizCompleted()
        topButtonsBlock = TrainingButtonsBlock(
                this,
                binding.recyclerPrimary,
                settings,
                webUtils,
                prefs,
                object : TrainingButtonsBlock.HomeButtonListener {
                    override fun onFirstAction() {
                        getMainActivityOrNull()?.openTrainingAi()
                    }

                    override fun onSecondAction() {
                        getMainActivityOrNull()?.openFoodPlanWithMeals()
                    }

                    override fun onThirdAction() {
                        getMainActivityOrNull()?.openFoodPlan()
                    }
                },
                true,
                showFoodPlan,
                showFoodPlan && foodPlanOption,
                isTopButtonVisible(showFoodPlan)
        )
        // Pull-to-refresh forces a reload; the spinner is stopped again in hideLoading.
        binding.refreshLayout.setOnRefreshListener { reloadData(true, false) }
    }

    private fun isTopButtonVisible(showFoodPlan: Boolean): Boolean {
        return false
    }

    /**
     * setupBindings runs before setupViews, so calculateBinding is still null on a fresh view and
     * its safe call leaves that button untinted here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupBindings()
        setupViews()
    }

    fun setupBindings() {
        if (settings.getSession().isThemeEnabled()) {
            settings.getSession().applySecondaryTint(context, binding.refreshLayout, binding.progressSecondary,
                    binding.cardPrimary, calculateBinding?.button)
            settings.getSession().tintTextViews(true, true, binding.labelFifth, binding.actionButton)
            binding.actionButton.iconTint = settings.getSession().getButtonTintList()
        }
    }

    /**
     * Registers only when not yet registered, because EventBus throws when the same subscriber
     * registers twice; then reloads without forcing.
     */
    fun refreshOnResume() {
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this)
        }
        reloadData(false, false)
        refreshTopButtons()
        trainingBlock?.bindSettings()
        presenter?.refreshAll()
        topButtonsBlock.refresh(true)
    }

    /**
     * Returns null when the fragment is detached, when the host is not a MainActivity, or when the
     * host is finishing, so the button callbacks do nothing instead of failing.
     */
    private fun getMainActivityOrNull(): MainActivity? {
        val activity = if (activity == null || activity is MainActivity) activity else null
        return if (activity == null || activity.isFinishing) null else activity as MainActivity
    }

    private fun initHeightRange() {
        if (heightRange == null) {
            heightRange = Dimensions(0, AndroidUtils.dpToPixels(resources, 200))
        }
    }

    /**
     * Shown when routines are enabled or a menu button URL is set, and also either the build is
     * not a custom app or the settings have menuTraining on. On the first match it inflates
     * stubFour on partner builds and stubThree otherwise; after that it only toggles the same
     * view.
     */
    fun updateCustomButton() {
        if ((settings.isRoutineEnabled() || !settings.getSession().getMenuButtonUrl().isNullOrEmpty())
                && (!BoolConstants.CUSTOM_APP || (settings.getSession().getSettings() as AppSettings).menuTraining)) {
            if (quickActionView == null) {
                quickActionView = if (BaseApp.isPartnerBuild()) {
                    binding.stubFour.inflate()
                } else {
                    binding.stubThree.inflate()
                }
                if (quickActionView != null) {
                    quickActionView!!.setOnClickListener { openMainSection() }
                }
            } else {
                quickActionView?.let { ViewUtils2.show(it) }
            }
        } else if (quickActionView != null) {
            quickActionView?.let { ViewUtils2.hide(it) }
        }
    }

    private fun openMainSection() {
        getMainActivityOrNull()?.openPlanFragment()
    }

    private fun inflateVcBlock() {
        // The local copy lets the compiler smart-cast the nullable field.
        var vcBinding = vcBinding
        if (vcBinding == null) {
            vcBinding = FrameVcBinding.bind(binding.stubSix.inflate())
            this.vcBinding = vcBinding
            vcBinding?.card?.setOnClickListener {
                // With a virtual coach the card opens the plan page in a web view; without one it
                // opens the care URL for the profile's project.
                if (settings.hasVirtualCoach()) {
                    WebViewActivity.startWebView(requireActivity(), getString(R.string.vc_title),
                            webUtils.getPlanUrl(settings.getProfileId()))
                } else {
                    WOActivity.launchWithOptions(requireActivity(), webUtils.getCareUrl(settings.getProfileSettings().getProject()))
                }
            }
        } else {
            vcBinding.root?.let { ViewUtils2.show(it) }
        }
    }

    private fun requestCalculateLink(force: Boolean) {
        if (calculateEnabled && force) {
            submitRequest(GetCalculateLinkJob("", ProjectManager.APP_PROJECT, requestId, false, true))
        }
    }

    /**
     * Order of requests: routine categories, last workout with a progress indicator, tab sync,
     * step sync, calculate link, then WOD. forceRefresh reaches only the tab sync and the
     * calculate-link check.
     */
    private fun reloadData(forceRefresh: Boolean, loadRoutine: Boolean) {
        loadRoutineCategory()
        submitRequestWithProgress(LastWorkoutJob(requestId))
        presenter?.onResumeSync(forceRefresh, true)
        trainingBlock?.syncSteps()
        // Pull-to-refresh and onFirstStart ask for the calculate link. A plain resume (false,
        // false) does not.
        requestCalculateLink(forceRefresh || loadRoutine)
        loadWod()
    }

    /**
     * Page 1 by default; the adapter's updatePage decides whether a fetch is due. Pages hold 5
     * items, the same page size that handleRoutinesEvent gives replaceDataWithPage.
     */
    private fun loadRoutineCategory(page: Int = 1) {
        if (settings.isRoutineEnabled()) {
            val routineAdapter = routineAdapter
            if (routineAdapter != null && routineAdapter.updatePage(page)) {
                submitRequestWithProgress(RoutineProfileListJob.newParams(requestId)
                        .loadPage(page)
                        .withLimit(5)
                        .build())
            }
        }
    }

    private fun loadWod() {
        if (settings.enableWod()) {
            submitRequest(PhotomissionAndWodJob(false, true, requestId))
        }
    }

    private fun openPlaylist() {
        // playlist may be null here in principle, but the card that calls this is visible only
        // when it is set (see updateWodButton).
        PlaylistsDetailsActivity.launch(activity, playlist, getString(R.string.workout_of_the_day))
    }

    private fun setupViews() {
        // trainingBlock must exist before ActivityTabsBlock is built, because it is passed with a
        // non-null assertion.
        trainingBlock = StepsProgressBlock(this, prefs, binding)
        presenter = ActivityTabsBlock(this, settings.getSession(), settings, prefs, eventBus, requestDispatcher, trainingBlock!!)
        initHeightRange()
        refreshRoutineVisibility()
        setupRoutineList()
        updateCustomButton()
        setupHeaderText()
        setupCalculateCard()
        setupPersonalCoachPromo()
        setupFoodplanPromo()
        updateWodButton()
    }

    /**
     * Reads the playlist left by the last WOD event, so before the first result the card stays
     * hidden.
     */
    private fun updateWodButton() {
        if (settings.enableWod() && playlist != null) {
            ViewUtils2.show(binding.cardSecondary)
        } else {
            ViewUtils2.hide(binding.cardSecondary)
        }
    }

    /**
     * With routines hidden, the guideline moves from the middle (0.5) to the far edge (1.0), and
     * the last-workout label is centered only when there is also no active routine.
     */
    private fun updateLayoutGuidelines() {
        ViewUtils2.setVisible(binding.divider, routinesVisible)
        ViewUtils2.setVisible(binding.spacer, routinesVisible)
        ViewUtils2.setVisible(binding.titleText, routinesVisible)
        ViewUtils2.setVisible(binding.recyclerSecondary, routinesVisible)
        if (!routinesVisible) {
            binding.guideline.setGuidelinePercent(1.0f)
            if (currentRoutine == null) {
                // center the label when there is no active routine
                binding.labelSeventh.gravity = Gravity.CENTER_HORIZONTAL
            } else {
                binding.labelSeventh.gravity = Gravity.START
            }
        } else {
            binding.guideline.setGuidelinePercent(0.5f)
            binding.labelSeventh.gravity = Gravity.START
        }
    }

    /**
     * Uses the same rules as createBinding: the food plan option needs both subscription access
     * and a completed quiz.
     */
    private fun updateTopButtons() {
        val showFoodPlan = settings.getProfileInfo().hasFnSubscriptionAccess()
        topButtonsBlock.setFoodPlanEnabled(showFoodPlan)
        topButtonsBlock.setFoodPlanOption(showFoodPlan && settings.getProfileInfo().isQuizCompleted())
        topButtonsBlock.setDashboardEnabled(isTopButtonVisible(showFoodPlan))
    }

    /**
     * Only ever hides the routine section; showing it waits for a non-empty first-page result in
     * handleRoutinesEvent.
     */
    private fun refreshRoutineVisibility() {
        if (!settings.isRoutineEnabled()) {
            routinesVisible = false
            updateLayoutGuidelines()
        }
    }

    private fun setupRoutineList() {
        routineAdapter = DataListAdapter<RoutineProfile, RoutineCategoriesAdapter.ViewHolder>(binding.recyclerSecondary,
                RoutineCategoriesAdapter(settings.getSession()), false)
        // Once scrolling reaches the threshold of 1, the adapter asks for the next page through
        // loadRoutineCategory.
        routineAdapter?.setEndlessScrollListener(1) { page -> loadRoutineCategory(page) }
        routineAdapter?.setOnItemClickListener { item, position, view, viewHolder -> RoutineCategoryDetailActivity.start(this, item) }
    }

    private fun setupHeaderText() {
        // Inflates stubFive on every call, so this must run only once per view, which setupViews
        // being called from onViewCreated ensures.
        if (BaseApp.isPartnerBuild()) {
            val view = binding.stubFive.inflate()
            val headerText: TextView = view.findViewById<View>(R.id.fragHomeHeaderText) as TextView
            AutoSizeText.fitTextFromMaxSize(headerText)
        }
    }

    private fun setupFoodplanPromo() {
        // The promo is for users without food-plan access. It is inflated once; later calls only
        // toggle section1, and if the user already has access on the first call nothing is
        // inflated.
        val showPromo = !settings.getProfileInfo().hasFnSubscriptionAccess()
        if (showPromo && foodplanPromoBinding == null) {
            foodplanPromoBinding = FrameFoodplanAiPromoBinding.bind(binding.stubOne.inflate())

            // apply theme
            val b = settings.getSession()
            if (b.isThemeEnabled()) {
                b.applySecondaryTint(context, foodplanPromoBinding?.divider7)
                if (b.isThemeEnabled()) {
                    foodplanPromoBinding?.button?.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                    foodplanPromoBinding?.title?.setTextColor(Color.WHITE)
                    foodplanPromoBinding?.button?.setTextColor(Color.BLACK)
                }
            }
        }
        foodplanPromoBinding?.section1?.let { ViewUtils2.setVisible(it, showPromo) }
    }

    private fun setupPersonalCoachPromo() {
        // A build-time flag; after the first inflation, later calls only show section1 again.
        val showPersonalCoachPromo = BoolConstants.SHOW_PERSONAL_COACH
        if (showPersonalCoachPromo) {
            if (personalCoachBinding == null) {
                personalCoachBinding = FramePersonalCoachPromoBinding.bind(binding.stubEight.inflate())

                // apply theme
                val b = settings.getSession()
                if (b.isThemeEnabled()) {
                    b.applySecondaryTint(context, personalCoachBinding?.divider5)
                    if (b.isThemeEnabled()) {
                        personalCoachBinding?.title?.setTextColor(Color.WHITE)
                        personalCoachBinding?.description?.setTextColor(Color.WHITE)
                    }
                }
            } else {
                personalCoachBinding?.section1?.let { ViewUtils2.show(it) }
            }
        }
    }

    private fun setupCalculateCard() {
        calculateEnabled = settings.getProjectData().enableCalculate() && false

        if (calculateEnabled) {
            if (calculateBinding == null) {
                calculateBinding = FrameCalculateBinding.bind(binding.stubTwo.inflate())
            } else {
                calculateBinding?.cardView?.let { ViewUtils2.show(it) }
            }
            if (settings.getSession().isThemeEnabled()) {
                settings.getSession().applySecondaryTint(context, calculateBinding?.button)
            }

            updateCalculateLabel()
            // Shows a progress indicator and disables the button until onGetCalculateLinkEvent
            // re-enables it on both the error path and the success path.
            calculateBinding?.button?.setOnClickListener {
                calculateBinding?.button?.let {
                    settings.getSession().applyProgressIndicator(it)
                    it.isEnabled = false
                }
                submitRequest(GetCalculateLinkJob("", ProjectManager.APP_PROJECT, requestId, true, false))
            }
        } else {
            ViewUtils2.hide(binding.stubTwo)
            calculateBinding?.cardView?.let { ViewUtils2.hide(it) }
        }
    }

    override fun onFirstStart() {
        // A first start passes loadRoutine as true, whose only effect in reloadData is to allow
        // the calculate-link request.
        reloadData(false, true)
    }

    override fun hideLoading() {
        binding.refreshLayout.isRefreshing = false
    }

    /**
     * presenter handles every code first, and code 257 ends there. Codes 202, 214 and 220 trigger
     * a full resume refresh. Code 261 with RESULT_OK opens a returned non-empty EXTRA_URL in the
     * calculator web view, and otherwise requests a fresh link. All other codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        presenter?.let {
            it.onActivityResult(requestCode)
            if (requestCode == 257) {
                return
            }
        }

        when (requestCode) {
            202, 214, 220 ->
                refreshOnResume()
            261 -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null && data.hasExtra("EXTRA_URL")) {
                        val url = data.getStringExtra("EXTRA_URL")
                        if (url != null && url.isNotEmpty()) {
                            updateCalculateLabel()
                            openWebView(url)
                            return
                        }
                    }
                    // refresh url
                    submitRequest(GetCalculateLinkJob("", ProjectManager.APP_PROJECT, requestId, false, false))
                }
            }
            else -> Unit
        }
    }

    /**
     * Food-plan access hides the card outright. Otherwise, a virtual coach without a VC workout
     * shows the VC content, and no virtual coach with no active routine shows the add-workout
     * hint. The two cases need opposite hasVirtualCoach values, so they never both hold; a coach
     * with a VC workout hides the card.
     */
    private fun updateVcCard() {
        val showFoodplan = settings.getProfileInfo().hasFnSubscriptionAccess()
        val showVcSection: Boolean
        val showAddWorkout: Boolean
        if (showFoodplan) {
            showVcSection = false
            showAddWorkout = false
        } else {
            showVcSection = settings.hasVirtualCoach() && !hasProfileWorkout
            showAddWorkout = !settings.hasVirtualCoach() && currentRoutine == null
        }
        if (!showVcSection && !showAddWorkout) {
            // Hide when not needed
            vcBinding?.root?.let { ViewUtils2.hide(it) }
        } else {
            inflateVcBlock()
            if (showVcSection) {
                // Show VC content only
                vcBinding?.img7?.setImageResource(R.drawable.ic_vc_logo)
                vcBinding?.description?.setText(R.string.home_vc_text)
            } else {
                // Show the add workout hint
                vcBinding?.img7?.setImageResource(R.drawable.ic_plus_in_square)
                vcBinding?.description?.setText(R.string.home_add_workout)
            }
        }
    }

    private fun bindProfileWorkout(r: LastWorkoutJob.LastWorkoutResult) {
        // The result may carry no workout; the null case turns the cards into an invitation to
        // open routines.
        currentRoutine = r.lastWorkout
        val hasActiveRoutine = currentRoutine != null

        // card to open routine / progress
        ViewUtils2.setVisible(binding.progressSecondary, hasActiveRoutine)
        ViewUtils2.setVisible(binding.labelSeventh, hasActiveRoutine)
        ViewUtils2.show(binding.labelFifth)
        if (hasActiveRoutine) {
            binding.labelSixth.text = """
                ${getString(R.string.your_current_workout)}
                ${currentRoutine!!.title}
                """.trimIndent()
            binding.labelSeventh.text = getString(R.string.last_workout) + " " + currentRoutine!!.getCurrentWeek()
            binding.labelSeventh.movementMethod = null
            // Bar range is weeks times days, e.g. 4 weeks of 3 days gives max 12, filled by the
            // count of completed sets.
            binding.progressSecondary.max = currentRoutine!!.weeks * currentRoutine!!.days
            binding.progressSecondary.progress = currentRoutine!!.countCompletedSets()
            // labelFifth is always shown: it opens the active routine or, without one, the care
            // URL.
            binding.labelFifth.setOnClickListener { openRoutine() }
        } else {
            binding.labelSixth.setText(R.string.your_current_workout)
            binding.labelFifth.setText(R.string.home_open_routines)
            binding.labelFifth.setOnClickListener {
                WOActivity.launchWithOptions(requireActivity(), webUtils.getCareUrl(settings.getProfileSettings().getProject()))
            }
        }
        updateLayoutGuidelines()
    }

    private fun openRoutine() {
        // Also reached from the progressSecondary click, which can fire before any workout is
        // loaded.
        if (currentRoutine == null) {
            return
        }
        WOActivity.launchWithOptions(requireActivity(),
                webUtils.getWorkoutTrackUrl(settings.getProfileSettings().getProject(), currentRoutine!!.id, settings.getProjectData().autoTrackWorkouts()),
                currentRoutine!!.title, true)
    }

    private fun updateCalculateLabel() {
        // The button text depends only on whether the subscription check passes.
        if (prefs.hasSubscription("")) {
            calculateBinding?.button?.setText(R.string.calculate_open)
        } else {
            calculateBinding?.button?.setText(R.string.calculate_open_now)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetCalculateLinkEvent(r: GetCalculateLinkJob.GetCalculateLinkEvent) {
        // A UI-state-only event just refreshes the label and leaves the button state alone.
        if (r.updateUiStateOnly) {
            updateCalculateLabel()
            return
        }
        // On an error for this fragment's request, the spinning icon is stopped and removed and
        // the button is enabled again.
        if (r.showErrorIfMatchFragment(this, requestId)) {
            val animatable = calculateBinding?.button?.icon
            if (animatable is Animatable) {
                animatable.stop()
            }
            calculateBinding?.button?.icon = null
            calculateBinding?.button?.isEnabled = true
            return
        }
        updateCalculateLabel()

        // open the calculate link if there is one, else the calculator if the user asked for it
        if (r.value != null && !r.value.url.isNullOrEmpty()) {
            r.value?.url?.let { openWebView(it) }
        } else if (r.acknowledgePurchases) {
            CalculateActivity.start(this)
        }

        // Resets the button the same way as the error path, so a tap never leaves it disabled.
        val animatable = calculateBinding?.button?.icon
        if (animatable is Animatable) {
            animatable.stop()
        }
        calculateBinding?.button?.icon = null
        calculateBinding?.button?.isEnabled = true
    }

    private fun openWebView(url: String) {
        val options = Bundle()
        options.putBoolean("KEY_SHOW_PAGETITLE", true)
        WebViewActivity.startWebView(requireActivity(), getString(R.string.calculator), url, options)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetPhotoChallengeAndWodEvent(r: PhotomissionAndWodJob.PhotomissionAndWodCallback) {
        // An error keeps the previous playlist; a successful result without a workout of the day
        // clears it and hides the card.
        if (r.showErrorIfMatchFragment(this, requestId)) {
            return
        }
        val wod = r.value?.workoutOfDay
        playlist = wod
        updateWodButton()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetProfileWorkoutEvent(r: LastWorkoutJob.LastWorkoutRequest) {
        // Binds only on success with a value; hasProfileWorkout is set after bindProfileWorkout
        // but before updateVcCard, which reads it.
        if (!r.showErrorIfMatchFragment(this, requestId) && r.value != null) {
            onRequestFinished()
            bindProfileWorkout(r.value!!)
            hasProfileWorkout = r.value?.hasVcWorkout ?: false
            updateVcCard()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetRoutinesEvent(r: RoutineProfileListJob.RoutineProfileListResult) {
        if (r.showErrorIfMatchFragment(this, requestId)) {
            return
        }
        // The progress shown by submitRequestWithProgress is ended before the list is bound.
        onRequestFinished()
        handleRoutinesEvent(r)
    }

    private fun handleRoutinesEvent(result: RoutineProfileListJob.RoutineProfileListResult) {
        // Status 1 is treated as the first page. Any other or null status appends a non-empty page
        // and leaves routine visibility as it was.
        if (result.statusCode == null || result.statusCode != 1) {
            if (result.value != null && !result.value.isEmpty()) {
                routineAdapter?.replaceDataWithPage(result.value, result.statusCode, 5)
            }
        } else {
            // only work with the category list if it was the first page
            if (result.value != null && !result.value.isEmpty()) {
                routinesVisible = true
                // More than three items caps the list at three rows, e.g. a 72 px row gives a
                // height of 216 px.
                if (result.value!!.size > 3) {
                    // limit the list height to three rows
                    val height = InflaterUtils.getLayoutHeight(layoutInflater, R.layout.layout_routine_category)
                    binding.recyclerSecondary.layoutParams.height = height * 3
                }
                routineAdapter?.replaceDataWithPage(result.value, result.statusCode, 5)
            } else {
                // An empty first page hides the routine section.
                routinesVisible = false
            }
        }
        updateLayoutGuidelines()
    }

    fun onTabSelected() {
    }

    fun refreshAll() {
        updateTopButtons()
        updateVcCard()
        setupFoodplanPromo()
        setupPersonalCoachPromo()
        topButtonsBlock.updateFoodPlanItems(true)
    }

    fun refreshTopButtons() {
        updateTopButtons()
        topButtonsBlock.refresh()
    }

    /**
     * Reacts only to the enableRoutine and enableCalculate keys; other setting changes are ignored
     * here.
     */
    fun onSettingsChanged(changes: ProjectSettingsLoadResult) {
        if (changes.hasChanges("enableRoutine")) {
            refreshRoutineVisibility()
            if (settings.isRoutineEnabled()) {
                loadRoutineCategory()
            }
        }
        if (changes.hasChanges("enableCalculate")) {
            setupCalculateCard()
        }
    }

    fun onProfileUpdated() {
        // Applies the current playlist at once, then requests a fresh one whose event updates the
        // card again.
        updateWodButton()
        loadWod()
    }

    /**
     * Releases the blocks' subscriptions and clears the cache, then drops the stub-inflated views
     * so a new view inflates them again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        trainingBlock?.unregister()
        presenter?.unregisterEventBus()
        cacheManager.clearAll()
        quickActionView = null
        calculateBinding = null
        vcBinding = null
        foodplanPromoBinding = null
        personalCoachBinding = null
    }

    companion object
}
