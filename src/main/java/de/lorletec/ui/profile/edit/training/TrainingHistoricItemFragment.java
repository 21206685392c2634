/*
 * Form for adding one historic body value, a weight or another measurement type named in the
 * arguments, together with its date. onCreate reads the type and starting value, touch listeners
 * edit the date and the value through dialogs, and save submits one of two jobs under requestId.
 * Once checkAndHandleValue does not consume it, either job's result event asks a Checkable host to
 * go back.
 */
package de.lorletec.ui.profile.edit.training;

import app.api.request2.EntitiesRequest;
import app.contract.AppConfig;
import app.contract.Checkable;
import app.model3.WeightMeasurement;
import app.prefs.PreferenceStore;
import app.ui.datepicker.DatePickerLauncher;
import app.util.EmptyUtils;
import app.util.NumberUtils;
import app.util.TimeUtils;
import app.util.ViewUtils;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;

import de.lorletec.R;
import de.lorletec.core.db.model.UserProfileAppearanceData;
import de.lorletec.core.jobs.profile.BodycheckJob;
import de.lorletec.core.jobs.profile.BodyMeasurementJob;
import de.lorletec.databinding.FragmentTrainingNewHistoricItemBinding;
import de.lorletec.ui.base.BaseFragment;
import de.lorletec.ui.dialog.InputDialogBuilder;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class TrainingHistoricItemFragment extends BaseFragment<FragmentTrainingNewHistoricItemBinding> {

    /**
     * Package-private so TrainingHistoricItemFieldSetters can set them; idGenerator is read in
     * onCreate.
     */
    PreferenceStore idGenerator;
    AppConfig userSession;

    /**
     * Value shown and saved; the value dialog replaces it, and it stays null if onCreate found no
     * arguments.
     */
    private Float weightValue;
    /**
     * Starts as the time onCreate ran and changes only when a date is picked.
     */
    private Date measuredDate;
    private String measureType;
    private String profileId;
    /**
     * Chosen in onViewCreated from measureType and reused as the hint of the value dialog.
     */
    private int labelResId;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        binding = FragmentTrainingNewHistoricItemBinding.inflate(layoutInflater, viewGroup, false);

        binding.textView1.setOnTouchListener(this::onDateTouched);
        binding.textView4.setOnTouchListener(this::onWeightTouched);
        binding.button.setOnClickListener(this::onSaveClicked);

    }

    private void onSaveClicked(View view) {
        save();
    }

    private boolean onDateTouched(View v, MotionEvent event) {
        // Events other than finger-up return false so the touch passes on; only finger-up opens
        // the picker, and returning true consumes it.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }

        SublimeOptions options = new SublimeOptions(
                SublimeOptions.Picker.DATE_PICKER, 1, false, measuredDate);
        // Selectable dates run from the epoch to now, so no future date can be chosen.
        options.setDateRange(0l, new Date().getTime());
        DatePickerLauncher.show(getChildFragmentManager(), options, new DatePickerLauncher.DateSetListener() {
            @Override
            public void onDateSet(com.appeaser.sublimepickerlibrary.datepicker.SelectedDate selectedDate, int deltaHours,
                                  int deltaMinutes) {
                Calendar c = selectedDate.getStartDate();
                // A selection without a start date changes nothing.
                if (c != null) {
                    measuredDate = c.getTime();

                    binding.textView1.setText(TimeUtils.formatDotDate(measuredDate));
                }
            }
        });

        return true;
    }

    /**
     * For a weight with bodycheck enabled and a non-empty bodycheckId on the freshly loaded
     * appearance, the weight is written into the appearance and sent as BodycheckJob action 2;
     * every other case, including a weight without a bodycheckId, goes to BodyMeasurementJob
     * action 1 as a new WeightMeasurement.
     */
    private void save() {
        if ("weight".equals(measureType)
                && userSession.getProjectData().enableBodycheck()) {
            // Loads the appearance before its bodycheckId is read below.
            userSession.getProfileInfo().loadAppearance();

            if (!EmptyUtils.isEmptyString(userSession.getProfileInfo().getAppearance().bodycheckId())) {
                userSession.getProfileInfo().getAppearance().setWeight(weightValue);

                submitRequestWithProgress(BodycheckJob.params(requestId)
                        .setAction(2)
                        .setAppearance((UserProfileAppearanceData) userSession.getProfileInfo().getAppearance())
                        .build());
                return;
            }
        }
        submitRequestWithProgress(BodyMeasurementJob.params(requestId)
                .setProfileId(profileId)
                .setAction(1)
                .setMeasurement(new WeightMeasurement(measureType, measuredDate, weightValue))
                .build());
    }

    private boolean onWeightTouched(View v, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        new InputDialogBuilder(getContext())
                .setTitle(R.string.dialog_title_enter_value)
                .setHint(labelResId)
                .setValue(weightValue)
                .setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                .show(new InputDialogBuilder.InputListener() {
                    @Override
                    public void onSubmit(String value) {
                        // Empty input keeps the previous value.
                        if (EmptyUtils.isEmptyString(value)) return;
                        weightValue = NumberUtils.parseFloat(value);
                        // Locale.GERMAN gives a comma and one decimal, so 72.5 shows as "72,5".
                        binding.textView4.setText(String.format(Locale.GERMAN, "%.1f", weightValue));
                    }
                });
        return true;
    }

    /**
     * When checkAndHandleValue returns true handling ends; otherwise the host is asked to go back
     * if it implements Checkable, and any other host stays on this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBodyMeasurementsEvent(EntitiesRequest entities) {
        if (checkAndHandleValue(entities, requestId)) {
            return;
        }
        FragmentActivity act = getActivity();
        if (act instanceof Checkable) {
            ((Checkable) act).handleBack();
        }
    }

    /**
     * Same as onBodyMeasurementsEvent, for the bodycheck path of save.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBodycheckJobEvent(BodycheckJob.BodycheckJobPage entities) {
        if (checkAndHandleValue(entities, requestId)) {
            return;
        }
        FragmentActivity host = getActivity();
        // The host goes back from this screen once the bodycheck is saved.
        if (host instanceof Checkable) {
            ((Checkable) host).handleBack();
        }
    }

    @Override
    protected void onViewReady() {
        // With a theme enabled, the save button takes the session's primary and button text
        // colours.
        if (userSession.getSession().isThemeEnabled()) {
            ViewUtils.setProfileImage(userSession.getSession().getPrimaryColor(),
                    userSession.getSession().getButtonTextColor(), binding.button);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (null != args && !args.isEmpty()) {
            measureType = args.getString("EXTRA_TYPE");
            // Bundle.getFloat yields 0 when this key is missing but other arguments exist.
            weightValue = args.getFloat("EXTRA_VALUE");
        }
        measuredDate = new Date();
        profileId = idGenerator.getProfileId();

        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Shows today's date, matching the initial measuredDate.
        binding.textView1.setText(TimeUtils.formatDotDate(new Date()));
        binding.textView4.setText(String.format(Locale.GERMAN, "%.1f", weightValue));
        // Any type other than "weight" gets the waist circumference label.
        labelResId = measureType.equals("weight") ? R.string.add_weight : R.string.add_waist_circumference;
        binding.textView3.setText(labelResId);

    }
}
