package bridge

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import app.util.WebBridge.WebActions
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

/**
 * Opens a payment link of the web page outside the app and, when the payment screen returns,
 * gives the page to load next.
 */
class WebBridge(private var activity: Activity?, private val actions: WebActions?) {

    /**
     * [data] is the page's payload: a JSON object with a "link", or the link itself.
     */
    fun open(data: String?, gson: Gson?) {
        val host = activity ?: return
        val link = linkOf(data, gson) ?: return
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            // A fragment that asks gets the result itself.
            val fragment = actions as? Fragment
            if (fragment != null) fragment.startActivityForResult(intent, REQUEST_PAY)
            else host.startActivityForResult(intent, REQUEST_PAY)
        } catch (e: ActivityNotFoundException) {
            actions?.setBusy(false)
        }
    }

    /**
     * @return the address under [key] in the result of the payment screen, or null when the
     * result is not the payment's
     */
    fun handleResult(requestCode: Int, resultCode: Int, data: Intent?, key: String): String? {
        if (requestCode != REQUEST_PAY || resultCode != Activity.RESULT_OK) return null
        return data?.getStringExtra(key) ?: data?.dataString
    }

    fun release() {
        activity = null
    }

    private fun linkOf(data: String?, gson: Gson?): String? {
        if (data.isNullOrEmpty()) return null
        if (gson != null && data.trimStart().startsWith("{")) {
            try {
                @Suppress("UNCHECKED_CAST")
                val map = gson.fromJson(data, Map::class.java) as Map<String, Any?>?
                return map?.get("link")?.toString()
            } catch (e: JsonSyntaxException) {
                return null
            }
        }
        return data
    }

    companion object {
        const val REQUEST_PAY = 1004
    }
}
