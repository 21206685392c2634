/*
 * Sign-up dialog in which the user enters a username, email and password and must tick the terms
 * box to enable submit. Submitting validates the input and queues a login job tagged with eventId.
 * The fields stay locked until an AuthenticationEvent for eventId arrives; success closes the
 * dialog and failure unlocks the fields. The fragment registers with the bus in onCreate and
 * onStart and unregisters in onStop, so it receives no events while stopped. Every dismissal posts
 * a true EXTRA_RESULT fragment result to the parent manager.
 */
package de.lorletec.ui.auth.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.contract.AppConfig;

import de.lorletec.R;
import de.lorletec.ui.auth.AuthNavigator;
import de.lorletec.ui.base.AttachingActivityFragment;
import de.lorletec.view.Tooltip;

import auth.AuthenticationEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import dagger.Lazy;

import org.greenrobot.eventbus.ThreadMode;

import api.LoginRequest;

import app.image.ValidationUtil;

import app.util.AndroidUtils;
import app.util.BundleFactory;
import app.util.EmptyUtils;
import app.util.ViewUtils;

import com.google.gson.Gson;

public class RegisterDialogFragment extends AttachingActivityFragment {

    /**
     * A Dagger Lazy creates its instance on the first get() call and returns that same instance
     * afterwards.
     */
    Lazy<Gson> gsonProvider;

    Lazy<com.birbit.android.jobqueue.JobManager> repositoryProvider;

    /**
     * Bus used by registerEventBus and onStop; set by RegisterFragmentInjector.
     */
    EventBus eventRegistrar;

    AppConfig configProvider;

    private EditText emailField;
    private EditText usernameField;
    private EditText passwordField;
    private Button submitButton;
    private CheckBox termsCheckBox;
    private TextView legalText;
    /**
     * Per-instance flag: the first password focus shows the tooltip with duration 0, and later
     * focuses use 5000.
     */
    private boolean focusHintShown = false;
    private Tooltip focusToast;

    /**
     * Tags the queued job and filters incoming events; restored from arguments, saved state and
     * view state under event_id.
     */
    private String eventId;

    /**
     * Each new focus replaces the tooltip on screen instead of stacking a second one; losing focus
     * leaves the tooltip up.
     */
    private void showFocusHint(View view, boolean hasFocus) {
        if (hasFocus) {
            if (focusHintShown) {
                if (focusToast != null) focusToast.dismiss();
                focusToast = Tooltip.make(R.string.login_password_rule, view, 5000);
            } else {
                focusHintShown = true;
                if (focusToast != null) focusToast.dismiss();
                focusToast = Tooltip.make(R.string.login_password_rule, view, 0);
            }
        }
    }

    /**
     * Bound to the terms box: checking it enables submit and unchecking it disables submit.
     */
    private void updateSubmitEnabled(View buttonView, boolean isChecked) {
        submitButton.setEnabled(isChecked);
    }

    /**
     * Entry point that passes the event id under event_id, the key onCreate reads.
     */
    public static void showForEvent(String selectedEventId, FragmentManager fragmentManager) {
        RegisterDialogFragment dialog = new RegisterDialogFragment();
        dialog.setArguments(BundleFactory.createStringBundle("event_id", selectedEventId));
        dialog.show(fragmentManager, "RegisterFragment");
    }

    private void setFieldsEnabled(boolean enabled) {
        usernameField.setEnabled(enabled);
        emailField.setEnabled(enabled);
        passwordField.setEnabled(enabled);
        submitButton.setEnabled(enabled);
        termsCheckBox.setEnabled(enabled);
    }

    @Override
    public String getScreenName() {
        return "Register";
    }

    @Override
    public int getTheme() {
        return R.style.AppMainTheme_Dialog_NoTitle;
    }

