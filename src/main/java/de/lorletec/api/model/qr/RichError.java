/*
 * Holds the structured error details of a check-in response; CheckinResult reads its title and
 * facility.
 */
package de.lorletec.api.model.qr;

import com.google.gson.annotations.SerializedName;

public class RichError {

    @SerializedName("title")
    public String title;

    @SerializedName("sub_title")
    public String sub_title;

    @SerializedName("facility")
    public String facility;

    @SerializedName("poi")
    public String poi;
}
