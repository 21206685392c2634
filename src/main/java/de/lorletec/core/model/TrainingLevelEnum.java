/*
 * Maps training level strings, ordinals 0 (BEGINNER) to 3 (PROFESSIONAL) and localized string
 * resources to each other. Every lookup loops over values() and stops at the first match.
 */
package de.lorletec.core.model;

import app.util.EmptyUtils;

import android.content.Context;

import de.lorletec.R;

@Deprecated
public enum TrainingLevelEnum {
    BEGINNER("beginner", R.string.beginner),
    AMATEUR("amateur", R.string.amateur),
    ADVANCED("advanced", R.string.advanced),
    PROFESSIONAL("professional", R.string.professional);

    public String value;
    public int title;

    TrainingLevelEnum(String value, int title) {
        this.value = value;
        this.title = title;
    }


    public static TrainingLevelEnum getByValue(String value) {
        if (EmptyUtils.isEmptyString(value)) {
            return null;
        } else {
            for (TrainingLevelEnum l : values()) {
                if (l.value.equals(value)) {
                    return l;
                }
            }
        }
        return null;
    }

    /**
     * Empty or unknown input returns 0, the ordinal of BEGINNER; "advanced" returns 2.
     */
    public static int getOrdinalByValue(String value) {
        if (EmptyUtils.isEmptyString(value)) {
            return 0;
        } else {
            for (TrainingLevelEnum t : values()) {
                if (t.value.equals(value)) {
                    return t.ordinal();
                }
            }
        }
        return 0;
    }

    /**
     * Ordinals outside 0 to 3 give null.
     */
    public static String getValueByOrdinal(int ordinal) {
        for (TrainingLevelEnum t : values()) {
            if (t.ordinal() == ordinal) {
                return t.value;
            }
        }
        return null;
    }

    /**
     * Reverse lookup by string resource id. Both -1 and any id no constant uses give an empty
     * string; for example R.string.amateur gives "amateur".
     */
    public static String getValueByTitle(int title) {
        if (title == -1) return "";
        for (TrainingLevelEnum t : values()) {
            if (t.title == (title)) {
                return t.value;
            }
        }
        return "";
    }

    /**
     * Resolves the stored resource id through the given Context, so that Context must see the
     * app's string resources.
     */
    public String getTitle(Context c) {
        return c.getString(title);
    }

    /**
     * Matches the constant name, so "ADVANCED" resolves but "advanced" yields an empty string;
     * empty input yields "-".
     */
    public static String getTitle(Context c, String value) {
        if (EmptyUtils.isEmptyString(value)) {
            return "-";
        } else {
            for (TrainingLevelEnum l : values()) {
                if (l.name().equals(value)) {
                    return l.getTitle(c);
                }
            }
        }
        return "";
    }
}
