/*
 * Shows one place on a Google map in one of three ways: from a parcelled Poi, from raw coordinates
 * and a title, or from a Poi id loaded by a background job whose result arrives as a PoiRequest
 * event. The map fragment is added in onCreate and reports back through onMapReady. The marker is
 * placed by whichever comes last, the map or the location, because addPoiMarker does nothing while
 * the map is null. The three map-type buttons stay disabled until the map exists. jobQueue and
 * analytics are set from outside through MapActivityInjector.
 */
package de.lorletec.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import app.api.request.PoiRequest;
import app.core.ui.ThemeManager;
import app.util.EmptyUtils;
import app.util.ViewUtils;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;

import de.lorletec.R;
import de.lorletec.core.jobs.poi.PoiDetailJob;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.databinding.ActivityGymsLocationBinding;
import de.lorletec.ui.gyms.GymDetailsActivity;

import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.google.android.gms.maps.model.Marker;

/**
 * Show a map (shows a poi)
 */
public class MapActivity extends ErrorHandlingActivity<ActivityGymsLocationBinding> implements OnMapReadyCallback {

    /**
     * This is the camera area used when no location is known yet, fitted with zero padding.
     */
    protected static final LatLngBounds DEFAULT_BOUNDS = new LatLngBounds(
            new LatLng(47.2701115, 5.8663425), new LatLng(55.058347, 15.0418962));
    /**
     * Stays null until onMapReady runs, and every map call checks it first.
     */
    private GoogleMap map;
    /**
     * Set from the Poi or the intent extras; while it is null, onMapReady shows DEFAULT_BOUNDS and
     * places no marker.
     */
    private LatLng location;
    private String title;
    /**
     * Holds a raw resource id for the map style; 0 means the default style is kept.
     */
    private Integer theme;
    /**
     * Package-private so that MapActivityInjector can assign it; only the Poi-id branch of
     * onCreate uses it.
     */
    com.birbit.android.jobqueue.JobManager jobQueue;
    ThemeManager analytics;
    private Poi poi;
    /**
     * Sent along with the PoiDetailJob as the id of this instance's detail request.
     */
    private String requestId = UUID.randomUUID().toString();

    /**
     * An unchecked event does nothing, so only the newly selected button changes the map type.
     */
    private void applyHybridMap(boolean isChecked) {
        if (map == null) {
            return;
        }

        if (isChecked) {
            map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        }
    }

    /**
     * Called from bindPoi and from onMapReady; if the map is not ready yet, the options are built
     * and then dropped, and onMapReady adds the marker later.
     */
    private void addPoiMarker() {
        MarkerOptions options = new MarkerOptions();
        options.position(location);
        options.title(title);

        if (map != null) {
            map.addMarker(options).showInfoWindow();
            // Centres on the place at zoom level 14 and opens its info window at once.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 14));
            map.setOnInfoWindowClickListener(marker -> MapActivity.this.openGymDetails(marker));
        }
    }

    private void onNormalMapChecked(CompoundButton view, boolean isChecked) {
        applyNormalMap(isChecked);
    }

    private void onSatelliteMapChecked(CompoundButton view, boolean isChecked) {
        applySatelliteMap(isChecked);
    }

    private void onHybridMapChecked(CompoundButton view, boolean isChecked) {
        applyHybridMap(isChecked);
    }

    /**
     * Tapping the info window opens the details only when a full Poi is known; a screen opened
     * with bare coordinates does nothing on a tap.
     */
    private void openGymDetails(Marker marker) {
        if (poi != null) {
            GymDetailsActivity.startWithPoi(this, poi);
        }
    }

    private void applySatelliteMap(boolean isChecked) {
        if (map == null) {
            return;
        }

        if (isChecked) {
            map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
        }
    }

    /**
     * Reads latitude from index 0 and longitude from index 1 of the Poi location array, so the
     * array needs at least two entries.
     */
    private void bindPoi() {
        location = new LatLng(poi.getLocation()[0], poi.getLocation()[1]);
        title = poi.getTitle();
        addPoiMarker();
    }

    private void applyNormalMap(boolean isChecked) {
        if (map == null) {
            return;
        }

        if (isChecked) {
            map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        }
    }

