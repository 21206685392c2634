/*
 * Gson-mapped pair of a bank's BIC and name.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

public class BankInfo {

    @SerializedName("bic")
    public String bic;

    @SerializedName("name")
    public String name;
}
