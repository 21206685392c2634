/*
 * Lists meal categories, each pairing a fixed string value with a string resource for its display
 * title; static helpers map between value, constant and ordinal.
 */
package de.lorletec.core.model;

import app.util.EmptyUtils;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import de.lorletec.R;

public enum MealTypeEnum {
    BREAKFAST("Breakfast", R.string.breakfast),
    LUNCH("Lunch", R.string.lunch),
    DINNER("Dinner", R.string.dinner),
    PREWORKOUT("Pre-Workout", R.string.pre_workout),
    POSTWORKOUT("Post-Workout", R.string.post_workout),
    SNACK("Snack", R.string.snack),
    DESERT("Dessert", R.string.dessert);

    public String value;
    @StringRes
    public int title;

    MealTypeEnum(String v, @StringRes int t) {
        value = v;
        title = t;
    }

    public String getTitle(Context context) {
        return context.getString(title);
    }

    /**
     * Matches value exactly and case-sensitively: "Dessert" gives DESERT, while "dessert" or an
     * empty string gives null.
     */
    @Nullable
    public static MealTypeEnum getByValue(String deprecated) {
        if (EmptyUtils.isEmptyString(deprecated)) {
            return null;
        }
        for (MealTypeEnum value : MealTypeEnum.values()) {
            if (value.value.equals(deprecated)) {
                return value;
            }
        }
        return null;
    }

    /**
     * Empty or unmatched input returns 0, the same ordinal as BREAKFAST; "Lunch" returns 1.
     */
    public static int getOrdinalByValue(String deprecated) {
        if (EmptyUtils.isEmptyString(deprecated)) {
            return 0;
        }
        for (MealTypeEnum value : MealTypeEnum.values()) {
            if (value.value.equals(deprecated)) {
                return value.ordinal();
            }
        }
        return 0;
    }

    /**
     * Reverse of getOrdinalByValue: 6 gives "Dessert", and any ordinal outside 0 to 6 gives null.
     */
    public static String getValueByOrdinal(int deprecated) {
        for (MealTypeEnum value : MealTypeEnum.values()) {
            if (value.ordinal() == deprecated) {
                return value.value;
            }
        }
        return null;
    }
}
