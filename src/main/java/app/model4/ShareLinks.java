package app.model4;

import com.google.gson.annotations.SerializedName;

public class ShareLinks {
    /**
     * Each SerializedName string repeats its field's name.
     */
    @SerializedName("backLink")
    public String backLink;
    @SerializedName("link")
    public String link;
}
