/*
 * Offers two ways to ask a yes/no question. The static showDialog builds an AlertDialog from plain
 * strings and shows it directly, and showConfirmation feeds it resource strings with yes/no
 * labels. showFragment instead shows this DialogFragment, whose onCreateDialog reads the title
 * resource from its arguments and reports to the stored listener. A ConfirmationCallback needs
 * only onConfirmed, because onCancelled has a do-nothing default.
 */
package de.lorletec.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.util.EmptyUtils;
import de.lorletec.R;

public class ConfirmationDialog extends DialogFragment {

    private ConfirmationCallback listener;

    public static void showConfirmation(Context context, @StringRes int title, @StringRes int message, ConfirmationCallback callback) {
        // A zero resource id becomes an empty string, which showDialog checks with EmptyUtils
        // before setting a title or message.
        showDialog(context,
                title != 0 ? context.getString(title) : "",
                message != 0 ? context.getString(message) : "",
                context.getString(R.string.yes),
                context.getString(R.string.no),
                callback,
                null);
    }

    public static void showDialog(Context context, String title, CharSequence message, String positiveText, String negativeText, ConfirmationCallback callback, final DialogInterface.OnClickListener clickListener) {
        AlertDialog.Builder b = new AlertDialog.Builder(context, R.style.AppTheme_AlertDialog);
        if (!EmptyUtils.isEmptyString(title)) {
            b.setTitle(title);
        }
        if (!EmptyUtils.isEmptySequence(message)) {
            b.setMessage(message);
        }
        // Each button is added only when its label is non-empty, so passing an empty negativeText
        // gives a dialog with just the positive button.
        if (!EmptyUtils.isEmptyString(positiveText)) {
            b.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (clickListener != null) {
                        // The raw click listener runs before the callback, so it sees the button
                        // press first.
                        clickListener.onClick(dialog, which);
                    }
                    if (callback != null) {
                        callback.onConfirmed();
                    }
                }
            });
        }
        if (!EmptyUtils.isEmptyString(negativeText)) {
            // The negative button calls only clickListener; onCancelled is never invoked on this
            // path.
            b.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (clickListener != null) {
                        clickListener.onClick(dialog, which);
                    }
                }
            });
        }
        // A button press on an AlertDialog also dismisses it, so clickListener first gets the
        // button id and then BUTTON_NEUTRAL from here; a back press or outside touch produces only
        // the BUTTON_NEUTRAL call.
        b.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (clickListener != null) {
                    clickListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                }
            }
        });
        b.show();
    }

    public static void showFragment(FragmentManager fragmentManager, @StringRes int title, ConfirmationCallback callback) {
        ConfirmationDialog f = new ConfirmationDialog();
        Bundle args = new Bundle();
        // The title id goes into the arguments so onCreateDialog can rebuild the dialog; the
        // callback is kept only in the listener field.
        args.putInt("KEY_TITLE", title);
        f.setArguments(args);

        f.setListener(callback);

        f.show(fragmentManager, "TAG_CONFIRMATION_DIALOG_FRAGMENT");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder b = new AlertDialog.Builder(getActivity(), R.style.AppTheme_AlertDialog);
        // The title is the only text taken from the arguments; the button labels are fixed yes/no
        // resources.
        b.setTitle(getString(getArguments().getInt("KEY_TITLE")));
        b.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onConfirmed();
                }
                dismiss();
            }
        });
        b.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onCancelled();
                }
                dismiss();
            }
        });

        return b.create();
    }

    public void setListener(ConfirmationCallback listener) {
        this.listener = listener;
    }

    /**
     * Interface, which can be used to Handle Results.
     */
    public interface ConfirmationCallback {
        void onConfirmed();

        /**
         * Delegating to the empty ConfirmationCallbacks.ignore lets implementers skip cancellation
         * handling.
         */
        default void onCancelled() {
            ConfirmationCallbacks.ignore(this);
        }
    }
}
