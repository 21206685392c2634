/*
 * Asks the user for an email address in a title-less dialog and hands it back together with an
 * integer error code supplied when the dialog was opened. showAskEmail puts the code into the
 * arguments and the listener into a field. onCreate reads the code back from saved state or
 * arguments, and onSaveInstanceState writes it out again, so across recreation only the code
 * travels through the Bundle. Submitting disables the button, passes the typed text and the code
 * to the listener, then dismisses.
 */
package de.lorletec.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import de.lorletec.databinding.FragmentDialogAskEmailBinding;
import de.lorletec.ui.base.AttachingActivityFragment;

public class AskEmailDialog extends AttachingActivityFragment<FragmentDialogAskEmailBinding> {
    /**
     * Held only in this field and never written to a Bundle; when it is null, submitting just
     * dismisses.
     */
    private EmailSubmitListener listener;
    private int errorCode;

    private void onCancelClick(View v) {
        dismiss();
    }

    private void onSubmitClick(View v) {
        submitEmail();
    }

    private void submitEmail() {
        // disable the submit button
        binding.secondButton.setEnabled(false);

        // The button was disabled first so that further taps, before the dismissal takes effect,
        // cannot submit again.
        if (listener != null) {
            // The text is passed exactly as typed, including an empty string; no format check
            // happens here.
            listener.onEmailSubmitted(binding.emailEditText.getText().toString(), errorCode);
        }
        dismiss();
    }


    public static void showAskEmail(FragmentManager fm, EmailSubmitListener listener, int errorCode) {
        AskEmailDialog fragment = new AskEmailDialog();

        Bundle args = new Bundle();
        args.putInt("key_error_code", errorCode);

        fragment.setListener(listener);
        fragment.setArguments(args);
        fragment.show(fm, "tag_ask_email_dialog_fragment");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog d = super.onCreateDialog(savedInstanceState);

        // Requested right after the base dialog is created and before the fragment's view is
        // placed in it, because window features must be requested before content is added.
        d.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return d;
    }

    @Override
    protected void createBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentDialogAskEmailBinding.inflate(inflater, container, false);

        final AskEmailDialog self = this;
        binding.firstButton.setOnClickListener(v -> self.onCancelClick(v));
        binding.secondButton.setOnClickListener(v -> self.onSubmitClick(v));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state takes priority over the arguments; both use the same key, so a code of 7
        // comes back as 7 either way.
        Bundle args = savedInstanceState;
        if (args == null) {
            args = getArguments();
        }

        if (args != null) {
            errorCode = args.getInt("key_error_code");
        }
        else {
            // With neither bundle present there is no error code to report, so the dialog closes
            // itself.
            dismiss();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("key_error_code", errorCode);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog d = getDialog();
        if (d != null) {
            // Applied in onStart, once the dialog window exists, so the dialog spans the screen
            // width and wraps its content height.
            d.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Set callback which will receive entered email address
     * @param listener the listener
     */
    public void setListener(EmailSubmitListener listener) {
        this.listener = listener;
    }

    public interface EmailSubmitListener {
        /**
         * Called on email submission
         * @param email the email address
         * @param errorCode the error code passed to the dialog
         */
        void onEmailSubmitted(String email, int errorCode);
    }
}
