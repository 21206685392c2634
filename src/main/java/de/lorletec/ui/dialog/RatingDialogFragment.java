/*
 * Asks for a star rating in an AlertDialog and reports it to a RatingListener. Confirming requires
 * a rating above zero; otherwise a toast asks again and the dialog stays open, while cancelling
 * reports 0.0. The listener is a plain field set by show3, so a dialog recreated by the system
 * reports to no one.
 */
package de.lorletec.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import de.lorletec.R;

public class RatingDialogFragment extends DialogFragment {

    private RatingBar ratingBar;
    private RatingListener listener;

    public RatingDialogFragment() {
    }

    public static void show3(FragmentManager fragmentManager, RatingListener listener) {
        RatingDialogFragment dialogFragment = new RatingDialogFragment();
        dialogFragment.setListener(listener);
        dialogFragment.show(fragmentManager, "RATE_DIALOG_FRAGMENT");
    }

    public interface RatingListener {
        void onRated(float rating);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Only the inflated content gets the dialog style, through a ContextThemeWrapper; the
        // builder itself uses the activity's theme.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(getActivity(), R.style.AppTheme_AlertDialogStyle));
        View view = inflater.inflate(R.layout.rate_dialog, null);
        ratingBar = view.findViewById(R.id.dialog_rating);
        builder.setView(view);
        builder.setTitle(getString(R.string.rate_us));

        // Add action buttons
        builder.setPositiveButton(R.string.rate, new DialogInterface.OnClickListener() {
            // This handler is replaced in onStart; a handler set through the builder always
            // dismisses the dialog after running, which would close it even at zero stars.
            @Override
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        builder.setNegativeButton(R.string.cancel_dialog, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                if (listener != null) {
                    // 0.0 stands for a declined rating, the same value that a zero-star confirm is
                    // blocked from sending.
                    listener.onRated(0.0f);
                }
                RatingDialogFragment.this.dismiss();
            }
        });

        // Create the AlertDialog object and return it
        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();

        // override onStart, so the dialog can be prevented from dismissing
        final AlertDialog d = (AlertDialog) getDialog();
        if (d != null) {
            // After super.onStart the dialog has been shown, so getButton returns the real button
            // rather than null.
            Button positiveButton = d.getButton(AlertDialog.BUTTON_POSITIVE);
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: zero stars shows the warning toast and keeps the dialog open; 3.5
                    // stars calls onRated(3.5) and then dismisses.
                    if (ratingBar.getRating() > 0f) {
                        if (listener != null) {
                            listener.onRated(ratingBar.getRating());
                        }
                        RatingDialogFragment.this.dismiss();
                    } else {
                        Toast.makeText(getActivity(), R.string.rate_us_warning, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    public void setListener(RatingListener listener) {
        this.listener = listener;
    }
}
