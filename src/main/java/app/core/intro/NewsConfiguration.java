/*
 * Pairs two NewsVisibility sets, keyed home and news, inside
 * ApplicationSettings.news_configuration.
 */
package app.core.intro;

import com.google.gson.annotations.SerializedName;

public class NewsConfiguration {
    @SerializedName("home")
    public NewsVisibility home;
    @SerializedName("news")
    public NewsVisibility news;
}
