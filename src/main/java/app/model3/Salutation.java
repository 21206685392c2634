package app.model3;

import android.content.Context;

import de.lorletec.R;

import app.util.EmptyUtils;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.model.TitleValue;

public enum Salutation implements TitleValue {

    @SerializedName("mr")
    mr(R.string.mr),
    @SerializedName("mrs")
    mrs(R.string.mrs);

    public int titleResId;

    Salutation(int titleResId) {
        this.titleResId = titleResId;
    }

    /**
     * return title by enum name
     *
     * @param context Context
     * @param name {@link Enum#name()}
     * @return human readable title
     */
    public static String getTitleByName(Context context, String name) {
        // Empty input shows "-"; an unknown name is returned unchanged, not translated.
        if (EmptyUtils.isEmptyString(name)) {
            return "-";
        }

        for (Salutation item : values()) {
            if (item.name().equals(name)) {
                return item.getTitle(context);
            }
        }
        return name;
    }

    /**
     * return enum name by resId
     *
     * @param resId resource id
     * @return {@link Enum#name()}
     */
    public static String getNameByValue(int resId) {
        // -1 maps to "-", the same placeholder used for empty names; an unmatched id gives "".
        if (resId == -1) {
            return "-";
        }

        for (Salutation item : values()) {
            if (item.titleResId == resId) {
                return item.name();
            }
        }

        return "";
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(titleResId);
    }

    /**
     * The value is the title resource id, which getNameByValue turns back into the constant's
     * name.
     */
    @Override
    public int getValue() {
        return titleResId;
    }
}
