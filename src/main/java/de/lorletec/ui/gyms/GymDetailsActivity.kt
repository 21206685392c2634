/*
 * Shows the details screen for one gym point of interest: a header image, rating, address, a
 * static map, opening hours, services, contact and social buttons, a tab pager and an animated
 * bottom action bar. loadData enqueues a POI detail job and a course check job through busManager.
 * Their results arrive on main-thread EventBus subscribers, which drop events that carry neither
 * busManager.tag nor ratingJobId. A full POI result is stored with setPoi and then fans out to the
 * update* methods. Feature flags set in initColors and updateBottomButtons are later read by the
 * click handlers, so a reload recomputes which buttons and dialog entries exist.
 */
package de.lorletec.ui.gyms

import activity.request.ActivityLogRequest as DeleteActivityEvent
import core.ads.PopupManager as AdUtils
import analytics.AnalyticsHelper as Tracker
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import android.text.TextUtils
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.BoolConstants as AppConfig
import com.bumptech.glide.Glide
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import de.lorletec.Flavors
import de.lorletec.R
import de.lorletec.api.model.TitleValue
import de.lorletec.api.modelnoproguard.activity.Rating
import de.lorletec.api.modelnoproguard.courses.Booking
import de.lorletec.api.modelnoproguard.news.News
import de.lorletec.common.appupdate.UpdateListener
import de.lorletec.common.views.MapViewCompat
import de.lorletec.core.db.model.ServiceItem
import de.lorletec.core.db.model.UserProfile
import de.lorletec.core.jobs.poi.PoiDetailJob
import de.lorletec.core.jobs.project.CheckCoursesJob
import de.lorletec.core.model.Hours
import de.lorletec.core.model.gyms.Poi
import de.lorletec.core.model.useractivity.UserActivity
import de.lorletec.model.common.Image
import de.lorletec.ui.ServiceDetailsActivity
import com.google.android.gms.maps.MapView
import de.lorletec.ui.base.MapActivity
import de.lorletec.ui.gyms.courses.BookingsProvider
import de.lorletec.ui.gyms.tabs.GymTabsAdapter
import de.lorletec.ui.home.HomeToolbar
import de.lorletec.ui.magazine.MagazineDetailsActivity
import de.lorletec.ui.messages.ChatActivity
import de.lorletec.ui.profile.dialog.DialogItem
import de.lorletec.ui.rate.RateDetailActivity
import de.lorletec.ui.webview.WebViewActivity
import de.lorletec.ui.woym.model.WOYM
import details.BasePoiDetailsActivity
import dialogs.ItemsDialog
import app.adapter.ImageAdapter as ImagesAdapter
import app.image.AddressFormatter
import helpers.MapUtils
import app.image.ServiceClient as WebUtils
import app.course.TimeRange as DaySchedule
import app.core.ui.Language as LanguageManager
import logging.Logger
import app.locale.ActivityLauncher as ResultLauncher
import org.greenrobot.eventbus.ThreadMode
import org.parceler.Parcels
import app.util.PermissionUtils
import permissions.dispatcher.PermissionRequest
import app.api.request.PoiRequest as GetPoiByIdEvent
import menu.ActionMenus as PopupMenuHelper
import app.api.request2.ProfileRequest as UpdateProfileSettingsEvent
import rating.OnRateClickListener
import adapters2.RecyclerAdapterController as RecyclerHelper
import refresh.RefreshEvent
import app.shop.adapter.ItemAdapter as OpeningHoursAdapter
import app.listing.ServiceItemAdapter as ServicesAdapter
import app.prefs.AuthDataStore
import touch.TouchFeedback
import app.util.BitmapUtils
import app.util.CollectionUtils
import app.util.StringUtils as SpanUtils
import app.util.ViewUtils as TintUtils
import app.util.AndroidUtils as Utils
import app.util.ViewUtils
import java.util.Calendar
import java.util.Locale

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.math.MathUtils
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import org.greenrobot.eventbus.Subscribe

/**
 * The four interfaces are served by delegation. OnRateClickListener opens the rate screen, the
 * BookingsProvider methods forward to tabsAdapter, and onStatusChanged does nothing.
 */
