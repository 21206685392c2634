/*
 * Gson-mapped profile identity. The four-argument constructor chains to the two-argument one for
 * profile and email, then sets the names, which stay null when only the shorter constructor is
 * used.
 */
package app.shop.model;

import com.google.gson.annotations.SerializedName;

public class UserProfile2 {
    @SerializedName("first_name")
    public String first_name;
    @SerializedName("last_name")
    public String last_name;
    @SerializedName("profile")
    public String profile;
    @SerializedName("email")
    public String email;

    public UserProfile2(String profile, String first_name, String last_name, String email) {
        this(profile, email);
        this.first_name = first_name;
        this.last_name = last_name;
    }

    public UserProfile2(String profile, String email) {
        this.profile = profile;
        this.email = email;
    }
}
