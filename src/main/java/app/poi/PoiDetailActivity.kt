/*
 * Base detail screen for a POI that arrives as an object, as an id, or as the POI referenced by a
 * news item, and that lets the user mark it as favorite by tapping the map preview image.
 * onBeforeSetup reads the intent extras, binds the POI and decides whether the icon is shown;
 * onPostViewCreated does the same for partner and German market builds. In those builds favorite
 * state comes from the profile and toggling enqueues favorite jobs. Other builds use the local
 * favorite flag, and toggling either stores the POI in config or enqueues a device logoff. Bus
 * events for favorites and the sticky CancellableTask redraw the icon afterwards.
 */
package app.poi

import org.greenrobot.eventbus.Subscribe
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import app.async.CancellableTask
import app.config.BoolConstants
import app.model.ContentCategory
import de.lorletec.BaseApp
import de.lorletec.R
import de.lorletec.api.modelnoproguard.news.News
import de.lorletec.core.jobs.device.DeviceLogoffJob
import de.lorletec.core.jobs.poi.FavoritePoiJob
import de.lorletec.core.jobs.poi.UnfavoritePoiJob
import de.lorletec.core.model.gyms.Poi
import de.lorletec.core.model.media.Media
import de.lorletec.core.model.media.MediaContainer
import de.lorletec.ui.base.SimpleTextActivity
import de.lorletec.ui.gyms.BasePoiActivityBinding
import ui.details.BaseDetailActivity
import favorites.DeletePoiFromFavoritesEvent
import favorites.PostPoiToFavoritesEvent
import app.model2.Dimensions
import androidx.appcompat.content.res.AppCompatResources
import app.image.ModelMapper
import org.greenrobot.eventbus.ThreadMode
import org.parceler.Parcels
import app.util.AndroidUtils
import app.util.EqualityUtils
import app.util.ViewUtils2

/**
 * Base class for POI and News detail screens.
 */
abstract class PoiDetailActivity : BaseDetailActivity() {
    /**
     * Casts the base viewBinding on every access, so a subclass must inflate a
     * BasePoiActivityBinding or the cast throws.
     */
    private val poiBinding: BasePoiActivityBinding
        get() = viewBinding as BasePoiActivityBinding
    private var poiItem: Poi? = null
    private var news: News? = null

    /**
     * Gate for updateFavoriteIcon: while false, the map preview keeps whatever visibility and
     * image it already had.
     */
    private var iconVisible = false
    /**
     * Local favorite flag, read by isFavorite only outside partner and German market builds; set
     * from the stored profile POI id in onBeforeSetup and changed by toggleFavorite or
     * onDeviceLogoutEvent.
     */
    private var favorite = false

    /**
     * Filled on first use by getNotFavoriteDrawable; a subclass may assign it earlier to supply
     * its own image.
     */
    @JvmField
    protected var notFavoriteDrawable: Drawable? = null
    @JvmField
    protected var favoriteDrawable: Drawable? = null
    override fun setupViews() {
        super.setupViews()
        updateFavoriteIcon()
    }

    /**
     * Sticky main-thread handler: the task is posted again with a callback, and only when the
     * callback gives something other than true are the stored POI cleared, favorite reset to false
     * and the icon redrawn.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onDeviceLogoutEvent(task: CancellableTask) {
        busManager.postWithCallback(task) { b ->
            busManager.postDirect(task)
            if (b == true) {
                return@postWithCallback
            }
            config.onPoiUpdate(null, null)
            favorite = false
            updateFavoriteIcon()
        }
    }

    /**
     * Drops the sticky CancellableTask when the screen goes away, so it is not kept for later
     * subscribers.
     */
    override fun onDestroy() {
        super.onDestroy()
        busManager.removeStickyEvent(CancellableTask::class.java)
    }

    /**
     * Returns the POI.
     */
    protected fun getPoi(): Poi? {
        return poiItem
    }

    protected fun getMagazineNews(): News? {
        return news
    }

    protected fun setPoi(poi: Poi?) {
        this.poiItem = poi
    }

    protected fun setMagazineNews(news: News?) {
        this.news = news
    }

    /**
     * activityId and title are replaced only when a POI object exists; with only EXTRA_POI_ID the
     * id set in onBeforeSetup is kept and the overload receives null.
     */
    private fun bindPoi() {
        if (poiItem != null) {
            activityId = poiItem!!.id
            title = poiItem!!.title
        }
        contentType = ContentCategory.POI
        bindPoi(poiItem)
    }

