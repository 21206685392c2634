/*
 * Shows search-result POIs as clustered markers on a Google map and passes camera moves, map taps
 * and marker taps up to the parent GymLocationsFragment, which loads data and sends each batch
 * back through addPois. Batches accumulate in mapPois, which the marker, info-window and icon
 * callbacks search by the id held in a marker's tag. addPois picks one of three icon paths; in
 * compact mode a ClusterLoader request builds thumbnails that arrive in onLoadMapThumbsJobEvent
 * and are swapped into the cluster manager. The start camera comes from cached country bounds, a
 * geocoded result, or visibleBounds.
 */
package de.lorletec.ui.gyms;

import app.map.ClusterData;
import app.map.ClusterEntry;
import app.map.ClusterLoader;
import app.config.BoolConstants;
import app.contract.AppConfig;
import app.model2.Dimensions;
import app.image.MapCamera;
import app.image.ImageUtils.BitmapOverlay;
import app.map2.BaseMapFragment;
import app.prefs.PreferenceStore;
import app.util.AndroidUtils;
import app.util.CollectionUtils;
import app.util.EmptyUtils;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import de.lorletec.BaseApp;
import de.lorletec.R;
import de.lorletec.core.jobs.poi.CountryGeocodeJob;
import de.lorletec.core.model.GymMapClusterItem;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.poi.MapIcon;
import de.lorletec.core.model.poi.PoiType;
import de.lorletec.core.model.poi.SearchResultPoi;
import de.lorletec.databinding.FragmentGymsLocationsMapsBinding;
import de.lorletec.ui.profile.BaseProfileActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.Marker;

/**
 * Shows gyms and locations on a map.
 */
public class GymsLocationsMapFragment extends BaseMapFragment<FragmentGymsLocationsMapsBinding> {
    PreferenceStore userSettings;

    AppConfig appSession;

    /**
     * When set, each marker update in onMarkersUpdated ends by moving the camera to this POI.
     */
    public SearchResultPoi selectedPoi;

    /**
     * Fallback area used by applyCountryBounds when no country update has been stored.
     */
    public LatLngBounds visibleBounds;

    /**
     * Grows with each addPois batch; the first batch list itself is kept, so later batches are
     * appended into that same list object.
     */
    private List<SearchResultPoi> mapPois;

    /**
     * Pending camera move for the start area; once set, applyCountryBounds reuses it instead of
     * visibleBounds.
     */
    private CameraUpdate cameraUpdate;

    /**
     * 50 dp in pixels, set in onCreate and passed with every bounds camera update.
     */
    private int thumbSizePx;
    /**
     * Target width for scaled thumbs, only loaded for premium builds in onCreate.
     */
    private int thumbHeightPx;
    private boolean useScaledThumbs;
    /**
     * Switches to thumbnail icons, the selector drawables and the selected-size ratios, and turns
     * off the rebuild in onMarkersUpdated.
     */
    public boolean compactMode;
    /**
     * Passed to every ClusterLoader request.
     */
    public Dimensions fallbackIcon;

    /** Cache of map icons handed to the cluster thumb loader. */
    private HashMap<String, MapIcon> iconCache;

    @Override
    protected void configureUiSettings(UiSettings options) {
        super.configureUiSettings(options);
        options.setIndoorLevelPickerEnabled(false);
    }

    @Override
    protected void createBinding(LayoutInflater inflater, ViewGroup parent) {
        binding = FragmentGymsLocationsMapsBinding.inflate(inflater, parent, false);
        // mapContainer is set together with the binding; buildClusterThumbs reads its visibility.
        mapContainer = binding.mapContainer;
    }

    public void onLatLngSelected(LatLng latLng) {
        centerOn(latLng);
    }

    public void onBoundsChanged(LatLngBounds latLngBounds) {
        // Fits the camera to the given bounds, with thumbSizePx as the second argument as in the
        // start-area update.
        moveCamera(createBoundsUpdate(latLngBounds, thumbSizePx));
    }

