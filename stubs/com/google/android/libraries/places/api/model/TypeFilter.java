// Stand-in for the Places SDK's TypeFilter: the places handed to the SDK are taken as cities.
package com.google.android.libraries.places.api.model;

public enum TypeFilter {
    CITIES
}
