/*
 * Shows a web page inside a dialog and reports back through an optional callback and an optional
 * HomeCommand. Callers use the static show or the Builder, and both pack settings into the
 * arguments bundle that onCreate reads into fields. onViewCreated wires a WebViewClient that hides
 * the progress view when a page finishes and intercepts URLs starting with the deep-link prefix.
 * On dismiss the command is posted to the activity-scoped view model, and any remaining callback
 * gets null.
 */
package de.lorletec.ui.webview

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import app.contract.Callback
import de.tornevia.DeepLinkActivity
import de.lorletec.R
import de.lorletec.databinding.FragmentDialogWebviewBinding
import de.lorletec.ui.base.AttachingActivityFragment
import de.lorletec.ui.home.HomeCommand
import de.lorletec.ui.home.HomeCommandViewModel
import app.image.ServiceClient
import app.util.BundleFactory
import app.util.WebBridge
import extensions.hide
import java.util.Locale

class WebViewDialogFragment: AttachingActivityFragment<FragmentDialogWebviewBinding>() {

    override fun getScreenName(): String {
        // The screen name is the resolved title, or empty when no title was given.
        return title ?: ""
    }

    override fun getTheme(): Int {
        return R.style.AppTheme_Dialog_WebView
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?) {
        binding = FragmentDialogWebviewBinding.inflate(inflater, group, false).apply {
            // Only a wrapped dialog gets a working close button; a full-height one hides it.
            if (!wrapWidth) {
                close.hide()
            } else {
                close.setOnClickListener {
                    onCloseClicked(it)
                }
            }
        }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun loadUrl() {
        url?.let {
            if (DEBUG) {
                Log.d("DBG", "WebViewActivity.loadUrl: $it")
            }
            val uriPart = it.lowercase(Locale.getDefault())
            val wv = binding.webView
            if (!uriPart.startsWith("http")) {
                wv.loadUrl("http://$it")
            } else {
                wv.loadUrl(it)
            }
        }
    }


    /* ------------------------------------------------------ */
    /* -------------------- lifecycle ---------------------- */
    /* ------------------------------------------------------ */

    private val viewModel by activityViewModels<HomeCommandViewModel>()

    /**
     * Set by show before the dialog is added, and cleared once a deep link has delivered its
     * value.
     */
    private var callback: Callback<String>? = null
    private var url: String? = null
    private var title: String? = null
    private var wrapWidth: Boolean = true
    private var trackZfn: Boolean = true
    private var command: HomeCommand? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
        // Without arguments there is nothing to load, so the dialog closes at once.
        val arguments: Bundle = arguments ?: run {
            dismiss()
            return
        }
        url = arguments.getString(EXTRA_URL)
        // A title resource id takes precedence over a plain title string.
        title = if (arguments.containsKey(EXTRA_TITLE_RES)) {
            val resId = arguments.getInt(EXTRA_TITLE_RES)
            getString(resId)
        } else {
            arguments.getString(EXTRA_TITLE)
        }
        // Both flags default to true when absent, which is what happens when the Builder leaves
        // trackZfn unset.
        wrapWidth = arguments.getBoolean(EXTRA_WRAP_WIDTH, true)
        trackZfn = arguments.getBoolean(EXTRA_TRACK_ZFN, true)
        command = arguments.getSerializable("EXTRA_COMMAND") as HomeCommand?
    }

    override fun onDestroyView() {
        if (DEBUG) {
            Log.d("DBG.WebViewDialogF", "onDestroyView: ")
        }
        binding.webView.stopLoading()
        binding.webView.onPause()
        binding.webView.destroy()
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The command is posted before the base dismissal. The callback receives null only if no
        // deep link already consumed it, because that path clears it.
        command?.let { viewModel.postCommand(it) }
        super.onDismiss(dialog)
        callback?.onSuccess(null)
    }

