/*
 * Gson-mapped invitation carrying an email and the profileId it targets, both set by the only
 * constructor.
 */
package app.core.settings;

import com.google.gson.annotations.SerializedName;

public class ProfileInvitation {

    @SerializedName("email")
    public String email;

    @SerializedName("profileId")
    public String profileId;

    public ProfileInvitation(String email, String id) {
        this.email = email;
        this.profileId = id;
    }
}
