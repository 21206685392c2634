// Stand-in for the Places SDK's PlacesClient: autocomplete and fetch over the places handed to Places, never a network.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Here a class over the shared place list; the SDK's PlacesClient is an interface from
 * Places.createClient.
 */
public class PlacesClient {
    private final List<Place> places;

    public PlacesClient(List<Place> places) {
        this.places = places;
    }

    /** The places with a word of their name or address that starts with the query, in the order handed in. */
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        String query = request.getQuery() == null ? "" : request.getQuery().trim().toLowerCase(Locale.ROOT);
        List<AutocompletePrediction> found = new ArrayList<>();
        synchronized (places) {
            for (Place place : places) {
                if (!query.isEmpty() && (matches(place.getName(), query) || matches(place.getAddress(), query))) {
                    found.add(new AutocompletePrediction(place, query));
                }
            }
        }
        return Tasks.forResult(new FindAutocompletePredictionsResponse(found));
    }

    /**
     * Answers at once from the handed-in places, with no network; an unknown id gives a failed
     * task carrying an ApiException.
     */
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        synchronized (places) {
            for (Place place : places) {
                if (request.getPlaceId().equals(place.getId())) {
                    return Tasks.forResult(new FetchPlaceResponse(place));
                }
            }
        }
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR, "NOT_FOUND")));
    }

    private static boolean matches(String text, String query) {
        if (text == null) {
            return false;
        }
        String lower = text.toLowerCase(Locale.ROOT);
        int at = lower.indexOf(query);
        while (at >= 0) {
            if (at == 0 || !Character.isLetterOrDigit(lower.charAt(at - 1))) {
                return true;
            }
            at = lower.indexOf(query, at + 1);
        }
        return false;
    }
}