class GymDetailsActivity : BasePoiDetailsActivity(), OnRateClickListener, GymTabsAdapter.Host, BookingsProvider,
    UpdateListener {

    /**
     * Casts the base class's viewBinding on every access, so it only works after inflateBinding
     * has assigned a GymDetailsActivityBinding.
     */
    private val binding: GymDetailsActivityBinding
        get() = viewBinding as GymDetailsActivityBinding

    /**
     * The four lateinit fields throw UninitializedPropertyAccessException if read before they are
     * assigned. setupTabs already reads webUtils and initViews reads adUtils, so both must be set
     * before initViews runs.
     */
    lateinit var adUtils: AdUtils

    lateinit var authDataStore: AuthDataStore

    lateinit var webUtils: WebUtils

    lateinit var language: LanguageManager

    /**
     * Opening hours
     */
    private var scheduleExpanded = false
    /**
     * Built once, on the first expand in toggleSchedule, from the schedule present at that moment.
     * Later expands reuse it.
     */
    private var scheduleAdapter: RecyclerHelper<DaySchedule, OpeningHoursAdapter.ItemViewHolder>? = null

    // measured lazily, the bar has no height before the first layout pass
    private var bottomBarHeight = 0
        get() {
            // Zero means "not measured yet". While the bar is unlaid-out its height is still 0, so
            // the lookup is simply retried on the next read.
            if (field == 0) {
                field = binding.bottomBottomBar.height
            }
            return field
        }

    /**
     * Toolbar and action bar
     */
    private var toolbarHelper: HomeToolbar? = null

    /**
     * Services
     */
    private var servicesAdapter: RecyclerHelper<ServiceItem, ServicesAdapter.ServiceItemViewHolder>? = null

    /**
     * Refreshed by updatePremiumFlag. showContactDialog and the contact button in
     * updateBottomButtons both require it.
     */
    private var premiumPoi = false
    /**
     * Blocks a second show or hide while one translation is running; each animation's end listener
     * clears it.
     */
    private var bottomBarAnimating = false
    private var googleMap: GoogleMap? = null
    /**
     * Set by setupMap or updateMapMarker from the base location. Once set it is never moved, so
     * the marker and the tap target stay at the first valid position.
     */
    private var mapLocation: LatLng? = null
    private var tabsAdapter: GymTabsAdapter? = null
    private var headerHeight = 0
    private var actionBarSize = 0
    private var pagerReady = false
    private var ratingText: CharSequence? = null
    /**
     * Non-null after the first marker is added, which stops updateMapMarker from adding
     * duplicates.
     */
    private var mapMarker: Marker? = null
    /**
     * The flags down to ticketSalesEnabled are written by initColors and updateBottomButtons. They
     * are read by showContactDialog, updateMembershipVisibility, onGuestClicked and
     * updateButtonStates.
     */
    private var chatEnabled = false
    private var leadsEnabled = false
    private var tencardEnabled = false
    private var membershipButtonEnabled = false
    private var onlineMembershipEnabled = false
    private var actionButtonEnabled = false
    private var guestPassEnabled = false
    private var trialTrainingEnabled = false
    private var ticketSalesEnabled = false
    /**
     * Screen width minus the action bar size, computed in initViews and handed to GymTabsAdapter
     * when the tabs are created.
     */
    private var contentWidth = 0

    /**
     * Holds the session from the most recent request-242 result. The previous session is released
     * before it is replaced, and the current one is released in onDestroy.
     */
    private var woymSession: WOYM? = null

    /**
     * Eases the header overlay fade in setupScrolling.
     */
    private val interpolator2 = FastOutSlowInInterpolator()

    override fun inflateBinding(layoutInflater: LayoutInflater) {
        viewBinding = GymDetailsActivityBinding(layoutInflater)
    }

    /**
     * Pushes the notification count to the toolbar badge. It does nothing until setupToolbar has
     * created toolbarHelper.
     */
    override fun onCountersChanged() {
        toolbarHelper?.setBadgeCount(getCounters().getNotificationsCount())
    }

    @Subscribe
    override fun onDeleteActivityEvent(event: DeleteActivityEvent) {
    }

    /**
     * Only marks the event as delivered through busManager; the returned flag is not used.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateProfileSettingsEvent(event: UpdateProfileSettingsEvent) {
        busManager.isEventDelivered(event)
    }

    /**
     * Handles two kinds of result. A message equal to ratingJobId means a rating-only refresh from
     * reloadRatingData. A message equal to busManager.tag means the full load from
     * loadProjectData. Anything else belongs to another screen and is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetPoiByIdEvent(event: GetPoiByIdEvent) {
        if ((event.message != busManager.tag)
            && ratingJobId != event.message) {
            return
        }
        if (isFinishing) {
            return
        }
        // A true return ends handling, so a failed request leaves the current model and views
        // untouched.
        if (event.showErrorDialog(this)) {
            return
        }
        // Copies only the three rating fields into the existing model, so everything else loaded
        // earlier stays as it was.
        if (ratingJobId == event.message) {
            val h = event.value as Poi? ?: return

            model?.rating = h.rating
            model?.userRating = h.userRating
            model?.ratingDetailed = h.ratingDetailed
            updateRatingBar()
            tabsAdapter?.setRatingDetails(model?.ratingDetailed)
        } else {
            // The order matters. setPoi must run first because every update method reads getPoi().
            // updatePremiumFlag must run before updateBottomButtons, whose contact button checks
            // premiumPoi. updateViews(false) runs last so the views see the final flags.
            val data = event.value ?: return
            setPoi(data as Poi)
            itemLoaded = true
            onItemLoaded(getPoi())
            updatePremiumFlag()
            updateCheckIns()
            updateBottomButtons()
            updateServices()
            updateViews(false)
        }

    }

    /**
     * Tags the job with ratingJobId so its result lands in the rating branch of onGetPoiByIdEvent.
     * It asks only for the rating statistics and details, not the full POI.
     */
    private fun reloadRatingData() {
        val id = ratingJobId
        busManager.enqueueJob(PoiDetailJob
            .createParams(id)
            .withId(itemId)
            .withInclude("act_rte_stat,act_rte_detailed")
            .build())
    }

    /**
     * Both jobs carry busManager.tag. The POI detail result passes the filter in
     * onGetPoiByIdEvent, and the course check result reaches onProjectAdditionalDataJobEvent.
     */
    private fun loadProjectData() {
        busManager.enqueueJob(PoiDetailJob
            .createParams(busManager.tag)
            .enableCheckins()
            .withId(itemId)
            .withPopulate("manager_profile,services,sub_project,sub_sub_project", true)
            .withInclude("device,seo,custom_styles,manager_photo,pusher_channels")
            .withIncludeFlags(true)
            .build())

        // The gym's id is passed as the course id. The boolean result only toggles the courses
        // tab.
        busManager.enqueueJob(CheckCoursesJob.params(busManager.tag).setCourseIds(itemId).build())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProjectAdditionalDataJobEvent(event: CheckCoursesJob.CheckCoursesResult) {
        // A true return means the event has already been handled or is not for this screen.
        if (busManager.isEventDelivered(event)) {
            return
        }
        // Writing `true == event.value` turns a null result into false, so the courses tab is
        // hidden when the check returns nothing.
        tabsAdapter?.setCoursesTabVisible(true == event.value, webUtils)
    }

    override fun getScreenName(): String {
        return "Gym detail"
    }

    /**
     * Gallery images use ImagesAdapter with the item_image layout, laid out by the horizontal
     * LinearLayoutManager below.
     */
    override fun createImageAdapter(images: List<Image?>): RecyclerHelper.BaseListAdapter<Image, out RecyclerHelper.BaseViewHolder> {
        return ImagesAdapter(this, images, R.layout.item_image)
    }

    override fun createLayoutManager(imageList: List<Image?>?): LinearLayoutManager {
        return LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
    }

    private fun setupToolbar() {
        // Must run after the binding exists. onCountersChanged is a no-op until this assignment.
        toolbarHelper = HomeToolbar(binding.toolbar, this, layoutInflater, hasBackNavigation(), getAppSettings(), getCounters())
    }

    /**
     * Returns false for exactly one fixed POI id and true for every other id, including null.
     * RateDetailActivity receives the result as its last argument.
     */
    private fun isRatingAllowed(id: String?): Boolean {
        return id != "poi::0edaf69d-87bb-4b61-9247-62a81355652b"
    }

    /**
     * ACTION_CALL dials without user confirmation and needs the CALL_PHONE permission. It is only
     * reached after onCallClicked or onRequestPermissionsResult has found that permission granted.
     * A null phone number does nothing.
     */
    private fun callPhone() {
        if (getPoi()?.phone != null) {
            startActivity(Intent(Intent.ACTION_CALL).setData(Uri.parse("tel:" + getPoi()?.phone)))
        }
    }

    /**
     * Partner builds never show the tabs. Pro profiles and white-label builds always do. Everyone
     * else sees them only when this POI's id equals the poi id stored in the profile settings.
     */
    private fun shouldShowTabs(): Boolean {
        if (AppConfig.PARTNER_BUILD) return false
        if ((getAppSettings().getProfileInfo() as? UserProfile)?.isPro == true || Flavors.isWhiteLabel()) return true
        return getPoi()?.id == getAppSettings().getProfileSettings().getPoiId()
    }

    private fun setupTabs() {
        // The wallet tab state is true only when this gym is the profile's own POI and the
        // settings report a training for it; any other gym gets false.
        val wallet = if (itemId == getAppSettings().getProfileSettings().getPoiId()) getAppSettings().hasTrainingFor(itemId) else false
        tabsAdapter = GymTabsAdapter(this, this, getAppSettings(), binding.tabContent, binding.tabLoading, binding.tabPlaceholder,
            shouldShowTabs(), wallet, itemId, webUtils, webUtils.getCoursesUrl(itemId), contentWidth)
        // Swiping the pager is disabled, so pages change only through the tab layout wired up
        // below.
        binding.viewPager.setUserInputEnabled(false)
        binding.viewPager.adapter = tabsAdapter
        pagerReady = false
        // Relies on tabsAdapter having been assigned two lines above, which is why `!!` cannot
        // fail here.
        binding.tabLayout.setupWithPager(binding.viewPager, tabsAdapter!!, false)
    }

    private fun updateCheckIns() {
        // The view is only made visible here, never hidden. When the setting is off, the button
        // keeps its layout visibility.
        if (getPoi()?.subProjectSettings?.displayNumberOfCheckInsInMobApp == true) {
            ViewUtils.visible(binding.checkInsButton)
            // With a maximum above zero the text reads "count / maximum" with the count tinted
            // green, for example 12 of 40 shows as "12 / 40". Otherwise only the count is shown.
            if (getPoi()!!.maximum_checkins_number > 0) {
                val green = Color.parseColor("#81B178")
                binding.checkInsButton.text = TextUtils.concat(
                    SpanUtils.withSpan(getPoi()!!.checkins_number.toString(), ForegroundColorSpan(green)), " / ",
                    getPoi()!!.maximum_checkins_number.toString()
                )
            } else {
                // Locale.ROOT keeps the digits ASCII whatever the device language is.
                binding.checkInsButton.text = String.format(Locale.ROOT, "%d", getPoi()!!.checkins_number)
            }
        }
    }

    private fun onCallClicked() {
        // Calls directly when permission is held. Otherwise it either shows the base rationale
        // dialog, whose proceed asks for permission, or asks straight away. Both requests use code
        // 1, which onRequestPermissionsResult handles.
        if (PermissionUtils.hasPermissions(this, *callPermissions)) {
            callPhone()
        } else if ((PermissionUtils.shouldShowRationale(this, *callPermissions))) {
            super.showPermissionRationale(object : PermissionRequest {
                override fun proceed() {
                    Tracker.trackItemSelect("Call", getPoi()?.title)
                    ActivityCompat.requestPermissions(this@GymDetailsActivity, getCallPermissions(), 1)
                }

                override fun cancel() {
                    onPermissionDenied()
                }
            }, getString(R.string.location_permission_rationale))
        } else {
            ActivityCompat.requestPermissions(this, callPermissions, 1)
        }
    }

    private fun openActionButton() {
        // Requires both a title and a url. This is the same condition updateButtonStates uses to
        // show the button.
        if (!getPoi()?.action_button?.title.isNullOrEmpty() && !getPoi()?.action_button?.url.isNullOrEmpty()) {
            WebViewActivity.startWebView(this, getPoi()?.action_button?.title, getPoi()?.action_button?.url)
        }
    }

    private fun onTrialClicked() {
        showDetailMessage(R.string.hide_details)
    }

    private fun showContactDialog() {
        // The entries depend on the flags from updateBottomButtons. Chat needs both premiumPoi and
        // chatEnabled. Member leads needs leadsEnabled. Callback inquiry additionally needs the
        // GYM_DETAIL_SHOW_CALL_BACK_INQUIRY config flag.
        val items = ArrayList<DialogItem>()

        if (premiumPoi && chatEnabled) {
            if (AppConfig.PARTNER_BUILD) {
                items.add(DialogItem(this, R.string.auto_chat, R.drawable.ic_chat, R.color.dialog_item_icon))
            } else {
                items.add(DialogItem(this, R.string.chat_btn, R.drawable.ic_chat, R.color.dialog_item_icon))
            }
        }
        if (leadsEnabled) {
            items.add(DialogItem(this, R.string.member_leads, R.drawable.ic_member_leads, R.color.dialog_item_icon))
            if (AppConfig.GYM_DETAIL_SHOW_CALL_BACK_INQUIRY) {
                items.add(DialogItem(this, R.string.callback_inquiry, R.drawable.ic_callback, R.color.dialog_item_icon))
            }
        }

        // With no entries the dialog is skipped and a short failure toast is shown instead.
        if (items.isEmpty()) {
            Toast.makeText(this, R.string.auto_failure_short, Toast.LENGTH_LONG).show()
            return
        }

        Tracker.trackItemSelect("Contact", getPoi()?.title)
        val activity: GymDetailsActivity = this
        ItemsDialog.show(supportFragmentManager, { item: DialogItem ->
            when (item.iconRes) {
                // Chat needs the manager profile reference. Without it the mismatch is logged and
                // the user sees a no-contact toast, even though the entry was offered.
                R.drawable.ic_chat -> if (getPoi()?.references?.managerProfile != null) {
                    if (itemId != null) {
                        ChatActivity.LaunchBuilder(activity)
                            .withPoiFriend(itemId!!, itemTitle, getPoi()?.getReferencesManagerProfile(false))
                            .start()
                    }
                } else {
                    Logger.error("Manager profile not found for " + getPoi()?.title + " although it is marked as premium. (poi.getSettings().isPremium())")
                    Toast.makeText(activity, R.string.no_contact_possible, Toast.LENGTH_SHORT).show()
                }
                // Both web entries build their URLs from the gym id and the app settings through
                // webUtils and open them in WebViewActivity.
                R.drawable.ic_callback -> WebViewActivity.startWebView(activity, activity.getString(R.string.callback_inquiry), activity.webUtils.getCallbackUrl(itemId, getAppSettings()))
                R.drawable.ic_member_leads -> WebViewActivity.startWebView(activity, activity.getString(R.string.member_leads), activity.webUtils.getLeadsUrl(itemId, getAppSettings()))
            }
        }, items)
    }

    private fun openWebsite() {
        // The null check only guards tracking; WebUtils.openWebsite still receives a website that
        // may be null or empty.
        if (getPoi() == null) {
            return
        }
        Tracker.trackItemSelect("Website", getPoi()?.title)
        WebUtils.openWebsite(this, getPoi()?.website)
    }

    private fun openFacebook() {
        // The Facebook and Instagram handlers are no-ops when their link is null or empty.
        // updateButtonStates disables the matching button in that case.
        if (!getPoi()?.social?.facebook.isNullOrEmpty()) {
            Tracker.trackItemSelect("Facebook", getPoi()?.title)
            WebUtils.openWebsite(this, getPoi()?.social?.facebook)
        }
    }

    private fun openInstagram() {
        if (!getPoi()?.social?.instagram.isNullOrEmpty()) {
            Tracker.trackItemSelect("Instagram", getPoi()?.title)
            WebUtils.openWebsite(this, getPoi()?.social?.instagram)
        }
    }

    private fun openFaq() {
        // Opens the online membership URL for this gym under the membership title.
        WebViewActivity.startWebView(this, getString(R.string.membership), webUtils.getOnlineMembershipUrl(itemId))
    }

    private fun openTerms() {
        // Opens the tencard URL for this gym under the terms title.
        WebViewActivity.startWebView(this, getString(R.string.terms_title), webUtils.getTencardUrl(itemId))
    }

    private fun showInfoPopup(more: View) {
        // The popup items are resolved to TitleValue entries whose value is the string resource
        // id. The when compares against those ids: show_details opens the booking page and
        // hide_details opens the trial training page.
        PopupMenuHelper.show(this, more, { item: TitleValue ->
            when (item.value) {
                R.string.show_details -> showDetailMessage(R.string.show_details)
                R.string.hide_details -> showWebsiteFromTrial()
            }
        }, resources, R.string.show_details, R.string.hide_details)
    }

    private fun showWebsiteFromTrial() {
        // Opens the trial training URL for this gym, titled with the hide_details string.
        WebViewActivity.startWebView(this, getString(R.string.hide_details), webUtils.getTrialTrainingUrl(itemId))
    }

    private fun showDetailMessage(titleRes: Int) {
        // Every caller lands on the booking URL; only the title differs.
        WebViewActivity.startWebView(this, getString(titleRes), webUtils.getBookingUrl(itemId))
        // After the page is opened, a RefreshEvent(true) is posted on the shared bus.
        busManager.bus.post(RefreshEvent(true))
    }

    /**
     * A null or empty description keeps whatever text the view already had.
     */
    protected fun setDescription(description: String?) {
        if (!description.isNullOrEmpty()) {
            binding.descriptionText.text = description
        }
    }

    /**
     * The header, address, map marker and description are refreshed in both modes. With reload
     * true, the rating bar and the like and share counts are refreshed only when the model shows a
     * like, rating, share or non-zero counter, and the opening hours only when they are non-null.
     * With reload false everything is refreshed unconditionally and a pending magazine is opened.
     */
    override fun updateViews(reload: Boolean) {
        updateHeader()

        binding.addressText.text = AddressFormatter.formatPoiAddress(getPoi())
        updateMapMarker()
        setDescription(getPoi()?.description)

        if (reload) {
            binding.titleText.text = itemTitle
            // Assumes a loaded model; `!!` throws if updateViews(true) runs before the base class
            // has one.
            showRating(model!!.rating)
            if (model!!.isLiked ||
                    model!!.isRated || model!!.isShared ||
                    model!!.likeCount > 0 || model!!.shareCount > 0) {
                updateRatingBar()
                updateLikeCount()
                updateShareCount()
            }
            if (getPoi()?.hoursSchedule != null) {
                updateOpeningHours(getPoi()?.hoursSchedule)
            }
            updateButtonStates()
            showMedia(getPoi()?.media)
        } else {
            binding.titleText.text = itemTitle
            updateRatingBar()
            updateLikeCount()
            updateShareCount()
            updateButtonStates()
            showMedia(getPoi()?.media)

            updateOpeningHours(getPoi()?.hoursSchedule)

            // check if we need to open a magazine
            if (getMagazineNews() != null) {
                // Opened once here and then cleared, so a later updateViews(false) does not open
                // it again.
                MagazineDetailsActivity.startWithNews(this, getMagazineNews())
                // clear value to prevent that it (magazine) is opened again
                setMagazineNews(null)
            }
        }
        // Runs in both modes so the tabs always show the latest detailed rating.
        tabsAdapter?.setRatingDetails(model?.ratingDetailed)
    }

    private fun openRateDialog() {
        // An unauthenticated user gets whatever checkAuthenticated does and no rate screen.
        if (!checkAuthenticated()) {
            return
        }
        val currentModel = model
        // Passes the user's previous rating and rated state so the rate screen can prefill them.
        // The last flag comes from isRatingAllowed.
        RateDetailActivity.start(this, currentModel?.userRating, itemId, itemTitle, currentModel?.isRated, itemType, true,
            isRatingAllowed(itemId))
    }

    /**
     * Shows or hides the opening hours and the further details.
     */
    private fun toggleSchedule() {
        // Collapsing hides the description, the hours block, the extra info and the container, and
        // restores the "open hours" label. Expanding shows the container, the schedule list only
        // when a schedule exists, and the description only when it is non-empty.
        if (getPoi() == null) {
            return
        }
        if (scheduleExpanded) {
            ViewUtils.gone(binding.descriptionText)
            ViewUtils.gone(binding.openingHoursTitle)
            ViewUtils.gone(binding.openingHoursList)
            ViewUtils.gone(binding.extraInfoTitle)
            ViewUtils.gone(binding.extraInfoIcon)
            ViewUtils.gone(binding.extraInfoLabel)
            ViewUtils.gone(binding.infoContainer)
            binding.openingHoursToggle.setText(R.string.open_hours)
            binding.openingHoursToggle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_chevron_up_small, 0)
        } else {
            ViewUtils.visible(binding.infoContainer)
            if (!getPoi()?.hoursSchedule?.schedule.isNullOrEmpty()) {
                if (scheduleAdapter == null) {
                    scheduleAdapter = RecyclerHelper(
                        binding.openingHoursList, R.layout.item_opening_hours,
                        OpeningHoursAdapter(this, getPoi()?.hoursSchedule?.schedule),
                        false
                    )
                    scheduleAdapter!!.setFixedSizeMode(true)
                }

                ViewUtils.visible(binding.openingHoursTitle)
                ViewUtils.visible(binding.openingHoursList)
            }
            if (!getPoi()?.description.isNullOrEmpty()) {
                ViewUtils.visible(binding.descriptionText)
            }
            // The layout is refreshed after the views have become visible so the expanded block is
            // measured.
            refreshLayout()
            binding.openingHoursToggle.setText(R.string.hide_open_hours)
            binding.openingHoursToggle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_chevron_down, 0)
        }
        // The flag flips after the views change, so it always describes what is on screen.
        scheduleExpanded = !scheduleExpanded
    }

    private fun updateOpeningHours(hoursSchedule: Hours?) {
        if (hoursSchedule != null && !hoursSchedule.isEmpty()) {
            val schedule = hoursSchedule.schedule
            // Calendar counts Sunday as 1 and Saturday as 7, so day runs from 0 for Sunday to 6
            // for Saturday.
            val day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1

            // first entry from today onwards, else the first one of the week before today
            var opening: DaySchedule? = null
            // The search goes forward from today through index 8. If nothing is found, it wraps to
            // indices 1 up to the day before today. For a Wednesday, day is 3, so indices 3 to 8
            // are checked, then 1 and 2. Index 0 is checked only on Sundays.
            for (i in day..8) {
                opening = schedule.get(i)
                if (opening != null) {
                    break
                }
            }
            if (opening == null && day > 1) {
                for (i in 1 until day) {
                    opening = schedule.get(i)
                    if (opening != null) {
                        break
                    }
                }
            }
            // Without any entry both the icon and the text for today's hours are hidden.
            if (opening == null) {
                ViewUtils.gone(binding.todayHoursIcon)
                ViewUtils.gone(binding.todayHoursText)
            } else {
                ViewUtils.visible(binding.todayHoursIcon)
                ViewUtils.visible(binding.todayHoursText)
                // An entry whose slotIndex equals today is labelled with the today string. Any
                // other entry uses its slotCount as a string resource id. The text then reads, for
                // example, "Today: " followed by the entry's toString.
                val occurs = if ((day == opening.slotIndex)) getString(R.string.today) else getString(opening.slotCount)
                binding.todayHoursText.text = "$occurs: $opening"
            }
        } else {
            // A missing or empty schedule hides the same two views.
            binding.todayHoursIcon.visibility = View.GONE
            binding.todayHoursText.visibility = View.GONE
        }
    }

    /**
     * Builds a non-interactive lite-mode map with every gesture and control turned off. A tap is
     * handled by the touch callback instead.
     */
    private fun setupMap() {
        try {
            if (Utils.isGooglePlayServicesInstalled(this)) {
                val options = GoogleMapOptions()
                options.liteMode(true)
                options.rotateGesturesEnabled(false)
                options.tiltGesturesEnabled(false)
                options.useViewLifecycleInFragment(false)
                options.zoomControlsEnabled(false)
                options.zoomGesturesEnabled(false)
                options.scrollGesturesEnabled(false)
                options.mapToolbarEnabled(false)
                options.compassEnabled(false)

                // When the location is already valid, the camera starts centred on it at zoom 15.
                // This also fills mapLocation, so updateMapMarker will not move the camera again.
                if (mapLocation == null && MapUtils.isValid(location)) {
                    mapLocation = LatLng(location!![0], location!![1])
                    val cameraPosition = CameraPosition.builder().zoom(15f)
                            .target(mapLocation!!).build()
                    options.camera(cameraPosition)
                }
                // mapView is nullable in the binding; without it no map is created, but the
                // container stays visible.
                binding.mapView?.initialize(this, options, object : MapViewCompat.MapCallbacks {
                    override fun onTouchDown(clickTarget: MapView?) {
                        // A tap opens the full MapActivity only once a location is known.
                        if (mapLocation != null) {
                            MapActivity.start(this@GymDetailsActivity, mapLocation, itemTitle, 0)
                        }
                    }

                    override fun onMapEvent(map: GoogleMap) {
                        // A map that becomes ready after the screen started finishing is ignored
                        // and never styled.
                        if (isFinishing) {
                            return
                        }
                        googleMap = map
                        googleMap!!.setMapStyle(MapStyleOptions.loadRawResourceStyle(this@GymDetailsActivity, R.raw.map_style))
                        // A marker is added here when the location was already valid. Otherwise
                        // updateViews adds it later, so whichever of the two happens last places
                        // it.
                        updateMapMarker()

                        val uiSettings = googleMap!!.getUiSettings()
                        uiSettings.setMapToolbarEnabled(false)
                        uiSettings.setCompassEnabled(false)
                    }
                })
            } else {
                // Without Google Play services the map container is hidden and a toast says maps
                // are unavailable.
                binding.mapContainer.visibility = View.GONE
                Toast.makeText(this, getString(R.string.maps_unavailable), Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            // Any exception while setting the map up just hides the container.
            binding.mapContainer.visibility = View.GONE
        }
    }

    private fun updateMapMarker() {
        // Needs both the ready map and a valid location. It is called from onMapEvent and from
        // updateViews, so it must tolerate running before either one is available.
        if (googleMap != null && MapUtils.isValid(location)) {
            // The camera is moved only when mapLocation was not preset by setupMap.
            if (mapLocation == null) {
                mapLocation = LatLng(location!![0], location!![1])
                MapUtils(googleMap).moveTo(mapLocation)
            }

            if (mapMarker == null) {
                mapMarker = googleMap!!.addMarker(MarkerOptions()
                        .position(mapLocation!!)
                        .icon(BitmapDescriptorFactory.fromBitmap(BitmapUtils.toBitmap(TintUtils.tintedDrawable(R.drawable.ic_map_marker, R.color.map_marker_tint, this))))
                        .title(itemTitle)
                )
            }
        }
    }

    private fun updateButtonStates() {
        // With no social object both social buttons are disabled. Otherwise each is enabled only
        // for a non-empty link. The phone and website buttons follow the same non-empty rule.
        val social = getPoi()?.social
        if (social == null) {
            binding.facebookButton.isEnabled = false
            binding.instagramButton.isEnabled = false
        } else {
            binding.facebookButton.isEnabled = !social.facebook.isNullOrEmpty()
            binding.instagramButton.isEnabled = !social.instagram.isNullOrEmpty()
        }
        binding.phoneButton.isEnabled = !getPoi()?.phone.isNullOrEmpty()

        binding.websiteButton.isEnabled = !getPoi()?.website.isNullOrEmpty()
        // The action button is shown only when the sub-project settings allow it and it has both a
        // title and a url. Its text is that title.
        if (actionButtonEnabled && !getPoi()?.action_button?.title.isNullOrEmpty() && !getPoi()?.action_button?.url.isNullOrEmpty()) {
            ViewUtils.visible(binding.actionButton)
            binding.actionButton.text = getPoi()?.action_button?.title
        } else {
            ViewUtils.gone(binding.actionButton)
        }
    }

    private fun updateServices() {
        val service = getPoi()?.referencesServices
        // Turns each referenced service into a ServiceItem. A null or empty result hides both the
        // list and its title.
        val items = CollectionUtils.mapToList(service) { ServiceItem(it) }
        if (items.isNullOrEmpty()) {
            ViewUtils.gone(binding.servicesList)
            ViewUtils.gone(binding.servicesTitle)
        } else {
            val activity = this
            // Every call creates a new adapter on the same RecyclerView. A click opens that
            // service's detail screen.
            servicesAdapter = RecyclerHelper(binding.servicesList, ServicesAdapter(this, items), false, false)
            servicesAdapter!!.setOnItemClickListener { item, _, _, _ ->
                ServiceDetailsActivity.start(activity, item)
            }
        }
    }

    override fun setResultData() {
        // Returns the gym id and the current POI under EXTRA_POI_ID and EXTRA_POI with RESULT_OK.
        val intent = Intent()
        intent.putExtra("EXTRA_POI_ID", itemId)
        intent.putExtra("EXTRA_POI", getPoi())
        setResult(RESULT_OK, intent)
    }

    override fun initColors() {
        super.initColors()
        defaultStyling = false

        // Custom and white-label builds turn ticket sales on and take the guest pass and trial
        // training flags from the style settings. Club and chain flavors may later overwrite these
        // in updateBottomButtons.
        if (AppConfig.CUSTOM_APP || Flavors.isWhiteLabel()) {
            ticketSalesEnabled = true
            guestPassEnabled = getStyles().settings.enableGuestpassLocation
            trialTrainingEnabled = getStyles().settings.enableTrialTrainingLocation
        }
    }

    /**
     * Shows the membership button if tickets are sold and a guest pass or a trial training is offered.
     */
    private fun updateMembershipVisibility() {
        // With ticket sales on, guest pass off and trial training on, the button is visible. With
        // ticket sales off it stays hidden whatever the other two flags are.
        ViewUtils.setVisible(binding.membershipButton, ticketSalesEnabled && (guestPassEnabled || trialTrainingEnabled))
    }

    private fun updatePremiumFlag() {
        premiumPoi = getPoi()?.isPremiumPoi == true
    }

    private fun updateBottomButtons() {
        // These four flags are reset first, so a reload whose settings drop a feature does not
        // keep the old true value. The action button, guest pass, trial and ticket flags are not
        // reset here.
        leadsEnabled = false
        chatEnabled = false
        tencardEnabled = false
        onlineMembershipEnabled = false

        // All settings come from the deepest sub-project. When it, or its settings, are missing,
        // only chat is decided, from the profile's studio chat setting.
        val sub = getPoi()?.deepestSubProject
        if (sub != null) {
            val settings = sub.settings
            if (settings != null) {
                val application_settings = sub.application_settings
                // The appointments tab is shown only when appointment booking is enabled and the
                // application settings hold a non-empty entry for this gym's id.
                if (settings.enableAppointment && !application_settings?.appointment_booking.isNullOrEmpty() &&
                    !application_settings?.appointment_booking?.get(itemId).isNullOrEmpty()) {
                    // Relies on setupTabs having created tabsAdapter before the POI result
                    // arrives.
                    tabsAdapter!!.showAppointments()
                }
                leadsEnabled = settings.enableLeads
                chatEnabled = settings.enableChat
                tencardEnabled = settings.enableTencard
                // Online membership needs the GYM_DETAIL_SHOW_ONLINE_MEMBERSHIP config flag and
                // the setting on, and is off whenever enableMagicline is set.
                onlineMembershipEnabled = AppConfig.SHOW_ONLINE_MEMBERSHIP_GYM_DETAIL && settings.enable_online_membership && !settings.enableMagicline
                actionButtonEnabled = settings.enableActionButton
                if (Flavors.isClubFlavor() || Flavors.isChainFlavor()) {
                    guestPassEnabled = settings.enableGuestPass
                    trialTrainingEnabled = settings.enable_trial_training
                    ticketSalesEnabled = settings.enableFitnessNationSellingTickets

                    updateMembershipVisibility()
                }
            } else {
                chatEnabled = getAppSettings().getProfileSettings().isStudioAllowChat()
            }
        } else {
            chatEnabled = getAppSettings().getProfileSettings().isStudioAllowChat()
        }
        // The buttons below are only ever made visible, never hidden, so one shown by an earlier
        // load stays shown.
        if (trialTrainingEnabled) {
            ViewUtils.visible(binding.trialTrainingButton)
        }
        if (AppConfig.GYM_DETAIL_SHOW_BOTTOM_BUTTONS) {
            if (onlineMembershipEnabled) {
                ViewUtils.visible(binding.onlineMembershipButton)
            }
            // The contact button needs the config flag, a premium POI, and chat or leads enabled.
            // This matches the entries that showContactDialog can offer.
            val showLeads = AppConfig.GYM_DETAIL_SHOW_CONTACT && premiumPoi && (chatEnabled || leadsEnabled)
            if (showLeads) {
                ViewUtils.visible(binding.contactButton)
            }
            if (tencardEnabled) {
                ViewUtils.visible(binding.tencardButton)
            }
            // The bar itself appears when at least one of its buttons has a reason to show.
            if (membershipButtonEnabled || showLeads || tencardEnabled || trialTrainingEnabled) {
                ViewUtils.visible(binding.bottomBottomBar)
            }
        }
    }

    override fun showBottomBar() {
        // Runs only when no animation is active, the bar is pushed down (translationY above 0) and
        // it is not GONE. It moves up by the measured height: with a height of 56 px, a bar at 56
        // returns to 0.
        if (AppConfig.GYM_DETAIL_SHOW_BOTTOM_BUTTONS && !bottomBarAnimating && !(binding.bottomBottomBar.translationY <= 0f)
            && binding.bottomBottomBar.visibility != View.GONE) {
            bottomBarAnimating = true
            binding.bottomBottomBar.animate()
                    .translationYBy(-bottomBarHeight.toFloat())
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            bottomBarAnimating = false
                        }
                    })
        }
    }

    override fun hideBottomBar(toggleVisibility: Boolean) {
        // Runs only when the bar sits at or above 0. It moves down by its height, from 0 to 56 in
        // the same example. With toggleVisibility true the bar ends GONE, and showBottomBar then
        // refuses to bring it back until something makes it visible again.
        if (AppConfig.GYM_DETAIL_SHOW_BOTTOM_BUTTONS && !bottomBarAnimating && !(binding.bottomBottomBar.translationY > 0f)) {
            bottomBarAnimating = true
            binding.bottomBottomBar.animate()
                    .translationYBy(bottomBarHeight.toFloat())
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            bottomBarAnimating = false
                            if (toggleVisibility) ViewUtils.gone(binding.bottomBottomBar)
                        }
                    })
        }
    }

    override fun isBookable(booking: Booking): Boolean {
        // Delegates to the tabs' isBooked check and returns false while the tabs do not exist. The
        // other booking methods likewise do nothing, or return null, without tabs.
        return tabsAdapter?.isBooked(booking) ?: false
    }

    override fun setBookingsMap(bookings: HashMap<String, Booking>?) {
        tabsAdapter?.setBookings(bookings)
    }

    override fun updateBookings(bookings: HashMap<String, Booking>?) {
        tabsAdapter?.addBookings(bookings)
    }

    override fun removeBookings(bookings: HashMap<String, Booking>?, cancellingBookings: List<String>?) {
        tabsAdapter?.updateBookings(bookings, cancellingBookings)
    }

    override fun getBookings(): HashMap<String, Booking>? {
        return tabsAdapter?.getBookings()
    }

    override fun getHistoryHeaderString(): String {
        // For a Poi model the header reads "Gym detail (title)". Otherwise it is just the screen
        // name.
        if (model is Poi) {
            return getScreenName() + " (" + (model as Poi).title + ")"
        }
        return getScreenName()
    }

    override fun onRateClicked() {
        openRateDialog()
    }

    override fun getShareTitleRes() = R.string.action_share_gym

    override fun getIconDrawable(): Drawable? {
        // The club flavor uses the favorite icon tinted with a color resource. Every other case
        // uses the ripple background tinted with the accent color. Either result is cached in
        // cachedIcon and reused, so later style changes do not reach it.
        if (Flavors.isClubFlavor()) {
            if (cachedIcon == null) {
                cachedIcon = TintUtils.tintDrawableRes(AppCompatResources.getDrawable(this, R.drawable.ic_favorite), R.color.magicline_underline, getBaseContext())
            }
            return cachedIcon
        }
        if (!getStyles().isThemeEnabled()) {
            super.getIconDrawable()
        }
        if (cachedIcon == null) {
            cachedIcon = TintUtils.tint(
                AppCompatResources.getDrawable(this, R.drawable.ripple_background),
                getStyles().getAccentColor()
            )
        }
        return cachedIcon
    }

    override fun getActiveIconDrawable(): Drawable? {
        // Same scheme as getIconDrawable for the active state, using cachedActiveIcon and the
        // active ripple background.
        if (Flavors.isClubFlavor()) {
            if (cachedActiveIcon == null) {
                cachedActiveIcon = TintUtils.tintDrawableRes(AppCompatResources.getDrawable(this, R.drawable.ic_favorite), R.color.magicline_color, getBaseContext())
            }
            return cachedActiveIcon
        }
        if (!getStyles().isThemeEnabled()) {
            super.getActiveIconDrawable()
        }
        if (cachedActiveIcon == null) {
            cachedActiveIcon = TintUtils.tint(
                AppCompatResources.getDrawable(this, R.drawable.ripple_background_active),
                getStyles().getAccentColor()
            )
        }
        return cachedActiveIcon
    }

    override fun applyStyles() {
        super.applyStyles()
        // All recoloring happens only when a theme is enabled. Without a theme the layout's own
        // colors stay.
        if (getStyles().isThemeEnabled()) {
            TintUtils.setBackgroundTint(getStyles().getPrimaryColor(), binding.accentBar)

            val views = HashSet<View>()
            views.add(binding.tabLayout)
            views.add(binding.extraInfoTitle)
            views.add(binding.extraInfoLabel)
            views.add(binding.extraInfoIcon)
            views.add(binding.membershipButton)
            val styles = getStyles()
            styles.applyColorsTo(this, *views.toTypedArray())

            TintUtils.tint(
                getStyles().getAccentColor(),
                binding.trialTrainingButton, binding.contactButton, binding.onlineMembershipButton, binding.tencardButton
            )
            // The guest button is recolored only in builds with anonymous login enabled.
            if (AppConfig.ENABLE_ANONIMOUS_LOGIN) {
                getStyles().applyColorsTo(this, binding.themedButton, binding.guestButton)
            } else {
                getStyles().applyColorsTo(this, binding.themedButton)
            }
            binding.checkInsButton.iconTint = ColorStateList.valueOf(getStyles().getPrimaryColor())
            getStyles().tintTextViews(true, true, binding.roundedButton)
        }
    }

    override fun updateTitle() {
        // The action bar and the header carry the name, while the toolbar itself gets a
        // single-space title.
        toolbarActionBar?.setTitle(itemTitle)
        binding.toolbar.title = " "
        binding.headerTitle.text = itemTitle
    }

    override fun setupListeners() {
        super.setupListeners()

        // Each button is wired to its handler. The membership button hands its view to
        // onGuestClicked so the popup can anchor to it.
        binding.actionButton.setOnClickListener { view: View? -> openActionButton() }
        binding.openingHoursToggle.setOnClickListener { view: View? -> toggleSchedule() }
        binding.phoneButton.setOnClickListener { view: View? -> onCallClicked() }
        binding.websiteButton.setOnClickListener { view: View? -> openWebsite() }
        binding.facebookButton.setOnClickListener { view: View? -> openFacebook() }
        binding.instagramButton.setOnClickListener { view: View? -> openInstagram() }

        binding.ratingTextView.setOnClickListener { view: View? -> openRateDialog() }
        binding.trialTrainingButton.setOnClickListener { view: View? -> onTrialClicked() }
        binding.contactButton.setOnClickListener { view: View? -> showContactDialog() }
        binding.onlineMembershipButton.setOnClickListener { view: View? -> openFaq() }
        binding.tencardButton.setOnClickListener { view: View? -> openTerms() }
        binding.membershipButton.setOnClickListener { view: View -> onGuestClicked(view) }
    }

    override fun showRating(rating: Rating?) {
        if (rating != null) {
            // A count of zero adds nothing. Otherwise a line break and the underlined singular or
            // plural description follow the bold black average.
            val count = if (rating.count == 0) ""
                else "<br><u>" + Rating.getRatingDescr(rating.count, getString(R.string.rating_singular), getString(R.string.rating_plural)) + "</u>"
            ratingText = Html.fromHtml("<font color=\"#000000\"><b>" + SpanUtils.formatRating(rating.average.toDouble()) + "</b></font>" + count)
            binding.ratingTextView.text = ratingText
            binding.ratingTextView.visibility = View.VISIBLE
        } else {
            // Without a rating, ratingText still holds a "0.0" placeholder, but the view turns
            // INVISIBLE, so it keeps its space in the layout.
            ratingText = Html.fromHtml("<font color=\"#000000\"><b>0.0</b></font>")
            binding.ratingTextView.visibility = View.INVISIBLE
        }
    }

    override fun loadData() {
        // The base load runs first, then the two project jobs. If the POI was already loaded
        // earlier, the premium flag is refreshed at once from it.
        super.loadData()
        loadProjectData()

        if (itemLoaded) {
            updatePremiumFlag()
        }
    }

    override fun onStatusChanged(status: Int) {
    }

    override fun setupScrolling() {
        binding.scrollView.isNestedScrollingEnabled = true
        // The top of the tab layout is the threshold for pinning the tabs and for the header fade.
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            val scrollThreshold = binding.tabLayout.top
            val yDelta = scrollY - oldScrollY
            // Scroll deltas within ±10 px are ignored, so small jitter does not toggle the bottom
            // bar.
            if (yDelta > 10) {
                showBottomBar()
            } else if (yDelta < -10) {
                hideBottomBar(false)
            }
            // pin the tabs once the content scrolls past them
            if (scrollY > scrollThreshold) {
                binding.scrollView.stopNestedScroll(1)
                binding.scrollView.isNestedScrollingEnabled = true
                binding.tabLayout.translationY = (scrollY - scrollThreshold).toFloat()
                tabsAdapter?.setScrolledToTabs(true)
            } else {
                binding.tabLayout.translationY = 0f
                binding.scrollView.isNestedScrollingEnabled = false
                tabsAdapter?.setScrolledToTabs(scrollY >= scrollThreshold)
            }
            // The overlay alpha is 1 minus the eased scroll ratio. At scrollY 0 the overlay is
            // fully opaque; at 600 or more with a threshold of 600 it is fully transparent.
            var progress = MathUtils.clamp(scrollY.toFloat() / scrollThreshold, 0f, 1f)
            progress = 1 - interpolator2.getInterpolation(progress)
            binding.headerOverlay.alpha = progress
        })
    }

    @Suppress("deprecation")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A request-242 result carrying a WOYM is handled completely here and returns before
        // super. Created activities are added to the tabs only for the TARGET_GYM target.
        if (requestCode == 242 && resultCode == RESULT_OK && data != null) {
            val woym = Parcels.unwrap<WOYM>(data.getParcelableExtra("EXTRA_WOYM"))
            if (woym != null) {
                woymSession?.release()
                woymSession = woym
                woym.startCreating(this, busManager.jobManager, busManager.bus) { activity, createdWoym, target ->
                    if ("TARGET_GYM" == target) {
                        tabsAdapter?.addActivity(activity, createdWoym)
                    }
                }
                return
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
        // A rating result, request 217, goes to the tabs and the model, then the rating stats are
        // reloaded from the server.
        if (requestCode == 217 && resultCode == RESULT_OK && data != null && data.extras != null) {
            val ua: UserActivity? = data.extras!!.getParcelable("EXTRA_RATING")
            tabsAdapter?.updateUserRating(ua)
            model?.userRating = ua?.userRating
            reloadRatingData()
            return
        }
        // Every other result, after super, goes to the tabs.
        tabsAdapter?.onActivityResult(requestCode, resultCode, data)
    }

    override fun loadHeaderImage(image: String?) {
        val view = binding.headerImage
        // The image is loaded untransformed and downsampled so it is never upscaled. A failed or
        // cleared load changes nothing in the view.
        Glide.with(this).load(image).dontTransform().downsample(DownsampleStrategy.AT_MOST)
                .into(object : CustomViewTarget<ImageView, Drawable>(view) {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                    }

                    override fun onResourceCleared(placeholder: Drawable?) {
                    }

                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        // darken the header image with an overlay
                        val layers = arrayOf(resource, ContextCompat.getDrawable(this@GymDetailsActivity, R.color.image_overlay))
                        val d = LayerDrawable(layers)
                        binding.headerImage.setImageDrawable(d)
                    }
                })
    }

    override fun onBackPressed() {
        // The tabs get the first chance to consume back; only otherwise does the activity handle
        // it.
        if (tabsAdapter?.onBackPressed() == true) return

        super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Menu items are likewise offered to the tabs before the base class.
        return tabsAdapter?.onOptionsItemSelected(item) == true || super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The map view is optional in the binding, so the forwarding is null-safe. The same holds
        // in onLowMemory.
        binding.mapView?.onSaveInstanceState(outState)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView?.onLowMemory()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the tabs and any WOYM session after the base teardown.
        tabsAdapter?.release()
        woymSession?.release()
    }

    override fun initViews() {
        // Set before super.initViews, presumably so the base uses it while building its views.
        setHeaderCollapsible(true)

        super.initViews()

        headerHeight = Utils.dpToPixels(resources, 32)
        actionBarSize = Utils.getThemeDimensionPixelSize(this, R.attr.actionBarSize)
        // Must be computed before setupTabs, which passes it to GymTabsAdapter.
        contentWidth = Utils.getScreenWidth(this) - actionBarSize

        TouchFeedback.attach(binding.instagramButton, binding.facebookButton, binding.phoneButton, binding.websiteButton)
        setupMap()

        setupTabs()

        // Loads project offers for this gym through adUtils, using the fragment manager.
        adUtils.loadProjectOffers(this, supportFragmentManager, itemId)

        // Applies the flags that initColors may have set, before any POI data arrives.
        updateMembershipVisibility()
        setupToolbar()
    }

    override fun getToolbarColor(): Int {
        // A themed screen takes its primary and button text colors from the styles; otherwise the
        // base colors are used.
        return if (getStyles().isThemeEnabled()) {
            getStyles().getPrimaryColor()
        } else {
            super.getToolbarColor()
        }
    }

    override fun getToolbarTextColor(): Int {
        return if (getStyles().isThemeEnabled()) {
            getStyles().getButtonTextColor()
        } else {
            super.getToolbarTextColor()
        }
    }

    override fun getBackgroundColorRes(): Int {
        return R.color.icon_default
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 1 is the only code used by onCallClicked. Any grant failure is split into a denial
        // that can still show a rationale and a permanent denial.
        when (requestCode) {
            1 -> {
                if (PermissionUtils.allGranted(*grantResults)) {
                    callPhone()
                } else {
                    if ((PermissionUtils.shouldShowRationale(this, *callPermissions))) {
                        onPermissionDenied()
                    } else onPermissionPermanentlyDenied()
                }
            }
        }
    }

    private fun onGuestClicked(guestView: View) {
        // With both a guest pass and trial training, the popup offers a choice. With only one, it
        // opens directly. With neither, the click does nothing.
        val guestPass = guestPassEnabled
        if (guestPass && trialTrainingEnabled) {
            showInfoPopup(guestView)
        } else if (guestPass) {
            showDetailMessage(R.string.show_details)
        } else if (trialTrainingEnabled) {
            showWebsiteFromTrial()
        }
    }

    companion object {

        /**
         * CALL_PHONE is the only permission checked and requested before callPhone.
         */
        private val callPermissions = arrayOf("android.permission.CALL_PHONE")

        /**
         * GymDetailsWoymCallback's target: of what a WOYM started here creates, only the
         * activities for "TARGET_GYM" are added to the tabs (as the result handler's own callback).
         */
        @JvmStatic
        fun dispatchWoymTarget(screen: GymDetailsActivity, activity: UserActivity, createdWoym: WOYM, target: String?) {
            if ("TARGET_GYM" == target) {
                screen.tabsAdapter?.addActivity(activity, createdWoym)
            }
        }

        /**
         * Returns the shared array itself, not a copy.
         */
        fun getCallPermissions(): Array<String> {
            return callPermissions
        }

        @JvmStatic
        fun startWithNews(activity: Activity, news: News) {
            val i = Intent(activity, GymDetailsActivity::class.java)
            // The news item is wrapped with Parcels. The screen is started for result with request
            // code 216, as in the other launchers.
            i.putExtra("EXTRA_NEWS", Parcels.wrap(news))
            activity.startActivityForResult(i, 216)
        }

        @JvmStatic
        fun startWithPoi(poiActivity: Context, poi: Poi?) {
            val i = Intent(poiActivity, GymDetailsActivity::class.java)
            i.putExtra("EXTRA_POI", poi)
            // Only an Activity context can receive a result. Any other context starts the screen
            // without one.
            if (poiActivity is Activity) {
                poiActivity.startActivityForResult(i, 216)
            } else {
                poiActivity.startActivity(i)
            }
        }

        fun startWithPoiForResult(handle: ActivityResultCaller?, poi: Poi?, callback: ActivityResultCallback<ActivityResult>?) {
            // Returns silently when no intent can be created for the given caller.
            val i: Intent = ResultLauncher.createIntent(handle, GymDetailsActivity::class.java) ?: return
            i.putExtra("EXTRA_POI", poi)
            ResultLauncher.launch(handle, i, 216, callback)
        }

        @JvmStatic
        fun startWithPoiFromFragment(poiFragment: Fragment, poi: Poi?) {
            val i = Intent(poiFragment.activity, GymDetailsActivity::class.java)
            i.putExtra("EXTRA_POI", poi)
            // Started from the fragment, so the result reaches that fragment's onActivityResult.
            poiFragment.startActivityForResult(i, 216)
        }
    }

}
