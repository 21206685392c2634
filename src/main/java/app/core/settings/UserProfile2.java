/*
 * User profile entry mapped by Gson, with a transient selected flag that is not serialized and
 * plays no part in equality. displayName picks the best available name, and toString adds the
 * email in brackets. equals compares five fields and hashCode four of them.
 */
package app.core.settings;

import com.google.gson.annotations.SerializedName;
import app.util.EmptyUtils;

import java.util.Objects;

public class UserProfile2 {

    @SerializedName("profile")
    public String profile;

    @SerializedName("username")
    public String username;

    @SerializedName("email")
    public String email;

    @SerializedName("first_name")
    public String first_name;

    @SerializedName("last_name")
    public String last_name;

    public transient boolean selected;

    public UserProfile2() {
    }

    /**
     * Sets only the email, so displayName returns null until a username or a name is set.
     */
    public UserProfile2(String mainProfileEmail) {
        this.email = mainProfileEmail;
    }

    public String displayName() {
        // Order of choice: both names, then whichever one is set, then username. E.g. first "A"
        // with an empty last name gives "A", and both set gives "A B".
        if (EmptyUtils.isEmptyString(first_name) && EmptyUtils.isEmptyString(last_name)) {
            return username;
        } else if (EmptyUtils.isEmptyString(first_name)) {
            return last_name;
        } else if (EmptyUtils.isEmptyString(last_name)) {
            return first_name;
        } else {
            return first_name + " " + last_name;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o instanceof UserProfile2) {
            UserProfile2 that = (UserProfile2) o;

            if (!Objects.equals(this.profile, that.profile)) {
                return false;
            } else if (!Objects.equals(this.username, that.username)) {
                return false;
            } else if (!Objects.equals(this.email, that.email)) {
                return false;
            } else if (!Objects.equals(this.first_name, that.first_name)) {
                return false;
            } else {
                return Objects.equals(this.last_name, that.last_name);
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Email is left out, yet this stays consistent with equals: equal objects match on all
        // four hashed fields.
        int result = (this.profile != null ? this.profile.hashCode() : 0);
        result = 31 * result + (this.username != null ? this.username.hashCode() : 0);
        result = 31 * result + (this.first_name != null ? this.first_name.hashCode() : 0);
        result = 31 * result + (this.last_name != null ? this.last_name.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // E.g. "A B, [e@x]"; with no email only the display name is returned, and a null display
        // name prints as "null".
        return displayName() + (EmptyUtils.isEmptyString(email) ? "" : (", [" + email + "]"));
    }
}
