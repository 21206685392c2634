/*
 * Wires eight measurement value views and their info buttons in a body-analysis layout. A tap
 * passes the displayed value, a localized label and an explanation to
 * StreamCallbacks.onStreamAction. Weight, body fat, visceral fat and body age send an empty
 * explanation. Fat mass, protein and water build a normal-range text from the BodyAnalysis given
 * to setBodyComposition, and skeletal muscle mass builds a status sentence, so those four read it
 * and need it set before they are tapped.
 */
package de.lorletec.ui.profile;

import app.model3.BodyAnalysis;
import app.profile.stream.StreamCallbacks;

import de.lorletec.R;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import java.util.Locale;

public class BodyCompositionInfoButtons {
    private TextView weightView;
    private TextView bodyFatView;
    private TextView visceralFatView;
    private TextView bodyAgeView;
    private TextView bodyWaterView;
    private TextView skeletalMuscleMassView;
    private TextView proteinView;
    private TextView fatMassView;

    /**
     * Set only through setBodyComposition and never cleared, so taps always read the most recent
     * analysis.
     */
    private BodyAnalysis bodyComposition;
    private StreamCallbacks listener;
    private Context context;


    /**
     * The views and buttons are looked up by id in root. The root's context is kept for
     * formatRange.
     */
    public BodyCompositionInfoButtons(View root, StreamCallbacks listener) {
        weightView = root.findViewById(R.id.weightValue);
        bodyFatView = root.findViewById(R.id.body_fat_value);
        visceralFatView = root.findViewById(R.id.visceral_fat_value);
        bodyAgeView = root.findViewById(R.id.biologicalAgeValue);
        bodyWaterView = root.findViewById(R.id.totalBodyWaterValue);
        skeletalMuscleMassView = root.findViewById(R.id.skeletalMuscleValue);
        proteinView = root.findViewById(R.id.proteinValue);
        fatMassView = root.findViewById(R.id.fatMassValue);

        root.findViewById(R.id.body_water_button).setOnClickListener(this::onWaterClicked);
        root.findViewById(R.id.skeletal_muscle_mass_button).setOnClickListener(this::onSkeletalMuscleMassClicked);
        root.findViewById(R.id.protein_button).setOnClickListener(this::onProteinClicked);
        root.findViewById(R.id.fat_mass_button).setOnClickListener(this::onFatMassClicked);
        root.findViewById(R.id.weight_button).setOnClickListener(this::onWeightClicked);
        root.findViewById(R.id.body_fat_button).setOnClickListener(this::onBodyFatClicked);
        root.findViewById(R.id.visceral_fat_button).setOnClickListener(this::onVisceralFatClicked);
        root.findViewById(R.id.body_age_button).setOnClickListener(this::onBodyAgeClicked);

        context = root.getContext();
        this.listener = listener;
    }

    private void showMeasurementInfo(TextView view, @StringRes int label, String explanation) {
        // A null listener drops the event. The check comes after any explanation has already been
        // built.
        if (listener == null) {
            return;
        }
        Context context = view.getContext();
        // The first argument is the text currently shown in the value view, not a number from the
        // analysis.
        listener.onStreamAction(view.getText().toString(), context.getString(label), explanation);
    }

    private void onWaterClicked(View view) {
        showWaterInfo();
    }

    private void onSkeletalMuscleMassClicked(View view) {
        showSkeletalMuscleMassInfo();
    }

    private void onProteinClicked(View view) {
        showProteinInfo();
    }

    private void onFatMassClicked(View view) {
        showFatMassInfo();
    }

    private void onWeightClicked(View view) {
        showWeightInfo();
    }

    private void onBodyFatClicked(View view) {
        showBodyFatInfo();
    }

    private void onVisceralFatClicked(View view) {
        showVisceralFatInfo();
    }

    private void onBodyAgeClicked(View view) {
        showBodyAgeInfo();
    }

    private void showBodyFatInfo() {
        showMeasurementInfo(bodyFatView, R.string.body_fat, "");
    }

    private void showFatMassInfo() {
        String explanation = formatRange(
                context,
                bodyComposition.fat_mass_normal_range_lower_limit,
                bodyComposition.fat_mass_normal_range_upper_limit);
        showMeasurementInfo(fatMassView, R.string.fat_mass, explanation);
    }

    private void showVisceralFatInfo() {
        showMeasurementInfo(visceralFatView, R.string.visceral_fat, "");
    }

    /**
     * Locale.ROOT keeps a decimal point whatever the device locale, with one decimal place. For
     * example, 10.24 and 14 give the old_range label followed by "10.2 — 14.0".
     */
    private String formatRange(Context context, float lower, float upper) {
        return context.getString(R.string.old_range) + ": " + String.format(Locale.ROOT,"%.1f — %.1f", lower, upper);
    }

    private void showSkeletalMuscleMassInfo() {
        // This method checks the listener itself because it calls onStreamAction directly rather
        // than through showMeasurementInfo.
        if (listener == null) {
            return;
        }

        Context context = skeletalMuscleMassView.getContext();
        String status;

        // Status bands: below 90 gives the underweight text, 90 up to but not including 110 gives
        // the resource with the numeric id, and 110 or more gives high. For example, 95 falls in
        // the middle band.
        if (bodyComposition.smm_standardization < 90) {
            status = context.getString(R.string.bmi_underweight);
        } else if (bodyComposition.smm_standardization < 110) {
            status = context.getString(2131953573);
        } else {
            status = context.getString(R.string.high);
        }
        listener.onStreamAction(
                skeletalMuscleMassView.getText().toString(),
                context.getString(R.string.skeletal_muscle_mass_sentence, "<b>" + bodyComposition.skeletal_muscle_mass + "</b>"),
                context.getString(R.string.status) + ": " + status);
    }

    private void showProteinInfo() {
        String explanation = formatRange(
                context,
                bodyComposition.protein_normal_range_lower_limit,
                bodyComposition.protein_normal_range_upper_limit);
        showMeasurementInfo(proteinView, R.string.protein, explanation);
    }

    private void showWaterInfo() {
        // Total water range is the extracellular range plus the intracellular range. For example,
        // ecw 10–12 with icw 20–24 shows 30.0 — 36.0.
        String explanation = formatRange(
                context,
                bodyComposition.ecw_normal_range_lower_limit + bodyComposition.icw_range_lower,
                bodyComposition.ecw_normal_range_upper_limit + bodyComposition.icw_range_upper);
        showMeasurementInfo(bodyWaterView, R.string.body_water, explanation);
    }

    private void showWeightInfo() {
        showMeasurementInfo(weightView, R.string.weight, "");
    }

    private void showBodyAgeInfo() {
        showMeasurementInfo(bodyAgeView, R.string.body_age, "");
    }

    public void setBodyComposition(BodyAnalysis bodyComposition) {
        this.bodyComposition = bodyComposition;
    }
}
