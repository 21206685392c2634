/*
 * Diet choices that Gson maps to and from lowercase wire names, and that a picker shows through
 * SelectableItem. Each constant carries its wire value and a string resource for its title. Static
 * helpers map between wire values, enum names, ordinals and titles. Their fallbacks differ: null,
 * 0, an empty string or the input unchanged.
 */
package app.model3;

import android.content.Context;

import de.lorletec.R;

import app.ui.picker.SelectableItem;

import app.util.EmptyUtils;

import com.google.gson.annotations.SerializedName;

public enum Diet implements SelectableItem<Diet> {

    @SerializedName("vegetarian")
    vegetarian("vegetarian", R.string.vegetarian),
    @SerializedName("vegan")
    vegan("vegan", R.string.vegan),
    @SerializedName("pescetarian")
    pescetarian("pescetarian", R.string.pescetarian),
    @SerializedName("flexitarian")
    flexitarian("flexitarian", R.string.flexitarian),
    @SerializedName("paleo")
    paleo("paleo", R.string.paleo),
    @SerializedName("ketogenic")
    ketogenic("ketogenic", R.string.ketogenic),
    @SerializedName("low_carb")
    low_carb("low_carb", R.string.low_carb),
    @SerializedName("atkins")
    atkins("atkins", R.string.atkins),
    @SerializedName("mediterranean")
    mediterranean("mediterranean", R.string.mediterranean),
    @SerializedName("dash")
    dash("dash", R.string.dash),
    @SerializedName("intermittent")
    intermittent("intermittent", R.string.intermittent),
    @SerializedName("macrobiotic_diet")
    macrobiotic_diet("macrobiotic_diet", R.string.macrobiotic_diet),
    @SerializedName("whole30")
    whole30("whole30", R.string.whole30),
    @SerializedName("glyx")
    glyx("glyx", R.string.glyx),
    @SerializedName("volumetrics")
    volumetrics("volumetrics", R.string.volumetrics),
    @SerializedName("raw_food")
    raw_food("raw_food", R.string.raw_food),
    @SerializedName("dr_feil")
    dr_feil("dr_feil", R.string.dr_feil),
    @SerializedName("low_foodmap")
    low_foodmap("low_foodmap", R.string.low_foodmap),
    @SerializedName("scd")
    scd("scd", R.string.scd),
    @SerializedName("varied")
    varied("varied", R.string.varied);

    /**
     * String resource for the display title; getTitle resolves it against a Context.
     */
    public int titleResId;
    public String value;

    Diet(String value, int titleResId) {
        this.value = value;
        this.titleResId = titleResId;
    }

    /**
     * Linear scan with an exact, case-sensitive match on the wire value; empty or unknown input
     * gives null, which callers must handle.
     */
    public static Diet findByValue(String value) {
        if (EmptyUtils.isEmptyString(value)) {
            return null;
        }

        for (Diet item : values()) {
            if (item.value.equals(value)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Returns the matching constant's ordinal, e.g. "paleo" gives 4; empty or unknown input also
     * gives 0, which is vegetarian's index, so a miss looks the same as the first entry.
     */
    public static int indexOfValue(String value) {
        if (EmptyUtils.isEmptyString(value)) {
            return 0;
        }

        for (Diet item : values()) {
            if (item.value.equals(value)) {
                return item.ordinal();
            }
        }
        return 0;
    }

    /**
     * return title by enum name
     *
     * @param context Context
     * @param name {@link Enum#name()}
     * @return human readable title
     */
    public static String getTitleByName(Context context, String name) {
        // Matches on Enum.name(), not on the wire value; empty input gives an empty string, and an
        // unmatched name comes back unchanged as display text.
        if (EmptyUtils.isEmptyString(name)) {
            return "";
        }

        for (Diet item : values()) {
            if (item.name().equals(name)) {
                return item.getTitle(context);
            }
        }
        return name;
    }

    /**
     * Inverse of indexOfValue, e.g. index 1 gives "vegan"; any index outside 0 to 19 gives null.
     */
    public static String getValueAt(int index) {
        for (Diet item : values()) {
            if (item.ordinal() == index) {
                return item.value;
            }
        }
        return null;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(titleResId);
    }

    /**
     * The picker's value is the constant itself, not its wire string.
     */
    @Override
    public Diet getValue() {
        return this;
    }
}
