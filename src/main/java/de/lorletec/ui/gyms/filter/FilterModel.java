/*
 * Holds the gym search criteria; it is marked for Parceler so it can travel in Intent extras, and
 * isEmpty reports whether no constraint is set.
 */
package de.lorletec.ui.gyms.filter;

import app.util.EmptyUtils;

import com.google.android.gms.maps.model.LatLng;

import de.lorletec.core.model.user.UserSettings;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class FilterModel {

    public LatLng placeLatLng;
    /**
     * The text fields start as empty strings rather than null, so the views and isEmpty see
     * blanks.
     */
    public String placeCity = "", placeCityShort = "";
    public UserSettings.Distance radius;
    public String studioName = "";
    public ArrayList<String> services;
    public ArrayList<String> categories;
    public boolean onlyPremium;

    public boolean isEmpty() {
        // onlyPremium plays no part here, and a location at exactly latitude 0 and longitude 0
        // counts the same as no location.
        return radius == null && EmptyUtils.isEmptyCollection(categories) && EmptyUtils.isEmptyCollection(services)
                && EmptyUtils.isEmptyString(studioName) && EmptyUtils.isEmptyString(placeCityShort) && EmptyUtils.isEmptyString(placeCity)
                && (placeLatLng == null || (placeLatLng.latitude == 0 && placeLatLng.longitude == 0));
    }
}
