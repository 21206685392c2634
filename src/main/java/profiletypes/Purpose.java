/*
 * Dating or meeting purposes with localized labels. Gson reads and writes each one under a JSON
 * name equal to its constant name, while getValue returns the string resource id.
 */
package profiletypes;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import de.lorletec.R;
import de.lorletec.api.model.TitleValue;

public enum Purpose implements TitleValue {
    @SerializedName("party")
    party(R.string.party),
    @SerializedName("dancing")
    dancing(R.string.dancing),
    @SerializedName("adventure")
    adventure(R.string.adventure),
    @SerializedName("fun")
    fun(R.string.fun),
    @SerializedName("flirt")
    flirt(R.string.flirt),
    @SerializedName("relationship")
    relationship(R.string.relationship);

    public int description;

    private Purpose(int description) {
        this.description = description;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(description);
    }

    @Override
    public int getValue() {
        // This numeric value is a resource id and is separate from the JSON name.
        return description;
    }
}