    /**
     * Whether the current POI is marked as favorite.
     *
     * @return true if the POI is a favorite
     */
    protected fun isFavorite(): Boolean {
        // Partner builds always ask the profile; German market builds ask it only when logged in
        // and answer false otherwise; every other build uses the local favorite flag.
        return if (BaseApp.isPartnerBuild()) {
            config.profileInfo.isFavorite(activityId)
        } else if (BaseApp.isGermanMarket()) {
            if (isLoggedIn) {
                config.profileInfo.isFavorite(activityId)
            } else {
                false
            }
        } else {
            favorite
        }
    }

    private fun updateFavoriteIcon() {
        // Does nothing until iconVisible is set, when the preview view is absent, or while the
        // activity is finishing.
        if (iconVisible && poiBinding.mapPreview != null && !isFinishing) {
            poiBinding.mapPreview.visibility = View.VISIBLE
            if (isFavorite()) {
                poiBinding.mapPreview.setImageDrawable(getFavoriteDrawable())
            } else {
                poiBinding.mapPreview.setImageDrawable(getNotFavoriteDrawable())
            }
        }
    }

    override fun onBeforeSetup() {
        // A news extra takes precedence over EXTRA_POI: its referenced POI is mapped to a Poi and
        // the screen is marked ready right away.
        news = Parcels.unwrap<News?>(intent.getParcelableExtra<Parcelable>("EXTRA_NEWS"))
        if (news != null) {
            poiItem = ModelMapper.toPoi(news?.referencesPoi)
            isReady = true
        } else {
            // extract poi object
            poiItem = intent.getParcelableExtra<Poi>("EXTRA_POI")
            if (poiItem == null) {
                activityId = intent.getStringExtra("EXTRA_POI_ID")
            }
        }
        // Has to run before the anonymous-login block, which compares the stored profile POI id
        // with the activityId set here.
        bindPoi()
        if (BoolConstants.ENABLE_ANONIMOUS_LOGIN) {
            if (isLoggedIn) {
                // Logged-in users get no icon from this block.
                iconVisible = false
            } else {
                iconVisible = true
                val poiId = config.profileSettings.poiId
                if (poiId != null && poiId.isNotEmpty()) {
                    // profileSettings holds a single POI id, so favorite is true only when it is
                    // this screen's POI; the saved title and thumbnail then replace the bound
                    // ones.
                    favorite = EqualityUtils.stringsEqual(poiId, activityId)
                    if (favorite) {
                        title = config.profileSettings.title
                        val imageUrl = config.profileSettings.imageThumbnailUrl
                        if (imageUrl != null && imageUrl.isNotEmpty()) {
                            // The thumbnail becomes the only header image, and a MediaContainer is
                            // created first if none exists yet.
                            val list: MutableList<Media> = ArrayList(1)
                            val header = Media()
                            header.imageUrl = imageUrl
                            list.add(header)
                            if (media == null) {
                                media = MediaContainer()
                            }
                            media?.headers = list
                        }
                    }
                }
            }
        }
    }

    override fun onPostViewCreated() {
        if (BaseApp.isPartnerBuild() || BaseApp.isGermanMarket()) {
            // Sets a fixed image and enables the icon but does not redraw it; the favorite
            // drawable replaces the image on the next updateFavoriteIcon call.
            poiBinding.mapPreview.setImageResource(2131231153)
            iconVisible = true
        }
    }

