/*
 * Builds the home screen's grid of action buttons and keeps each button's visibility, badge counts
 * and title in step with app settings and the user profile. The init block creates eight
 * ActionItems, gives them to ActionAdapter, runs refreshAll once without data loading, then wraps
 * the adapter in a RecyclerAdapterController. Each update method works out a visibility flag and
 * counts and passes them to adapter.selectItem under a string resource id; outside callers can run
 * these methods again later. Click handlers start web views or activities through the
 * ActivityResultCaller, and several cast it to HomeFragment, so those handlers need the caller to
 * be a HomeFragment.
 */
package de.lorletec.ui.home.blocks

import adapters2.RecyclerAdapterController
import android.view.View
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import app.contract.AppConfig
import app.db.store.MembershipFeatureChecks
import app.extensions.toContext
import app.feed2.ActionAdapter
import app.feed2.ActionItem
import app.image.ServiceClient
import app.prefs.AuthDataStore
import app.prefs.PreferenceStore
import app.config.BoolConstants
import app.db.adapter.AppSettings
import de.lorletec.core.db.model.UserProfile
import de.lorletec.R
import de.lorletec.ui.gyms.courses.CoursesScheduleActivity
import de.lorletec.ui.home.HomeFragment
import de.lorletec.ui.profile.SelectPoiActivity
import de.lorletec.ui.webview.WebViewActivity
import androidx.activity.result.ActivityResultCaller

