/*
 * Hosts a WebViewFragment in contentLayout and sets it up from the intent extras, or from the
 * saved state bundle after recreation. onCreate picks one of three toolbar styles, stores the url,
 * mode and menu flags, and then either adopts the restored fragment or adds a new one. A
 * notification open action can take over that whole flow instead. The options menu is built from
 * navigationButtons, an optional scan item and a home item, and selections start the scanner,
 * finish with a home result, reload the page or send JS events to the fragment. Scan results come
 * back through onActivityResult to the lazily created VisionManager and are passed on to the
 * fragment as EANs.
 */
package de.lorletec.ui.webview

import app.core.ui.Language
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.config.BoolConstants
import app.config.ActivityLauncher as MessageDialogs
import com.bumptech.glide.Glide
import com.google.gson.Gson
import de.lorletec.R
import de.lorletec.common.model.NavigationButton
import de.lorletec.core.image.VisionManager
import de.lorletec.databinding.ActivityWebviewBinding
import de.lorletec.ui.base.ErrorHandlingActivity
import de.lorletec.ui.base.LoadingHost
import de.lorletec.ui.base.LoadingIndicator
import provider.AppComponentProvider
import javax.inject.Provider
import de.lorletec.ui.webview.WebViewFragment
import javax.inject.Inject
import app.json.ApplicationMessage
import app.json.ApplicationMessages
import app.locale.ActivityLauncher
import app.notification.NotificationAction
import app.contract.StatusListener
import app.util.BitmapLoadListener
import app.util.ViewUtils
import app.util.ViewUtils2
import app.image.ContextHelper
import app.image.ServiceClient

class WebViewActivity : ErrorHandlingActivity<ActivityWebviewBinding>(), LoadingHost {

    /**
     * When non-empty, each button becomes a menu item whose id is the hashCode of its event
     * string, and selection maps back to a button by comparing the same hashCode.
     */
    private var navigationButtons: List<NavigationButton>? = null

    /**
     * Read from EXTRA_MODE in the extra args and 0 otherwise. The value 2 adds the scan menu item
     * when EAN codes are enabled, and makes that item visible again after a back-stack pop.
     */
    private var mode = 0
    /**
     * Assigned only in onCreateOptionsMenu, so it stays null until the menu is built in mode 2;
     * the safe-call writes rely on that.
     */
    private var scanMenuItem: MenuItem? = null

    /**
     * Created on first startScanner or startQrScanner call. While null, activity results are not
     * forwarded and onDestroy has nothing to unregister.
     */
    private var imageHelper: VisionManager? = null

    /**
     * Target for EANs from scan results and for the profile reload; set in onCreate or in
     * handleOpenAction.
     */
    private var webFragment: WebViewFragment? = null
    private var showHome = false

    /**
     * Left unset when onCreate finishes for missing extras, which is why onSaveInstanceState
     * checks isInitialized before writing it.
     */
    private lateinit var url: String

    /**
     * When true, toolbar up is handed straight to super instead of popping the stack or restoring
     * the root URL.
     */
    private var backToClose = false
    /**
     * When true, onCreateOptionsMenu inflates only shop_menu and skips the navigation, scan and
     * home items.
     */
    private var shopMenu = false

    /**
     * Initialized only when the activity is not finishing and the application is an
     * AppComponentProvider.
     */
    private lateinit var applicationMessages: ApplicationMessages

    /**
     * Non-null once the toolbar is installed as the support action bar; setTitle routes titles to
     * it.
     */
    private var toolbarActionBar: ActionBar? = null

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var webUtils: ServiceClient

    @Inject
    lateinit var tracker: Language

    @Inject
    lateinit var deviceUuidFactory: Provider<ContextHelper>

    override fun isLoadingSupported(): Boolean {
        return true
    }

    override fun setProgressVisible(show: Boolean) {
        // Toggles the binding's bar directly, while getProgressBar looks one up through
        // LoadingIndicator.
        ViewUtils2.setVisible(binding.progressBar, show)
    }

