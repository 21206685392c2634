/*
 * Runs sign-in, registration and password-reset requests as background jobs and waits for their
 * outcome on the EventBus. Each request gets a pendingTag made of a mode prefix and a random UUID,
 * passed to SportrickAuthJob. sportrickJobEvent drops events whose message differs from that tag
 * and then branches on the prefix. The dialog registers with the bus when a request starts and
 * unregisters on dismissal, when it also calls successListener. eventBus and jobRunner are
 * injected from outside and must be set before any request or dismissal.
 */
package de.lorletec.ui.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.contract.VoidCallback;
import app.text.SpanLinkMovementMethod;
import app.text.TouchableSpan;
import app.util.AndroidUtils;
import app.util.EmptyUtils;
import app.util.EqualityUtils;
import app.util.SimpleTextWatcher;
import app.util.StringUtils;

import com.birbit.android.jobqueue.JobManager;

import de.lorletec.R;
import de.lorletec.core.jobs.profile.SportrickAuthJob;
import de.lorletec.databinding.DialogSportrickSettingsBinding;
import de.lorletec.ui.base.AttachingActivityFragment;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SportrickSettingsDialog extends AttachingActivityFragment<DialogSportrickSettingsBinding> {
    EventBus eventBus;
    JobManager jobRunner;
    
    /**
     * Holds only the tag of the latest request; a new request overwrites it, so replies to earlier
     * requests no longer match and are ignored.
     */
    private String pendingTag;
    /**
     * Chooses the register_ prefix and action 1 instead of the login_ prefix and action 0 in
     * submit.
     */
    private boolean registerMode;
    private VoidCallback successListener;

    public static void showDialog(FragmentManager fm, VoidCallback successListener) {
        SportrickSettingsDialog fragment = new SportrickSettingsDialog();
        fragment.successListener = successListener;
        fragment.show(fm, "SportrickSettingsFragment");
    }

    @Override
    public String getScreenName() {
        return "Sportrick Settings";
    }

    @Override
    public int getTheme() {
        return R.style.AppTheme_AlertDialog;
    }

    @Override
    protected void createBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DialogSportrickSettingsBinding.inflate(inflater, container, false);

        final SportrickSettingsDialog self = this;
        binding.button.setOnClickListener(v -> self.onSubmitClick(v));
        // Each watcher clears its field's error as soon as the field holds text.
        binding.textInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                clearEmailError(s);
            }
        });
        binding.secondTextInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                clearPasswordError(s);
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Registration happens only once a request is sent, so the check avoids unregistering a
        // subscriber that was never added.
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }

        // Called on every dismissal, whether it followed a successful event or a cancel.
        if (successListener != null) {
            successListener.onSuccess();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final SportrickSettingsDialog self = this;
        // The link is drawn white with a light-gray pressed color, and tapping it starts a reset
        // request.
        TouchableSpan span = new TouchableSpan(Color.WHITE, Color.LTGRAY, true, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingTag = "forgot_" + UUID.randomUUID().toString();
                // The reset job carries only the tag and action 3; no email from the form is
                // attached here.
                jobRunner.addJobInBackground(SportrickAuthJob.params(pendingTag).setAction(3).build());

                if (!eventBus.isRegistered(self)) {
                    eventBus.register(self);
                }

                focusFirstField();

            }
        });

        SpannableString forgotText = StringUtils.createLinkText(getString(R.string.forgot), span);

        binding.labelView.setText(StringUtils.appendLinkText(getString(R.string.sportrick_forgot_hint), forgotText));
        // needed for the TouchableSpan to receive clicks
        binding.labelView.setMovementMethod(SpanLinkMovementMethod.getInstance());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sportrickJobEvent(SportrickAuthJob.SportrickAuthPage event) {
        // The job echoes the tag in event.message, so comparing them picks out replies to this
        // dialog's current request.
        if (!EqualityUtils.stringsEqual(pendingTag, event.message)) {
            // not our event
            return;
        }

        if (pendingTag.startsWith("forgot_")) {
            // password reset request
            if (event.hasException()) {
                // For a reset request, error code 4858 gets its own account-not-found message;
                // other errors go to event.showError. Returning keeps the dialog open for another
                // try.
                if (event.errorCode == 4858) {
                    Toast.makeText(getContext(), R.string.sportrick_account_not_found, Toast.LENGTH_LONG).show();
                }
                else {
                    event.showError(getContext());
                }
                return;
            }

            // request was successful
            Toast.makeText(getContext(), R.string.sportrick_request_success, Toast.LENGTH_LONG).show();
        }
        else if (pendingTag.startsWith("login_")) {
            // login attempt
            if (event.hasException()) {
                // auth failed
                if (event.errorCode == 4858) {
                    // For a login request the same code 4858 shows the auth-failed message
                    // instead.
                    Toast.makeText(getContext(), R.string.sportrick_auth_failed, Toast.LENGTH_LONG).show();
                }
                else {
                    event.showError(getContext());
                }
                return;
            }

            // login was successful
            Toast.makeText(getContext(), R.string.sportrick_login_success, Toast.LENGTH_LONG).show();
        }
        else if (pendingTag.startsWith("register_")) {
            // registration attempt
            if (event.hasException()) {
                // handle the username taken error
                if ("Username already exists".equals(event.errorMessage)) {
                    // The exact error message is checked before the error code, so a taken
                    // username wins over code 4858.
                    Toast.makeText(getContext(), R.string.sportrick_username_taken, Toast.LENGTH_LONG).show();
                }
                else if (event.errorCode == 4858) {
                    Toast.makeText(getContext(), R.string.sportrick_auth_failed, Toast.LENGTH_LONG).show();
                }
                else {
                    event.showError(getContext());
                }
                return;
            }
        }

        // Reached after success in any of the three modes, with a successful registration showing
        // no message, and also for a matching tag with none of the three prefixes.
        dismiss();
    }

    private void focusFirstField() {
        // Despite its name, this only hides the soft keyboard: first through the submit button,
        // and through the password field when that call returns false.
        if (!AndroidUtils.hideSoftInput(getActivity(), binding.button)) {
            AndroidUtils.hideSoftInput(getActivity(), binding.secondTextInput);
        }
    }

    /**
     * The error sits on binding.inputLayout while the text is read from binding.textInput.
     */
    private void clearEmailError(CharSequence s) {
        if (!EmptyUtils.isEmptySequence(s)) {
            binding.inputLayout.setError(null);
        }
    }

    private void clearPasswordError(CharSequence s) {
        if (!EmptyUtils.isEmptySequence(s)) {
            binding.secondInputLayout.setError(null);
        }
    }

    private void onSubmitClick(View v) {
        submit();
    }

    private void submit() {
        // Both fields are checked before returning so both errors can show at once.
        boolean errorCheck = false;
        String errorCantBeEmpty = getString(R.string.error_cant_be_empty);

        if (EmptyUtils.isEmptySequence(binding.textInput.getText())) {
            binding.inputLayout.setError(errorCantBeEmpty);
            errorCheck = true;
        }

        if (EmptyUtils.isEmptySequence(binding.secondTextInput.getText())) {
            binding.secondInputLayout.setError(errorCantBeEmpty);
            errorCheck = true;
        }

        // With an empty field nothing is sent and the bus is left untouched.
        if (errorCheck) {
            return;
        }

        if (registerMode) {
            pendingTag = "register_" + UUID.randomUUID().toString();
            // The email and password are read as typed, without trimming.
            jobRunner.addJobInBackground(SportrickAuthJob.params(pendingTag)
                    .setAction(1)
                    .setEmail(binding.textInput.getText().toString())
                    .setPassword(binding.secondTextInput.getText().toString())
                    .build());
        }
        else {
            pendingTag = "login_" + UUID.randomUUID().toString();
            jobRunner.addJobInBackground(SportrickAuthJob.params(pendingTag)
                    .setAction(0)
                    .setEmail(binding.textInput.getText().toString())
                    .setPassword(binding.secondTextInput.getText().toString())
                    .build());
        }

        // whatever mode it is, we wait for the response
        if (!eventBus.isRegistered(this)) {
            // Registration follows enqueueing; both run on the main thread, while the event is
            // delivered on the main thread too, so the subscriber is in place before the reply is
            // handled.
            eventBus.register(this);
        }

        focusFirstField();
    }
}
