/*
 * Hosts a WebView that loads the URL given as the TAG_URL argument, routes every navigation
 * through its own WebViewClient and, unless disabled, attaches a JavaScript bridge so the page can
 * call back into the app. onViewCreated reads the arguments first and aborts when they are absent.
 * It then configures the web view, installs the gesture detector and the bridge, and finally loads
 * mUrl with an http prefix added when needed. Flags such as tagUrlLoaded, pendingRootLoad,
 * rootReached, loadPending and touchEnabled are set by finished pages, touches and loadUrl, and
 * together decide whether back stays inside the web view, whether the root may be reloaded and
 * whether touches reach the page. Scanned values reach the page as "ean-found" events, while
 * folder picks and pay flows return through onActivityResult.
 */
package de.lorletec.ui.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.MailTo
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import bridge.WebBridge
import com.google.gson.Gson
import de.brisarex.work.DownloadDataWorker
import de.lorletec.R
import de.lorletec.api.utils.WorkScheduler
import de.lorletec.databinding.FragmentWebviewBinding
import de.lorletec.ui.base.AttachingFragment
import de.lorletec.ui.base.LoadingHost
import de.lorletec.view.Activatable
import dialogs.WebViewFragmentDialog
import download.DownloadType
import javax.inject.Provider
import app.contract.AppConfig
import interfaces.GymWorkoutCallbacks
import app.contract.SuccessCallback
import app.util.WebBridge as ZfnMobileWebInterface
import app.util.GsonInjector
import app.config.ActivityLauncher
import app.prefs.PreferenceStore
import app.util.AndroidUtils as ScreenUtils
import app.util.ViewUtils2 as ViewUtils
import app.util.WebBridge as ZFNMobile
import app.image.ServiceClient as WebUtils
import java.util.Locale

class WebViewFragment : AttachingFragment<FragmentWebviewBinding>(), Activatable, ZFNMobile.WebActions {

    /**
     * These must be assigned before use: setupJsInterface and openPayLink read gson, while
     * onEanScanned and openPage read webUtils and settings.
     */
    lateinit var webUtils: WebUtils
    lateinit var gson: Gson
    lateinit var settings: Provider<AppConfig>
    lateinit var profileProvider: Provider<PreferenceStore>

    /**
     * The address the web view loads next. It starts as tagUrl in readArguments and is replaced by
     * onEanScanned and applyRootUrl. Reading it before readArguments has succeeded throws.
     */
    private lateinit var mUrl: String
    /**
     * A scanned value waiting to be sent as an "ean-found" event when the next page finishes.
     * While it is set and shopMenu is on, loadUrl keeps touches blocked.
     */
    private var ean: String? = null
    /**
     * The argument URL after the http prefix is added. onPageFinished compares finished URLs with
     * it by exact string equality.
     */
    private var tagUrl: String? = null
    /**
     * rootReached only becomes true when both this value and cantGoBackDomain are non-empty and
     * both are contained in the finished URL.
     */
    private var cantGoBackUrl: String? = null
    private var cantGoBackDomain: String? = null

    private var ignoreSsl: Boolean = false
    private var ignoreBack: Boolean = false
    private var noJsInterface: Boolean = false
    private var showPageTitle: Boolean = false
    private var showProgress: Boolean = false
    private var shopMenu: Boolean = false
    /**
     * Set once a pending ean has been sent. In shop-menu mode the next finished page then unlocks
     * touches. Each loadUrl clears it.
     */
    private var loadPending: Boolean = false

    /**
     * When false, touches on the web view are consumed by the gesture listener
     */
    private var touchEnabled = false

    private var gestureDetector: GestureDetector? = null
    /**
     * Created on the first file chooser request and reused for later ones.
     */
    private lateinit var mFileChooser: FileChooserHelper

    /**
     * Set to true when the loaded page contains both the "can't go back" URL and domain.
     * Going back inside the web view is not possible then.
     */
    private var rootReached: Boolean = false