    @Override
    public void onCameraPositionChanged(CameraPosition cameraPosition, boolean reload) {
        // Converts the camera position into a camera state for the parent and passes the reload
        // flag through unchanged.
        GymLocationsFragment tabs = (GymLocationsFragment) getParentFragment();
        if (tabs != null) tabs.setCameraStateAndLoad(cameraUpdater.toCameraState(cameraPosition), reload);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        super.onMapClick(latLng);
        GymLocationsFragment tabs = (GymLocationsFragment) getParentFragment();
        // A tap on empty map passes null to the parent, clearing the shown POI details.
        if (tabs != null) tabs.showPoiDetails(null, true);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // The base result is returned unchanged; the lookup below only notifies the parent.
        boolean alreadySelected = super.onMarkerClick(marker);
        // Marker tags hold the POI id string; the first POI in mapPois with that id is shown.
        String id = (String) marker.getTag();

        if (id != null) {
            for (SearchResultPoi poi : mapPois) {
                if (poi.id.equals(id)) {
                    GymLocationsFragment tabs = (GymLocationsFragment) getParentFragment();
                    if (tabs != null) tabs.showPoiDetails(poi, true);
                    break;
                }
            }
        }
        return alreadySelected;
    }

    public void applyCountryBounds() {
        if (cameraUpdate == null) {
            // Built once from visibleBounds; an update stored earlier from country bounds takes
            // precedence.
            cameraUpdate = createBoundsUpdate(visibleBounds, thumbSizePx);
        }
        moveCamera(cameraUpdate);
    }

    @Override
    protected void applyIconsToEntry(Bitmap bitmap, Map.Entry<String, List<String>> entry) {
        // Scaling applies only when BOOL_ALIAS_02 is off and useScaledThumbs is on; all other
        // cases use the base behaviour.
        if (BoolConstants.BOOL_ALIAS_02) {
            super.applyIconsToEntry(bitmap, entry);
        } else if (useScaledThumbs) {
            int w = thumbHeightPx;
            // Height keeps the aspect ratio: a 200x100 bitmap with w 40 gives h round(0.5*40) =
            // 20, and the upper icon 48x24 after the 1.20 factor.
            int h = Math.round((float) bitmap.getHeight() / bitmap.getWidth() * w);
            Bitmap lower = Bitmap.createScaledBitmap(bitmap, w, h, true);
            Bitmap upper = Bitmap.createScaledBitmap(bitmap, Math.round(w * 1.20f), Math.round(h * 1.20f), true);
            storeIcons(lower, upper, entry);
        } else {
            super.applyIconsToEntry(bitmap, entry);
        }
    }

    @Override
    protected void onIconsReady(HashMap<String, BitmapDescriptor> cache) {
        // re-apply the icon of the selected marker
        if (selectedMarker == null) return;
        // Only the selected marker is re-iconed; its tag is the POI id.
        String markerTag = (String) selectedMarker.getTag();
        if (EmptyUtils.isEmptyString(markerTag)) return;
        for (SearchResultPoi poi : mapPois) {
            if (poi.id.equals(markerTag)) {
                // The key is the POI id in compact mode or with BOOL_ALIAS_18, else the category
                // id, so in that case all POIs of one category share an icon.
                String iconKey = compactMode || BoolConstants.BOOL_ALIAS_18 ? markerTag : poi.categoryId;
                if (!EmptyUtils.isEmptyString(iconKey)) {
                    BitmapDescriptor highlight = cache.get(iconKey);
                    // A missing cache entry leaves the current icon in place.
                    if (highlight != null) selectedMarker.setIcon(highlight);
                }
                break;
            }
        }
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // Markers without an id tag are ignored.
        String id = (String) marker.getTag();
        if (id == null) {
            return;
        }

        for (SearchResultPoi poi : mapPois) {
            if (poi.id.equals(id)) {
                // Profile POIs open the profile; others open gym details, which requires source to
                // be a Poi.
                if (PoiType.profile.equals(poi.poiType)) {
                    BaseProfileActivity.openProfileById(getContext(), poi.id);
                    return;
                }
                GymDetailsActivity.startWithPoiFromFragment(this, (Poi) poi.source);
                return;
            }
        }
    }

    @Override
    protected void onMarkersUpdated() {
        // Rebuilds the cluster items from all of mapPois, not just the last batch, skipping nulls;
        // nothing happens in compact mode, without data, without a cluster manager or while
        // updates are paused.
        if (!compactMode && !EmptyUtils.isEmptyCollection(mapPois) && clusterManager != null && !updatesPaused) {
            updateClusterItems(CollectionUtils.mapToListSkipNulls(mapPois, GymMapClusterItem::new));

            // move camera to manually selected place
            if (selectedPoi != null) {
                // Each such rebuild recentres the camera on the manually selected POI.
                moveCamera(createLatLngUpdate(selectedPoi.getLatLng(), 15));
            }
        }
    }

