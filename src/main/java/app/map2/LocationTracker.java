/*
 * Delivers device locations to a LocationListener for as long as a fragment's lifecycle allows,
 * using the fused location provider. The constructor reports the last known location once, and a
 * lifecycle observer drives everything after that. Each resume runs checkSettings, which on
 * success calls fetchCurrentLocation, and that fetch's result then starts continuous updates
 * through requestUpdates. Pause runs stopUpdates and destroy runs release. The fields cancelSource
 * and locationCallback mark whether a one-shot request or an update subscription is live, and
 * release nulls activity so the observer ignores every later event.
 */
package app.map2;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Location;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * MissingPermission is suppressed for the whole class, and none of the location calls below check
 * location permission themselves.
 */
@SuppressLint({"MissingPermission", "LogNotTimber"})
public class LocationTracker {

    // region Private Members
    private FusedLocationProviderClient client;
    private FragmentActivity activity;
    private LocationListener listener;
    private LocationRequest locationRequest;
    // Non-null while continuous updates are registered; requestUpdates uses it as its
    // already-registered guard, and stopUpdates clears it after unregistering.
    private LocationCallback locationCallback;
    // Non-null only while a getCurrentLocation request is pending; each new fetch cancels and
    // replaces it, and pause and release cancel it.
    private CancellationTokenSource cancelSource;
    // Set only by onActivityResult when the settings dialog is cancelled; nothing resets it, so
    // from then on checkSettings does nothing on every resume.
    private boolean settingsResolved;

    // endregion

    // region Life Cycle
    public LocationTracker(Fragment fragment, FragmentActivity activity, LocationListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.client = LocationServices.getFusedLocationProviderClient(activity);

        // Asynchronously requests last known location
        //noinspection MissingPermission
        this.client.getLastLocation().addOnSuccessListener(this.activity, new OnSuccessListener<Location>() {

            @Override
            public void onSuccess(Location location) {
                if (location != null) {
                    if (LocationTracker.this.listener != null) {
                        LocationTracker.this.listener.onLocation(location, false);
                    }
                }
            }
        });
        // Continuous updates aim at one every 10000 ms but may arrive as often as every 1000 ms;
        // the same request is also what the settings check validates.
        locationRequest = new LocationRequest.Builder(10000L).setMinUpdateIntervalMillis(1000L).setPriority(100).build();

        // Handles Lifecycle Changes of the fragment.
        fragment.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event events) {
                // After release, activity is null, so lifecycle events that arrive later do
                // nothing.
                if (LocationTracker.this.activity == null) {
                    return;
                }

                if (events == Lifecycle.Event.ON_PAUSE) {
                    stopUpdates();

                } else if (events == Lifecycle.Event.ON_RESUME) {
                    // Resume restarts the whole chain: settings check, one current fix, then
                    // continuous updates.
                    checkSettings();

                } else if (events == Lifecycle.Event.ON_DESTROY) {
                    release();

                }
            }
        });
    }
    // endregion

    // region Lifecycle

    // Method ensures that the settings are ok and the feature is enabled before requesting the current location.

    private void checkSettings() {
        if (settingsResolved) {
            return;
        }

        LocationServices.getSettingsClient(activity)
                .checkLocationSettings(new LocationSettingsRequest.Builder()
                        .setAlwaysShow(true)
                        .addLocationRequest(locationRequest)
                        .build()
                ).addOnSuccessListener(activity, new OnSuccessListener<LocationSettingsResponse>() {

                    @Override
                    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                        fetchCurrentLocation();
                    }
                })
                .addOnFailureListener(activity, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // Only resolvable failures open the system dialog, with request code 253,
                        // which onActivityResult matches; other failures, and a failed dialog
                        // launch, leave location unfetched until the next resume.
                        if (e instanceof ResolvableApiException) {
                            try {
                                ((ResolvableApiException) e).startResolutionForResult(activity, 253);

                            } catch (IntentSender.SendIntentException ex) {
                                // Ignore the error.
                            }
                        }
                    }
                });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only code 253 from checkSettings is handled; RESULT_CANCELED sets settingsResolved, so
        // later resumes skip both the settings check and the location fetch, while any other
        // result lets the next resume check again.
        if (requestCode == 253) {
            if (resultCode == Activity.RESULT_CANCELED) {
                settingsResolved = true;
            }
        }
    }

    private void ensureCallback() {
        if (locationCallback == null) {
            // Created lazily; each batch reports only its last location, with autoRequest true.
            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    if (listener != null) {
                        listener.onLocation(locationResult.getLastLocation(), true);
                    }
                }
            };
        }
    }

    // Method requests information about the current location.
    private void fetchCurrentLocation() {
        // Cancelling first keeps at most one getCurrentLocation in flight, so a resume while one
        // is pending starts a fresh request.
        if (cancelSource != null) {
            cancelSource.cancel();
        }
        cancelSource = new CancellationTokenSource();
        client.getCurrentLocation(100, cancelSource.getToken()).addOnSuccessListener(activity, new OnSuccessListener<Location>() {

            @Override
            public void onSuccess(Location location) {
                cancelSource = null;
                if (location != null) {
                    if (listener != null) {
                        listener.onLocation(location, true);
                    }
                }
                // Continuous updates start even when the current fix was null; after release,
                // client is null and requestUpdates returns early.
                requestUpdates();

            }
        });
    }
    // endregion

    private void release() {
        // Clearing listener first turns any callback still delivered afterwards into a no-op,
        // since every delivery checks it for null.
        listener = null;
        // Must run before client is nulled, because removing the update callback needs the client.
        stopUpdates();
        if (cancelSource != null) {
            cancelSource.cancel();
            cancelSource = null;
        }
        locationRequest = null;
        locationCallback = null;
        activity = null;
        client = null;
    }

    // Method called when the UI is in background and not responding to the user.
    protected void stopUpdates() {
        if (cancelSource != null) {
            cancelSource.cancel();
            cancelSource = null;
        }
        // Both are needed to unregister; clearing the callback lets the next resume register
        // again.
        if (client != null && locationCallback != null) {
            client.removeLocationUpdates(locationCallback);
            locationCallback = null;
        }
    }

    // Method registers for continuous location updates.
    private void requestUpdates() {

        // Returns when updates are already registered, so repeated resumes or fetches don't stack
        // subscriptions, and also after release.
        if (client == null || locationCallback != null) {
            return;
        }

        ensureCallback();
        // Updates are delivered on the main looper, so onLocation runs on the main thread.
        client.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }

    // region Nested Classes & Interfaces
    // Interface / Nested Class LocationListener with the method onLocation.

    public interface LocationListener {
        /**
         * autoRequest is false only for the cached last-known location from the constructor, and
         * true for fresh fixes.
         */
        void onLocation(Location location, boolean autoRequest);
    }
    // endregion

}
