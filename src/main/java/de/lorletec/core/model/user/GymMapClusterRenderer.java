/*
 * Draws gym markers for the cluster manager, choosing each marker's icon and title and notifying a
 * listener once a marker exists. Icons are cached in markerIcons, keyed by an item's image id. The
 * addMarkerIcons methods merge into that map, and setMarkerIcons replaces it.
 * onBeforeClusterItemRendered hands the map plus the premium and default pins to the item to pick
 * from. After rendering, the marker is tagged with the item's id; on later updates, only a changed
 * title is applied.
 */
package de.lorletec.core.model.user;

import com.google.android.gms.maps.GoogleMap;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import app.util.EqualityUtils;
import app.map.ClusterEntry;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import de.lorletec.R;
import de.lorletec.core.model.GymMapClusterItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.maps.android.clustering.ClusterManager;

public class GymMapClusterRenderer extends DefaultClusterRenderer<GymMapClusterItem> {


    private HashMap<String, BitmapDescriptor> markerIcons;

    private BitmapDescriptor premiumIcon;
    private BitmapDescriptor defaultIcon;

    IClusterRenderer cluserRendererListener;

    public GymMapClusterRenderer(Context context, GoogleMap map, ClusterManager<GymMapClusterItem> clusterManager, IClusterRenderer cluserRendererListener) {
        super(context, map, clusterManager);

        this.cluserRendererListener = cluserRendererListener;
        // Both fallback pins are decoded once here instead of for every marker.
        premiumIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.pin_premium));
        defaultIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.pin));
        markerIcons = new HashMap<String, BitmapDescriptor>();
        setAnimation(false);
    }

    public void addMarkerIcons(HashMap<GymMapClusterItem, BitmapDescriptor> icons) {
        for (Map.Entry<GymMapClusterItem, BitmapDescriptor> item : icons.entrySet()) {
            // Items sharing an image id overwrite each other, so the last icon added for that id
            // wins.
            markerIcons.put(item.getKey().getImageId(), item.getValue());
        }

    }

    public void addMarkerIcons(ArrayList<ClusterEntry> icons) {
        for (ClusterEntry entry : icons) {

            // Entries without a loaded descriptor are skipped, leaving any icon already cached for
            // that image id in place.
            if (entry.icon != null && entry.icon.descriptor != null) {
                markerIcons.put(entry.item.getImageId(), entry.icon.descriptor);
            }
        }

    }

    public synchronized void setMarkerIcons(HashMap<String, BitmapDescriptor> icons) {
        this.markerIcons = icons;
    }

    @Override
    protected void onBeforeClusterItemRendered(GymMapClusterItem item, MarkerOptions markerOptions) {
        markerOptions.title(item.getTitle());
        markerOptions.icon(item.getIcon(markerIcons, premiumIcon, defaultIcon));
    }

    @Override
    protected void onClusterItemRendered(GymMapClusterItem clusterItem, Marker marker) {
        super.onClusterItemRendered(clusterItem, marker);

        // The tag lets code holding only the marker recover the item's id through getTag.
        marker.setTag(clusterItem.getId());


        if (cluserRendererListener != null) {
            cluserRendererListener.onClusterRendered(marker);
        }
    }

    @Override
    protected void onClusterItemUpdated(GymMapClusterItem item, Marker marker) {
        String title = item.getTitle();

        if (!EqualityUtils.stringsEqual(marker.getTitle(), title)) {

            marker.setTitle(title);
            // An open info window keeps showing the old text, so it is shown again to pick up the
            // new title.
            if (marker.isInfoWindowShown()) {
                marker.showInfoWindow();
            }

        }
    }

}
