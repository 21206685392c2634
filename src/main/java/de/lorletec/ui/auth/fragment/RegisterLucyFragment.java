/*
 * Drives a registration and login flow tied to a chosen place (POI) through three step values. In
 * step 0 the user picks a place, and submit sends an action 1 job; its result either reports that
 * no account exists or opens a web view, whose returned path starts a login job. The other button
 * moves to step 1, where password, email, birthdate and terms are collected and sent as an action
 * 2 job. Job and authentication events arrive on the main thread and are filtered by requestId;
 * they re-enable the controls and advance or reset the step, while a back callback is enabled only
 * during step 1.
 */
package de.lorletec.ui.auth.fragment;

import app.ui.datepicker.DatePickerLauncher;

import app.contract.Callback;
import app.core.ui.ThemeManager;
import app.image.ValidationUtil;
import app.prefs.PreferenceStore;
import app.util.AndroidUtils;
import app.util.EmptyUtils;
import app.util.TimeUtils;

import auth.AuthenticationEvent;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import de.lorletec.R;
import de.lorletec.core.jobs.auth.LoginJob;
import de.lorletec.core.jobs.poi.LucyAuthJob;
import de.lorletec.databinding.FragmentRegisterLucyBinding;
import de.lorletec.ui.auth.AuthActivity;
import de.lorletec.ui.base.BaseFragment;
import de.lorletec.ui.profile.SelectPoiActivity;
import de.lorletec.ui.webview.WebViewDialogFragment;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class RegisterLucyFragment extends BaseFragment<FragmentRegisterLucyBinding> implements Callback<String> {
    /**
     * Request code for the place picker; onActivityResult accepts only results that carry it.
     */
    private static final int REQUEST_POI = 214;
    /**
     * The same key is read from the fragment arguments and from the picker's result intent.
     */
    private static final String EXTRA_POI = "EXTRA_POI";
    private static final String EXTRA_POI_TITLE = "EXTRA_POI_TITLE";

    /**
     * updateStepViews shows the same views for steps 0 and 2, and shows the detail fields only for
     * step 1.
     */
    private static final int STEP_SELECT_POI = 0;
    private static final int STEP_ENTER_DETAILS = 1;
    private static final int STEP_CONFIRM_ACCOUNT = 2;

    /**
     * Assigned by RegisterLucyFragmentSetters, as is tracker; presenter supplies the legal text,
     * theme colors and logo.
     */
    ThemeManager presenter;

    PreferenceStore tracker;

    private String poiId;
    private String poiTitle;

    private Date birthDate;
    /**
     * Current step; set to 0 on attach, then changed by the back handling, the button handlers and
     * the job events.
     */
    private int step;
    /**
     * Chosen in applyTheme and later passed to the date picker.
     */
    private int accentColor;
    /**
     * Created disabled. It is enabled on entering step 1 and disabled again when that step is left
     * by system back, by the back button or after a successful registration.
     */
    private OnBackPressedCallback backCallback;

    private void registerBackCallback() {
        // The guard means repeated calls from onAttach and onViewCreated add only one callback;
        // onDestroyView nulls it, so a recreated view gets a new one.
        if (backCallback == null) {
            backCallback = new OnBackPressedCallback(false) {
                @Override
                public void handleOnBackPressed() {
                    if (step == STEP_ENTER_DETAILS) {
                        step = STEP_SELECT_POI;
                        updateStepViews();
                        disableBackHandler();
                    }
                }
            };
            // Tied to this fragment's lifecycle, so the dispatcher drops the callback when the
            // fragment is destroyed.
            requireActivity().getOnBackPressedDispatcher().addCallback(this, backCallback);
        }
    }

    private void disableBackHandler() {
        if (backCallback != null) {
            backCallback.setEnabled(false);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void createBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentRegisterLucyBinding.inflate(inflater, container, false);
        // phoneInput serves as the place field and nameInput as the birthdate field, and each
        // opens a picker when a touch on it ends.
        binding.phoneInput.setOnTouchListener((view, event) -> onPoiFieldTouch(view, event));
        binding.nameInput.setOnTouchListener((view, event) -> onBirthdateTouch(view, event));
        binding.backButton.setOnClickListener(this::onBackClicked);
        // cancelButton advances to step 1, or, when already in step 1, submits the registration
        // form.
        binding.cancelButton.setOnClickListener(this::onNextClicked);
        binding.submitButton.setOnClickListener(this::onSubmitClicked);
    }

    @Override
    protected void applyTheme() {
        LegalTextHelper.setLegalText(getActivity(), presenter, binding.statusText);
        LegalTextHelper.setHeadlineText(getResources(), binding.subtitleText, binding.footerText);
        // Without a theme, the accent falls back to the app's green, and the tinting and the logo
        // are skipped.
        if (!presenter.isThemeEnabled()) {
            int defaultColor = ContextCompat.getColor(getContext(), R.color.global_green);
            accentColor = defaultColor;
            return;
        }
        accentColor = presenter.getSecondaryColor();
        presenter.applySecondaryTint(
                getContext(),
                binding.cancelButton,
                binding.submitButton,
                binding.termsCheckBox
        );
        binding.avatarImage.setImageBitmap(presenter.loginLogo);
    }

    @Override
    public String getScreenName() {
        return "Lucy Login";
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Bundle args = getArguments();
        // Arguments may preselect a place; when none are given, both values stay null.
        if (args != null) {
            poiId = args.getString(EXTRA_POI);
            poiTitle = args.getString(EXTRA_POI_TITLE);
        }
        step = STEP_SELECT_POI;
        registerBackCallback();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepted only for the place request with RESULT_OK and data; an empty place id leaves
        // the previous selection unchanged.
        if (requestCode == REQUEST_POI && resultCode == Activity.RESULT_OK && data != null) {
            String streetId = data.getStringExtra(EXTRA_POI);
            if (!EmptyUtils.isEmptyString(streetId)) {
                poiId = streetId;
                poiTitle = data.getStringExtra(EXTRA_POI_TITLE);
                binding.phoneInput.setText(poiTitle);
            }
        }
    }

    private boolean onPoiFieldTouch(View view, MotionEvent event) {
        return openPoiPicker(event);
    }

    private boolean onBirthdateTouch(View view, MotionEvent event) {
        return showBirthdatePicker(event);
    }

    private void onBackClicked(View view) {
        goBack();
    }

    private void onNextClicked(View view) {
        onNextStep();
    }

    private void onSubmitClicked(View view) {
        submitPoi();
    }

    private void goBack() {
        // In step 1, back returns to step 0 without leaving the fragment; in any other step it
        // pops the fragment back stack if the activity is still running.
        if (step == STEP_ENTER_DETAILS) {
            step = STEP_SELECT_POI;
            updateStepViews();
            disableBackHandler();
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.getSupportFragmentManager().popBackStack();
        }
    }

    private boolean showBirthdatePicker(MotionEvent event) {
        // Only the end of a touch opens the picker and consumes the event; other actions return
        // false so the field handles them as usual.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }

        AndroidUtils.hideKeyboard(getActivity());
        // Birthdates are limited to between 100 and 10 years before today; for example, in year N
        // the range runs from the same day in N-100 to the same day in N-10.
        Calendar minDate = Calendar.getInstance();
        minDate.add(Calendar.YEAR, -100);
        Calendar maxDate = Calendar.getInstance();
        maxDate.add(Calendar.YEAR, -10);

        DatePickerLauncher.create(getChildFragmentManager())
                .selectedDate(birthDate)
                .accentColor(accentColor)
                .maxDate(maxDate)
                .minDate(minDate)
                .show(calendar -> RegisterLucyFragment.this.onBirthdateSelected(calendar));
        return true;
    }

    private void submitPoi() {
        // Step 2 keeps the step 0 layout, and the controls stay disabled until a matching job
        // event arrives.
        step = STEP_CONFIRM_ACCOUNT;
        updateStepViews();
        binding.cancelButton.setEnabled(false);
        binding.submitButton.setEnabled(false);
        setLoadingVisible(true);

        // Sends action 1 with the selected place id, tagged with requestId so that only this
        // fragment's events are acted on.
        LucyAuthJob.LucyAuthJobParams params = LucyAuthJob.createParams(requestId)
                .withAction(1);
        params.withId(poiId);
        requestDispatcher.addJobInBackground(params.build());
    }


    private void onNextStep() {
        // A second press in step 1 submits; from step 0 or 2, it moves to step 1 and enables the
        // back callback.
        if (step == STEP_ENTER_DETAILS) {
            submitRegistration();
            return;
        }

        step = STEP_ENTER_DETAILS;
        updateStepViews();

        if (backCallback != null) {
            backCallback.setEnabled(true);
        }
    }

    private boolean openPoiPicker(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        SelectPoiActivity.startGymPicker(this, false);
        return true;
    }

    private void submitRegistration() {
        // The checks run in the order password, email, birthdate; the first empty one shows its
        // toast and stops before any control is disabled.
        String password = binding.passwordInput.getText().toString();
        if (EmptyUtils.isEmptyString(password)) {
            Toast.makeText(getActivity(), getString(R.string.check_password), Toast.LENGTH_SHORT).show();
            return;
        }

        String email = binding.emailInput.getText().toString();
        if (EmptyUtils.isEmptyString(email)) {
            Toast.makeText(getActivity(), getString(R.string.reg_invalid_email), Toast.LENGTH_SHORT).show();
            return;
        }

        if (EmptyUtils.isEmptyDate(birthDate)) {
            Toast.makeText(getActivity(), getString(R.string.profile_invalid_birthdate), Toast.LENGTH_SHORT).show();
            return;
        }

        // These stay disabled until a matching LucyAuthRequest event re-enables them.
        binding.cancelButton.setEnabled(false);
        binding.submitButton.setEnabled(false);
        setLoadingVisible(true);

        // The terms flag is sent as checked or unchecked; this method does not require it.
        // The job sends userName as the member id and gender as the email (MemberProfile).
        LucyAuthJob.LucyAuthJobParams params = LucyAuthJob.createParams(requestId)
                .withAction(2)
                .withGender(email)
                .withBirthDate(birthDate)
                .withUserName(password)
                .withAcceptedTerms(binding.termsCheckBox.isChecked());
        params.withId(poiId);
        requestDispatcher.addJobInBackground(params.build());
    }

    private void onBirthdateSelected(Calendar cal) {
        // A null calendar leaves the previous birthdate and its text unchanged.
        if (cal == null) {
            return;
        }
        TimeUtils.clearTime(cal);
        birthDate = cal.getTime();
        binding.nameInput.setText(TimeUtils.formatDotDate(birthDate));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Restores the place title, taken from the arguments or a picked result, each time the
        // view is created.
        binding.phoneInput.setText(poiTitle);
        registerBackCallback();
    }

    // Receives the path reported back by the LUCI login web view
    @Override
    public void onSuccess(String path) {
        // An empty path or a missing place id ends the attempt: the controls come back and loading
        // hides, with no login job sent.
        if (EmptyUtils.isEmptyString(path) || EmptyUtils.isEmptyString(poiId)) {
            binding.cancelButton.setEnabled(true);
            binding.submitButton.setEnabled(true);
            setLoadingVisible(false);
            return;
        }
        // A leading slash is dropped, so "/x/y" becomes "x/y".
        if (path.startsWith("/")) {
            path = path.substring(1);
        }
        requestDispatcher.addJobInBackground(LoginJob.create(requestId).lucyLogin().path(path).poiId(poiId).build());
    }

    // Shows the input fields that belong to the current step
    private void updateStepViews() {
        // There is no default branch, so any other step value leaves visibility unchanged.
        switch (step) {
            case STEP_CONFIRM_ACCOUNT:
            case STEP_SELECT_POI:
                binding.submitButton.setVisibility(View.VISIBLE);
                binding.passwordInput.setVisibility(View.GONE);
                binding.emailInput.setVisibility(View.GONE);
                binding.nameInput.setVisibility(View.GONE);
                binding.termsCheckBox.setVisibility(View.GONE);
                break;
            case STEP_ENTER_DETAILS:
                binding.submitButton.setVisibility(View.GONE);
                binding.passwordInput.setVisibility(View.VISIBLE);
                binding.emailInput.setVisibility(View.VISIBLE);
                binding.nameInput.setVisibility(View.VISIBLE);
                binding.termsCheckBox.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLucyJobEvent(LucyAuthJob.LucyAuthRequest event) {
        // Runs after the requestId check, so only events for this request re-enable the
        // controls.
        if (!event.matchesField(requestId)) {
            return;
        }

        // Each matching event re-enables the buttons and hides loading, whatever its type or
        // value.
        binding.cancelButton.setEnabled(true);
        binding.submitButton.setEnabled(true);
        setLoadingVisible(false);

        switch (event.requestType) {
            // An empty value shows a no-account toast; otherwise the value is opened in the "LUCI
            // Login" web view, and this fragment receives its onSuccess.
            case 1:
                if (EmptyUtils.isEmptyString(event.value)) {
                    Toast.makeText(getContext(), R.string.no_account_for_poi, Toast.LENGTH_SHORT).show();
                } else {
                    WebViewDialogFragment.show("LUCI Login", event.value, getChildFragmentManager(), false, false, this);
                }
                break;
            case 2:
                // An empty value leaves the step and fields as they are with no message; a
                // non-empty one confirms the registration and resets to step 0.
                if (EmptyUtils.isEmptyString(event.value)) {
                    break;
                }
                Toast.makeText(getContext(), R.string.auth_activity_register_success, Toast.LENGTH_SHORT).show();
                step = STEP_SELECT_POI;
                updateStepViews();
                disableBackHandler();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthenticationEvent(AuthenticationEvent event) {
        if (!event.matchesField(requestId)) {
            return;
        }

        // showError runs before the success check and for every event of this request.
        setLoadingVisible(false);
        event.showError(getContext());
        if (event.isSuccessful()) {
            Toast.makeText(getContext(), R.string.auth_login_verify, Toast.LENGTH_LONG).show();
            Activity activity = getActivity();
            // Login completes only when the fragment is hosted by a running AuthActivity;
            // otherwise only the toast appears.
            if (activity instanceof AuthActivity && !activity.isFinishing()) {
                ((AuthActivity) activity).onLoginFinished(false, true);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the callback here keeps back presses from reaching the step logic while no view
        // exists.
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
    }
}
