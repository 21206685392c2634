package bookings

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import booking.BookingViewModel
import de.lorletec.R

/**
 * Offers a place on the waiting list of a fully booked course. It shows the entry that the
 * activity's BookingViewModel posted with type 1, and a confirmation posts the same entry again
 * with type 2, which the host turns into a WaitingListJob.
 */
class WaitingListDialog : DialogFragment() {

    private val viewModel: BookingViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val entry = viewModel.entry
        val message = listOfNotNull(entry?.title, entry?.timeRange).joinToString("\n")
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.title_waitinglist)
            .setMessage(message)
            .setPositiveButton(R.string.waiting_list_button) { _, _ ->
                // Without an entry there is nothing to put on the list.
                if (entry != null) viewModel.postEntry(2, entry)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        @JvmStatic
        fun show(fragmentManager: FragmentManager) {
            WaitingListDialog().show(fragmentManager, WaitingListDialog::class.java.simpleName)
        }
    }
}
