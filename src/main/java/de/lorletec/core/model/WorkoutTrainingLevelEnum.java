/*
 * Workout training levels, each with a string value, a title resource and an available flag. The
 * first five constants are marked available and the last three are not. Every constant's name
 * equals its value, so lookups by name and by value accept the same strings. All lookups scan
 * values() in declaration order and return the first match.
 */
package de.lorletec.core.model;

import app.util.StringUtils;
import app.util.EmptyUtils;

import android.content.Context;

import de.lorletec.R;

public enum WorkoutTrainingLevelEnum {
    starter("starter", R.string.starter, true),
    advanced("advanced", R.string.advanced, true),
    performer("performer", R.string.performer, true),
    high_performer("high_performer", R.string.high_performer, true),
    assisting("assisting", R.string.assisting, true),

    beginner("beginner", R.string.beginner, false),
    amateur("amateur", R.string.amateur, false),
    professional("professional", R.string.professional, false);


    public String value;
    public int title;
    public boolean available;

    WorkoutTrainingLevelEnum(String value, int title, boolean available) {
        this.value = value;
        this.title = title;
        this.available = available;
    }


    public static WorkoutTrainingLevelEnum getByValue(String value) {
        if (EmptyUtils.isEmptyString(value)) {
            return null;
        } else {
            for (WorkoutTrainingLevelEnum l : values()) {
                if (l.value.equals(value)) {
                    return l;
                }
            }
        }
        return null;
    }

    /**
     * Empty or unknown input returns 0, which is also the ordinal of starter; "professional"
     * returns 7.
     */
    public static int getOrdinalByValue(String value) {
        if (EmptyUtils.isEmptyString(value)) {
            return 0;
        } else {
            for (WorkoutTrainingLevelEnum t : values()) {
                if (t.value.equals(value)) {
                    return t.ordinal();
                }
            }
        }
        return 0;
    }

    /**
     * Any ordinal outside 0 to 7 returns null.
     */
    public static String getValueByOrdinal(int ordinal) {
        for (WorkoutTrainingLevelEnum t : values()) {
            if (t.ordinal() == ordinal) {
                return t.value;
            }
        }
        return null;
    }

    /**
     * Finds the value whose title resource id equals the argument; -1 or an unmatched id returns
     * an empty string.
     */
    public static String getValueByTitle(int title) {
        if (title == -1) return "";
        for (WorkoutTrainingLevelEnum t : values()) {
            if (t.title == (title)) {
                return t.value;
            }
        }
        return "";
    }

    public String getTitle(Context c) {
        return c.getString(title);
    }

    /**
     * Empty input gives an empty string rather than "-"; a known name such as "high_performer"
     * gives its localized title.
     */
    public static String getTitle(Context c, String value) {
        if (EmptyUtils.isEmptyString(value)) {
            return "";
        } else {
            for (WorkoutTrainingLevelEnum l : values()) {
                if (l.name().equals(value)) {
                    return l.getTitle(c);
                }
            }
        }
        // Unknown level: derive a display text from the raw value
        return StringUtils.toTitle(value);
    }
}