    override fun createBinding(inflater: LayoutInflater): ActivityWebviewBinding {
        return ActivityWebviewBinding.inflate(inflater)
    }

    override fun onPostViewCreated() {
        if (configuration.isThemeEnabled()) {
            configuration.tintToolbarAndParent(this, binding.toolbar)
        }
    }

    override fun getProgressBar(): ProgressBar {
        return LoadingIndicator.findProgressBar(this)
    }

    /**
     * Results are forwarded only after a scanner was started, because imageHelper is created
     * lazily. In the callback, failures are ignored, internal results are dropped, and a non-empty
     * EAN goes to the hosted fragment.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (imageHelper != null) {
            imageHelper!!.handleActivityResult(
                requestCode,
                resultCode,
                data,
                gson,
                config,
                deviceUuidFactory,
                webUtils,
                prefs,
                jobManagerLazy.get()!!,
                eventBus,
                object : StatusListener {
                    override fun onVisionFailed() {
                    }

                    override fun onVisionResult(ean: String, internal: Boolean) {
                        if (internal) return
                        if (!ean.isEmpty() && webFragment != null) {
                            webFragment!!.onEanScanned(ean)
                        }
                    }
                })
        }
    }

    /**
     * Pops the back stack or finishes, unless the web fragment handles the back press.
     */
    override fun onBackPressed() {
        // The first page is added with addToBackStack, so a count of 1 means only the root page is
        // left. Example: with two pages the count is 2 and a pop returns to the root; with one
        // page the activity finishes instead of leaving the container empty.
        val fragment = supportFragmentManager.findFragmentById(R.id.contentLayout) as WebViewFragment?
        if (fragment != null) {
            if (!fragment.handleBackPress()) {
                if (supportFragmentManager.backStackEntryCount > 1) {
                    supportFragmentManager.popBackStack()
                    if (mode == 2) {
                        scanMenuItem?.isVisible = true
                    }
                    return
                }
                finish()
            }
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // must be set before super.onCreate() reads it
        fragmentOnly = true
        super.onCreate(savedInstanceState)

        var extras: Bundle?

        if (savedInstanceState != null) {
            extras = savedInstanceState
        } else {
            extras = intent?.extras
        }

        if (extras != null) {
            if (extras.containsKey("EXTRA_TARGET_ID")) {
                val target = extras.getString("EXTRA_TARGET_ID")
                val action = extras.getSerializable("EXTRA_ACTION") as NotificationAction?
                if (handleOpenAction(action, target)) {
                    return
                }
            }
            val showHeader = extras.getBoolean("KEY_HEADER", false)
            this.backToClose = extras.getBoolean("KEY_BACK_TO_CLOSE", false)

            // return the incoming extra args as the result
            val extraArgs = extras.getBundle("EXTRA_ARGS")
            var showPageTitle = false
            var pageTitleSmallTextSize = false
            if (extraArgs != null) {
                this.shopMenu = extraArgs.getBoolean("KEY_SHOP_MENU", false)
                this.showHome = extraArgs.getBoolean("EXTRA_SHOW_HOME", false)
                showPageTitle = extraArgs.getBoolean("KEY_SHOW_PAGETITLE", false)
                // The small-title flag is read only when a page title is shown, because it only
                // restyles that toolbar.
                if (showPageTitle) pageTitleSmallTextSize =
                    extraArgs.getBoolean("KEY_PAGETITLE_SMALL_TEXT", false)
                val returnTo = Intent()
                returnTo.putExtra("EXTRA_ARGS", extraArgs)
                setResult(RESULT_OK, returnTo)
            }
            // Three toolbar variants are possible. A page title gives an up button and an optional
            // title; a header goes through setActionBarTitle, which hides the toolbar for a null
            // title; otherwise the toolbar is removed and the content stops fitting system windows
            // and gets the primary colour as background.
            if (showPageTitle) {
                setSupportActionBar(binding.toolbar)
                toolbarActionBar = supportActionBar
                if (toolbarActionBar != null) {
                    toolbarActionBar!!.setDisplayHomeAsUpEnabled(true)
                    val title = extras.getString("KEY_TITLE")
                    if (title != null && title.length > 0) {
                        if (toolbarActionBar != null) toolbarActionBar!!.setTitle(title)
                    }
                }
                if (pageTitleSmallTextSize) {
                    binding.toolbar.setContentInsetStartWithNavigation(0)
                    binding.toolbar.setTitleTextAppearance(this, R.style.ToolBarTitleStyle)
                }
            } else if (showHeader) {
                setActionBarTitle(extras.getString("KEY_TITLE"))
            } else {
                binding.toolbar.setVisibility(View.GONE)
                binding.contentLayout.setFitsSystemWindows(false)
                binding.contentLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
            }

            // A missing or empty URL finishes the activity, so every later path can assume a
            // non-empty url.
            url = extras.getString("key_url", "")
            if (url.length > 0) {
                if (extraArgs != null && extraArgs.containsKey("EXTRA_MODE")) {
                    mode = extraArgs.getInt("EXTRA_MODE")
                }
                // After recreation the fragment manager restores the fragment itself, and adding a
                // new one here would stack a second page on top of it.
                val restored = supportFragmentManager.findFragmentById(R.id.contentLayout) as WebViewFragment?
                if (restored != null) {
                    this.webFragment = restored
                } else {
                    this.webFragment = WebViewFragment.newInstance(this.url, extraArgs)
                    val fragmentManager = supportFragmentManager.beginTransaction()
                    fragmentManager.add(R.id.contentLayout, this.webFragment!!) //
                        .addToBackStack(null)
                        .commit()
                }
            } else {
                finish()
            }
        } else {
            finish()
        }

        // Keeps the observer from being registered on the paths that already called finish.
        if (!isFinishing) {
            val app = getApplicationContext()
            if (app is AppComponentProvider) {
                applicationMessages = app.getViewModel(ApplicationMessages::class.java)
                applicationMessages.observe(this, Observer { message -> handleMessage(this, message) })
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Puts all original extras into the bundle so the recreated onCreate reads the same keys.
        // The stored URL is written last, so it replaces the intent's key_url, for example after a
        // logout reload.
        intent?.extras?.let { outState.putAll(it) }
        outState.remove("EXTRA_TARGET_ID")
        if (::url.isInitialized) {
            outState.putString("key_url", url)
        }
    }

    private fun handleOpenAction(action: NotificationAction?, target: String?): Boolean {
        // Only open_waiting_list is handled: it builds the booking URL from the target and adds a
        // fresh fragment. Any other action returns false and the normal extras flow runs.
        return if (NotificationAction.open_waiting_list == action) {
            setActionBarTitle(getString(R.string.title_waitinglist))
            url = webUtils.getBookingUrl(target)
            webFragment = WebViewFragment.newInstance(url)
            val fragmentManager = supportFragmentManager.beginTransaction()
            fragmentManager.add(R.id.contentLayout, webFragment!!) //
                .addToBackStack(null) //
                .commit()
            true
        } else false
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The shop menu replaces all dynamic items, and the method returns before the navigation,
        // scan and home items are added.
        if (shopMenu) {
            getMenuInflater().inflate(R.menu.shop_menu, menu)
            return super.onCreateOptionsMenu(menu)
        }
        if (navigationButtons != null && !navigationButtons!!.isEmpty()) {
            menu.clear()
            var i = 0
            val l = navigationButtons!!.size
            while (i < l) {
                val navigationButton = navigationButtons!![i]
                // The group is NONE and the order is the button index. The item id is the event's
                // hashCode, which onOptionsItemSelected matches again.
                val m = menu.add(Menu.NONE, navigationButton.event.hashCode(), i, navigationButton.event)
                m.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
                val icon: CharSequence? = navigationButton.icon
                // A non-empty icon path is fetched with Glide and applied later by MenuIconTarget;
                // until that happens, or when the path is empty, the default dialer icon is used.
                if (icon != null && icon.length > 0) {
                    val url = "https://assets.example" + navigationButton.icon
                    Glide.with(this).load(url).listener(MenuIconTarget(m)).preload()
                } else {
                    m.setIcon(R.drawable.ic_22_ic_menu_dialer_white)
                }
                i++
            }
        }

        // Order for the scan and home items. Example: three navigation buttons put scan at 4 and
        // home at 5; no buttons put scan at 0 and home at 1; without scan, home gets 0.
        var sortId: Int = 0

        if (BoolConstants.ENABLE_EAN_CODE && mode == 2) {
            // add after the last action
            sortId =
                if (navigationButtons != null && !navigationButtons!!.isEmpty()) navigationButtons!!.size + 1 else 0
            scanMenuItem = menu.add(Menu.NONE, EVENT_SCAN, sortId, R.string.msg_ean)
            scanMenuItem?.setIcon(R.drawable.ic_advertisment)
            scanMenuItem?.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
            sortId++
        }

        if (showHome) {
            val m2 = menu.add(Menu.NONE, EVENT_HOME, sortId, R.string.strMenuHome)
            m2.setIcon(R.drawable.ic_15home2)
            m2.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The result carries EXTRA_FORCE_HOME and replaces the EXTRA_ARGS result that onCreate may
     * have set.
     */
    private fun finishWithHome() {
        val intent = Intent()
        intent.putExtra("EXTRA_FORCE_HOME", true)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        when (id) {
            EVENT_SCAN -> {
                startScanner()
                return super.onOptionsItemSelected(item)
            }
            EVENT_HOME -> finishWithHome()
            android.R.id.home -> return handleBackNavigation(item)
            2131362749 -> finishWithHome()
            2131363439 -> startScanner()
            // Stores the profile URL as url, so a later up press that restores the root URL uses
            // the profile page, then reloads it in the hosted fragment.
            R.id.btnLoggingOut -> {
                this.url = webUtils.getProfileUrl()
                if (this.webFragment != null) {
                    this.webFragment!!.loadUrl(this.url)
                }
            }
            else -> {
                // Unmatched ids are checked against the navigation buttons, and a JS event is sent
                // for every button whose event hashes to the id.
                if (navigationButtons != null && !navigationButtons!!.isEmpty()) {
                    val fragment = supportFragmentManager.findFragmentById(R.id.contentLayout) as WebViewFragment?
                    if (fragment != null) {
                        for (button in navigationButtons!!) {
                            if (button.event.hashCode() == id) {
                                fragment.sendJsEvent(button.event)
                            }
                        }
                    }
                }
                return super.onOptionsItemSelected(item)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Runs on every menu preparation, so icons that Glide sets later are also tinted white the
        // next time the menu is prepared.
        ViewUtils.tintMenuIcons(menu, R.color.white, this)
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Order matters. backToClose defers to super first; then a back-stack pop; then the fragment
     * may take the up press by applying the root url. Only if it declines does super handle it.
     */
    private fun handleBackNavigation(item: MenuItem): Boolean {
        if (backToClose) {
            return super.onOptionsItemSelected(item)
        }
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
            if (mode == 2) {
                scanMenuItem?.isVisible = true
            }
            return true
        }
        val fragment = supportFragmentManager.findFragmentById(R.id.contentLayout) as WebViewFragment?
        if (fragment != null) {
            return if (fragment.applyRootUrl(url)) true else super.onOptionsItemSelected(item)
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Hides the toolbar if the title is null
     */
    private fun setActionBarTitle(title: String?) {
        if (title == null) {
            binding.toolbar.setVisibility(View.GONE)
        } else {
            setSupportActionBar(binding.toolbar)
            toolbarActionBar = supportActionBar
            if (toolbarActionBar != null) {
                toolbarActionBar!!.setDisplayHomeAsUpEnabled(true)
                toolbarActionBar!!.setTitle(title)
            }
        }
    }

    /**
     * Goes to the toolbar's action bar when one has been installed, and otherwise to the default
     * activity title.
     */
    override fun setTitle(title: CharSequence) {
        if (toolbarActionBar != null) {
            toolbarActionBar!!.setTitle(title)
        } else {
            super.setTitle(title)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Nothing to unregister when no scanner was ever started.
        if (imageHelper != null) {
            imageHelper!!.unregister(eventBus)
        }
    }

    /**
     * Both this and startQrScanner reuse one VisionManager. This one shows the intro, startQrScanner
     * shows the prompt.
     */
    fun startScanner() {
        if (imageHelper == null) {
            imageHelper = VisionManager(this)
        }
        imageHelper!!.showIntro()
    }

    fun startQrScanner() {
        if (imageHelper == null) {
            imageHelper = VisionManager(this)
        }
        imageHelper!!.showPrompt()
    }

    /**
     * Applies a loaded drawable to the menu item, or falls back to the default dialer icon when
     * loading gives null.
     */
    class MenuIconTarget(private val item: MenuItem) :
        BitmapLoadListener<Drawable?>() {
        override fun onLoaded(res: Drawable?, model: Any?): Boolean {
            if (res != null) {
                item.icon = res
            } else {
                item.setIcon(R.drawable.ic_22_ic_menu_dialer_white)
            }

            return false
        }
    }


    companion object Launcher {

        /**
         * Menu ids for the scan and home items; onOptionsItemSelected switches on them.
         */
        private const val EVENT_SCAN = 1
        private const val EVENT_HOME = 2

        /**
         * Shows each message emitted by ApplicationMessages as an info dialog over the activity.
         */
        private fun handleMessage(activity: WebViewActivity, message: ApplicationMessage) {
            MessageDialogs.showInfoDialog(activity, message)
        }

        /**
         * Builds the intent through ActivityLauncher with a header and title, and sets
         * KEY_BACK_TO_CLOSE so toolbar up closes the screen instead of navigating inside it. It
         * launches with request code 237 and passes no EXTRA_ARGS.
         */
        @JvmStatic
        fun getResultLauncher(
            handle: ActivityResultCaller?, title: String?,
            targetUrl: String?, callback: ActivityResultCallback<ActivityResult>? = null
        ): ActivityResultLauncher<Intent> {
            val intent = ActivityLauncher.createIntent(handle, WebViewActivity::class.java) //
                .putExtra("key_url", targetUrl) //
                .putExtra("KEY_HEADER", true) //
                .putExtra("KEY_TITLE", title) //
                .putExtra("analytics_screen", title) //
                .putExtra("KEY_BACK_TO_CLOSE", true)

            return ActivityLauncher.launchForResult(handle, intent, 237, callback)
        }

        /**
         * Starts the WebView sub-screen
         */
        @JvmStatic
        fun startWebView(
            ownerActivity: Context, title: String?,
            targetUrl: String?, extraArgs: Bundle? = null
        ) {
            if (ownerActivity is AppCompatActivity) {
                // called from an activity: start it for a result
                val webViewIntent = Intent(ownerActivity, WebViewActivity::class.java) //
                    .putExtra("key_url", targetUrl) //
                    .putExtra("KEY_HEADER", true) //
                    .putExtra("KEY_TITLE", title) //
                    .putExtra("analytics_screen", title)
                if (extraArgs != null) {
                    webViewIntent.putExtra("EXTRA_ARGS", extraArgs)
                }
                ownerActivity.startActivityForResult(webViewIntent, 237)
            } else {
                val webViewIntent = Intent(ownerActivity, WebViewActivity::class.java) //
                    .putExtra("key_url", targetUrl) //
                    .putExtra("KEY_HEADER", true) //
                    .putExtra("KEY_TITLE", title) //
                    .putExtra("analytics_screen", title)
                if (extraArgs != null) {
                    webViewIntent.putExtra("EXTRA_ARGS", extraArgs)
                }
                ownerActivity.startActivity(webViewIntent)
            }
        }

    }
}
