/*
 * Binds one BodyAnalysis into eight label and value rows, which the constructor looks up once by
 * id under a root view. Passing a StreamCallbacks decides whether BodyCompositionInfoButtons are
 * created and the rows forced visible. bindBodyComposition then formats each number with its unit,
 * turns the muscle assessment code into text and sets each label's line limit. It can be called
 * again with a new analysis on the same views.
 */
package de.lorletec.ui.profile;

import app.model3.BodyAnalysis;
import app.profile.stream.StreamCallbacks;
import app.util.StringFormatter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import de.lorletec.R;

/**
 * Shows one body analysis as eight label and value rows, with optional info buttons.
 */
public class BodyCompositionViewHolder {
    private final TextView weightLabel;
    private final TextView totalBodyWaterLabel;
    private final TextView skeletalMuscleLabel;
    private final TextView fatMassLabel;
    private final TextView biologicalAgeLabel;
    private final TextView metabolicRateLabel;
    private final TextView muscleAssessmentLabel;
    private final TextView proteinLabel;
    private final TextView weightValue;
    private final TextView totalBodyWaterValue;
    private final TextView skeletalMuscleValue;
    private final TextView fatMassValue;
    private final TextView biologicalAgeValue;
    private final TextView metabolicRateValue;
    private final TextView muscleAssessmentValue;
    private final TextView proteinValue;
    private final View weightRow;
    private final View totalBodyWaterRow;
    private final View skeletalMuscleRow;
    private final View fatMassRow;
    private final View biologicalAgeRow;
    private final View metabolicRateRow;
    private final View muscleAssessmentRow;
    private final View proteinRow;

    /**
     * Taken from the root view and used to look up the muscle assessment strings.
     */
    private Context context;

    /**
     * Stored at construction and applied on every bind.
     */
    private String metricUnit;
    private String energyUnit;

    /**
     * Null when the holder was built without a callback.
     */
    private BodyCompositionInfoButtons infoButtons;

    /**
     * The rows are made visible, the info buttons are wired and the labels are set to the default
     * typeface only when callback is non-null. Otherwise the rows keep their layout visibility and
     * there are no info buttons.
     */
    public BodyCompositionViewHolder(View root, String metricUnit, String energyUnit, StreamCallbacks callback) {
        weightLabel = root.findViewById(R.id.weightLabel);
        totalBodyWaterLabel = root.findViewById(R.id.totalBodyWaterLabel);
        skeletalMuscleLabel = root.findViewById(R.id.skeletalMuscleLabel);
        fatMassLabel = root.findViewById(R.id.fatMassLabel);
        biologicalAgeLabel = root.findViewById(R.id.biologicalAgeLabel);
        metabolicRateLabel = root.findViewById(R.id.metabolicRateLabel);
        muscleAssessmentLabel = root.findViewById(R.id.muscleAssessmentLabel);
        proteinLabel = root.findViewById(R.id.proteinLabel);

        weightValue = root.findViewById(R.id.weightValue);
        totalBodyWaterValue = root.findViewById(R.id.totalBodyWaterValue);
        skeletalMuscleValue = root.findViewById(R.id.skeletalMuscleValue);
        fatMassValue = root.findViewById(R.id.fatMassValue);
        biologicalAgeValue = root.findViewById(R.id.biologicalAgeValue);
        metabolicRateValue = root.findViewById(R.id.metabolicRateValue);
        muscleAssessmentValue = root.findViewById(R.id.muscleAssessmentValue);
        proteinValue = root.findViewById(R.id.proteinValue);

        weightRow = root.findViewById(R.id.weightRow);
        totalBodyWaterRow = root.findViewById(R.id.totalBodyWaterRow);
        skeletalMuscleRow = root.findViewById(R.id.skeletalMuscleRow);
        fatMassRow = root.findViewById(R.id.fatMassRow);
        biologicalAgeRow = root.findViewById(R.id.biologicalAgeRow);
        metabolicRateRow = root.findViewById(R.id.metabolicRateRow);
        muscleAssessmentRow = root.findViewById(R.id.muscleAssessmentRow);
        proteinRow = root.findViewById(R.id.proteinRow);
        context = root.getContext();
        this.metricUnit = metricUnit;
        this.energyUnit = energyUnit;
        if (callback != null) {
            infoButtons = new BodyCompositionInfoButtons(root, callback);
            weightRow.setVisibility(View.VISIBLE);
            totalBodyWaterRow.setVisibility(View.VISIBLE);
            skeletalMuscleRow.setVisibility(View.VISIBLE);
            fatMassRow.setVisibility(View.VISIBLE);
            biologicalAgeRow.setVisibility(View.VISIBLE);
            metabolicRateRow.setVisibility(View.VISIBLE);
            muscleAssessmentRow.setVisibility(View.VISIBLE);
            proteinRow.setVisibility(View.VISIBLE);
            // In this mode any typeface the layout gave the labels is replaced with
            // Typeface.DEFAULT.
            Typeface typeFace = Typeface.DEFAULT;
            weightLabel.setTypeface(typeFace);
            totalBodyWaterLabel.setTypeface(typeFace);
            skeletalMuscleLabel.setTypeface(typeFace);
            fatMassLabel.setTypeface(typeFace);
            biologicalAgeLabel.setTypeface(typeFace);
            metabolicRateLabel.setTypeface(typeFace);
            muscleAssessmentLabel.setTypeface(typeFace);
            proteinLabel.setTypeface(typeFace);
        }
    }