    /**
     * Set to true once the URL passed in the arguments has finished loading
     */
    private var tagUrlLoaded: Boolean = false
    /**
     * Stays null when KEY_NO_JS_INTERFACE is set, so every sendEvent through it is skipped in that
     * case.
     */
    private var zfnInterface: ZFNMobile? = null
    private val interfaceEvents = MutableLiveData<ZfnMobileWebInterface>()

    /**
     * True when the page disabled going back inside the web view
     */
    private var backDisabled: Boolean = false

    /**
     * Remembered by openDownloadLink until the folder picker returns, then handed to the download
     * worker as EXTRA_URL.
     */
    private var pendingLink: String? = null
    /**
     * Only created when the NEW_BACKPRESS argument is true, and removed again in onDestroyView.
     */
    private var backCallback: OnBackPressedCallback? = null

    /**
     * Set by [consumeUrlHandled], reset whenever the web view is about to load another URL
     */
    private var urlHandled: Boolean = false

    /**
     * Created on the first pay link and kept so onActivityResult can pass results to it. It is
     * released in onDestroyView.
     */
    private var externalHandler: WebBridge? = null

    /**
     * Goes back inside the web view if possible.
     *
     * @return true if the back press was handled
     */
    override fun handleBackPress(): Boolean {
        // All four conditions must hold. For example, with rootReached true the press is not
        // consumed, so the caller falls back to its own back handling.
        if (!ignoreBack && !rootReached && !backDisabled && binding.webView.canGoBack()) {
            binding.webView.goBack()
            return true
        }
        return false
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding = FragmentWebviewBinding.inflate(inflater, container, false)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initGestureDetector() {
        // Each single tap, double tap or long press marks a root reload as pending, but only after
        // the argument URL has loaded. The listener returns false, so the detector never claims
        // the events for itself.
        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(e: MotionEvent): Boolean {
                markPendingRoot()
                return false
            }

            override fun onLongPress(e: MotionEvent) {
                markPendingRoot()
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                markPendingRoot()
                return false
            }
        })

