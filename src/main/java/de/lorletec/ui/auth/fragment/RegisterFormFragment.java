/*
 * Embedded sign-up form that validates the username, email and password and queues a login job
 * tagged with registerEventId. It unlocks its inputs when an AuthenticationEvent with that id
 * arrives. It also links to the login screen with the same event id and can hand off to
 * LegalTextHelper.logoutAndRestart. Its legal text holds privacy and imprint links that prefer
 * texts from legalSettings and fall back to web pages. The event id comes from arguments or saved
 * state and is saved back under event_id.
 */
package de.lorletec.ui.auth.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import app.contract.AppConfig;

import de.lorletec.R;
import de.lorletec.databinding.FragmentRegisterBaseBinding;
import de.lorletec.ui.auth.AuthNavigator;
import de.lorletec.ui.base.BaseFragment;
import de.lorletec.ui.base.SimpleTextActivity;
import de.lorletec.ui.webview.WebViewActivity;
import de.lorletec.view.Tooltip;

import auth.AuthenticationEvent;

import org.greenrobot.eventbus.Subscribe;

import app.config.BoolConstants;

import ui.ime.ImeInsetsHelper;

import org.greenrobot.eventbus.ThreadMode;

import app.prefs.PreferenceStore;

import api.LoginRequest;

import app.text.SpanLinkMovementMethod;

import app.core.ui.ThemeManager;

import app.image.ServiceClient;
import app.image.ValidationUtil;

import app.util.AndroidUtils;
import app.util.EmptyUtils;
import app.util.StringUtils;

public class RegisterFormFragment extends BaseFragment<FragmentRegisterBaseBinding> {
    /**
     * Passed along with configProvider to LegalTextHelper.logoutAndRestart.
     */
    PreferenceStore authRepository;

    /**
     * Supplies privacyText and imprintText; an empty value makes the matching link open a web page
     * instead.
     */
    ThemeManager legalSettings;

    AppConfig configProvider;

    /**
     * Per-instance flag: the first password focus shows the tooltip with duration 0, and later
     * focuses use 5000.
     */
    private boolean focusHintShown = false;
    private Tooltip focusToast;
    /**
     * Tags queued jobs and filters events; read from event_id in the arguments, saved state and
     * restored view state.
     */
    protected String registerEventId;

    /**
     * The arguments use event_id, the key shared by onCreate, onSaveInstanceState and
     * onViewStateRestored.
     */
    public static RegisterFormFragment newInstance(String eventId) {
        Bundle bundle = new Bundle();
        bundle.putString("event_id", eventId);
        RegisterFormFragment form = new RegisterFormFragment();
        form.setArguments(bundle);
        return form;
    }

    private int getLinkColor() {
        return ContextCompat.getColor(getContext(), R.color.orange);
    }

    private void onSubmitClicked(View buttonView) {
        submitRegistration();
    }

    private void onLoginClicked(View view) {
        openLogin();
    }

    private void onSocialLoginClicked(View view) {
        openSocialLogin();
    }

    private void onBackClicked(View view) {
        goBack();
    }

    private void goBack() {
        getActivity().onBackPressed();
    }

    /**
     * Passes the activity, configProvider and authRepository to LegalTextHelper.logoutAndRestart.
     */
    private void openSocialLogin() {
        LegalTextHelper.logoutAndRestart(getActivity(), configProvider, authRepository);
    }

    /**
     * Opens the login fragment in mode 0 with this form's event id.
     */
    private void openLogin() {
        AuthNavigator.showLoginFragment(this, 0, registerEventId);
    }

    /**
     * Each focus after the first replaces the tooltip on screen; the first call finds no tooltip
     * yet, so it dismisses none.
     */
    private void showFocusHint(View view, boolean hasFocus) {
        if (hasFocus) {
            if (focusHintShown) {
                if (focusToast != null) focusToast.dismiss();
                focusToast = Tooltip.make(R.string.login_password_rule, view, 5000);
            } else {
                focusHintShown = true;
                focusToast = Tooltip.make(R.string.login_password_rule, view, 0);
            }
        }
    }

    /**
     * Inputs are locked during validation and unlocked if it fails. Once a job is queued they stay
     * locked until an event for registerEventId arrives.
     */
    private void submitRegistration() {
        AndroidUtils.hideKeyboard(getActivity());
        binding.confirmInput.setEnabled(false);
        binding.emailInput.setEnabled(false);
        binding.passwordInput.setEnabled(false);
        binding.hintText.setEnabled(false);
        if (validateForm()) {
            if (focusToast != null) {
                focusToast.dismiss();
                focusToast = null;
            }
            AuthNavigator.enqueueLoginJob(this, new LoginRequest(binding.confirmInput.getText().toString(), binding.passwordInput.getText().toString(), binding.emailInput.getText().toString()), registerEventId);
        } else {
            binding.confirmInput.setEnabled(true);
            binding.emailInput.setEnabled(true);
            binding.passwordInput.setEnabled(true);
            binding.hintText.setEnabled(true);
        }
    }

    /**
     * Gives the validator the username text but the email and password views themselves.
     */
    private boolean validateForm() {
        return ValidationUtil.validateSignUp(getActivity(), binding.confirmInput.getText().toString(), binding.emailInput, binding.passwordInput);
    }

