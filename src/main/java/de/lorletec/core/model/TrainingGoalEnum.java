/*
 * Maps training goal strings to constants and to localized titles from string resources. Every
 * lookup scans values() in declaration order. getByValue, getOrdinalByValue and getValueByOrdinal
 * match the lowercase value, while getTitle(Context, String) matches the constant name.
 */
package de.lorletec.core.model;

import app.util.EmptyUtils;

import android.content.Context;

import de.lorletec.R;

public enum TrainingGoalEnum {

    @Deprecated
    MUSCLE_BUILDING("muscle-building", R.string.muscle_building),
    @Deprecated
    FITNESS("fitness", R.string.fitness),
    @Deprecated
    MARATHON("marathon", R.string.marathon),
    @Deprecated
    CARDIOVASCULA("cardiovascula", R.string.cardiovascularT),
    @Deprecated
    LOSE_WEIGHT("lose-weight", R.string.lose_weight),
    workout("workout", R.string.workout1),
    exercise("exercise", R.string.exercise);

    public String value;
    public int title;

    TrainingGoalEnum(String value, int title) {
        this.value = value;
        this.title = title;
    }


    /**
     * Returns null both for empty input and for a value no constant has; for example "lose-weight"
     * gives LOSE_WEIGHT and "running" gives null.
     */
    public static TrainingGoalEnum getByValue(String value) {
        if (EmptyUtils.isEmptyString(value)) {
            return null;
        } else {
            for (TrainingGoalEnum t : values()) {
                if (t.value.equals(value)) {
                    return t;
                }
            }
        }
        return null;
    }

    /**
     * Unknown or empty input yields 0, the same ordinal as MUSCLE_BUILDING, so the two cannot be
     * told apart; "exercise" yields 6. Removing any earlier constant would shift these numbers.
     */
    public static int getOrdinalByValue(String value) {
        if (EmptyUtils.isEmptyString(value)) {
            return 0;
        } else {
            for (TrainingGoalEnum t : values()) {
                if (t.value.equals(value)) {
                    return t.ordinal();
                }
            }
        }
        return 0;
    }

    /**
     * Returns null for any ordinal outside 0 to 6.
     */
    public static String getValueByOrdinal(int ordinal) {
        for (TrainingGoalEnum t : values()) {
            if (t.ordinal() == ordinal) {
                return t.value;
            }
        }
        return null;
    }

    public String getTitle(Context c) {
        return c.getString(title);
    }

    /**
     * Compares against name(), so "LOSE_WEIGHT" finds its title but "lose-weight" returns an empty
     * string; empty input returns "-".
     */
    public static String getTitle(Context c, String value) {
        if (EmptyUtils.isEmptyString(value)) {
            return "-";
        } else {
            for (TrainingGoalEnum t : values()) {
                if (t.name().equals(value)) {
                    return t.getTitle(c);
                }
            }
        }
        return "";
    }
}
