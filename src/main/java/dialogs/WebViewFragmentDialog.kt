package dialogs

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.contract.SuccessCallback

/**
 * A yes/no question of the web screen: yes reports success, no a failure without a message.
 */
class WebViewFragmentDialog(private val context: Context) {

    fun show(owner: Fragment, title: String, message: String, yes: String, no: String, callback: SuccessCallback) {
        if (!owner.isAdded) return
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(yes) { _, _ -> callback.onSuccess() }
            .setNegativeButton(no) { _, _ -> callback.onFailure(null) }
            .show()
    }
}
