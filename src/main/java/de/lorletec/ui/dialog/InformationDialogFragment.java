package de.lorletec.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import de.lorletec.R;

public class InformationDialogFragment extends DialogFragment {

    /**
     * Listener interface to get info about the user's choice
     */
    public interface OnConfirmListener {
        void onConfirm();
    }

    private OnConfirmListener listener;

    /**
     * Call this method to show a dialog with {@link DialogFragment}.
     * Nothing is shown if such a dialog is already present.
     *
     * @param manager fragment manager
     * @param title title string id
     * @param message message string id
     */
    public static void showInformation(
            final FragmentManager manager,
            @StringRes int title,
            @StringRes int message) {
        show(manager, title, message, null);
    }

    /**
     * Call this method to show a dialog with {@link DialogFragment} and listen for the result.
     * Nothing is shown if such a dialog is already present.
     *
     * @param manager fragment manager
     * @param title title string id
     * @param message message string id
     * @param listener Listener to react on the user's choice or null
     */
    public static void show(
            final FragmentManager manager,
            @StringRes final int title,
            @StringRes final int message,
            final OnConfirmListener listener) {

        String TAG = "INFORMATION_DIALOG_FRAGMENT";
        // The fixed tag makes repeated calls harmless: while any fragment holds this tag, nothing
        // new is created or shown.
        if (manager.findFragmentByTag(TAG) != null) return;

        InformationDialogFragment dialogFragment = new InformationDialogFragment();
        Bundle b = new Bundle();
        b.putInt("TITLE_TAG", title);
        b.putInt("MESSAGE_TAG", message);
        // Title and message travel in the arguments bundle so onCreateDialog can read them again
        // when the fragment is recreated.
        dialogFragment.setArguments(b);

        // The listener lives only in a field, not in the arguments, so a recreated fragment has no
        // listener.
        if (listener != null) {
            dialogFragment.setListener(listener);
        }

        dialogFragment.show(manager, TAG);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Assumes the fragment was built by show, so the arguments and both string ids are
        // present.
        builder.setTitle(getString(getArguments().getInt("TITLE_TAG")));
        builder.setMessage(getString(getArguments().getInt("MESSAGE_TAG")));

        builder.setPositiveButton(R.string.global_ok,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Null when shown through showInformation; OK then only closes the dialog.
                        if (listener != null) {
                            listener.onConfirm();
                        }
                        dismiss();
                    }
                });

        return builder.create();
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }
}
