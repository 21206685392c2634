/*
 * Hosts a Google map in a child map fragment and shows the user's position plus a clustered set of
 * point-of-interest markers whose icons are built from remote images. onViewCreated asks for
 * location access and starts initMapFragment; the map arrives in onMapReady, which creates the
 * camera wrapper, the cluster manager and renderer, marks the map ready and places the location
 * marker. Icons come from two paths: loadCategoryIcons fills markerIcons and highlightIcons per
 * category id through Glide callbacks, and loadClusterItems runs IconLoadTask in the background,
 * whose result is merged into the cluster manager on the main thread. Both paths draw onto the
 * shared defaultIcon and clusterIcon overlays, and IconLoadTask and the non-profile branch of
 * applyIconsToEntry do so under a lock on defaultIcon. onDestroy nulls the shared state, so late
 * callbacks see null fields and return early.
 */
package app.map2;

import static app.util.CollectionUtils.mapToSet;
import static app.util.EmptyUtils.isEmptyCollection;
import static app.util.EmptyUtils.isEmptyMap;
import static app.util.EmptyUtils.isEmptyString;

import app.image.ImageUtils;
import app.image.ImageUtils.BitmapOverlay;
import app.image.MapCamera;
import logging.Logger;
import app.model2.Dimensions;
import app.util.AndroidUtils;
import app.util.BitmapLoadListener;
import app.util.CollectionUtils;

import com.google.android.gms.maps.model.BitmapDescriptor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import de.lorletec.R;
import de.lorletec.core.model.GymMapClusterItem;
import de.lorletec.core.model.poi.PoiType;
import de.lorletec.core.model.poi.SearchResultPoi;
import de.lorletec.core.model.user.GymMapClusterRenderer;
import de.lorletec.core.model.user.IClusterRenderer;
import de.lorletec.ui.base.BaseFragment;
import de.lorletec.view.TouchableFrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;

import androidx.viewbinding.ViewBinding;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.SphericalUtil;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.collections.MarkerManager;

/**
 * Base fragment for basic parts of google map
 */