    /* LISTENING TO EVENTS START */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPostPoiToFavoritesEvent(request: PostPoiToFavoritesEvent) {
        // Returns early when busManager reports the request as already delivered; otherwise the
        // icon is redrawn from isFavorite and a confirmation toast is shown.
        if (busManager.isEventDelivered(request)) return
        updateFavoriteIcon()
        Toast.makeText(
            this@PoiDetailActivity,
            R.string.poi_successfully_favorited,
            Toast.LENGTH_LONG
        ).show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeletePoiFromFavoritesEvent(request: DeletePoiFromFavoritesEvent) {
        // Same check as onPostPoiToFavoritesEvent, with the removal message.
        if (busManager.isEventDelivered(request)) return
        updateFavoriteIcon()
        Toast.makeText(
            this@PoiDetailActivity,
            R.string.poi_successfully_removed_favorites,
            Toast.LENGTH_LONG
        ).show()
    }
    /* LISTENING TO EVENTS END */
    /**
     * Conditionally hide/show distinct parts.
     */
    protected fun updateSectionVisibility() {
        // Each section is visible only for a non-null, non-empty POI string: terms drive
        // addressText, data_protection drives websiteText and terms_and_conds drives phoneText.
        val hasAddressInformation = poiItem?.terms != null && poiItem!!.terms.length > 0
        val hasContactInformation =
            poiItem?.data_protection != null && poiItem!!.data_protection.length > 0
        val hasAliasInformation =
            poiItem?.terms_and_conds != null && poiItem!!.terms_and_conds.length > 0
        if (poiBinding.addressText != null) {
            ViewUtils2.setVisible(poiBinding.addressText, hasAddressInformation)
        }
        if (poiBinding.websiteText != null) {
            ViewUtils2.setVisible(poiBinding.websiteText, hasContactInformation)
        }
        if (poiBinding.phoneText != null) {
            ViewUtils2.setVisible(poiBinding.phoneText, hasAliasInformation)
        }
        if (poiBinding.headerView != null) {
            // The header stays visible when any of the three texts or the description is
            // non-empty; with no POI every check is false and the header is hidden.
            if (hasAddressInformation || hasContactInformation || hasAliasInformation || (poiItem?.description != null && poiItem!!.description.length > 0)) {
                ViewUtils2.show(poiBinding.headerView)
            } else {
                ViewUtils2.hide(poiBinding.headerView)
            }
        }
    }

    private fun showTerms() {
        // Does nothing without a POI; otherwise opens the full terms text under the intro_terms
        // title, as the two methods below do for their own texts.
        poiItem ?: return
        val title = getString(R.string.intro_terms)
        SimpleTextActivity.launch(this, title, poiItem!!.terms, true)
    }

    private fun showDataProtection() {
        poiItem ?: return
        val title = getString(R.string.poi_dataProtection_title)
        SimpleTextActivity.launch(this, title, poiItem!!.data_protection, true)
    }

    private fun showTermsAndConds() {
        poiItem ?: return
        val title = getString(R.string.poi_contact_title)
        SimpleTextActivity.launch(this, title, poiItem!!.terms_and_conds, true)
    }

    private fun toggleFavorite() {
        // partner and German market builds store favorites in the backend via jobs
        if (BaseApp.isPartnerBuild() || BaseApp.isGermanMarket()) {
            // Stops when there is no id or when notifyNotAuthenticated(false) returns false; this
            // branch never redraws the icon itself.
            if (activityId.isNullOrEmpty() || !notifyNotAuthenticated(false)) {
                return
            }
            // The job is chosen from the current profile state, so a favorite POI is unfavorited
            // and any other POI is favorited.
            if (isFavorite()) {
                busManager.enqueueJob(UnfavoritePoiJob(activityId, busManager.tag))
            } else {
                busManager.enqueueJob(FavoritePoiJob(activityId, busManager.tag))
            }
        } else {
            if (favorite) {
                // The local flag is left unchanged here; onDeviceLogoutEvent is the handler that
                // sets it to false.
                busManager.enqueueJob(DeviceLogoffJob(false, busManager.tag))
            } else {
                // Passes the POI to config with a square size taken from widget_width, e.g. a
                // width of 200 px gives Dimensions(200, 200), then marks the POI as favorite and
                // redraws.
                val sizeToFit = AndroidUtils.getDimensionPixelSize(
                    resources,
                    R.dimen.widget_width
                )
                config.onPoiUpdate(poiItem, Dimensions(sizeToFit, sizeToFit))
                favorite = !favorite
                updateFavoriteIcon()
            }
        }
    }

    override fun setupClickListeners() {
        super.setupClickListeners()
        // The text sections get listeners only when the binding has them; the map preview doubles
        // as the favorite toggle.
        if (poiBinding.addressText != null) {
            poiBinding.addressText.setOnClickListener { v: View? -> showTerms() }
        }
        if (poiBinding.phoneText != null) {
            poiBinding.phoneText.setOnClickListener { v: View? -> showTermsAndConds() }
        }
        if (poiBinding.websiteText != null) {
            poiBinding.websiteText.setOnClickListener { v: View? -> showDataProtection() }
        }
        poiBinding.mapPreview.setOnClickListener { v: View? -> toggleFavorite() }
    }

    /**
     * Loads the drawable once and caches it in notFavoriteDrawable; subclasses may override this
     * to supply a different image, and getFavoriteDrawable below works the same way.
     */
    protected open fun getNotFavoriteDrawable(): Drawable? {
        if (notFavoriteDrawable == null) {
            notFavoriteDrawable =
                AppCompatResources.getDrawable(this@PoiDetailActivity, R.drawable.ic_unfved)
        }
        return notFavoriteDrawable
    }

    protected open fun getFavoriteDrawable(): Drawable? {
        if (favoriteDrawable == null) {
            favoriteDrawable =
                AppCompatResources.getDrawable(this@PoiDetailActivity, R.drawable.ic_fved)
        }
        return favoriteDrawable
    }

    companion object
}
