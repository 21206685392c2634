/*
 * Gson-mapped record pairing an id with its auto_renewal flag.
 */
package app.core.settings;

import com.google.gson.annotations.SerializedName;

public class AutoRenewalInfo {
    @SerializedName("id")
    public String id;
    @SerializedName("auto_renewal")
    public boolean auto_renewal;
}
