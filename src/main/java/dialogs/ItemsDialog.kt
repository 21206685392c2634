/*
 * Shows a list dialog of DialogItem rows and hands the tapped row to a callback. show puts the
 * items into the arguments and the callback on the instance. onCreateDialog reads the items back,
 * draws each row through an ArrayAdapter and wires taps to the callback. The callback lives only
 * in memory, so a dialog rebuilt from saved state finds it null.
 */
package dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.util.ViewUtils
import de.lorletec.ui.profile.dialog.DialogItem
import org.parceler.Parcels

/**
 * A list of choices, each a title with a tinted icon; the picked item goes to the callback and the
 * dialog closes. The items stay in the arguments; the callback does not survive a recreation, so a
 * recreated dialog closes itself.
 */
class ItemsDialog : DialogFragment() {

    private var callback: ((DialogItem) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Falls back to an empty list when the unwrap gives null.
        val items: List<DialogItem> = Parcels.unwrap(requireArguments().getParcelable(ARG_ITEMS)) ?: emptyList()
        // Null here means the dialog came back after a recreation, because show always sets the
        // callback. A dialog is still built and returned, because onCreateDialog must return one.
        if (callback == null) {
            dismissAllowingStateLoss()
        }
        val adapter = object : ArrayAdapter<DialogItem>(requireContext(), android.R.layout.select_dialog_item, items) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getView(position, convertView, parent) as TextView
                val item = items[position]
                view.text = item.title
                // mutate gives this row its own drawable state, so the tint does not carry over to
                // other uses of the same icon.
                val icon = AppCompatResources.getDrawable(context, item.iconRes)?.mutate()
                // An iconTint of 0 leaves the icon in its own colours.
                if (icon != null && item.iconTint != 0) {
                    ViewUtils.tint(icon, ContextCompat.getColor(context, item.iconTint))
                }
                view.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
                view.compoundDrawablePadding = (16 * resources.displayMetrics.density).toInt()
                return view
            }
        }
        return AlertDialog.Builder(requireContext())
            .setAdapter(adapter) { _, which -> callback?.invoke(items[which]) }
            .create()
    }

    companion object {
        private const val ARG_ITEMS = "ARG_ITEMS"
        private const val TAG = "ItemsDialog"

        @JvmStatic
        fun show(fragmentManager: FragmentManager, callback: (DialogItem) -> Unit, items: ArrayList<DialogItem>) {
            val dialog = ItemsDialog()
            dialog.callback = callback
            val args = Bundle()
            args.putParcelable(ARG_ITEMS, Parcels.wrap(items))
            dialog.arguments = args
            dialog.show(fragmentManager, TAG)
        }
    }
}