    @Override
    protected ActivityGymsLocationBinding createBinding(LayoutInflater inflater) {
        binding = ActivityGymsLocationBinding.inflate(inflater);
        // button2 switches to the normal map, button1 to the satellite map and button to the
        // hybrid map.
        binding.button2.setOnCheckedChangeListener((compoundButton, b) -> onNormalMapChecked(compoundButton, b));
        binding.button1.setOnCheckedChangeListener((compoundButton, b) -> onSatelliteMapChecked(compoundButton, b));
        binding.button.setOnCheckedChangeListener((compoundButton, b) -> onHybridMapChecked(compoundButton, b));
        return binding;
    }

    /**
     * Use this entry point for bare coordinates; a Poi or a Poi id has to be passed under
     * "KEY_POI" or "KEY_POI_ID" instead.
     */
    public static void start(Context context, LatLng location, String title, Integer theme) {
        Intent intent = new Intent(context, MapActivity.class);
        intent.putExtra("KEY_EXTRA_LAT", location.latitude);
        intent.putExtra("KEY_EXTRA_LON", location.longitude);
        intent.putExtra("KEY_TITLE", title);
        intent.putExtra("KEY_EXTRA_THEME", theme);
        context.startActivity(intent);
    }

    @Override
    protected void onPostViewCreated() {
        // analytics has to be injected before this runs, because it is used without a null check.
        if (analytics.isThemeEnabled()) {
            analytics.tintToolbarAndParent(this, binding.toolbar);
            ViewUtils.tintButtons(analytics.buttonTextColor, binding.button2, binding.button, binding.button1);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // A map that is delivered after the activity has begun finishing is ignored, and the
        // buttons stay disabled.
        if (isFinishing()) {
            return;
        }

        map = googleMap;

        // Set the map style
        if (theme != 0) {
            // theme was read in onCreate before getMapAsync was called, so it is already set at
            // this point.
            map.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, theme));
        }

        googleMap.getUiSettings().setIndoorLevelPickerEnabled(true);
        googleMap.getUiSettings().setScrollGesturesEnabledDuringRotateOrZoom(true);
        // A location that is still null here means the Poi is being loaded, and the marker follows
        // when the event arrives.
        if (location == null) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(DEFAULT_BOUNDS, 0));
        } else {
            addPoiMarker();
        }

        // Enables the map-type buttons only now, since before this point their handlers would find
        // no map.
        binding.group.setEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(binding.toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        binding.toolbar.setTitle(getString(R.string.gym_venue));

        // Branch order: a parcelled Poi, then bare coordinates when the id is missing or empty,
        // otherwise a background load by id.
        Bundle extras = getIntent().getExtras();
        if (extras.containsKey("KEY_POI")) {
            poi = extras.getParcelable("KEY_POI");
            bindPoi();
        } else {
            String id = extras.getString("KEY_POI_ID");
            // Missing coordinate extras read as 0.0, so an intent without an id and without
            // coordinates shows a marker at 0,0.
            if (EmptyUtils.isEmptyString(id)) {
                location = new LatLng(extras.getDouble("KEY_EXTRA_LAT"), extras.getDouble("KEY_EXTRA_LON"));
                title = extras.getString("KEY_TITLE");
            } else {
                // load the poi
                jobQueue.addJobInBackground(new PoiDetailJob(id, requestId));
            }
        }
        // Read before the map is requested, so onMapReady always sees a value.
        theme = extras.getInt("KEY_EXTRA_THEME", 0);

        // The map fragment is created here and placed into binding.layout, and getMapAsync later
        // calls onMapReady on this activity.
        SupportMapFragment mapFragment = SupportMapFragment.newInstance();
        getSupportFragmentManager().beginTransaction().add(binding.layout.getId(), mapFragment).commit();
        mapFragment.getMapAsync(this);

        // Enabled again in onMapReady.
        binding.group.setEnabled(false);
    }

    /**
     * Runs on the main thread; on success it binds the Poi, which adds the marker if the map
     * already exists, and on failure it only shows a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPoiByIdEvent(PoiRequest response) {
        if (!response.hasException()) {
            poi = response.value;
            bindPoi();
        } else {
            Toast.makeText(this, R.string.error_connection_failed, Toast.LENGTH_LONG).show();
        }
    }
}
