package details

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.contract.AppConfig
import app.core.ui.ThemeManager
import app.model.ContentCategory
import app.poi.PoiDetailActivity
import app.prefs.PreferenceStore
import de.lorletec.R
import de.lorletec.core.model.gyms.Poi
import java.util.UUID
import ui.details.MenulessDetailActivity

/**
 * Base of the POI detail pages that load their POI themselves (the gym page): the screen is set up
 * from the POI or news of the intent through hooks (colours, views, listeners, scrolling, styles),
 * shows what the intent brought at once, loads the rest once the bus is attached and shows it
 * again through [updateViews]. Its menu comes from its tabs, so it inflates none of its own.
 */
abstract class BasePoiDetailsActivity : PoiDetailActivity(), MenulessDetailActivity {

    /** Set by the subclass once its POI reply came in. */
    protected var itemLoaded = false

    /** Job id of the rating reload, so its reply can be told apart from the full load. */
    protected val ratingJobId: String = UUID.randomUUID().toString()

    /** When false, the subclass colours the screen itself and the theme colours are not applied. */
    protected var defaultStyling = true

    private var headerCollapsible = false

    /** The POI's id, from the intent or the loaded POI. */
    protected val itemId: String?
        get() = activityId

    protected val itemTitle: String?
        get() = title

    protected val itemType: ContentCategory?
        get() = contentType

    /** The favourite icons, loaded once (see [getIconDrawable], [getActiveIconDrawable]). */
    protected var cachedIcon: Drawable?
        get() = notFavoriteDrawable
        set(value) {
            notFavoriteDrawable = value
        }

    protected var cachedActiveIcon: Drawable?
        get() = favoriteDrawable
        set(value) {
            favoriteDrawable = value
        }

    protected fun getAppSettings(): AppConfig = config

    /** The project's theme (custom app colours); ThemeManager is the session's theme. */
    protected fun getStyles(): ThemeManager = configuration as ThemeManager

    /** The stored counters (unread notifications) that the toolbar shows. */
    protected fun getCounters(): PreferenceStore = prefs

    protected open fun hasBackNavigation(): Boolean = true

    /** Called when the shown counters may have changed. */
    protected open fun onCountersChanged() {
    }

    protected open fun initColors() {
    }

    protected open fun initViews() {
    }

    protected open fun setupListeners() {
    }

    /** Replaces the base scroll handling; the base one stays when not overridden. */
    protected open fun setupScrolling() {
    }

    /** Loads what the page shows besides the POI: the member photos. */
    protected open fun loadData() {
        loadFeed(1)
    }

    /**
     * Shows the POI. [reload] is true when what is already known (from the intent) is shown again,
     * false once the loaded POI came in.
     */
    protected open fun updateViews(reload: Boolean) {
        updateHeader()
    }

    protected open fun onItemLoaded(poi: Poi?) {
        if (poi == null) return
        activityId = poi.id
        contentType = ContentCategory.POI
        bindPoi(poi)
    }

    protected fun updateHeader() {
        loadHeaderImage()
        updateTitle()
    }

    protected open fun updateTitle() {
        toolbarActionBar?.title = itemTitle
    }

    protected open fun loadHeaderImage(image: String?) {
        super.loadImageUrl(image ?: "")
    }

    override fun loadImageUrl(link: String) {
        loadHeaderImage(link)
    }

    protected fun setHeaderCollapsible(collapsible: Boolean) {
        headerCollapsible = collapsible
    }

    protected fun refreshLayout() {
        viewBinding.root.requestLayout()
    }

    protected open fun applyStyles() {
        viewBinding.root.setBackgroundResource(getBackgroundColorRes())
        viewBinding.toolbar.setBackgroundColor(getToolbarColor())
        viewBinding.toolbar.setTitleTextColor(getToolbarTextColor())
        if (defaultStyling) {
            getStyles().applyColorsTo(this, viewBinding.toolbar)
        }
    }

    @ColorInt
    protected open fun getToolbarColor(): Int = ContextCompat.getColor(this, getToolbarColorRes())

    @ColorInt
    protected open fun getToolbarTextColor(): Int = ContextCompat.getColor(this, getDefaultColorRes())

    @ColorRes
    protected open fun getBackgroundColorRes(): Int = R.color.white

    protected open fun getIconDrawable(): Drawable? = super.getNotFavoriteDrawable()

    protected open fun getActiveIconDrawable(): Drawable? = super.getFavoriteDrawable()

    override fun getNotFavoriteDrawable(): Drawable? = getIconDrawable()

    override fun getFavoriteDrawable(): Drawable? = getActiveIconDrawable()

    @StringRes
    protected open fun getShareTitleRes(): Int = R.string.place_gallery

    protected open fun getHistoryHeaderString(): String? = getScreenName()

    /** Puts the result for the screen that opened this one; called before the screen closes. */
    protected open fun setResultData() {
    }

    protected open fun showBottomBar() {
    }

    protected open fun hideBottomBar(toggleVisibility: Boolean) {
    }

    protected fun onPermissionDenied() {
        Toast.makeText(this, R.string.permission_denied, Toast.LENGTH_SHORT).show()
    }

    /** The permission can only be granted in the app's system settings now: they are opened. */
    protected fun onPermissionPermanentlyDenied() {
        onPermissionDenied()
        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
    }

    override fun setupClickListeners() {
        super.setupClickListeners()
        setupListeners()
    }

    override fun setupViews() {
        super.setupViews()
        initColors()
        initViews()
        applyStyles()
    }

    override fun onInitialized(firstLaunch: Boolean) {
        super.onInitialized(firstLaunch)
        if (model != null) {
            updateViews(true)
        } else {
            updateTitle()
        }
    }

    override fun initScrollListeners() {
        if (headerCollapsible) {
            super.initScrollListeners()
        }
        setupScrolling()
    }

    override fun onViewsReady() {
        super.onViewsReady()
        loadData()
    }

    override fun onResume() {
        super.onResume()
        onCountersChanged()
    }

    override fun onScrollUp() {
        showBottomBar()
    }

    override fun onScrollDown(force: Boolean) {
        hideBottomBar(force)
    }

    override fun onBeforeExit() {
        setResultData()
    }
}
