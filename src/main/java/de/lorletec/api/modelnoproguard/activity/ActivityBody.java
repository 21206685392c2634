/*
 * Holds one string that Gson maps to and from the body_str key.
 */
package de.lorletec.api.modelnoproguard.activity;

import com.google.gson.annotations.SerializedName;

public class ActivityBody {

    @SerializedName("body_str")
    public String body_str;
}