    /**
     * Events with an empty id or with another id are ignored. A success for this id closes the
     * dialog, and any other result unlocks the fields again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthenticationEvent(AuthenticationEvent authenticationEvent) {
        if (EmptyUtils.isEmptyString(authenticationEvent.eventId)) return;
        if (eventId.equals(authenticationEvent.eventId)) {
            if (authenticationEvent.isSuccessful()) {
                dismiss();
            } else {
                setFieldsEnabled(true);
            }
        }
    }

    private void onSubmitClicked(View buttonView) {
        submitRegistration();
    }

    private void onCancelClicked(View view) {
        closeDialog();
    }

    private void closeDialog() {
        dismiss();
    }

    /**
     * Returns without change if the username or password is empty. Fields are locked before
     * validation and unlocked again if it fails. On success any tooltip is closed and the job is
     * queued, and the fields stay locked until onAuthenticationEvent. validateSignUp receives the
     * email and password fields themselves, not their text.
     */
    private void submitRegistration() {
        final String username = usernameField.getText().toString();
        final String password = passwordField.getText().toString();
        if (!username.isEmpty() && !password.isEmpty()) {
            AndroidUtils.hideKeyboard(getActivity());
            setFieldsEnabled(false);
            if (ValidationUtil.validateSignUp(getActivity(), username, emailField, passwordField)) {
                if (focusToast != null) {
                    focusToast.dismiss();
                    focusToast = null;
                }
                final String email = emailField.getText().toString();
                AuthNavigator.enqueueLoginJob(this, new LoginRequest(username, password, email), eventId);
            } else {
                setFieldsEnabled(true);
            }
        }
    }

    /**
     * setStyle drops the dialog title, and eventId comes from saved state when present, otherwise
     * from the arguments. Registering here as well as in onStart lets events reach the dialog from
     * creation on.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle bundle = savedInstanceState == null ? this.getArguments() : savedInstanceState;
        if (bundle != null) {
            this.eventId = bundle.getString("event_id");
        }
        registerEventBus();
    }

    /**
     * inputSecond holds the username and inputFirst the password, matching how submitRegistration
     * reads them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_edit_account, container, false);
        submitButton = (Button) view.findViewById(R.id.buttonSubmit);
        termsCheckBox = (CheckBox) view.findViewById(R.id.termsCheckbox);
        legalText = (TextView) view.findViewById(R.id.legalText);
        usernameField = (EditText) view.findViewById(R.id.inputSecond);
        passwordField = (EditText) view.findViewById(R.id.inputFirst);
        emailField = (EditText) view.findViewById(R.id.editMail);
        passwordField.setOnFocusChangeListener((which, proxy) -> showFocusHint(which, proxy));
        termsCheckBox.setOnCheckedChangeListener((which, proxy) -> updateSubmitEnabled(which, proxy));
        submitButton.setOnClickListener((which) -> onSubmitClicked(which));
        view.findViewById(R.id.buttonCancel).setOnClickListener((which) -> onCancelClicked(which));
        return view;
    }

    /**
     * Runs for every dismissal path, including cancel and success, so the parent always receives a
     * true result. The tooltip is closed so it does not outlive the dialog.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        AndroidUtils.hideKeyboard(getActivity());
        if (focusToast != null) {
            focusToast.dismiss();
            focusToast = null;
        }
        getParentFragmentManager().setFragmentResult("EXTRA_RESULT", BundleFactory.createBooleanBundle("EXTRA_RESULT", true));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("event_id", eventId);
    }

    @Override
    public void onStart() {
        super.onStart();
        registerEventBus();
    }

    /**
     * After this call, events are missed until onStart registers again.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (eventRegistrar.isRegistered(this)) {
            eventRegistrar.unregister(this);
        }
    }

    /**
     * Fills the legal text from the current session through LegalTextHelper once the view exists.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LegalTextHelper.setLegalTextForFragment(getActivity(), configProvider.getSession(), legalText);
    }

    /**
     * Reapplies event_id from saved state after the views restore, keeping eventId in line with
     * what was saved.
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("event_id")) {
                eventId = savedInstanceState.getString("event_id");
            }
        }
    }

    /**
     * Tints only when the session has theming on: the button and check box take the secondary
     * tint, and the three fields take the primary colour.
     */
    @Override
    protected void bindSettings() {
        if (configProvider.getSession().isThemeEnabled()) {
            configProvider.getSession().applySecondaryTint(getContext(), submitButton, termsCheckBox);
            ViewUtils.applyTintToFields(configProvider.getSession().getPrimaryColor(), usernameField, emailField, passwordField);
        }
    }

    /**
     * Registers once; the handlers match the events against eventId.
     */
    protected void registerEventBus() {
        if (!eventRegistrar.isRegistered(this)) {
            eventRegistrar.register(this);
        }
    }
}
