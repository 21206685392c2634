/*
 * Gson-mapped avatar data: a map of appearance strings plus a character string.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class Avatar2 {
    @SerializedName("appearance")
    public Map<String, String> appearance;
    @SerializedName("character")
    public String character;

    /**
     * True only if the map is non-null and non-empty and character is non-null; an empty character
     * string still passes.
     */
    public boolean hasAppearance() {
        return appearance != null && !appearance.isEmpty() && character != null;
    }
}
