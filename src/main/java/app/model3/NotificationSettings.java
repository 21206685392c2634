/*
 * Gson-mapped notification preference with only the marketing opt-in flag.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

public class NotificationSettings {

    @SerializedName("marketing")
    public boolean marketing;
}
