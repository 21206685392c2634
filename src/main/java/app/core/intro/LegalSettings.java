/*
 * Gson-mapped strings for the imprint, privacy, contact and terms entries held in
 * ApplicationSettings.legal.
 */
package app.core.intro;

import com.google.gson.annotations.SerializedName;

public class LegalSettings {
    @SerializedName("imprint")
    public String imprint;
    @SerializedName("privacy")
    public String privacy;
    @SerializedName("contact")
    public String contact;
    @SerializedName("terms_and_conditions")
    public String terms_and_conditions;
}
