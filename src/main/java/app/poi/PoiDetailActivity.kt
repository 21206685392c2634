package app.poi

import org.greenrobot.eventbus.Subscribe
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.core.content.IntentCompat
import app.async.CancellableTask
import app.config.BoolConstants
import app.model.ContentCategory
import de.lorletec.BaseApp
import de.lorletec.R
import de.lorletec.api.modelnoproguard.news.News
import de.lorletec.core.jobs.checkEventDelivered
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
     * The cast assumes every subclass inflates a BasePoiActivityBinding as its viewBinding.
     */
    private val binding: BasePoiActivityBinding
        get() = viewBinding as BasePoiActivityBinding
    private var poi: Poi? = null
    private var news: News? = null

    private var iconVisible = false
    private var favorite = false

    @JvmField
    protected var notFavoriteDrawable: Drawable? = null
    @JvmField
    protected var favoriteDrawable: Drawable? = null
    override fun setupViews() {
        super.setupViews()
        updateFavoriteIcon()
    }

    /**
     * Sticky subscription, so a CancellableTask posted before this screen registered is still
     * delivered.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onDeviceLogoutEvent(task: CancellableTask) {
        // The task is passed on with postDirect in every case. When the callback reports true, the
        // stored favorite is left untouched. Otherwise the stored favorite item and the local flag
        // are cleared and the icon is redrawn.
        busManager.postWithCallback(task) { b ->
            busManager.postDirect(task)
            if (b == true) {
                return@postWithCallback
            }
            settings.setFavoriteItem(null, null)
            favorite = false
            updateFavoriteIcon()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the sticky task so a later screen does not receive this one again.
        busManager.removeStickyEvent(CancellableTask::class.java)
    }

    /**
     * Returns the POI.
     */
    protected fun getPoi(): Poi? {
        return poi
    }

    protected fun getNews(): News? {
        return news
    }

    protected fun setPoi(poi: Poi?) {
        this.poi = poi
    }

    protected fun setNews(news: News?) {
        this.news = news
    }

    private fun bindPoi() {
        if (poi != null) {
            activityId = poi!!.id
            detailTitle = poi!!.title
        }
        contentType = ContentCategory.POI
        bindPoi(poi)
    }

    /**
     * Whether the current POI is marked as favorite.
     *
     * @return true if the POI is a favorite
     */
    protected fun isFavorite(): Boolean {
        // Partner builds always read the stored favorites list. German market builds read it only
        // for a logged-in user and report false otherwise. All other builds use the local flag set
        // in onBeforeSetup or toggleFavorite.
        return if (BaseApp.isPartnerBuild()) {
            settings.favorites.contains(activityId)
        } else if (BaseApp.isGermanMarket()) {
            if (isLoggedIn()) {
                settings.favorites.contains(activityId)
            } else {
                false
            }
        } else {
            favorite
        }
    }

    private fun updateFavoriteIcon() {
        // Does nothing until iconVisible has been set, either in onBeforeSetup or
        // onPostViewCreated, and does nothing once the activity is finishing.
        if (iconVisible && binding.mapPreview != null && !isFinishing) {
            binding.mapPreview.visibility = View.VISIBLE
            if (isFavorite()) {
                binding.mapPreview.setImageDrawable(getFavoriteDrawable())
            } else {
                binding.mapPreview.setImageDrawable(getNotFavoriteDrawable())
            }
        }
    }

    /**
     * A News extra takes precedence over EXTRA_POI, and only the news path marks the screen ready.
     * When neither extra yields a POI, only the id from EXTRA_POI_ID is kept.
     */
    override fun onBeforeSetup() {
        news = Parcels.unwrap(
            IntentCompat.getParcelableExtra(
                intent, "EXTRA_NEWS",
                Parcelable::class.java
            )
        ) as News?
        if (news != null) {
            poi = ModelMapper.toPoi(news?.referencesPoi)
            isReady = true
        } else {
            // extract poi object
            poi = IntentCompat.getParcelableExtra(intent, "EXTRA_POI", Poi::class.java)
            if (poi == null) {
                activityId = intent.getStringExtra("EXTRA_POI_ID")
            }
        }
        // Must run before the favorite check below, which compares against the activityId set
        // here. With a null POI, the id from EXTRA_POI_ID is left as it is.
        bindPoi()
        // With anonymous login, the icon is shown only to logged-out users. Their single favorite
        // comes from the stored user, including its title and header image.
        if (BoolConstants.ENABLE_ANONIMOUS_LOGIN) {
            if (isLoggedIn()) {
                iconVisible = false
            } else {
                iconVisible = true
                val poiId = settings.user.favoritePoiId
                if (poiId != null && poiId.isNotEmpty()) {
                    favorite = EqualityUtils.stringsEqual(poiId, activityId)
                    if (favorite) {
                        detailTitle = settings.user.favoriteTitle
                        val imageUrl = settings.user.favoriteImageUrl
                        if (imageUrl != null && imageUrl.isNotEmpty()) {
                            // Builds one header from the stored image URL, replacing any headers
                            // already in the container.
                            val list: MutableList<Media> = ArrayList(1)
                            val media = Media()
                            media.imageUrl = imageUrl
                            list.add(media)
                            if (mediaContainer == null) {
                                mediaContainer = MediaContainer()
                            }
                            mediaContainer?.headers = list
                        }
                    }
                }
            }
        }
    }

    override fun onPostViewCreated() {
        // Partner and German market builds always show the icon and manage it through the backend
        // jobs in toggleFavorite.
        if (BaseApp.isPartnerBuild() || BaseApp.isGermanMarket()) {
            binding.mapPreview.setImageResource(2131231153)
            iconVisible = true
        }
    }

    /* LISTENING TO EVENTS START */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPostPoiToFavoritesEvent(request: PostPoiToFavoritesEvent) {
        // When checkEventDelivered returns true, neither the icon refresh nor the toast happens.
        if (checkEventDelivered(busManager, request)) return
        updateFavoriteIcon()
        Toast.makeText(
            this@PoiDetailActivity,
            R.string.poi_successfully_favorited,
            Toast.LENGTH_LONG
        ).show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeletePoiFromFavoritesEvent(request: DeletePoiFromFavoritesEvent) {
        if (checkEventDelivered(busManager, request)) return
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
        // A null or empty string counts as absent. Each flag gates the view whose click listener
        // opens the same text: addressText opens terms, websiteText opens data_protection, and
        // phoneText opens terms_and_conds.
        val hasAddressInformation = poi?.terms != null && poi!!.terms.length > 0
        val hasContactInformation =
            poi?.data_protection != null && poi!!.data_protection.length > 0
        val hasAliasInformation =
            poi?.terms_and_conds != null && poi!!.terms_and_conds.length > 0
        if (binding.addressText != null) {
            ViewUtils2.setVisible(binding.addressText, hasAddressInformation)
        }
        if (binding.websiteText != null) {
            ViewUtils2.setVisible(binding.websiteText, hasContactInformation)
        }
        if (binding.phoneText != null) {
            ViewUtils2.setVisible(binding.phoneText, hasAliasInformation)
        }
        if (binding.headerView != null) {
            // The header stays visible when only a description is present.
            if (hasAddressInformation || hasContactInformation || hasAliasInformation || (poi?.description != null && poi!!.description.length > 0)) {
                ViewUtils2.show(binding.headerView)
            } else {
                ViewUtils2.hide(binding.headerView)
            }
        }
    }

    private fun showTerms() {
        // Does nothing without a POI. The same applies to the two methods below.
        poi ?: return
        val title = getString(R.string.intro_terms)
        SimpleTextActivity.start(this, title, poi!!.terms, true)
    }

    private fun showDataProtection() {
        poi ?: return
        val title = getString(R.string.poi_dataProtection_title)
        SimpleTextActivity.start(this, title, poi!!.data_protection, true)
    }

    private fun showTermsAndConds() {
        poi ?: return
        val title = getString(R.string.poi_contact_title)
        SimpleTextActivity.start(this, title, poi!!.terms_and_conds, true)
    }

    private fun toggleFavorite() {
        // partner and German market builds store favorites in the backend via jobs
        if (BaseApp.isPartnerBuild() || BaseApp.isGermanMarket()) {
            // Needs a non-empty id and a logged-in user. The icon is not changed here; it is
            // redrawn when the favorite or unfavorite event arrives.
            if (activityId.isNullOrEmpty() || !checkLoggedIn(false)) {
                return
            }
            if (isFavorite()) {
                busManager.enqueueJob(UnfavoritePoiJob(activityId, busManager.tag))
            } else {
                busManager.enqueueJob(FavoritePoiJob(activityId, busManager.tag))
            }
        } else {
            if (favorite) {
                // Un-favoriting only enqueues the job and leaves `favorite` unchanged here.
                busManager.enqueueJob(DeviceLogoffJob(false, busManager.tag))
            } else {
                // Requests a square size, e.g. a widget_width of 300px gives 300x300.
                val sizeToFit = AndroidUtils.getDimensionPixelSize(
                    resources,
                    R.dimen.widget_width
                )
                settings.setFavoriteItem(poi, Dimensions(sizeToFit, sizeToFit))
                // This branch only runs while `favorite` is false, so the flag always ends up
                // true.
                favorite = !favorite
                updateFavoriteIcon()
            }
        }
    }

    override fun setupClickListeners() {
        super.setupClickListeners()
        if (binding.addressText != null) {
            binding.addressText.setOnClickListener { v: View? -> showTerms() }
        }
        if (binding.phoneText != null) {
            binding.phoneText.setOnClickListener { v: View? -> showTermsAndConds() }
        }
        if (binding.websiteText != null) {
            binding.websiteText.setOnClickListener { v: View? -> showDataProtection() }
        }
        binding.mapPreview.setOnClickListener { v: View? -> toggleFavorite() }
    }

    protected open fun getNotFavoriteDrawable(): Drawable? {
        // Loaded once and then cached. Subclasses may preset the protected field or override this
        // getter.
        if (notFavoriteDrawable == null) {
            notFavoriteDrawable =
                AppCompatResources.b(this@PoiDetailActivity, R.drawable.ic_unfved)
        }
        return notFavoriteDrawable
    }

    protected open fun getFavoriteDrawable(): Drawable? {
        if (favoriteDrawable == null) {
            favoriteDrawable =
                AppCompatResources.b(this@PoiDetailActivity, R.drawable.ic_fved)
        }
        return favoriteDrawable
    }

    companion object
}
