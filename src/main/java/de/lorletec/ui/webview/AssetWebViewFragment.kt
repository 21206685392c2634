/*
 * Reads a text asset named by the "asset" argument and hands its text, with this fragment's web
 * view, to ServiceClient.loadHtmlContent. onCreateView only inflates the layout. The web view is
 * looked up and loaded in onViewCreated, so the asset is read each time the view is created, and a
 * missing argument loads an empty string.
 */
package de.lorletec.ui.webview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import de.lorletec.R
import java.io.IOException
import java.nio.charset.StandardCharsets
import app.image.ServiceClient

/**
 * Loads a local asset text file in a web view
 */
class AssetWebViewFragment : Fragment() {
    private lateinit var webView: WebView

    /**
     * Sizes the buffer from available() and fills it with one read, then decodes it as UTF-8. With
     * no attached activity the stream is null, the buffer has length 0 and the result is an empty
     * string; an IOException is printed and also yields an empty string.
     */
    private fun readAssetText(filename: String): String {
        var text: String
        try {
            val assetManager = activity?.assets
            val input = assetManager?.open(filename)
            // Read the entire asset into a local byte buffer.
            val buffer = ByteArray(input?.available() ?: 0)
            input?.read(buffer)
            input?.close()
            // Convert the buffer into a string.
            text = String(buffer, StandardCharsets.UTF_8)
        } catch (e: IOException) {
            e.printStackTrace()
            text = ""
        }
        return text
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.fragment_webview, container, false)
        return v
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webView = view.findViewById<WebView>(R.id.wvWebView)
        val asset = arguments?.getString("asset")
        // The two trailing arguments are passed as fixed values on every call; only the content
        // string varies.
        ServiceClient.loadHtmlContent(
                webView, if (asset == null) "" else readAssetText(asset), false, -1
        )
    }
}
