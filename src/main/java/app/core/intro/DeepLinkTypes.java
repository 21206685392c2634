/*
 * Gson-mapped string per deep link kind; the hyphenated JSON keys attend-event and poi-news map to
 * camel-case fields.
 */
package app.core.intro;

import com.google.gson.annotations.SerializedName;

public class DeepLinkTypes {
    @SerializedName("event")
    public String event;
    @SerializedName("news")
    public String news;
    @SerializedName("attend-event")
    public String attendEvent;
    @SerializedName("poi")
    public String poi;
    @SerializedName("poi-news")
    public String poiNews;
}