    /**
     * Only empties the inputs; their enabled state and any tooltip stay as they are.
     */
    public void clearFields() {
        binding.confirmInput.setText("");
        binding.emailInput.setText("");
        binding.passwordInput.setText("");
    }

    /**
     * With AGE_RESTRICTED the method returns at once and errorText keeps its layout text.
     * Otherwise it builds two clickable spans in the link colour, and formatPlaceholders places
     * them into the register_legaltext_mobile string.
     */
    public void setupLegalText() {
        if (BoolConstants.AGE_RESTRICTED) return;
        int linkColor = getLinkColor();
        SpannableString privacyLink = StringUtils.createClickableSpan(getContext(), R.string.register_legaltext_agreetext_privacy, linkColor, Color.LTGRAY, new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // A non-empty text from legalSettings is shown in SimpleTextActivity; otherwise
                // the fixed page opens in WebViewActivity after applyUrlPlaceholders.
                if (!EmptyUtils.isEmptyString(legalSettings.privacyText)) {
                    SimpleTextActivity.launch(getActivity(), getString(R.string.gym_legaltext_privacy), legalSettings.privacyText, false);
                } else {
                    WebViewActivity.getResultLauncher(getActivity(), getString(R.string.gym_legaltext_privacy), ServiceClient.applyUrlPlaceholders("https://www.gym-site.example/{lang}/datenschutzerklaerung/mobileApp"), null);
                }
            }
        });

        SpannableString imprintLink = StringUtils.createClickableSpan(getContext(), R.string.register_legaltext_agreetext_imprint, linkColor, Color.LTGRAY, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!EmptyUtils.isEmptyString(legalSettings.imprintText)) {
                    SimpleTextActivity.launch(getActivity(), getString(R.string.gym_legaltext_imprint), legalSettings.imprintText, false);
                } else {
                    WebViewActivity.getResultLauncher(getActivity(), getString(R.string.gym_legaltext_imprint), ServiceClient.applyUrlPlaceholders("https://www.gym-site.example/{lang}/impressum/mobileApp"), null);
                }
            }
        });
        CharSequence finalText = StringUtils.formatPlaceholders(getString(R.string.register_legaltext_mobile), privacyLink, imprintLink);
        binding.errorText.setText(finalText);
        // SpanLinkMovementMethod is what lets taps reach the click listeners of the spans.
        binding.errorText.setMovementMethod(SpanLinkMovementMethod.getInstance());
    }

    /**
     * hintText acts as the submit button and titleText opens login. The social and back views are
     * null-checked because findViewById returns null when the inflated layout lacks them.
     */
    @Override
    protected void createBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentRegisterBaseBinding.inflate(inflater, container, false);
        binding.hintText.setOnClickListener(this::onSubmitClicked);
        binding.titleText.setOnClickListener(this::onLoginClicked);
        binding.passwordInput.setOnFocusChangeListener(this::showFocusHint);
        View socialLoginButton = binding.getRoot().findViewById(R.id.buttonLoginSocial);
        if (socialLoginButton != null) {
            socialLoginButton.setOnClickListener(this::onSocialLoginClicked);
        }
        View backButton = binding.getRoot().findViewById(R.id.imageBack);
        if (backButton != null) {
            backButton.setOnClickListener(this::onBackClicked);
        }
    }

    @Override
    protected void onViewReady() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthenticationEvent(AuthenticationEvent authenticationEvent) {
        // A success or failure for this id unlocks the inputs. Events with an empty id
        // leave them locked.
        if (EmptyUtils.isEmptyString(authenticationEvent.eventId)) return;
        if (registerEventId.equals(authenticationEvent.eventId)) {
            binding.confirmInput.setEnabled(true);
            binding.emailInput.setEnabled(true);
            binding.passwordInput.setEnabled(true);
            binding.hintText.setEnabled(true);
        }
    }

    /**
     * Saved state wins over the arguments, so a recreated form keeps its event id.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = savedInstanceState == null ? this.getArguments() : savedInstanceState;
        if (bundle != null) {
            this.registerEventId = bundle.getString("event_id");
        }
    }

    /**
     * Closes any tooltip so it does not outlive the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (focusToast != null) {
            focusToast.dismiss();
            focusToast = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("event_id", registerEventId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subtitles longer than 5 characters are shrunk to 80%. getTextSize is in pixels, so the
        // size is set back with COMPLEX_UNIT_PX; for example, 20px becomes 16px.
        if (binding.subtitleText.getText().length() > 5) {
            binding.subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, binding.subtitleText.getTextSize() * 0.8f);
        }
        // The keyboard done action on the password field submits like the button; with
        // AGE_RESTRICTED, insets are also set up around hintText.
        ImeInsetsHelper.setDoneAction(binding.passwordInput, this::submitRegistration);
        setupLegalText();
        if (BoolConstants.AGE_RESTRICTED)
            ImeInsetsHelper.setupImeInsets(getActivity(), view, binding.hintText, null);
    }

    /**
     * Reapplies event_id from saved state after the views restore.
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.containsKey("event_id")) {
            this.registerEventId = savedInstanceState.getString("event_id");
        }
    }
}
