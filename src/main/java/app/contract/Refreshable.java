package app.contract;

/**
 * A page of the main screen: reloaded when the app comes back to the front, its ads refreshed
 * on their own.
 */
public interface Refreshable {

    void onVisible();

    void refreshAds();
}