    @Override
    public void onStart() {
        // Set before super.onStart so it is already true when the base onStart runs.
        eventBusEnabled = true;
        super.onStart();
    }

    @Override
    public boolean shouldTrackScreen() {
        return false;
    }

    @Override
    protected int getClusterIconRes() {
        // Compact mode and staging builds use the selector drawables; getMarkerIconRes follows the
        // same rule.
        return compactMode || BaseApp.isStagingBuild() ? R.drawable.selector_marker : super.getClusterIconRes();
    }

    @Override
    protected int getMarkerIconRes() {
        return compactMode || BaseApp.isStagingBuild() ? R.drawable.selector_marker_dark : super.getMarkerIconRes();
    }

    @Override
    protected int getIconTextColor() {
        return R.color.white;
    }

    @Override
    protected float getIconWidthRatio() {
        // Compact mode or BOOL_ALIAS_18 give normal icons the selected size; otherwise icons are
        // 0.20 wide by 0.14 high.
        return compactMode || BoolConstants.BOOL_ALIAS_18 ? getSelectedWidthRatio() : 0.20f;
    }

    @Override
    protected float getSelectedWidthRatio() {
        // 0.08 with BOOL_ALIAS_02, else 0.16; getSelectedHeightRatio pairs it with 0.04 or 0.09.
        return BoolConstants.BOOL_ALIAS_02 ? 0.08f : 0.16f;
    }

    @Override
    protected float getIconHeightRatio() {
        return compactMode || BoolConstants.BOOL_ALIAS_18 ? getSelectedHeightRatio() : 0.14f;
    }

    @Override
    protected float getSelectedHeightRatio() {
        return BoolConstants.BOOL_ALIAS_02 ? 0.04f : 0.09f;
    }

    @Override
    protected float getClusterWidthRatio() {
        // Clusters follow the same switch as icons, taking the cluster selected ratios in compact
        // mode or with BOOL_ALIAS_18.
        return compactMode || BoolConstants.BOOL_ALIAS_18 ? getClusterSelectedWidthRatio() : 0.20f;
    }

    @Override
    protected float getClusterSelectedWidthRatio() {
        return BoolConstants.BOOL_ALIAS_02 ? 0.12f : 0.12f;
    }

    @Override
    protected float getClusterHeightRatio() {
        return compactMode || BoolConstants.BOOL_ALIAS_18 ? getClusterSelectedHeightRatio() : 0.14f;
    }

    @Override
    protected float getClusterSelectedHeightRatio() {
        return BoolConstants.BOOL_ALIAS_02 ? 0.062f : 0.06f;
    }

    @Override
    protected int getSelectedTextColor() {
        return R.color.white;
    }

    /**
     * Loads thumbnail icons for the given POIs in the background.
     */
    private void buildClusterThumbs(ArrayList<SearchResultPoi> pois) {
        // Does nothing while the map container is GONE, so a hidden map starts no thumbnail work.
        if (mapContainer.getVisibility() == View.GONE) return;
        loadIconBitmaps(PorterDuff.Mode.DST);
        // Created once and shared by every later request.
        if (iconCache == null) iconCache = new HashMap<>();
        // The request carries requestId; its result is accepted in onLoadMapThumbsJobEvent.
        submitRequest(new ClusterLoader(pois, iconCache, getDefaultIcon(), getSelectedIcon(), fallbackIcon, requestId));
    }

    /**
     * Called when cluster thumb icons are ready. Visible items that got a new icon are
     * removed and re-added; if nothing is visible yet all items are set at once.
     */
    private void applyThumbResults(ClusterData result) {
        if (clusterManager == null) return;

        // Without an algorithm or visible items there is nothing to swap, so all result items are
        // set in one call.
        if (clusterManager.getAlgorithm() == null) {
            setClusterItems(result.items);
            return;
        }
        Collection<GymMapClusterItem> visible = clusterManager.getAlgorithm().getItems();
        if (EmptyUtils.isEmptyCollection(visible)) {
            setClusterItems(result.items);
            return;
        }

        // Index visible items by id
        HashMap<String, GymMapClusterItem> visibleById = new HashMap<>();
        // Indexing by id lets each entry be matched by lookup instead of a nested scan.
        for (GymMapClusterItem item : visible) visibleById.put(item.getId(), item);

        boolean anyUpdated = false;
        // Only items already present are replaced; e.g. present {a,b} and entries {b,c} swap b and
        // leave c out.
        for (ClusterEntry entry : result.entries) {
            GymMapClusterItem old = visibleById.get(entry.item.getId());
            if (old != null) {
                clusterManager.removeItem(old);          // remove old (old icon, same id)
                clusterManager.addItem(entry.item);           // re-add with new icon
                anyUpdated = true;
            }
        }
        // Reclusters once, and only when something changed.
        if (anyUpdated) clusterManager.cluster();
    }

