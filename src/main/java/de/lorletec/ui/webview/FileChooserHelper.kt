/*
 * Launches a system picker limited to images and hands the chosen URIs to a WebView file-chooser
 * callback. openChooser stores the callback and starts the picker. The result lambda routes to
 * onActivityResult, which turns the result into a URI array or null for the stored callback and
 * then clears it.
 */
package de.lorletec.ui.webview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCaller
import app.locale.ActivityLauncher

class FileChooserHelper(private val activityResultCaller: ActivityResultCaller) {

    private var callback: ValueCallback<Array<Uri>>? = null

    private fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                callback?.let { c ->
                    val uris: Array<Uri>? = try {
                        // dataString, a single pick, is checked before clipData, a multi-select
                        // with one URI per item, so three items give a three-element array.
                        if (it.dataString != null) {
                            arrayOf(Uri.parse(it.dataString))
                        } else if (it.clipData != null) {
                            Array(it.clipData!!.itemCount) { i ->
                                it.clipData!!.getItemAt(i).uri
                            }
                        } else {
                            null
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    c.onReceiveValue(uris)
                    callback = null
                }
            }
        } else {
            // A cancelled or failed pick answers null and clears the callback.
            callback?.let {
                it.onReceiveValue(null)
                callback = null
            }
        }
    }

    fun openChooser(callback: ValueCallback<Array<Uri>>?) {
        // A still-pending earlier callback is answered with null before it is replaced.
        this.callback?.onReceiveValue(null)
        this.callback = callback
        val picker = Intent(Intent.ACTION_OPEN_DOCUMENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType("image/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*"))

        ActivityLauncher.launch(activityResultCaller, picker, 263) { result ->
            onActivityResult(result)
        }
    }
}