    override fun onStart() {
        super.onStart()
        // A wrapped dialog sizes its height to its content; otherwise it fills the window in both
        // directions.
        val height: Int = if (wrapWidth) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Used below as the prefix that marks intercepted URLs.
        val deeplinkUrl = DeepLinkActivity.buildDeepLinkUri()

        val wv = binding.webView
        wv.setBackgroundColor(Color.WHITE)
        if (trackZfn) {
            // The bridge lets page script close the dialog through closeIframe, exposed to
            // JavaScript under the name ZFNMobile.
            val bridge = WebBridge(wv, object: WebBridge.WebActions {
                override fun closeIframe() {
                    dismiss()
                }
            })
            wv.addJavascriptInterface(bridge, "ZFNMobile")
        }

        val wvClient = object: WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                binding.progress.hide()
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (DEBUG) {
                    Log.d(TAG, "shouldOverrideUrlLoading: $url")
                }
                // a deeplink ends the dialog and hands the rest of the URL to the callback
                if (url.startsWith(deeplinkUrl)) {
                    callback?.onSuccess(url.removePrefix(deeplinkUrl))
                    // Clearing the callback keeps onDismiss from sending a second value, null,
                    // after this one.
                    callback = null
                    dismiss()
                    return true
                }
                // All other URLs are left to the WebView to load.
                return false
            }
        }
        ServiceClient.configureWebView(wv, wvClient)
        loadUrl()
    }

    companion object {

        private const val DEBUG = false
        private const val TAG = "DBG.WebViewDialogF"
        private const val EXTRA_URL = "EXTRA_URL"
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_TITLE_RES = "EXTRA_TITLE_RES"
        private const val EXTRA_WRAP_WIDTH = "EXTRA_WRAP_WIDTH"
        private const val EXTRA_TRACK_ZFN = "EXTRA_TRACK_ZFN"

        @JvmStatic
        fun show(title: String, url: String?, childFragmentManager: FragmentManager, wrapWidth: Boolean = true, trackZfn: Boolean = true, callback: Callback<String>? = null) {
            // A null url shows nothing, and no dialog is created.
            if (url == null) return
            val dialog = WebViewDialogFragment()
            dialog.arguments = BundleFactory.BundleBuilder()
                    .putString(EXTRA_URL, url)
                    .putString(EXTRA_TITLE, title)
                    .putBoolean(EXTRA_WRAP_WIDTH, wrapWidth)
                    .putBoolean(EXTRA_TRACK_ZFN, trackZfn)
                    .build()
            // The callback is handed over directly rather than through the bundle.
            dialog.callback = callback
            dialog.show(childFragmentManager, "WebViewDialogFragment")
        }
    }

    /**
     * Unlike show, the Builder always uses a wrapped dialog and never sets a callback. It can
     * carry a title resource and a HomeCommand.
     */
    class Builder(private val url: String) {
        private var titleRes: Int? = null
        private var trackZfn: Boolean? = null
        private var command: HomeCommand? = null

        fun setTitleRes(res: Int): Builder {
            titleRes = res
            return this
        }

        fun setTrackZfn(value: Boolean): Builder {
            trackZfn = value
            return this
        }

        fun setCommand(activityCommand: HomeCommand): Builder {
            command = activityCommand
            return this
        }

        fun show(fm: FragmentManager) {
            val bb = BundleFactory.BundleBuilder()
                    .putString(EXTRA_URL, url)
                    .putBoolean(EXTRA_WRAP_WIDTH, true)
            // Unset optional values are left out of the bundle so onCreate falls back to defaults.
            // With no title resource, EXTRA_TITLE is read, which the Builder never sets, so the
            // title is null.
            titleRes?.let {
                bb.putInt(EXTRA_TITLE_RES, it)
            }
            trackZfn?.let {
                bb.putBoolean(EXTRA_TRACK_ZFN, it)
            }
            command?.let {
                bb.putSerializable("EXTRA_COMMAND", it)
            }
            val dialog = WebViewDialogFragment()
            dialog.arguments = bb.build()
            dialog.show(fm, "WebViewDialogFragment")
        }
    }
}