@SuppressWarnings("Convert2Diamond")
public class BaseMapFragment<B extends ViewBinding> extends BaseFragment<B> implements OnMapReadyCallback, GoogleMap.OnMapClickListener,
        ClusterManager.OnClusterClickListener<GymMapClusterItem>, ClusterManager.OnClusterItemClickListener<GymMapClusterItem>, IClusterRenderer, GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener,
        LocationTracker.LocationListener, GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener {

    /**
     * Container of the Google Maps fragment
     */
    protected TouchableFrameLayout mapContainer;

    /**
     * Button for current location
     */
    protected ImageButton myLocationButton;

    /**
     * Class which performs location updates
     */
    private LocationTracker locationHelper;

    /**
     * Google map
     */
    protected GoogleMap googleMap;

    /**
     * Helper to manage modelItems as map markers
     */
    protected ClusterManager<GymMapClusterItem> clusterManager;

    /**
     * Google map renderer for clusters
     */
    protected GymMapClusterRenderer clusterRenderer;

    /**
     * Keeps the last location
     */
    private LatLng lastLocation;

    /**
     * Has been location received (requires permission)
     */
    private boolean firstLocationReceived;

    /**
     * Google map icon for current location
     */
    private Marker locationMarker;

    /**
     * If set, google map updates are paused
     */
    protected boolean updatesPaused;

    /**
     * False while the camera is moved by an API or developer animation
     */
    protected boolean cameraIdle;

    /**
     * Last camera position passed to {@link #onCameraPositionChanged(CameraPosition, boolean)}.
     */
    private CameraPosition lastPosition;

    /**
     * Set just before a cluster-bounds move. The next onCameraMoveStarted call then counts as idle
     * whatever its reason, and onCameraIdle clears it too.
     */
    private boolean animatingToBounds;

    /**
     * Currently selected marker
     */
    protected Marker selectedMarker;

    /**
     * Map from image id to map marker icons
     */
    protected HashMap<String, BitmapDescriptor> markerIcons, highlightIcons;

    /**
     * Google map camera position wrapper
     */
    protected MapCamera cameraUpdater;

    /**
     * Map from imageUrl to PoiCategory id.
     * Just to know how much images still needs to be loaded and keep imageUrl to categoryId relation.
     */
    private Map<String, List<String>> categoryUrls;

    /**
     * A set of image urls of profile images.
     */
    private HashSet<String> profileImageUrls;

    /**
     * A map from imageUrl to list of items that should have the same type of marker.
     * It will be faster if we only load image once.
     */
    private HashMap<String, ArrayList<GymMapClusterItem>> itemsByImageUrl;

    /**
     * Used to identify images (markers) when they are created in {@link IconLoadTask}
     */
    protected Set<String> pendingIds;

    /**
     * Default map bitmap. When drawing overlay is used, the default image can be cropped (circle).
     */
    protected BitmapOverlay defaultIcon;

    /**
     * Default cluster bitmap. When drawing overlay is used, the default image can be cropped. (circle).
     */
    protected BitmapOverlay clusterIcon;

    /**
     * Set by markMapReady at the end of onMapReady and reset in onCreate; updateLocationMarker and
     * moveToCurrentLocation do nothing while it is false.
     */
    protected boolean mapReady;

    /**
     * Set only by onPermissionGranted; showLocationButton shows the button only once this is true.
     */
    protected boolean permissionGranted;

    /**
     * Width and height of the decoded cluster bitmap, set in loadIconBitmaps; IconLoadTask
     * requests every image at this size, so loadIconBitmaps must run before the task starts, as
     * loadClusterItems does.
     */
    protected Dimensions iconSize;

    /**
     * Currently selected map bitmap
     */
    private BitmapOverlay selectedMarkerIcon;

    /**
     * Currently selected large map bitmap.
     */
    private BitmapOverlay selectedMarkerIconLarge;

    /**
     * The background icon load; it is replaced on each loadClusterItems run that starts a task,
     * and cancelled in onDestroy.
     */
    private IconLoadTask iconLoadTask;

    /**
     * Glide request manager tied to this fragment in onCreate and used by both icon load paths.
     */
    private RequestManager requestManager;

    /**
     * Keep track of how many images have been loaded.
     * When all has been loaded, we notify this fragment.
     */
    private int loadedCount;

    /**
     * Called from onMapReady after the cluster manager exists; 1 is the normal map type constant
     * of GoogleMap.
     */
    private void markMapReady() {
        mapReady = true;
        googleMap.setMapType(1);
        configureUiSettings(googleMap.getUiSettings());
    }

    /**
     * Callers include image load callbacks, which may not arrive on the main thread, while
     * updateMarkers touches map objects. It therefore runs directly on the main looper, and
     * otherwise it is posted through the activity; with no activity attached the update is
     * dropped.
     */
    private void runUpdateOnUiThread() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            updateMarkers();
        } else {
            Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(this::updateMarkers);
            }
        }
    }

    /**
     * Receives per-item icons from IconLoadTask.onPostExecute. It lifts the pause, gives the icons
     * to the renderer and then swaps the matching items in the cluster manager so they are drawn
     * again.
     */
    private void applyMarkerIcons(HashMap<GymMapClusterItem, BitmapDescriptor> icons) {
        updatesPaused = false;

        if (clusterRenderer != null) {
            clusterRenderer.addMarkerIcons(icons);
        }

        mergeClusterItems(icons);
    }

    /**
     * Pushes the category-keyed markerIcons to the renderer and re-renders the clusters so markers
     * already on the map pick up the new icons.
     */
    private void updateMarkers() {
        updatesPaused = false;

        if (clusterRenderer != null) {
            clusterRenderer.setMarkerIcons(markerIcons);

            // With no manager, no algorithm or no icons there is nothing to re-render, and the
            // early return also skips the onMarkersUpdated hook.
            if (clusterManager == null || clusterRenderer == null || isEmptyMap(markerIcons) || clusterManager.getAlgorithm() == null) {
                return;
            }
            // Clusters are recomputed for the current camera zoom so the renderer redraws exactly
            // what is visible now.
            Set<? extends Cluster<GymMapClusterItem>> clusters = clusterManager.getAlgorithm().getClusters(googleMap.getCameraPosition().zoom);
            clusterRenderer.onClustersChanged(clusters);
        }

        onMarkersUpdated();
    }

    /**
     * Called from onPermissionGranted and from onViewCreated, because permission can be granted
     * before the button is looked up; whichever call comes second finds both the button and the
     * permission.
     */
    private void showLocationButton() {
        if (myLocationButton != null && permissionGranted) {
            myLocationButton.setVisibility(View.VISIBLE);
            myLocationButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Animated move, which keeps the current zoom unless it is below 15.
                    moveToCurrentLocation(true);
                }
            });
        }
    }

    /**
     * Icons loaded, put them to {@link #markerIcons} and {@link #highlightIcons}
     *
     * @param bitmap
     * @param highlightedBitmap
     * @param entry
     */
    protected void storeIcons(Bitmap bitmap, Bitmap highlightedBitmap, Map.Entry<String, List<String>> entry) {
        // A null categoryUrls means the fragment was destroyed before this callback arrived.
        if (categoryUrls == null || (bitmap == null && highlightedBitmap == null)) return;
        // The entry key is an image url, and the list holds every category id that shares that
        // image.
        List<String> ids = categoryUrls.get(entry.getKey());
        if (isEmptyCollection(ids)) return;

        try {
            if (bitmap != null) {
                // Marker bitmap was loaded (same bitmap for many types of poi category)
                BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(bitmap);
                // One descriptor is shared by all category ids that use this image, so the image
                // is converted only once.
                for (String id : ids) {
                    // id = category id
                    if (!isEmptyString(id)) {
                        // markerIcons is keyed by category id, not by image url.
                        markerIcons.put(id, icon);
                    }
                }
            }

            // The highlighted icon is handled independently, so one null bitmap does not stop the
            // other from being stored.
            if (highlightedBitmap != null) {
                // Highlighted bitmap was loaded (same bitmap for many types of poi category)
                BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(highlightedBitmap);
                for (String id : ids) {
                    if (!isEmptyString(id)) {
                        highlightIcons.put(id, icon);
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions are only logged; ids not reached keep whatever icon they had before.
            Logger.d(e);
        }
    }

    @Override
    public void onCameraIdle() {
        // Cleared here as well, so a cluster-bounds move that never reports a move start does not
        // leave the flag set for a later move.
        animatingToBounds = false;

        // Forwarded by hand because this fragment, not the cluster manager, is registered as the
        // map's idle listener.
        clusterManager.onCameraIdle();

        CameraPosition position = googleMap.getCameraPosition();
        // A target of exactly 0,0 is treated as a camera that has not been positioned yet.
        if (position.target.latitude == 0 && position.target.longitude == 0) {
            // camera position not set yet
            return;
        }

        // Only a change of target or zoom counts; a change of tilt or bearing alone does not call
        // the hook.
        if (lastPosition == null || !lastPosition.target.equals(position.target) || lastPosition.zoom != position.zoom) {
            lastPosition = googleMap.getCameraPosition();
            // The second argument is the cameraIdle flag set in onCameraMoveStarted.
            onCameraPositionChanged(lastPosition, cameraIdle);
        }
    }

    /**
     * Empty hook for subclasses, reached only from onCameraIdle after the target or zoom changed.
     */
    public void onCameraPositionChanged(CameraPosition position, boolean animating) {
    }

    /**
     * Hook called after the cluster manager is set up and after marker icons were updated.
     */
    protected synchronized void onMarkersUpdated() {
    }

    /**
     * Set map items for manager
     */
    protected void setClusterItems(Collection<GymMapClusterItem> items) {
        // Adds to the items already held by the manager rather than replacing them, and cluster()
        // then recomputes and redraws.
        clusterManager.addItems(items);
        clusterManager.cluster();
    }

    /**
     * Replaces existing items with the icon-carrying versions from IconLoadTask. A new item is
     * matched by its image id, set to the poi id in loadClusterItems, against the current items'
     * ids. For example, a new item with image id "a" replaces the current item with id "a". When
     * the manager already holds items, icon entries with no match are not added here.
     */
    protected void mergeClusterItems(HashMap<GymMapClusterItem, BitmapDescriptor> icons) {
        if (clusterManager == null) return;


        // With no algorithm, or no current items, there is nothing to match against, so all icon
        // items are added as they are.
        if (clusterManager.getAlgorithm() == null) {
            setClusterItems(icons.keySet());
            return;
        }

        Collection<GymMapClusterItem> currentItems = clusterManager.getAlgorithm().getItems();
        if (isEmptyCollection(currentItems)) {
            setClusterItems(icons.keySet());
            return;
        }

        // Indexes the current items by id so each icon entry is found without a nested scan.
        HashMap<String, GymMapClusterItem> currentMap = new HashMap<>();
        for (GymMapClusterItem item : currentItems) {
            currentMap.put(item.getId(), item);
        }

        boolean repaint = false;
        for (Map.Entry<GymMapClusterItem, BitmapDescriptor> entry : icons.entrySet()) {
            GymMapClusterItem current = currentMap.get(entry.getKey().getImageId());
            if (current != null) {
                clusterManager.removeItem(current);
                clusterManager.addItem(entry.getKey());
                repaint = true;
            }
        }

        // Re-clusters only when at least one item was swapped.
        if (repaint) {
            clusterManager.cluster();
        }

    }

    /**
     * Requires Google Play services, initializes the maps library, places a new map fragment in
     * the map_base container and waits for onMapReady. Any failure hides the container, and
     * loadClusterItems then starts no icon task.
     */
    public void initMapFragment() {
        try {
            if (AndroidUtils.isGooglePlayServicesInstalled(getContext())) {
                MapsInitializer.initialize(getContext());

                FragmentManager childFragmentManager = getChildFragmentManager();

                SupportMapFragment mapFragment = SupportMapFragment.newInstance();
                childFragmentManager.beginTransaction().add(R.id.map_base, mapFragment).commit();

                mapFragment.getMapAsync(this);
            } else {
                mapContainer.setVisibility(View.GONE);
                Toast.makeText(getActivity(), getString(R.string.google_play_services_unavailable), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            mapContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Subclasses override this; when both this and getClusterIconRes return 0, loadIconBitmaps
     * loads nothing.
     */
    @DrawableRes
    protected int getMarkerIconRes() {
        return R.drawable.marker_spa;
    }

    @DrawableRes
    protected int getClusterIconRes() {
        return R.drawable.spa_big;
    }

    /**
     * Wraps a base image with the offsets that place the overlay inside it. cached selects the
     * icon ratios and icon text color, and otherwise the cluster ratios and selected color are
     * used; a null tintMode skips tinting.
     */
    protected BitmapOverlay createIcon(Bitmap image, boolean cached, PorterDuff.Mode tintMode) {
        BitmapOverlay result = new BitmapOverlay();
        result.base = image;

        if (image != null) {
            result.width = image.getWidth();
            result.height = image.getHeight();
        }

        if (cached) {
            // Example: a 100 by 120 image gives offsetX round(0.3 * 100) = 30 and offsetY
            // round(0.22 * 120) = 26.
            result.offsetX = Math.round(getIconWidthRatio() * result.width);
            result.offsetY = Math.round(getIconHeightRatio() * result.height);
            if (tintMode != null) {
                result.setTint(getContext(), getIconTextColor(), tintMode);
            }
        } else {
            // Example: a 100 by 120 image gives offsetX 30 and offsetY round(0.27 * 120) = 32.
            result.offsetX = Math.round(getClusterWidthRatio() * result.width);
            result.offsetY = Math.round(getClusterHeightRatio() * result.height);
            if (tintMode != null) {
                result.setTint(getContext(), getSelectedTextColor(), tintMode);
            }
        }

        // The overlay region is the width minus the offset on both sides, so 100 - 2 * 30 gives
        // 40.
        result.overlaySize = (int) (result.width - result.offsetX * 2);
        return result;
    }

    /**
     * Tint color used by createIcon when cached is true.
     */
    @ColorRes
    protected int getIconTextColor() {
        return R.color.colorPrimary;
    }


    /*
     * ------- Ratios used to position the overlay circle inside the marker bitmap.
     */

    protected float getIconWidthRatio() {
        // Horizontal overlay offset as a fraction of the icon width, used when createIcon is
        // called with cached set.
        return 0.3f;
    }

    /**
     * Used with setOffset for the large profile icon in applyIconsToEntry, and defaults to the
     * plain icon ratio.
     */
    protected float getSelectedWidthRatio() {
        return getIconWidthRatio();
    }

    /**
     * Vertical overlay offset as a fraction of the icon height, used when createIcon is called
     * with cached set.
     */
    protected float getIconHeightRatio() {
        return 0.22f;
    }

    /**
     * Vertical counterpart used for the large profile icon, defaulting to the plain icon ratio.
     */
    protected float getSelectedHeightRatio() {
        return getIconHeightRatio();
    }

    /*
     * ------- Ratios used to position the overlay circle inside the marker bitmap.
     */

    protected float getClusterWidthRatio() {
        // Horizontal overlay offset used when createIcon is called with cached false.
        return 0.3f;
    }

    protected float getClusterSelectedWidthRatio() {
        // Used with setOffset for the small profile icon, defaulting to the cluster ratio.
        return getClusterWidthRatio();
    }

    protected float getClusterHeightRatio() {
        // Vertical overlay offset used when createIcon is called with cached false.
        return 0.27f;
    }

    protected float getClusterSelectedHeightRatio() {
        // Vertical counterpart used for the small profile icon, defaulting to the cluster ratio.
        return getClusterHeightRatio();
    }

    @Override
    public void onCameraMoveStarted(int reason) {
        // The flag is consumed here, so only the first move after a cluster click is affected.
        if (animatingToBounds) {
            cameraIdle = true;
            animatingToBounds = false;
            return;
        }

        // reasons 2 and 3 are camera moves started by an animation
        if (reason != 2 && reason != 3) {
            // Reason 1, a user gesture, lands here, which leaves cameraIdle false only for
            // animations.
            cameraIdle = true;
        } else {
            cameraIdle = false;
        }
    }

    @Override
    public void onLocation(Location currentLocation, boolean firstLocation) {
        // A location identical to the last one changes nothing, not even the marker.
        if (lastLocation != null && lastLocation.latitude == currentLocation.getLatitude() && lastLocation.longitude == currentLocation.getLongitude()) {
            return;
        }

        final LatLng location = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());

        boolean update = true;

        // Only the first first-location call can move the camera, and later ones only move the
        // marker. If an earlier location exists, the camera moves only when the new point is at
        // least 10 m away: 8 m gives no move and 12 m gives a move. Ordinary updates keep update
        // true, so each new position recenters the map.
        if (firstLocation) {
            if (firstLocationReceived) {
                update = false;
            } else {
                if (lastLocation != null) {
                    double distance = SphericalUtil.computeDistanceBetween(lastLocation, location);
                    update = !(distance < 10.0);
                }
                firstLocationReceived = true;
            }
        }

        // Stored before updateLocationMarker, which reads lastLocation. Before the map is ready
        // the marker call returns early, and onMapReady places the marker from this value later.
        lastLocation = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
        updateLocationMarker(update);
    }

    /**
     * Tint color used by createIcon when cached is false.
     */
    @ColorRes
    protected int getSelectedTextColor() {
        return R.color.selected_marker;
    }

    /**
     * Initialize {@link #clusterManager} and {@link #clusterRenderer}
     * Overwrite this and call super, if some custom cluster options should be set up.
     *
     * @param context
     */
    protected void initClusterManager(Context context) {
        // Marker clicks reach this fragment both from the map and, below, from the cluster
        // manager's own marker collection.
        googleMap.setOnMarkerClickListener(this);
        clusterManager = new ClusterManager<>(context, googleMap);
        // The camera listeners go to this fragment instead of the cluster manager, so onCameraIdle
        // must forward the event.
        googleMap.setOnCameraIdleListener(this);
        googleMap.setOnCameraMoveStartedListener(this);

        // This fragment is passed in as the IClusterRenderer, so onClusterRendered receives the
        // renderer's callbacks.
        clusterRenderer = new GymMapClusterRenderer(context, googleMap, clusterManager, this);

        clusterManager.setRenderer(clusterRenderer);
        clusterManager.setOnClusterClickListener(this);
        clusterManager.setOnClusterItemClickListener(this);

        MarkerManager.Collection markerCollection = clusterManager.getMarkerCollection();
        // A null adapter gives markers the map's default info window.
        markerCollection.setInfoWindowAdapter(null);
        markerCollection.setOnInfoWindowClickListener(this);
        markerCollection.setOnMarkerClickListener(this);

        // Called once here and again after each marker icon update in updateMarkers.
        onMarkersUpdated();
    }

    /**
     * Empty hook run in onMapReady after googleMap and cameraUpdater are set, but before the
     * cluster manager exists.
     */
    protected synchronized void onBeforeMapSetup() {
    }

    /**
     * Can be called straight from requestLocationAccess or later from the permission result, and
     * each call creates a new tracker that replaces the previous one.
     */
    public void onPermissionGranted() {
        permissionGranted = true;
        showLocationButton();
        // getting the users location:
        locationHelper = new LocationTracker(this, getActivity(), this);
    }

    protected void loadIconBitmaps(PorterDuff.Mode tintMode) {
        // Runs once per fragment, so the tint mode of the first call wins. If loadCategoryIcons
        // runs first with SRC_IN, a later loadClusterItems asking for DST keeps the SRC_IN tint.
        if (defaultIcon != null) {
            return;
        }

        // load icon images, crop them, draw overlay...
        int markerRes = getMarkerIconRes();
        int clusterRes = getClusterIconRes();

        // If either resource id is non-zero, both are decoded.
        if (markerRes != 0 || clusterRes != 0) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inMutable = true;

            // inMutable makes the decoder return bitmaps that can be changed in place.
            Bitmap markerBitmap = BitmapFactory.decodeResource(getResources(), markerRes, opts);
            Bitmap clusterBitmap = BitmapFactory.decodeResource(getResources(), clusterRes, opts);

            // The marker bitmap gets cached false, so cluster ratios and the selected color, while
            // the cluster bitmap gets the icon ratios and icon color.
            defaultIcon = createIcon(markerBitmap, false, tintMode);
            clusterIcon = createIcon(clusterBitmap, true, tintMode);

            iconSize = new Dimensions(clusterBitmap.getWidth(), clusterBitmap.getHeight());
        }
    }

    protected void loadCategoryIcons(List<SearchResultPoi> pois) {
        // A fresh map on each call, so callbacks from an earlier load look up their url here and
        // find nothing.
        categoryUrls = new HashMap<>();
        for (SearchResultPoi poi : pois) {
            if (!isEmptyString(poi.categoryId)) {
                if (!isEmptyString(poi.categoryImageUrl)) {
                    // id = category id
                    if (PoiType.profile.equals(poi.poiType)) {
                        if (profileImageUrls == null) {
                            profileImageUrls = new HashSet<>();
                        }
                        profileImageUrls.add(poi.categoryImageUrl);
                    }
                    // Groups category ids by image url. Pois with categories c1 and c2 on url u
                    // and c3 on url v give {u: [c1, c2], v: [c3]}, so two images are loaded.
                    CollectionUtils.addToMultiMap(categoryUrls, poi.categoryImageUrl, poi.categoryId);
                }
            }
        }

        // Nothing to download, so the markers are refreshed straight away.
        if (categoryUrls.isEmpty()) {
            runUpdateOnUiThread();
            return;
        }

        loadIconBitmaps(PorterDuff.Mode.SRC_IN);

        // Every onLoaded call counts, including those with a null bitmap, so the marker update
        // runs once when count callbacks have arrived.
        loadedCount = 0;
        final int count = categoryUrls.size();

        for (final Map.Entry<String, List<String>> entry : categoryUrls.entrySet()) {
            // submit() starts each load without a view target, and the result is handled entirely
            // in the listener.
            requestManager.asBitmap().load(entry.getKey()).listener(new BitmapLoadListener<Bitmap>() {
                @Override
                public boolean onLoaded(Bitmap target, Object model) {
                    if (target != null) {
                        applyIconsToEntry(target, entry);
                    }
                    loadedCount++;

                    // update the markers after all images are loaded
                    if (loadedCount >= count) {
                        runUpdateOnUiThread();
                    }
                    return false;
                }
            }).submit();
        }
    }

    protected void loadClusterItems(List<SearchResultPoi> poiCollection) {
        // use this to avoid accidental replacement of images
        itemsByImageUrl = new HashMap<>();

        for (int i = 0; i < poiCollection.size(); i++) {
            SearchResultPoi poi = poiCollection.get(i);

            // Pois without an image are skipped, and pendingIds keeps a poi that is already being
            // loaded from being queued again.
            if (!isEmptyString(poi.imgSrc) && !pendingIds.contains(poi.id)) {
                // keep a reference, prevent from loading that has already been loaded
                pendingIds.add(poi.id);

                GymMapClusterItem item = new GymMapClusterItem(poi);
                // The image id is the poi id; mergeClusterItems matches on it and onPostExecute
                // removes it from pendingIds.
                item.setImageId(poi.id);
                item.imageUrl = poi.imgSrc;

                // Items are grouped by image url so an image shared by several pois is downloaded
                // once.
                ArrayList<GymMapClusterItem> first = itemsByImageUrl.get(item.imageUrl);
                if (first == null) {
                    first = new ArrayList<>();
                    first.add(item);
                    itemsByImageUrl.put(item.imageUrl, first);
                } else if (!first.contains(item)) {
                    first.add(item);
                }
            }
        }

        // No new images to load, so the markers are refreshed straight away.
        if (itemsByImageUrl.isEmpty()) {
            runUpdateOnUiThread();
            return;
        }

        // DST leaves the colors as they are, but it only applies if no earlier call has built the
        // icons.
        loadIconBitmaps(PorterDuff.Mode.DST);

        try {
            // dont start, if the map is hidden
            if (mapContainer.getVisibility() == View.GONE) return;

            // The thread-pool executor lets this task run alongside other AsyncTasks instead of
            // queueing on the default serial executor.
            iconLoadTask = new IconLoadTask(itemsByImageUrl);
            iconLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[]{});
        } catch (Exception e) {
            Logger.d(e);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // A callback that arrives after the activity went away is ignored.
        if ((getActivity() == null) || (getActivity().isFinishing())) {
            return;
        }

        this.googleMap = googleMap;

        if (this.googleMap != null) {
            // The order matters: the hook sees the map and camera, the cluster manager installs
            // the listeners, and only then is the map marked ready, so updateLocationMarker can
            // draw any location received earlier.
            cameraUpdater = new MapCamera(this.googleMap);

            onBeforeMapSetup();
            // set the map markers and location markers
            initClusterManager(getActivity());
            markMapReady();
            updateLocationMarker(true);
        }
    }

    /**
     * Returns null until the map is available.
     */
    protected CameraUpdate createBoundsUpdate(LatLngBounds bounds, int padding) {
        if (googleMap == null) return null;
        return CameraUpdateFactory.newLatLngBounds(bounds, padding);
    }

    /**
     * Returns null until the map is available; the zoom is the map zoom level.
     */
    protected CameraUpdate createLatLngUpdate(LatLng location, int zoom) {
        if (googleMap == null) return null;
        return CameraUpdateFactory.newLatLngZoom(location, zoom);
    }

    @Override
    public boolean onClusterItemClick(GymMapClusterItem item) {
        // False leaves the click unconsumed, so the default marker handling continues.
        return false;
    }

    protected void updateLocationMarker(boolean moveCamera) {
        // Before the map is ready, or with no location, this does nothing; onMapReady calls it
        // again once the map exists.
        if (!mapReady || lastLocation == null) {
            return;
        }

        boolean hasMarker = locationMarker != null;
        if (hasMarker) {
            // An existing marker is moved rather than re-created, so there is only ever one
            // location marker.
            locationMarker.setPosition(lastLocation);
        } else {
            // only set icon when the marker is created
            if (googleMap == null) {
                return;
            }

            BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.my_position);
            // The anchor at 0.5, 0.5 centers the icon on the position.
            MarkerOptions markerOptions = new MarkerOptions().position(lastLocation).icon(icon).anchor(0.5f, 0.5f);
            locationMarker = googleMap.addMarker(markerOptions);
        }

        if (moveCamera) {
            // Fits the camera to a fixed-size bounds around the location without animation.
            moveToCurrentLocation(false);
        }
    }

    protected void moveCamera(CameraUpdate update) {
        // cameraUpdater exists only between onMapReady and onDestroy.
        if (cameraUpdater == null) return;
        cameraUpdater.moveCamera(update);
    }

    protected void centerOn(LatLng center) {
        // Does nothing outside the time between onMapReady and onDestroy.
        if (cameraUpdater == null) return;
        cameraUpdater.zoomToLocation(center);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Restores the normal icons only if a marker had been selected.
        if (selectedMarker != null) {
            onIconsReady(markerIcons);
        }
        selectedMarker = null;
    }

    /**
     * Empty hook that receives markerIcons to show normal icons or highlightIcons to show the
     * selection.
     */
    protected void onIconsReady(HashMap<String, BitmapDescriptor> icons) {
    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The tracker exists only after permission was granted.
        if (locationHelper != null) {
            locationHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClusterRendered(Marker marker) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Cleared before the base class runs its own onCreate.
        started = false;
        super.onCreate(savedInstanceState);

        // remove the old location marker, if it still exists
        locationMarker = null;
        updatesPaused = false;
        mapReady = false;

        // Both icon maps must exist before any load callback stores into them.
        markerIcons = new HashMap<>();
        highlightIcons = new HashMap<>();
        // Placeholder task so onDestroy always has something to cancel; it is never executed here.
        iconLoadTask = new IconLoadTask(null);

        // A concurrent set, because the ids are added and removed from different callbacks.
        pendingIds = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());

        requestManager = Glide.with(this);
    }

    @Override
    public void onDestroy() {
        // Nulling these fields makes late callbacks return early: storeIcons checks categoryUrls
        // and onPostExecute checks pendingIds.
        super.onDestroy();
        locationHelper = null;
        googleMap = null;
        clusterManager = null;
        clusterRenderer = null;
        lastLocation = null;
        selectedMarker = null;
        markerIcons = null;
        highlightIcons = null;
        cameraUpdater = null;
        categoryUrls = null;
        itemsByImageUrl = null;
        pendingIds = null;
        locationMarker = null;
        lastPosition = null;

        if (iconLoadTask != null) {
            // cancel(true) interrupts a running doInBackground, which then stops at the next
            // blocking image load.
            iconLoadTask.cancel(true);
            iconLoadTask = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to LocationPermissions, which calls onPermissionGranted when the grant
        // succeeded.
        LocationPermissions.onLocationPermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // Runs before the button lookup, so an immediate grant cannot show the button yet; the
        // showLocationButton call below covers that case.
        LocationPermissions.requestLocationAccess(this);
        myLocationButton = (ImageButton) v.findViewById(R.id.map_loc_but);
        showLocationButton();

        initMapFragment();
    }

    /**
     * Ignored while updatesPaused is set; otherwise only items the manager does not already hold
     * are added.
     */
    public synchronized void updateClusterItems(Collection<GymMapClusterItem> collection) {
        if (updatesPaused) return;

        // items need to be created and cached
        addNewClusterItems(collection);
    }

    protected void addNewClusterItems(Collection<GymMapClusterItem> collection) {
        // Removes from the caller's collection every item whose id is already held, so that
        // collection must allow removal through its iterator. With current ids {a, b} and incoming
        // [b, c], the incoming collection becomes [c] and only c is added.
        if (clusterManager == null) return;

        if (clusterManager.getAlgorithm() == null) {
            setClusterItems(collection);
            return;
        }

        Collection<GymMapClusterItem> currentItems = clusterManager.getAlgorithm().getItems();
        if (isEmptyCollection(currentItems)) {
            setClusterItems(collection);
            return;
        }

        Set<String> currentIds = mapToSet(currentItems, GymMapClusterItem::getId);

        Iterator<GymMapClusterItem> iterator = collection.iterator();
        ArrayList<GymMapClusterItem> newItems = new ArrayList<>();
        while (iterator.hasNext()) {
            final GymMapClusterItem current = iterator.next();
            if (currentIds.contains(current.getId())) {
                iterator.remove();
            } else {
                newItems.add(current);
            }
        }

        if (!newItems.isEmpty()) {
            setClusterItems(newItems);
        } else {
            // Everything was already present, but the manager still re-clusters.
            clusterManager.cluster();
        }
    }

    /**
     * Enables the map's UI settings.
     */
    protected void configureUiSettings(UiSettings settings) {
        settings.setAllGesturesEnabled(true);
        settings.setMyLocationButtonEnabled(true);
        settings.setRotateGesturesEnabled(true);
        settings.setScrollGesturesEnabled(true);
        settings.setTiltGesturesEnabled(true);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // The location marker is not selectable, and returning false keeps the map's default
        // handling.
        if (marker == locationMarker) {
            return false;
        }

        // Restores normal icons for the previous selection before the highlighted ones are shown.
        if (selectedMarker != null) {
            onIconsReady(markerIcons);
        }

        selectedMarker = marker;
        onIconsReady(highlightIcons);

        // False lets the map run its default marker behaviour after the icons change.
        return false;
    }

    /**
     * Turns one downloaded category image into a normal and a highlighted icon and stores both
     * under the category ids of the entry. It needs defaultIcon and clusterIcon, which
     * loadCategoryIcons creates before it starts any request.
     */
    protected void applyIconsToEntry(Bitmap result, Map.Entry<String, List<String>> entry) {
        final Bitmap bitmap, highlighted;
        // Profile images get a circle crop on icons built once from the base bitmaps, with the
        // selected offset ratios.
        if (profileImageUrls != null && profileImageUrls.contains(entry.getKey())) {
            if (selectedMarkerIcon == null) {
                selectedMarkerIcon = createIcon(defaultIcon.base, false, PorterDuff.Mode.DST);
                selectedMarkerIcon.setOffset(getClusterSelectedWidthRatio(), getClusterSelectedHeightRatio());

                selectedMarkerIconLarge = createIcon(clusterIcon.base, true, PorterDuff.Mode.DST);
                selectedMarkerIconLarge.setOffset(getSelectedWidthRatio(), getSelectedHeightRatio());
            }

            // The overlay is overwritten for each image, so the crop must follow straight after
            // the assignment.
            selectedMarkerIcon.overlay = result;
            selectedMarkerIconLarge.overlay = result;

            bitmap = ImageUtils.circleCrop(selectedMarkerIcon);
            highlighted = ImageUtils.circleCrop(selectedMarkerIconLarge);
        } else {
            // Locks on the shared defaultIcon because IconLoadTask writes the same overlays from
            // its background thread.
            synchronized (defaultIcon) {
                defaultIcon.overlay = result;
                clusterIcon.overlay = result;

                bitmap = ImageUtils.drawOverlay(defaultIcon);
                highlighted = ImageUtils.drawOverlay(clusterIcon);
            }
        }

        storeIcons(bitmap, highlighted, entry);
    }

    public void moveToCurrentLocation(boolean animate) {
        if (!mapReady || lastLocation == null) {
            return; // nothing to do
        }

        if (animate) {
            // Keeps the current zoom when it is closer than 15: a zoom of 12 becomes 15, while 17
            // stays 17.
            float zoom = googleMap.getCameraPosition().zoom;
            if (zoom < 15f) {
                zoom = 15f;
            }
            cameraUpdater.zoomTo(lastLocation, zoom, true);
        } else {
            // enabled is switched on only for this bounds move and switched off again straight
            // after.
            cameraUpdater.enabled = true;
            LatLngBounds bounds = MapCamera.boundsAround(lastLocation, 12500);
            cameraUpdater.moveToBounds(bounds);
            cameraUpdater.enabled = false;
        }
    }

    @Override
    public boolean onClusterClick(Cluster<GymMapClusterItem> cluster) {
        Collection<GymMapClusterItem> items = cluster.getItems();
        if (isEmptyCollection(items)) {
            return false;
        }

        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (ClusterItem item : items) {
            builder.include(item.getPosition());
        }

        // Set before the move so that onCameraMoveStarted treats the resulting camera move as idle.
        animatingToBounds = true;
        cameraUpdater.moveToBoundsWithPadding(builder.build(), 100);
        return true;
    }


    /**
     * Loads the images of the cluster items in the background and creates
     * normal and highlighted marker icons for them.
     */
    @Deprecated
    private class IconLoadTask extends AsyncTask<Void, Void, Void> {

        /**
         * Filled on the background thread and read only in onPostExecute on the main thread.
         */
        private HashMap<GymMapClusterItem, BitmapDescriptor> normalIconByItem;
        private HashMap<GymMapClusterItem, BitmapDescriptor> highlightIconByItem;
        /**
         * Image url to the items that share it, as built by loadClusterItems.
         */
        private HashMap<String, ArrayList<GymMapClusterItem>> itemsByUrl;

        private IconLoadTask(HashMap<String, ArrayList<GymMapClusterItem>> itemsByUrl) {
            this.itemsByUrl = itemsByUrl;
            this.normalIconByItem = new HashMap<>();
            this.highlightIconByItem = new HashMap<>();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Each url is handled on its own, so one failed download does not stop the others.
            for (Map.Entry<String, ArrayList<GymMapClusterItem>> entry : itemsByUrl.entrySet()) {
                // Only load failures skip a url; an interruption or any other exception ends the
                // whole run.
                try {
                    // load the image synchronously
                    final String url = entry.getKey();
                    if (isEmptyString(url)) continue;

                    // A blocking Glide load at iconSize; a failed load throws ExecutionException,
                    // which is caught below.
                    Bitmap target = requestManager.asBitmap().load(url).submit(iconSize.width, iconSize.height).get();
                    if (target == null) continue;

                    Bitmap normalBitmap, highlightBitmap;
                    // Holds the lock shared with applyIconsToEntry while the overlays are set and
                    // cropped.
                    synchronized (defaultIcon) {
                        defaultIcon.overlay = target;
                        clusterIcon.overlay = target;
                        normalBitmap = ImageUtils.cropCircleWithShader(defaultIcon);
                        highlightBitmap = ImageUtils.cropCircleWithShader(clusterIcon);
                    }

                    // Every item that shares the url gets the same descriptor.
                    if (normalBitmap != null) {
                        ArrayList<GymMapClusterItem> arrayList = itemsByUrl.get(url);
                        if (!isEmptyCollection(arrayList)) {
                            BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(normalBitmap);
                            for (GymMapClusterItem item : arrayList) {
                                normalIconByItem.put(item, icon);
                            }
                        }
                    }

                    if (highlightBitmap != null) {
                        ArrayList<GymMapClusterItem> arrayList = itemsByUrl.get(url);
                        if (!isEmptyCollection(arrayList)) {
                            BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(highlightBitmap);
                            for (GymMapClusterItem item : arrayList) {
                                highlightIconByItem.put(item, icon);
                            }
                        }
                    }
                } catch (ExecutionException e) {
                    // A failed url is logged and the loop moves to the next one.
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag and ends the run, which is what happens after
                    // cancel(true) in onDestroy.
                    Thread.currentThread().interrupt();
                    return null;
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // A null pendingIds means the fragment was destroyed, so the results are dropped.
            if (pendingIds == null) return;
            // Only items that got a normal icon leave the pending set, so the ids of failed loads
            // stay pending and are not queued again by loadClusterItems.
            for (GymMapClusterItem item : normalIconByItem.keySet()) {
                pendingIds.remove(item.getImageId());
            }

            // These highlight keys are poi ids, while storeIcons keys highlightIcons by category
            // id.
            for (Map.Entry<GymMapClusterItem, BitmapDescriptor> entry : highlightIconByItem.entrySet()) {
                // highlighted icons are stored by image id
                highlightIcons.put(entry.getKey().getImageId(), entry.getValue());
            }

            applyMarkerIcons(normalIconByItem);
        }
    }

}