    /**
     * Maps codes 1 to 5 onto very low, slightly low, target, slightly high and very high. Any
     * other value, such as 0 or 6, gives the unavailable text. It is static and needs only a
     * Context. Example: 3 returns the target string.
     */
    public static String getMuscleAssessmentText(int i, Context context) {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        return i != 5 ? context.getString(R.string.body_composition_unavailable) : context.getString(R.string.body_composition_very_high);
                    }

                    return context.getString(R.string.body_composition_slightly_high);
                }

                return context.getString(R.string.body_composition_target);
            }

            return context.getString(R.string.body_composition_slightly_low);
        }

        return context.getString(R.string.body_composition_very_low);
    }

    // Labels containing a space or soft hyphen may wrap onto a second line
    private void adjustMaxLines(TextView textView) {
        String text = textView.getText().toString();
        // Example: a one-word label gets one line, and a label containing a space gets two.
        if (!text.contains(" ") && !text.contains("\u00AD")) {
            textView.setMaxLines(1);
        } else {
            textView.setMaxLines(2);
        }
    }

    /**
     * analysis must be non-null. Masses use metricUnit, metabolic rate uses energyUnit, and
     * biological age has no unit. The info buttons are updated only when they exist.
     */
    public void bindBodyComposition(BodyAnalysis analysis) {
        // Runs before the values are set, and is skipped in the no-callback mode.
        if (infoButtons != null) {
            infoButtons.setBodyComposition(analysis);
        }

        this.weightValue.setText(StringFormatter.formatDecimalWithUnit(analysis.weight, metricUnit));
        this.totalBodyWaterValue.setText(StringFormatter.formatDecimalWithUnit(analysis.total_body_water, metricUnit));
        this.skeletalMuscleValue.setText(StringFormatter.formatDecimalWithUnit(analysis.skeletal_muscle_mass, metricUnit));
        this.fatMassValue.setText(StringFormatter.formatDecimalWithUnit(analysis.fm_fat_mass, metricUnit));
        this.biologicalAgeValue.setText(StringFormatter.formatDecimalWithUnit(analysis.biological_age, ""));
        this.metabolicRateValue.setText(StringFormatter.formatDecimalWithUnit(analysis.bacal_metabolic_rate, energyUnit));
        // The assessment is an integer code, so it goes through getMuscleAssessmentText instead of
        // the number formatter.
        this.muscleAssessmentValue.setText(getMuscleAssessmentText(analysis.muscle_mass_assessment, context));
        this.proteinValue.setText(StringFormatter.formatDecimalWithUnit(analysis.protein_mass, metricUnit));
        // Line limits are worked out again on each bind from the labels' current text.
        adjustMaxLines(weightLabel);
        adjustMaxLines(totalBodyWaterLabel);
        adjustMaxLines(skeletalMuscleLabel);
        adjustMaxLines(fatMassLabel);
        adjustMaxLines(biologicalAgeLabel);
        adjustMaxLines(metabolicRateLabel);
        adjustMaxLines(muscleAssessmentLabel);
        adjustMaxLines(proteinLabel);
    }
}