    private BitmapOverlay getDefaultIcon() {
        // Built on first use and kept in the base defaultIcon field for later requests.
        if (defaultIcon == null) {
            defaultIcon = createIcon(null, false, null);
        }
        return defaultIcon;
    }

    private BitmapOverlay getSelectedIcon() {
        // Built on first use and kept in the base clusterIcon field.
        if (clusterIcon == null) {
            clusterIcon = createIcon(null, true, null);
        }
        return clusterIcon;
    }

    public void clearClusters() {
        if (clusterManager == null) return;
        // Clustering again after clearing makes the map drop the old markers.
        clusterManager.clearItems();
        clusterManager.cluster();
    }

    public void addPois(ArrayList<SearchResultPoi> result, int loadedPage) {
        // An empty batch changes nothing.
        if (EmptyUtils.isEmptyCollection(result)) return;
        if (mapPois == null) {
            mapPois = result;
        } else {
            mapPois.addAll(result);
        }

        // Only the new batch goes into the clusters; then the icon path is chosen: thumbnails in
        // compact mode, cluster items with BOOL_ALIAS_18, else category icons.
        updateClusterItems(CollectionUtils.mapToListSkipNulls(result, GymMapClusterItem::new));
        if (compactMode) {
            buildClusterThumbs(result);
        } else if (BoolConstants.BOOL_ALIAS_18) {
            loadClusterItems(result);
        } else {
            loadCategoryIcons(result);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
        // Needs a Context, so it is computed in onCreate rather than in a field initializer.
        thumbSizePx = AndroidUtils.dpToPixels(getContext(), 50);
        useScaledThumbs = false;
        // Premium builds read the thumb width from a dimension and enable the scaling in
        // applyIconsToEntry.
        if (BaseApp.isPremium()) {
            thumbHeightPx = AndroidUtils.getDimensionPixelSize(getResources(), R.dimen.cluster_thumb_height);
            useScaledThumbs = true;
        }
    }

    @Override
    public void onMapReady(GoogleMap map) {
        super.onMapReady(map);

        // Stops if the host activity is gone or finishing, so no camera work or job starts for a
        // closing screen.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (appSession.getProjectData().isCountryAllowed()) {
            String country = appSession.getProfileInfo().getCountry();
            if (!EmptyUtils.isEmptyString(country)) {
                // Bounds come from a shared cache keyed by the profile's country string.
                LatLngBounds bounds = MapCamera.countryBounds.get(country);

                if (bounds == null) {
                    // if no bounds are cached load them
                    submitRequestWithProgress(new CountryGeocodeJob(country, requestId));
                    return;
                }

                cameraUpdate = createBoundsUpdate(bounds, thumbSizePx);
            }
        }
        // Reached when countries are not allowed, the country is empty, or its bounds were cached;
        // visibleBounds is used if no update was stored.
        applyCountryBounds();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadMapThumbsJobEvent(ClusterLoader.ClusterLoaderImpl event) {
        // When showErrorIfMatchContext returns true, nothing else happens.
        if (event.showErrorIfMatchContext(getContext(), requestId)) {
            return;
        }

        if (event.value != null && !EmptyUtils.isEmptyCollection(event.value.entries)) {
            // The renderer gets every entry; the two maps below get only entries with an icon,
            // keyed by item id, normal and selected.
            if (clusterRenderer != null) clusterRenderer.addMarkerIcons(event.value.entries);
            for (ClusterEntry e : event.value.entries) {
                if (e.icon == null) continue;
                markerIcons.put(e.item.getId(), e.icon.descriptor);
                highlightIcons.put(e.item.getId(), e.icon.descriptorSelected);
            }
            applyThumbResults(event.value);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOnGetCountryBoundsEvent(CountryGeocodeJob.CountryGeocodeRequest event) {
        if (event.showErrorIfMatchContext(getContext(), requestId)) {
            return;
        }

        if (event.value != null) {
            // A null value keeps any earlier update, so applyCountryBounds falls back to
            // visibleBounds if none exists.
            cameraUpdate = event.value;
        }

        applyCountryBounds();
    }
}
