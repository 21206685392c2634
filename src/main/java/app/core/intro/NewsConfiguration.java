package app.core.intro;

/**
 * News visibility, one set for home and one for news.
 */
public class NewsConfiguration {
    @B5.c_2("home")
    public NewsVisibility home;
    @B5.c_2("news")
    public NewsVisibility news;
}
