/*
 * Declares two static methods, each taking a UserActivityAdapter plus an ImageLoader or a
 * CountryProvider; both bodies throw NullPointerException.
 */
package app.adapter;

import app.image2.ImageLoader;

import country.CountryProvider;

public final class ActivityAdapterHelper {
    public static void bindAdapter(UserActivityAdapter adapter, ImageLoader upLoader) {
        throw null;
    }

    public static void bindDataSource(UserActivityAdapter adapter, CountryProvider countryProvider) {
        throw null;
    }
}
