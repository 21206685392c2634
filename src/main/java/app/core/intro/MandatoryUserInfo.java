/*
 * Gson-mapped flags in ApplicationSettings.mandatory_user_information, one per profile field;
 * missing keys read false.
 */
package app.core.intro;

import com.google.gson.annotations.SerializedName;

public class MandatoryUserInfo {
    @SerializedName("full_name")
    public boolean full_name;
    @SerializedName("picture")
    public boolean picture;
    @SerializedName("member_id")
    public boolean member_id;
}
