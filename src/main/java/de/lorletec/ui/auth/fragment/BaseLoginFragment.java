/*
 * Login screen base that reads a username, event id and mode from arguments or saved state,
 * prefills the username field, and queues an authentication job when submit or the keyboard done
 * action fires. Inputs are locked while the job runs. They are unlocked when an
 * AuthenticationEvent for requestId arrives on the main thread. A tap on the reset word inside the
 * forgot label opens recovery through AuthNavigator. Subclasses adjust behaviour through the
 * onLoginStarted, onAuthStateChanged, onViewsBound, isUnderlined and getLinkColor hooks.
 */
package de.lorletec.ui.auth.fragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.lorletec.R;
import de.lorletec.databinding.FragmentLoginBinding;
import de.lorletec.ui.auth.AuthNavigator;
import de.lorletec.ui.base.BaseFragment;
import de.lorletec.view.ColoredLinkSpan;

import auth.AuthenticationEvent;

import org.greenrobot.eventbus.Subscribe;

import app.config.BoolConstants;

import ui.ime.ImeInsetsHelper;

import org.greenrobot.eventbus.ThreadMode;

import app.core.ui.ThemeManager;

import app.util.AndroidUtils;
import app.util.EmptyUtils;

import androidx.core.content.ContextCompat;
import com.google.gson.Gson;

public abstract class BaseLoginFragment extends BaseFragment<FragmentLoginBinding> {
    /**
     * Read from EXTRA_MODE and saved back under the same key; this class only carries the value
     * for subclasses.
     */
    protected int mode;

    /**
     * Package-private, like gson, so that BaseLoginFragmentInjector in this package can assign it.
     */
    ThemeManager analyticsTracker;

    Gson gson;

    private String username;

    private void onLoginClicked(View buttonView) {
        login();
    }

    private void onBackClicked(View view) {
        goBack();
    }

    private void goBack() {
        getActivity().onBackPressed();
    }

    /**
     * Builds a LoginFragment2 whose arguments use the same three keys that onCreate reads back, so
     * username, mode and requestId reach the new fragment.
     */
    public static LoginFragment2 newInstance(String username, int mode, String requestId) {
        LoginFragment2 loginFragment2 = new LoginFragment2();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_USERNAME", username);
        bundle.putString("EXTRA_EVENT_ID", requestId);
        bundle.putInt("EXTRA_MODE", mode);
        loginFragment2.setArguments(bundle);
        return loginFragment2;
    }

    /**
     * Does nothing while inputSecond, the field prefilled with the username, is empty; inputFirst
     * is not checked. Otherwise it locks all inputs, calls onLoginStarted, and queues the job with
     * inputSecond's text, inputFirst's text, null and requestId, in that order. The inputs stay
     * locked until onAuthenticationEvent sees a matching request.
     */
    protected void login() {
        if (!binding.inputSecond.getText().toString().isEmpty()) {
            AndroidUtils.hideKeyboard(getActivity());
            setInputsEnabled(false);
            onLoginStarted();
            AuthNavigator.enqueueAuthJob(this, binding.inputSecond.getText().toString(), binding.inputFirst.getText().toString(), null, requestId);
        }
    }

    /**
     * Hook called for every AuthenticationEvent, after the inputs are unlocked on a match; the
     * flag tells whether the event belongs to requestId.
     */
    protected void onAuthStateChanged(boolean isForCurrentRequestId) {
    }

    protected void onLoginStarted() {
    }

    protected void onViewsBound() {
    }

    @Override
    protected void createBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentLoginBinding.inflate(inflater, container, false);
        binding.buttonSubmit.setOnClickListener(this::onLoginClicked);
        binding.imageFirst.setOnClickListener(this::onBackClicked);
    }

    @Override
    protected void onViewReady() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthenticationEvent(AuthenticationEvent authenticationEvent) {
        // Inputs are unlocked only for the result of this request; the subclass is told either way
        // through onAuthStateChanged.
        boolean isRequestId = authenticationEvent.isForRequest(requestId);
        if (isRequestId) {
            setInputsEnabled(true);
        }
        onAuthStateChanged(isRequestId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins. It holds the username, event id and mode, so they survive
        // recreation.
        Bundle bundle = savedInstanceState == null ? this.getArguments() : savedInstanceState;
        if (bundle != null) {
            this.username = bundle.getString("EXTRA_USERNAME");
            this.requestId = bundle.getString("EXTRA_EVENT_ID");
            this.mode = bundle.getInt("EXTRA_MODE");
        }
    }

    /**
     * Writes the same keys that onCreate prefers over the arguments when the fragment is
     * recreated.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("EXTRA_EVENT_ID", requestId);
        outState.putString("EXTRA_USERNAME", username);
        outState.putInt("EXTRA_MODE", mode);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!EmptyUtils.isEmptyString(this.username)) {
            binding.inputSecond.setText(this.username);
        }
        // The keyboard done action on inputFirst submits just like the button.
        ImeInsetsHelper.setDoneAction(binding.inputFirst, this::login);

        // The label and the reset word are both lowercased so the search ignores case, while the
        // span is set on the original label. Example: in a 20-character label where the
        // 5-character reset word starts at index 15, the span covers 15 to 20.
        String secondText = getString(R.string.login_reset).toLowerCase();
        String label = getString(R.string.login_forgot);
        String labelLowercase = label.toLowerCase();
        SpannableString resetPasswordText = new SpannableString(label);
        int linkColor = getLinkColor();
        resetPasswordText.setSpan(new ColoredLinkSpan(linkColor, isUnderlined()) {
            @Override
            public void onClick(View widget) {
                AuthNavigator.showRecoveryFragment(BaseLoginFragment.this);
            }
        }, labelLowercase.indexOf(secondText), labelLowercase.indexOf(secondText) + secondText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the span is drawn, but taps never reach its onClick.
        binding.textLabel.setMovementMethod(LinkMovementMethod.getInstance());
        binding.textLabel.setText(resetPasswordText);
        onViewsBound();
        if (BoolConstants.AGE_RESTRICTED)
            ImeInsetsHelper.setupImeInsets(getActivity(), view, binding.buttonSubmit, null);
    }

    /**
     * Reapplies the saved event id after view restoration, so requestId matches the value that was
     * saved.
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.containsKey("EXTRA_EVENT_ID")) {
            this.requestId = savedInstanceState.getString("EXTRA_EVENT_ID");
        }
    }

    protected boolean isUnderlined() {
        return true;
    }

    /**
     * The label is included so the recovery link cannot be tapped while a login is in flight.
     */
    protected void setInputsEnabled(boolean enabled) {
        binding.textLabel.setEnabled(enabled);
        binding.buttonSubmit.setEnabled(enabled);
        binding.inputSecond.setEnabled(enabled);
        binding.inputFirst.setEnabled(enabled);
    }

    protected int getLinkColor() {
        return ContextCompat.getColor(getContext(), R.color.orange);
    }
}
