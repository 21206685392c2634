/*
 * Builds the home screen's grid of training shortcuts and keeps the enabled state of most of them
 * in step with configuration and caller-supplied flags. The constructor assembles the ActionItem
 * list, wraps it in an ActionAdapter, applies the current states through refresh, and only then
 * hands the adapter to a RecyclerAdapterController bound to the given RecyclerView. Each update
 * step finds its item by the same resource id that was passed as the item's first argument, and it
 * hands one boolean to selectItem. A click either starts an activity, opens a WebView page or is
 * forwarded to the optional HomeButtonListener.
 */
package de.lorletec.ui.home.blocks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.feed2.ActionAdapter
import app.feed2.ActionItem
import adapters2.RecyclerAdapterController
import app.contract.AppConfig
import androidx.activity.result.ActivityResultCaller
import app.config.BoolConstants
import de.cyvifen.ui.CardioCoockpitActivity
import de.lorletec.core.api.RequestParams
import de.lorletec.ui.gyms.WOActivity
import de.lorletec.ui.home.bodycheck.BodycheckDetailActivity
import de.lorletec.ui.webview.WebViewActivity
import app.extensions.toContext
import app.prefs.PreferenceStore
import app.image.ServiceClient

/**
 * showCardio is read only during construction, while the three var flags are kept, reapplied by
 * refresh and can be changed later through their setters.
 */
