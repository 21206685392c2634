/*
 * Static entry points that take a PlacesListener target together with a list of places, a
 * location, or country, city and address strings, plus a clear call.
 */
package app.places;

import com.google.android.gms.maps.model.LatLng;

import de.lorletec.common.places.PlacesAutocompleteHelper;

import java.util.List;

public final class PlaceActions {

    public static void setPlaces(PlacesAutocompleteHelper.PlacesListener target, List places) {
    }

    public static void setLocation(PlacesAutocompleteHelper.PlacesListener target, LatLng location) {
    }

    public static void clear(PlacesAutocompleteHelper.PlacesListener target) {
    }

    public static void setAddress(PlacesAutocompleteHelper.PlacesListener target, String country, String city, String address) {
    }
}
