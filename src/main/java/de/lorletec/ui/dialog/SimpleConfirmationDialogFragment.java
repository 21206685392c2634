/*
 * Shows title-and-message alerts in two ways: showMessage builds a bare AlertDialog with an ok
 * button, while the showConfirmation variants create a fragment that calls a ConfirmListener on OK
 * or a DismissListener whenever it closes. Both fragment variants share one tag, so while either
 * is on screen further requests are ignored. Listeners are kept in fields, not arguments, and do
 * not survive the fragment being recreated.
 */
package de.lorletec.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import de.lorletec.R;

import app.util.EmptyUtils;

public class SimpleConfirmationDialogFragment extends DialogFragment {

    private ConfirmListener confirmListener;

    private DismissListener dismissListener;

    public SimpleConfirmationDialogFragment() {
        // nothing to do
    }

    private void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public static void showMessage(Context context, String title, String message) {
        // Not a fragment, so the FragmentManager does not track it; a null button listener simply
        // closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppTheme_AlertDialogStyle);
        if (!EmptyUtils.isEmptyString(title)) builder.setTitle(title);
        if (!EmptyUtils.isEmptyString(message)) builder.setMessage(message);
        builder.setPositiveButton("ok", null).create().show();
    }

    public static void showConfirmation(FragmentManager fragmentManager, String title, String message, ConfirmListener listener) {
        SimpleConfirmationDialogFragment dialog = (SimpleConfirmationDialogFragment) fragmentManager.findFragmentByTag("SimpleConfirmationDialogFragment");

        // A fragment with this tag already exists, so the call returns and the passed listener is
        // never attached.
        if (dialog != null) {
            return;
        }

        dialog = new SimpleConfirmationDialogFragment();
        Bundle args = new Bundle();
        args.putString("KEY_TITLE", title);
        args.putString("KEY_MESSAGE", message);
        dialog.setArguments(args);
        dialog.setConfirmListener(listener);
        dialog.show(fragmentManager, "SimpleConfirmationDialogFragment");
    }

    public static void showConfirmationWithDismissListener(FragmentManager fragmentManager, String title, String message, DismissListener dismissListener) {
        SimpleConfirmationDialogFragment dialog = (SimpleConfirmationDialogFragment) fragmentManager.findFragmentByTag("SimpleConfirmationDialogFragment");

        if (dialog != null) {
            return;
        }

        dialog = new SimpleConfirmationDialogFragment();
        Bundle args = new Bundle();
        args.putString("KEY_TITLE", title);
        args.putString("KEY_MESSAGE", message);
        dialog.setArguments(args);
        // This variant sets only the dismiss listener, so OK just closes the dialog and
        // onDismissed follows.
        dialog.setDismissListener(dismissListener);
        dialog.show(fragmentManager, "SimpleConfirmationDialogFragment");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_AlertDialogStyle);
        Bundle args = getArguments();
        final String title = args.getString("KEY_TITLE");
        final String message = args.getString("KEY_MESSAGE");
        // An empty or missing title or message is left out instead of being shown blank.
        if (!EmptyUtils.isEmptyString(title)) builder.setTitle(title);
        if (!EmptyUtils.isEmptyString(message)) builder.setMessage(message);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                if (confirmListener != null) confirmListener.onConfirmed();
                // dismiss goes through onDismiss, so a dismiss listener also fires after a
                // confirm.
                SimpleConfirmationDialogFragment.this.dismiss();
            }
        });

        // Create the AlertDialog object and return it
        return builder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs for every close, whether by OK, back press or outside touch, so onDismissed is not
        // a sign of confirmation.
        if (dismissListener != null) dismissListener.onDismissed(dialog);
    }

    public interface ConfirmListener {
        void onConfirmed();
    }

    @SuppressWarnings("WeakerAccess")
    public interface DismissListener {
        void onDismissed(DialogInterface dialog);
    }

    public void setConfirmListener(ConfirmListener listener) {
        // A null argument is ignored and keeps any listener already set.
        if (listener != null) confirmListener = listener;
    }
}
