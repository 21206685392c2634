// Stand-in for the Places SDK (com.google.android.libraries.places, not served): autocomplete and fetch answer from the places handed to it, never a network.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.List;

public final class Places {
    private static final List<Place> PLACES = new ArrayList<>();
    private static boolean initialized;

    public static boolean isInitialized() {
        return initialized;
    }

    public static void initialize(Context context, String apiKey) {
        initialized = true;
    }

    public static PlacesClient createClient(Context context) {
        if (!initialized) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new PlacesClient(PLACES);
    }

    /** Hands a place to the SDK: the clients' autocomplete and fetch answer from these. */
    public static void addPlace(Place place) {
        synchronized (PLACES) {
            PLACES.add(place);
        }
    }
}