class TrainingButtonsBlock(
    private val activity: ActivityResultCaller,
    homButtonsRV: RecyclerView,
    private val settings: AppConfig,
    private val webUtils: ServiceClient,
    private val prefs: PreferenceStore,
    buttonListener: HomeButtonListener?,
    showCardio: Boolean,
    private var foodPlanEnabled: Boolean,
    private var foodPlanOption: Boolean,
    private var dashboardEnabled: Boolean,
) {

    /**
     * Receives the clicks the block does not handle itself: onFirstAction from the item whose
     * state follows dashboardEnabled, onThirdAction from the one following foodPlanEnabled and
     * onSecondAction from the one following foodPlanOption.
     */
    interface HomeButtonListener {
        fun onFirstAction()
        fun onSecondAction()
        fun onThirdAction()
    }

    private var recyclerBinder: RecyclerAdapterController<ActionItem, ActionAdapter.ActionViewHolder>
    private val adapter: ActionAdapter

    init {
        // Items go to the adapter in insertion order. Six are always added, one more when
        // showCardio is true and two more when SHOW_FOODPLAN is true, so with showCardio false and
        // SHOW_FOODPLAN true the list holds 8 items.
        val actionItems = ArrayList<ActionItem>()
        actionItems.add(
            ActionItem(
                2131951861,
                getLocalizedString(2131951861),
                2131231053,
                clickListener = View.OnClickListener { openBodycheck() }
            )
        )
        // The listener is nullable, so this click does nothing when no HomeButtonListener was
        // given, and the same holds for both food plan items.
        actionItems.add(
            ActionItem(
                2131953725,
                getLocalizedString(2131953725),
                2131231351,
                clickListener = View.OnClickListener { buttonListener?.onFirstAction() }
            )
        )
        actionItems.add(
            ActionItem(
                2131953830,
                getLocalizedString(2131953830),
                2131231367,
                clickListener = View.OnClickListener { openWebPage() }
            )
        )
        actionItems.add(
            ActionItem(
                2131953909,
                getLocalizedString(2131953909),
                2131231371,
                clickListener = View.OnClickListener { openWorkouts() }
            )
        )
        if (showCardio) {
            actionItems.add(
                ActionItem(
                    2131951929,
                    getLocalizedString(2131951929),
                    2131231082,
                    clickListener = View.OnClickListener { openCardioCockpit() }
                )
            )
        }
        if (BoolConstants.SHOW_FOODPLAN) {
            // These two items set the two middle ActionItem arguments explicitly as false and pass
            // the click listener positionally, unlike the other entries.
            actionItems.add(
                ActionItem(
                    2131952376,
                    getLocalizedString(2131952376),
                    2131231162,
                    false,
                    false,
                    View.OnClickListener { buttonListener?.onThirdAction() }
                )
            )
            actionItems.add(
                ActionItem(
                    2131952829,
                    getLocalizedString(2131952829),
                    2131231219,
                    false,
                    false,
                    View.OnClickListener { buttonListener?.onSecondAction() }
                )
            )
        }

        actionItems.add(
            ActionItem(
                2131953747,
                getLocalizedString(2131953747),
                2131231341,
                clickListener = View.OnClickListener { openInfoPage() }
            )
        )
        actionItems.add(
            ActionItem(
                2131952296,
                getLocalizedString(2131952296),
                2131231147,
                clickListener = View.OnClickListener { openExercises() }
            )
        )

        // The context and session configuration are read once here and handed to the adapter at
        // construction.
        val context = activity.toContext()
        val configuration = settings.getSession()

        this.adapter = ActionAdapter(context, configuration, actionItems)
        // refresh runs before the controller is created, so the adapter carries the initial states
        // before it is bound, and with the default animate of false every selectItem call gets
        // notify false.
        refresh()

        this.recyclerBinder = RecyclerAdapterController(homButtonsRV, this.adapter, false, false)
    }

    /**
     * Every update method follows this pattern: it reads one flag and passes it to selectItem for
     * a single item id, with both counts zero, no title and notify equal to animate.
     */
    private fun updateBodycheck(animate: Boolean) {
        val enabled = settings.enableBodycheck()
        adapter?.selectItem(2131951861, enabled, primaryCount = 0, secondaryCount = 0, title = null, notify = animate)
    }

    private fun updateCardioCockpit(animate: Boolean) {
        // Unlike the other settings-driven items, the cardio flag comes from the project data
        // rather than directly from settings.
        val enabled = settings.getProjectData().enableCardioCockpit()
        adapter?.selectItem(2131951929, enabled, primaryCount = 0, secondaryCount = 0, title = null, notify = animate)
    }

    private fun updateExercises(animate: Boolean) {
        val enabled = settings.isRoutineEnabled()
        adapter?.selectItem(2131952296, enabled, primaryCount = 0, secondaryCount = 0, title = null, notify = animate)
    }

    /**
     * This uses the stored field rather than settings, so it reflects whatever the last
     * setFoodPlanEnabled call stored.
     */
    private fun updateFoodPlan(animate: Boolean) {
        adapter?.selectItem(2131952376, foodPlanEnabled, primaryCount = 0, secondaryCount = 0, title = null, notify = animate)
    }

    /**
     * This only stores the flag, and the item changes on the next refresh or updateFoodPlanItems
     * call, which is also true of the other two setters.
     */
    fun setFoodPlanEnabled(enabled: Boolean) {
        foodPlanEnabled = enabled
    }

    private fun updateFoodPlanOption(animate: Boolean) {
        adapter?.selectItem(2131952829, foodPlanOption, primaryCount = 0, secondaryCount = 0, title = null, notify = animate)
    }

    fun setFoodPlanOption(enabled: Boolean) {
        foodPlanOption = enabled
    }

    private fun updateDashboard(animate: Boolean) {
        adapter?.selectItem(2131953725, dashboardEnabled, primaryCount = 0, secondaryCount = 0, title = null, notify = animate)
    }

    fun setDashboardEnabled(enabled: Boolean) {
        dashboardEnabled = enabled
    }

    private fun updateAdditionalInfo(animate: Boolean) {
        val enabled = settings.enableAdditionalInfo()
        adapter?.selectItem(2131953830, enabled, primaryCount = 0, secondaryCount = 0, title = null, notify = animate)
    }

    /**
     * The three stored-flag items go first, then the four items read from settings, and the
     * workouts and info items are never updated.
     */
    fun refresh(animate: Boolean = false) {
        updateFoodPlanItems(animate)
        updateExercises(animate)
        updateBodycheck(animate)
        updateAdditionalInfo(animate)
        updateCardioCockpit(animate)
    }

    /**
     * Lets a caller reapply just the three stored flags after using their setters, without
     * re-reading the settings-based items.
     */
    fun updateFoodPlanItems(animate: Boolean) {
        updateDashboard(animate)
        updateFoodPlan(animate)
        updateFoodPlanOption(animate)
    }

    /**
     * Resolves the string through the result caller's context on every call.
     */
    private fun getLocalizedString(id: Int): String {
        return activity.toContext().getString(id)
    }

    private fun openBodycheck() = BodycheckDetailActivity.launchBodycheck(activity)
    private fun openCardioCockpit() = CardioCoockpitActivity.startFromFragment(activity)
    private fun openExercises() {
        // The exercises URL is built from the project value of RequestParams, which are derived
        // from settings and prefs, and the page title reuses the exercises item's label.
        val params = RequestParams.exercises(
            settings,
            prefs
        )
        WebViewActivity.startWebView(activity.toContext(), getLocalizedString(2131952296), webUtils.exercisesUrl(params.project))
    }

    private fun openInfoPage() {
        // The page title uses a different resource id from the one the info item's own label uses.
        WebViewActivity.startWebView(activity.toContext(), getLocalizedString(2131953748), webUtils.infoPageUrl())
    }

    private fun openWebPage() {
        // additionalInfoId from the account config selects the page that the additional info URL
        // points to.
        WebViewActivity.startWebView(activity.toContext(), getLocalizedString(2131953830), webUtils.additionalInfoUrl(settings.accountConfig().additionalInfoId()))
    }

    private fun openWorkouts() {
        WOActivity.launchWithContext(activity)
    }
}
