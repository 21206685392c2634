package app.core.intro;

/**
 * Custom menu button; holds both a url and a service_url.
 */
public class CustomMenuButton {
    @B5.c_2("title")
    public String title;
    @B5.c_2("service_url")
    public String service_url;
    @B5.c_2("url")
    public String url;
}
