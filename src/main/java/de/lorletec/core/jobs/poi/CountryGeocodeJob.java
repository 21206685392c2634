/*
 * Turns the stored country value into a map camera move. DatabaseStore.getCountryName maps the
 * value to a name, Android's Geocoder resolves that name, and the first address becomes a
 * CameraUpdate centred on it. When there is no match or the geocoder throws IOException, the
 * result is null.
 */
package de.lorletec.core.jobs.poi;

import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

import app.db.store.DatabaseStore;
import app.util.EmptyUtils;
import de.lorletec.core.jobs.AuthenticatedJob;
import feedback.ResultHolder;

import java.io.IOException;
import java.util.List;

public class CountryGeocodeJob extends AuthenticatedJob<CameraUpdate> {

    private String country;

    public CountryGeocodeJob(String country, String eventId) {
        super(eventId);
        this.country = country;
    }

    @Override
    protected ResultHolder<CameraUpdate> createResultEvent() {
        return new CountryGeocodeRequest(eventId);
    }

    @Override
    protected CameraUpdate loadResult() {
        try {
            // The geocoder is given the name from DatabaseStore, not the raw country value.
            String cn = DatabaseStore.getCountryName(country);
            Geocoder geocoder = new Geocoder(getApplicationContext());
            // maxResults 1 asks for at most one address. Geocoder throws IOException when its
            // backend lookup fails.
            List<Address> address = geocoder.getFromLocationName(cn, 1);
            if (!EmptyUtils.isEmptyCollection(address)) {
                Address location = address.get(0);
                // Zoom level 3 in Google Maps is a continent-scale view centred on the found
                // address.
                return CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 3f);
            }
        } catch (IOException e) {
            // The failure is only printed, and the method then falls through to return null, the
            // same result as no match.
            e.printStackTrace();
        }
        return null;
    }

    public static class CountryGeocodeRequest extends ResultHolder<CameraUpdate> {
        public CountryGeocodeRequest(String eventId) {
            super(eventId);
        }
    }
}
