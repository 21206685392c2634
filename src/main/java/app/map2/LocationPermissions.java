/*
 * Checks for fine and coarse location permission and either grants the fragment access at once or
 * requests it with request code 0. The result handler accepts only that code with every permission
 * granted, and then calls the fragment's onPermissionGranted.
 */
package app.map2;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import permissions.dispatcher.PermissionUtils;

import androidx.viewbinding.ViewBinding;

/**
 * Requests location permissions.
 */
final class LocationPermissions {

    private final static String[] locationPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    static <B extends ViewBinding> void requestLocationAccess(BaseMapFragment<B> fragment) {
        final FragmentActivity activity = fragment.requireActivity();
        if (PermissionUtils.hasSelfPermissions(activity, LocationPermissions.locationPermissions)) {
            fragment.onPermissionGranted();
        } else {
            fragment.requestPermissions(locationPermissions, 0);
        }
    }

    static <B extends ViewBinding> void onLocationPermissionResult(BaseMapFragment<B> fragment, int requestCode, int[] grantResults) {
        // Request code 0 matches the code used in requestLocationAccess, and a denial does
        // nothing.
        if (requestCode == 0 && PermissionUtils.verifyPermissions(grantResults)) {
            fragment.onPermissionGranted();
        }
    }
}
