/*
 * Enumerates the genders, pairing the code each one serializes to through Gson with a display
 * string resource. The resource id also serves as the TitleValue value, and fromDescriptionResId
 * maps such an id back to its constant.
 */
package app.model3;

import android.content.Context;

import de.lorletec.api.model.TitleValue;
import de.lorletec.R;

import com.google.gson.annotations.SerializedName;

/**
 * on server the gender should be:
 * m: male
 * f: female
 * d: diverse
 */
public enum Gender implements TitleValue {

    @SerializedName("m")
    male(R.string.description_male, "m"),

    @SerializedName("f")
    female(R.string.description_female, "f"),

    @SerializedName("d")
    diverse(R.string.description_divers, "d");

    public int descriptionResId;

    private String settingsValue;

    Gender(int descriptionResId, String settingsValue) {
        this.descriptionResId = descriptionResId;
        this.settingsValue = settingsValue;
    }

    /**
     * Scans every constant in turn and returns null for an id that no constant uses.
     */
    public static Gender fromDescriptionResId(int descriptionResId) {
        for (Gender g : values()) {
            if (g.descriptionResId == descriptionResId) {
                return g;
            }
        }

        return null;
    }

    /**
     * Holds the same letter as the constant's SerializedName code.
     */
    public String getSettingsValue() {
        return settingsValue;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(descriptionResId);
    }

    @Override
    public int getValue() {
        return descriptionResId;
    }

}
