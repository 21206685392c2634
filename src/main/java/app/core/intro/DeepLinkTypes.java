package app.core.intro;

/**
 * Deep link type values, one String for each link kind.
 */
public class DeepLinkTypes {
    @B5.c_2("event")
    public String event;
    @B5.c_2("news")
    public String news;
    @B5.c_2("attend-event")
    public String attendEvent;
    @B5.c_2("poi")
    public String poi;
    @B5.c_2("poi-news")
    public String poiNews;
}
