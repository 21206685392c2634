/*
 * Gson-mapped topic setting, kept as one unparsed string.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

public class TopicSettings {

    @SerializedName("topics")
    public String topics;
}