        // Every event is fed to the detector first so gestures are always seen. The listener then
        // returns true (consumed) while touchEnabled is false, which keeps the event away from the
        // page.
        binding.webView.setOnTouchListener { _, event ->
            gestureDetector!!.onTouchEvent(event)
            !touchEnabled
        }
    }

    /**
     * Null when the host is not a LoadingHost or is already finishing, so progress updates are
     * skipped for a closing activity.
     */
    private val progressBarActivity: LoadingHost?
        get() = if (activity !is LoadingHost || activity?.isFinishing == true) {
            null
        } else activity as LoadingHost

    /**
     * Same guard for WebViewActivity. Scanner requests are silently dropped when this yields null.
     */
    private val webViewActivity: WebViewActivity?
        get() = if (activity !is WebViewActivity || activity?.isFinishing == true) {
            null
        } else activity as WebViewActivity

    private fun ensureHttpScheme() {
        val url = mUrl.lowercase(Locale.getDefault())
        if (!url.startsWith("http")) {
            this.mUrl = "http://" + this.mUrl
        }
        loadCurrentUrl()
    }

    /**
     * Same as [loadUrl] with the current [mUrl]
     */
    fun loadCurrentUrl() {
        loadUrl(mUrl)
    }

    /**
     * Loads [rootUrl] if a reload of the root page is pending.
     *
     * @return true if URL has been applied as new web address
     */
    fun applyRootUrl(rootUrl: String): Boolean {
        // Only applies after a user gesture on the loaded argument page has set pendingRootLoad.
        // The new URL also becomes tagUrl, so tagUrlLoaded is cleared and set again once that URL
        // finishes.
        if (!pendingRootLoad) {
            return false
        }
        tagUrlLoaded = false
        pendingRootLoad = false
        tagUrl = rootUrl
        mUrl = rootUrl
        loadCurrentUrl()
        return true
    }

    /**
     * Set on user interaction once the URL from the arguments has been loaded
     */
    private var pendingRootLoad: Boolean = false

    /**
     * Loads the given [url]
     */
    fun loadUrl(url: String) {
        if (DEBUG) Log.d("DBG.WebViewFragment", "loadUrl: $url")
        // Clearing this prevents a stale ean hand-off from unlocking touches when the new page
        // finishes.
        loadPending = false
        // Touches reach the page unless shop-menu mode is on and an ean is still waiting. shopMenu
        // true with ean "123" gives false; shopMenu false gives true whatever ean holds.
        touchEnabled = !shopMenu || ean.isNullOrEmpty()
        setProgressVisible(true)
        binding.webView.loadUrl(url)
    }

    /**
     * Emits the JS interface once it has been attached to the web view
     */
    val eventFlow: LiveData<ZfnMobileWebInterface>
        get() = interfaceEvents

    override fun setBusy(busy: Boolean) {
        backDisabled = !busy
    }

    /**
     * If the home page is already current, the value is sent at once. Otherwise it is parked in
     * ean and the home page is loaded, and onPageFinished sends it there. getHomeUrl must return
     * non-null in that branch. The value goes into the JSON unquoted: "123" gives {"ean":123}.
     */
    fun onEanScanned(scannedEan: String?) {
        val targetUrl = webUtils.getHomeUrl()
        if (mUrl == targetUrl) {
            zfnInterface?.sendEvent("ean-found", String.format("{\"ean\":%s}", scannedEan))
        } else {
            // the ean is sent once the target page has finished loading
            ean = scannedEan
            mUrl = targetUrl!!
            ensureHttpScheme()
        }
    }

    override fun onPageLoaded() {
        runOnUiThreadSafe { setProgressVisible(false) }
    }

    private fun markPendingRoot() {
        if (tagUrlLoaded) {
            this.pendingRootLoad = true
        }
    }

    /**
     * Sends the event with an empty payload, and does nothing while no bridge exists.
     */
    fun sendJsEvent(event: String?) {
        zfnInterface?.sendEvent(event, "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stops when the arguments or TAG_URL are missing. readArguments has already popped the
        // fragment, so no client, bridge or load is set up.
        if (readArguments(arguments)) return

        binding.webView.setBackgroundColor(Color.WHITE)
        WebUtils.configureWebView(binding.webView, object : WebViewClient() {
            override fun onPageFinished(view: WebView?, s: String?) {
                if (DEBUG) Log.d("DBG.WebViewFragment", "onPageFinished: $s")
                // Callbacks arriving while the fragment is hidden or detached are ignored, so no
                // flags, titles or ean hand-offs change for a background page.
                if (!isVisible || s == null || view == null) {
                    return
                }

                // This is an exact match. A redirect or any change in the URL text leaves
                // tagUrlLoaded false, so gestures never mark a root reload.
                if (s == tagUrl) {
                    tagUrlLoaded = true
                }

                // Recomputed for each finished page, so leaving the root page allows going back
                // inside the web view again.
                rootReached = !cantGoBackUrl.isNullOrEmpty() && !cantGoBackDomain.isNullOrEmpty() &&
                        s.contains(cantGoBackUrl!!) && s.contains(cantGoBackDomain!!)

                if (showPageTitle) {
                    val title = view.title
                    if (!title.isNullOrEmpty()) {
                        // An absent or finishing activity returns here, which also skips the ean
                        // and progress handling below.
                        if (activity == null || activity!!.isFinishing) {
                            return
                        }
                        activity!!.title = view.title
                    }
                }

                // A pending ean is sent once and then cleared. loadPending is set so the following
                // finished page, in shop-menu mode, unlocks touches, and progress stays visible
                // until then.
                if (!ean.isNullOrEmpty()) {
                    zfnInterface?.sendEvent("ean-found", String.format("{\"ean\":%s}", ean))
                    ean = null
                    loadPending = true
                    setProgressVisible(true)
                    return
                }
                if (shopMenu && loadPending) {
                    loadPending = false
                    touchEnabled = true
                }
                // On pages from the listed addresses, progress is left visible here; onPageLoaded
                // hides it when the bridge reports the load.
                if (!isTrustedDomain(s)) setProgressVisible(false)
            }

            override fun onPageStarted(view: WebView?, s: String?, bitmap: Bitmap?) {
                if (DEBUG) Log.d("DBG.WebViewFragment", "onPageStarted: $s")
                setProgressVisible(true)
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, e: SslError?) {
                super.onReceivedSslError(view, handler, e)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, s: String?): Boolean {
                if (DEBUG) Log.d("DBG.WebViewFragment", "shouldOverrideUrlLoading: $s")
                // While the fragment is hidden, every navigation is swallowed by returning true,
                // so nothing loads.
                if (!isVisible) return true

                // Reset before every navigation so the next consumeUrlHandled call returns false
                // once.
                urlHandled = false

                if (s == null) {
                    return false
                }
                // Store links go to an external app. If none is installed, the link is dropped
                // rather than loaded in the web view.
                if (s.startsWith("market://")) {
                    // play store
                    try {
                        view?.context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(s)))
                    } catch (e: ActivityNotFoundException) {
                        if (DEBUG) Log.d("DBG.WebViewFragment", "no activity for: $s")
                    }
                    return true
                }
                // The recipient, subject, body and cc are taken from the mailto link and offered
                // through a chooser. A toast appears when no mail app exists, and the page is
                // reloaded either way.
                if (s.startsWith("mailto:")) {
                    val to = MailTo.parse(s)
                    val emailIntent = WebUtils.createEmailIntent(to.to, to.subject, to.body, to.cc)
                    try {
                        startActivity(Intent.createChooser(emailIntent, resources.getString(R.string.send_email)))
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(activity, R.string.no_email_clients_found, Toast.LENGTH_SHORT).show()
                    }

                    view?.reload()
                    return true
                }

                // The exact URL finishes the activity. Any longer URL that contains it, for
                // example one with a query, acts like a back press inside the web view instead.
                if (s.contains("lftsqt://hide-health-check-screen")) {
                    if (s == "lftsqt://hide-health-check-screen") {
                        requireActivity().finish()
                    } else {
                        this@WebViewFragment.handleBackPress()
                    }
                } else if (s.startsWith("zoomus://")) {
                    // The link opens in a matching app when one resolves; otherwise the web view
                    // tries to load the URL itself.
                    val i = Intent(Intent.ACTION_VIEW, Uri.parse(s))
                    if (i.resolveActivity(activity!!.packageManager) != null) {
                        startActivity(i)
                        return true
                    }
                    view?.loadUrl(s)
                } else {
                    // Every remaining URL is loaded explicitly and true is returned, so the web
                    // view's own navigation is cancelled and each step passes through this method.
                    view?.loadUrl(s)
                }

                return true
            }
        })

        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(webView: WebView?, filePathCallbackArr: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
                // Created lazily because it needs the fragment, and reused for later chooser
                // requests.
                if (!::mFileChooser.isInitialized) {
                    mFileChooser = FileChooserHelper(this@WebViewFragment)
                }
                mFileChooser.openChooser(filePathCallbackArr)
                return true
            }
        }

        // The bridge is attached before ensureHttpScheme starts the first load, so that page can
        // already reach it.
        initGestureDetector()
        setupJsInterface()
        ensureHttpScheme()
    }

    /**
     * Parses the arguments passed in the [savedInstanceState].
     * Use [newInstance] if you want to create this fragment.
     *
     * @return false if everything went ok and the creation can continue. True will exit the creation process.
     */
    private fun readArguments(savedInstanceState: Bundle?): Boolean {
        // A null bundle or a missing TAG_URL pops this fragment and returns true, which makes
        // onViewCreated stop.
        if (savedInstanceState == null) {
            parentFragmentManager.popBackStack()
            return true
        }
        tagUrl = savedInstanceState.getString("TAG_URL")
        if (tagUrl == null) {
            parentFragmentManager.popBackStack()
            return true
        }
        if (!tagUrl!!.lowercase(Locale.getDefault()).startsWith("http")) {
            this.tagUrl = "http://" + tagUrl
        }
        this.mUrl = tagUrl!! // add url here to make sure that 'tagUrl' and 'url' is the same at the start
        ignoreSsl = savedInstanceState.getBoolean("KEY_IGNORE_SSL", false)
        ignoreBack = savedInstanceState.getBoolean("KEY_IGNORE_BACK", false)
        noJsInterface = savedInstanceState.getBoolean("KEY_NO_JS_INTERFACE", false)
        showPageTitle = savedInstanceState.getBoolean("KEY_SHOW_PAGETITLE", false)
        cantGoBackUrl = savedInstanceState.getString("EXTRA_CANT_GOBACK_URL")
        cantGoBackDomain = savedInstanceState.getString("EXTRA_CANT_GOBACK_DOMAIN")
        showProgress = savedInstanceState.getBoolean("EXTRA_PROGRESS", false)
        shopMenu = savedInstanceState.getBoolean("KEY_SHOP_MENU", false)
        ean = savedInstanceState.getString("KEY_EAN", null)
        val newBackPress = savedInstanceState.getBoolean("NEW_BACKPRESS", false)
        // Registers at most one callback per fragment instance, tied to the view lifecycle owner.
        if (newBackPress && backCallback == null) {
            backCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (DEBUG) Log.d("DBG.WebViewFragment", "handleOnBackPressed: ")

                    // When the web view cannot go back, the callback disables itself and
                    // dispatches the press again, so the activity's default handling runs instead
                    // of this callback again.
                    if (!this@WebViewFragment.handleBackPress()) {
                        backCallback?.isEnabled = false
                        requireActivity().onBackPressed()
                    }
                }
            }
            // will dispatch us the event
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback!!)
        }
        return false
    }

    override fun onClose() {
        finishWithResult(102)
    }

    /**
     * Sets the [result] on the activity and finishes it, if it is not already finishing
     */
    private fun finishWithResult(result: Int) {
        activity?.takeIf { !it.isFinishing }?.also {
            it.setResult(result)
            it.finish()
        }
    }

    override fun onNutritionEdit() {
        super.onNutritionEdit()
    }

    override fun openLogin() {
        super.openLogin()
    }

    override fun startFaceIdCheck() {
        // Shows a yes/no dialog whose outcome FaceIdCallback reports to the page as a
        // "check-face-id" event.
        runOnUiThreadSafe { showExitDialog(requireContext()) }
    }

    private fun showExitDialog(context: Context) {
        WebViewFragmentDialog(context).show(
            this,
            getString(R.string.allow_express_checkout_title), getString(R.string.allow_express_checkout_message),
            getString(R.string.yes), getString(R.string.no),
            FaceIdCallback(this)
        )
    }

    override fun startQrScan(s: String?) {
        // The host activity gets the first chance to consume the scan request; only when it
        // declines is the QR scanner started.
        if (handleWorkoutCallback(s)) {
            return
        }
        webViewActivity?.startQrScanner()
    }

    override fun startEanScan() {
        webViewActivity?.startScanner()
    }

    override fun onAiCompletionEnd() {
        super.onAiCompletionEnd()
    }

    override fun setScreensaverActive(on: Boolean) {
        runOnUiThreadSafe { applyScreenState(on, this) }
    }

    private fun applyScreenState(on: Boolean, fragment: WebViewFragment) {
        ScreenUtils.setKeepScreenOn(on, fragment.activity)
    }

    override fun openDownloadLink(link: String) {
        // The link is kept until the user picks a folder in the document tree picker. The answer
        // returns as request 1003 in onActivityResult.
        pendingLink = link
        val i = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
            .putExtra("android.provider.extra.SHOW_ADVANCED", true)
        // The initial-URI extra pointing at the public Downloads folder is only added from API 26
        // on.
        if (Build.VERSION.SDK_INT >= 26) {
            val uri = Uri.fromFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS))
            i.putExtra("android.provider.extra.INITIAL_URI", uri)
        }
        startActivityForResult(i, 1003)
    }

    /**
     * @return true when [s] starts with one of the trusted addresses
     */
    private fun isTrustedDomain(s: String): Boolean {
        // This is a plain prefix test, so any URL that begins with a listed address counts,
        // including all of its paths.
        listOf("https://www.site-one.example", "https://service-two.example", "https://www.site-one.example").forEach {
            if (s.startsWith(it)) {
                return true
            }
        }
        return false
    }

    override fun openPayLink(data: String) {
        // Created once and reused, so later results reach the same handler.
        if (externalHandler == null) {
            externalHandler = WebBridge(activity, this)
        }
        externalHandler!!.open(data, gson)
    }

    override fun openPage(page: String) {
        // "my-workout" finishes the host. A WebViewActivity opens the workout overview first; any
        // other host gets result 100 instead.
        if ("my-workout" == page) {
            activity?.takeIf { !it.isFinishing }?.also {
                if (it is WebViewActivity) {
                    ActivityLauncher.openWorkoutOverview(it)
                } else {
                    it.setResult(100)
                }
                it.finish()
            }
        } else if ("virtual-coach" == page) {
            // Opens the plan URL for the current user in a new web view activity titled with the
            // virtual coach string, then finishes this host. Any other page name is ignored.
            activity?.takeIf { !it.isFinishing }?.also {
                val url = webUtils.getPlanUrl(settings.get().getProfileInfo().getUserId())
                WebViewActivity.Launcher.startWebView(it, getString(R.string.virtual_coach), url)
                it.finish()
            }
        }
    }

    override fun closeIframe() {
        super.closeIframe()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A non-empty URL returned by the pay handler is loaded in the web view. A null or empty
        // result leaves the page as it is.
        externalHandler?.handleResult(requestCode, resultCode, data, "open")?.takeIf {
            it.isNotEmpty()
        }?.also {
            loadUrl(it)
        }
        // Once a folder has been picked, a worker is queued with the link saved by
        // openDownloadLink and the chosen tree URI. APPEND_OR_REPLACE places it after earlier work
        // of the same name.
        if (requestCode == 1003 && resultCode == Activity.RESULT_OK && data != null && data.data != null) {
            Toast.makeText(context, R.string.toast_file_download, Toast.LENGTH_SHORT).show()
            WorkScheduler.enqueueWork(
                context,
                DownloadDataWorker::class.java,
                Data.Builder()
                    .putInt("EXTRA_APP_ICON", R.drawable.ic_back_arrow)
                    .putInt("EXTRA_TYPE", DownloadType.download_invoice.type)
                    .putString("EXTRA_URL", pendingLink)
                    .putString("EXTRA_SAVE_URI", data.dataString)
                    .build(),
                "DBG.DownloadDataWorker",
                ExistingWorkPolicy.APPEND_OR_REPLACE
            )
        }
    }

    override fun shouldTrackScreen(): Boolean {
        return false
    }

    override fun onDestroyView() {
        if (DEBUG) Log.d("DBG.WebViewFragment", "stopLoading: ")
        // Loading is stopped and the web view paused before super.onDestroyView runs.
        binding.webView.stopLoading()
        binding.webView.onPause()
        if (showProgress) {
            setProgressVisible(false)
        }
        if (externalHandler != null) {
            externalHandler?.release()
            externalHandler = null
        }
        // Unregisters the back callback so later back presses no longer reach this fragment.
        backCallback?.remove()
        super.onDestroyView()
    }

    /**
     * @return true if the URL was already handled before, otherwise marks it as handled and returns false
     */
    fun consumeUrlHandled(): Boolean {
        if (urlHandled) {
            return true
        }
        urlHandled = true
        return false
    }

    private fun setProgressVisible(show: Boolean) {
        // Hiding always hides the fragment's own bar; showing never shows it and only affects the
        // activity's indicator.
        if (!show) ViewUtils.hide(binding.progressBar)

        // With showProgress, the activity's progressBar view is toggled directly, even while it
        // finishes. Otherwise the LoadingHost method is used, and it is skipped for a finishing
        // host.
        if (showProgress) {
            // own progress-bar from fragments activity
            (activity as? LoadingHost)?.apply {
                progressBar.visibility = if (show) View.VISIBLE else View.GONE
            }
        } else {
            progressBarActivity?.setProgressVisible(show)
        }
    }

    private fun setupJsInterface() {
        // With noJsInterface, the bridge stays null and eventFlow never emits.
        if (noJsInterface) return

        zfnInterface = ZFNMobile(binding.webView, this)

        (activity as? ZFNMobile.BeaconCallbacks)?.apply {
            // let the activity override the callbacks for beacons
            zfnInterface?.setBeaconsJsCallbacks(this)
        }
        // let us respond to calls from the interface
        GsonInjector.injectGson(zfnInterface, gson)

        // Pages loaded after this call can reach the bridge under the name ZFNMobile.
        binding.webView.addJavascriptInterface(zfnInterface!!, "ZFNMobile")
        // setValue must run on the main thread, which is where onViewCreated calls this.
        interfaceEvents.setValue(zfnInterface as ZfnMobileWebInterface)
    }

    private fun handleWorkoutCallback(data: String?): Boolean {
        // Gives false when the activity does not implement GymWorkoutCallbacks or when its
        // handleScan returns false.
        return (activity as? GymWorkoutCallbacks)?.handleScan(zfnInterface, data) == true
    }

    companion object {
        /**
         * While false, every debug log line in this class is skipped.
         */
        private val DEBUG: Boolean = false

        /**
         * @return a new fragment with a [Bundle] of arguments
         * @see createArguments
         */
        fun newInstance(url: String): WebViewFragment {
            return newInstance(url, null)
        }

        /**
         * @param extra optional extras which are put onto the [Bundle] returned from [createArguments]
         * @return a new fragment with a [Bundle] of arguments
         * @see createArguments
         */
        fun newInstance(url: String, extra: Bundle?): WebViewFragment {
            val fragment = WebViewFragment()
            val args = createArguments(url)
            // Extras are merged after TAG_URL, so an extra with the key TAG_URL replaces url.
            if (extra != null) {
                args.putAll(extra)
            }
            fragment.arguments = args
            return fragment
        }

        /**
         * @return arguments needed by this fragment.
         */
        private fun createArguments(url: String): Bundle {
            val bundle = Bundle()
            bundle.putString("TAG_URL", url)
            return bundle
        }
    }

    /**
     * Reports the dialog outcome to the page. A failure without a message uses the unknown_error
     * string, and a given message is inserted into the JSON text as it is.
     */
    internal class FaceIdCallback(private val fragment: WebViewFragment) : SuccessCallback {
        override fun onFailure(message: String?) {
            if (message.isNullOrEmpty()) {
                fragment.zfnInterface?.sendEvent(
                    "check-face-id",
                    "{\"type\":\"express-checkout\",\"status\":\"error\",\"message\":\"" + fragment.getString(R.string.unknown_error) + "\"}"
                )
            } else {
                fragment.zfnInterface?.sendEvent(
                    "check-face-id",
                    "{\"type\":\"express-checkout\",\"status\":\"error\",\"message\":\"$message\"}"
                )
            }
        }

        override fun onSuccess() {
            fragment.zfnInterface?.sendEvent("check-face-id", "{\"type\":\"express-checkout\",\"status\":\"success\"}")
        }
    }

}
