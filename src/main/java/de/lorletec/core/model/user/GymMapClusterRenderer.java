package de.lorletec.core.model.user;

import Y3.c_2;

import a4.e_2;
import a4.f_2;

import app.util.EqualityUtils;
import app.map.ClusterEntry;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.google.maps.android.clustering.view.b_2;

import de.lorletec.R;
import de.lorletec.core.model.GymMapClusterItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GymMapClusterRenderer extends b_2<GymMapClusterItem> {


    /**
     * Keyed by the item's image id. Items sharing an image id share one icon, and a later put
     * replaces the earlier one.
     */
    private HashMap<String, a4.b_2> markerIcons;

    private a4.b_2 premiumIcon;
    private a4.b_2 defaultIcon;

    IClusterRenderer cluserRendererListener;

    public GymMapClusterRenderer(Context context, c_2 map, I5.c_2<GymMapClusterItem> clusterManager, IClusterRenderer cluserRendererListener) {
        super(context, map, clusterManager);

        this.cluserRendererListener = cluserRendererListener;
        // Pin bitmaps are decoded once per renderer and reused for every item.
        premiumIcon = a4.c_2.a(BitmapFactory.decodeResource(context.getResources(), R.drawable.pin_premium));
        defaultIcon = a4.c_2.a(BitmapFactory.decodeResource(context.getResources(), R.drawable.pin));
        markerIcons = new HashMap<String, a4.b_2>();
        setAnimation(false);
    }

    public void addMarkerIcons(HashMap<GymMapClusterItem, a4.b_2> icons) {
        for (Map.Entry<GymMapClusterItem, a4.b_2> item : icons.entrySet()) {
            markerIcons.put(item.getKey().getImageId(), item.getValue());
        }

    }

    public void addMarkerIcons(ArrayList<ClusterEntry> icons) {
        for (ClusterEntry entry : icons) {

            // Entries without an icon or descriptor are skipped, which keeps any icon already
            // stored for that image id.
            if (entry.icon != null && entry.icon.descriptor != null) {
                markerIcons.put(entry.item.getImageId(), entry.icon.descriptor);
            }
        }

    }

    /**
     * Replaces the whole map with the caller's instance instead of merging, so later changes to
     * that map are seen here.
     */
    public synchronized void setMarkerIcons(HashMap<String, a4.b_2> icons) {
        this.markerIcons = icons;
    }

    @Override
    protected void onBeforeClusterItemRendered(GymMapClusterItem item, f_2 markerOptions) {
        markerOptions.N(item.getTitle());
        // Premium and default pins are passed along as fallbacks for items with no stored icon.
        markerOptions.z(item.getIcon(markerIcons, premiumIcon, defaultIcon));
    }

    @Override
    protected void onClusterItemRendered(GymMapClusterItem clusterItem, e_2 marker) {
        super.onClusterItemRendered(clusterItem, marker);

        marker.j(clusterItem.getId());


        // The listener is optional. When it is null, no callback is made.
        if (cluserRendererListener != null) {
            cluserRendererListener.onClusterRendered(marker);
        }
    }

    @Override
    protected void onClusterItemUpdated(GymMapClusterItem item, e_2 marker) {
        String title = item.getTitle();

        // Marker calls are skipped when the title has not changed.
        if (!EqualityUtils.stringsEqual(marker.d(), title)) {

            marker.k(title);
            if (marker.e()) {
                marker.l();
            }

        }
    }

}
