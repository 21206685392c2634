/*
 * Gson-mapped title and two URL strings for the custom menu button in ApplicationSettings.
 */
package app.core.intro;

import com.google.gson.annotations.SerializedName;

public class CustomMenuButton {
    @SerializedName("title")
    public String title;
    @SerializedName("service_url")
    public String service_url;
    @SerializedName("url")
    public String url;
}