class HomeButtonsBlock(
    private val caller: ActivityResultCaller,
    homButtonsRV: RecyclerView,
    private val settings: AppConfig,
    private val webUtils: ServiceClient,
    private val prefs: PreferenceStore,
    private val authDataStore: AuthDataStore
) {

    private val adapter: ActionAdapter?
    private var recyclerHelper: RecyclerAdapterController<ActionItem, ActionAdapter.ActionViewHolder>

    /**
     * The first argument of each item is the same string resource id that the update methods pass
     * to selectItem; the custom button starts with an empty title that updateCustomButton fills
     * in.
     */
    init {
        val actions = ArrayList<ActionItem>()
        actions.add(ActionItem(R.string.home, t(R.string.home), R.drawable.ic_build_black_24dp, true, true, View.OnClickListener { openHomeFeature() }))
        actions.add(ActionItem(R.string.custom_button, "", R.drawable.ic_extension_black_24dp) { openCustomLink() })
        actions.add(ActionItem(R.string.magic, t(R.string.magic), R.drawable.ic_flash_on_black_24dp) { openHomeFeatureAlt() })
        actions.add(ActionItem(R.string.home_plans, t(R.string.home_plans), R.drawable.nav_class) { openSchedule() })
        actions.add(ActionItem(R.string.home_appointment, t(R.string.home_appointment), R.drawable.home_booking) { openAppointment() })
        actions.add(ActionItem(R.string.home_booking, t(R.string.home_booking), R.drawable.home_booking) { openBooking() })
        actions.add(ActionItem(R.string.membership, t(R.string.membership), R.drawable.membership) { openPlans() })
        actions.add(ActionItem(R.string.home_shop, t(R.string.home_shop), R.drawable.nav_shop, true, true, View.OnClickListener { openWebView() }))

        adapter = ActionAdapter(caller.toContext(), settings.getSession(), actions)

        // Runs before recyclerHelper is assigned and with loadData false, so the initial
        // visibility is set on the adapter before the list is bound to it.
        refreshAll()

        recyclerHelper = RecyclerAdapterController(homButtonsRV, adapter, false, false)
    }

    /**
     * Resolves a string resource through the caller's context.
     */
    private fun t(@StringRes res: Int): String {
        return caller.toContext().getString(res)
    }

    /**
     * OPENS SCHEDULE [LOCATION OF THE GYM]
     */
    private fun openSchedule() {
        // checks if selected studio - if it is null or empty, ask user to select a default self
        val topPoiId = settings.getProfileSettings().getPoiId()
        // Both null and empty count as no gym chosen; when the picker's result callback runs, only
        // the plans row is refreshed, with loadData true.
        if (topPoiId.isNullOrEmpty()) {
            SelectPoiActivity.startWithHint(caller, R.string.home_choose_a_gym) { _, data ->
                updateCustomRow(true)
            }
        } else {
            CoursesScheduleActivity.launch(caller)
        }
    }

    /**
     * Throws ClassCastException if caller is not a HomeFragment.
     */
    private fun openHomeFeature() {
        (caller as HomeFragment).onAddAction()
    }

    /**
     * OPENS WEB VIEW
     */
    private fun openWebView() {
        WebViewActivity.startWebView(caller.toContext(), t(R.string.home_shop), webUtils.ordersUrl)
    }

    /**
     * OPENS HOME FEATURE
     */
    private fun openHomeFeatureAlt() {
        (caller as HomeFragment).openAppointment()
    }

    /**
     * OPENS BOOKING WEB VIEW
     */
    private fun openBooking() {
        // Order matters: the eSolution branch wins when both of its flags are on; otherwise the
        // Sportrick check picks between gymUrl and notificationsUrl, both under the courses_v6
        // title.
        if (settings.hasEsolution() && settings.getProjectData().enableEsolutionBooking()) {
            WebViewActivity.startWebView(caller.toContext(), t(R.string.courses), webUtils.baseUrl)
            return
        }

        if (MembershipFeatureChecks.isSportrickEnabled(prefs, settings, authDataStore)) {
            WebViewActivity.startWebView(caller.toContext(), t(R.string.courses_v6), webUtils.gymUrl)
        } else {
            WebViewActivity.startWebView(caller.toContext(), t(R.string.courses_v6), webUtils.notificationsUrl)
        }
    }

    /**
     * Each update gets booking as its loadData flag; the shop rows are shown only when
     * settings.hasShopEntry() is true.
     */
    fun refreshAll(booking: Boolean = false) {
        updateMembershipRow(booking)
        updateCustomButton(booking)
        updateCustomRow(booking)
        updateBookingRow(booking)
        updateIntroItem(booking)
        updateMagicRow(booking)
        updateSubscriptionRows(settings.hasShopEntry(), booking)
    }

    private fun updateIntroItem(loadData: Boolean) {
        val show = settings.hasAppointment()
        adapter?.selectItem(R.string.home_appointment, show, 0, 0, null, loadData)
    }

    fun updateCustomButton(loadData: Boolean) {
        val id = settings.getSession().getMenuButtonUrl()
        // A null or empty URL hides the button with an empty title; a URL with no stored title
        // shows the button labelled Custom button.
        if (id == null || id.isEmpty()) {
            adapter?.selectItem(R.string.custom_button, false, 0, 0, "", loadData)
        } else {
            var text: String? = settings.getSession().getMenuButtonTitle()
            if (text.isNullOrEmpty()) {
                text = "Custom button"
            }
            adapter?.selectItem(R.string.custom_button, true, 0, 0, text, loadData)
        }
    }

    fun updateMagicRow(loadData: Boolean) {
        // The visibility set here goes to the item keyed by membership, the plans and memberships
        // button, and follows only enableMagicline.
        val show = settings.getProjectData().enableMagicline()
        adapter?.selectItem(R.string.membership, show, 0, 0, null, loadData)
    }

    fun updateCustomRow(loadData: Boolean) {
        val show = settings.getProjectData().isBookingAllowed()
        var name: String? = null
        if (show) {
            // The cast to AppSettings throws ClassCastException if the session settings are of
            // another type; the custom title is used only in custom app builds and only when
            // non-empty. When the row is hidden, name stays null.
            name = if (BoolConstants.CUSTOM_APP && !(settings.getSession().getSettings() as AppSettings).myClassScheduleTitle.isNullOrEmpty()) {
                (settings.getSession().getSettings() as AppSettings).myClassScheduleTitle
            } else {
                t(R.string.home_plans)
            }
        }
        adapter?.selectItem(R.string.home_plans, show, 0, 0, name, loadData)
    }

    fun updateMembershipRow(loadData: Boolean) {
        val show = settings.getProjectData().enableMembershipManagement() || settings.getProjectData().enableMagicline()
        // Badge value: 1 when the profile has open fees, 0 when it has none, -1 when the row is
        // hidden. For example, membership management on with open fees gives show true and count
        // 1.
        val count = if (show) {
            if ((settings.getProfileInfo() as UserProfile).hasOpenFees()) 1 else 0
        } else {
            -1
        }
        adapter?.selectItem(R.string.home, show, count, 0, null, loadData)
    }

    fun updateSubscriptionRows(online: Boolean, loadData: Boolean) {
        val shopCount = if (online) {
            // Same pattern as the membership badge: 1 with open shop payments, 0 without, -1 when
            // offline; the title row only gets visibility, while the shop row also carries the
            // count.
            if ((settings.getProfileInfo() as UserProfile).hasShopOpenPayments()) 1 else 0
        } else {
            -1
        }
        adapter?.selectItem(R.string.home_shop_title, online, 0, 0, null, loadData)
        adapter?.selectItem(R.string.home_shop, online, shopCount, 0, null, loadData)
    }

    fun updateNotificationCount(count: Int) {
        // Passes null visibility, -1 in the first count slot and the given count in the second,
        // always with loadData true; updateNotificationState fills the two slots the other way
        // round.
        adapter?.selectItem(R.string.home_booking, null, -1, count, null, true)
    }

    fun updateBookingRow(loadData: Boolean) {
        val show = MembershipFeatureChecks.canBook(settings, prefs, authDataStore)
        adapter?.selectItem(R.string.home_booking, show, -1, -1, null, loadData)
    }

    fun updateNotificationState(state: Int) {
        adapter?.selectItem(R.string.home_booking, null, state, -1, null, true)
    }

    /**
     * OPENS APPOINTMENT WEB VIEW
     */
    private fun openAppointment() {
        if (settings.hasEsolution() && settings.getProjectData().enableEsolutionAppt()) {
            // Both branches go through a result launcher whose callback calls resetHome on the
            // HomeFragment when the web view returns; the second branch builds the URL from the
            // selected gym id.
            WebViewActivity.getResultLauncher(caller,  t(R.string.home_appointment), webUtils.baseUrl) { refreshHomeFragment() }
        } else {
            WebViewActivity.getResultLauncher(caller, t(R.string.home_appointment_v6), webUtils.getArticleUrl(settings.getProfileSettings().getPoiId())) { refreshHomeFragment() }
        }
    }

    private fun refreshHomeFragment() {
        (caller as HomeFragment).resetHome()
    }

    private fun openCustomLink() {
        // Title and URL are read from the session as they stand, the same values
        // updateCustomButton uses to decide whether this button is shown.
        WebViewActivity.startWebView(caller.toContext(), settings.getSession().getMenuButtonTitle(), settings.getSession().getMenuButtonUrl())
    }

    /**
     * OPENS OTHER PLANS & MEMBERSHIPS
     */
    private fun openPlans() {
        // The URL is built from the currently selected gym id, which may be null or empty if no
        // gym was chosen.
        WebViewActivity.startWebView(caller.toContext(), t(R.string.membership), webUtils.getClassUrl(settings.getProfileSettings().getPoiId()))
    }
}
