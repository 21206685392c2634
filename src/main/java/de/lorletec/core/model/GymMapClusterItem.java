/*
 * Adapts a POI search result into an item for map marker clustering, holding its position, title
 * and id. getIcon picks the marker image: a per-category icon keyed by imageId, which starts as
 * the POI's category id, or else a premium or normal fallback.
 */
package de.lorletec.core.model;

import com.google.maps.android.clustering.ClusterItem;

import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.maps.model.BitmapDescriptor;

import de.lorletec.core.model.poi.SearchResultPoi;

import java.util.HashMap;

public class GymMapClusterItem implements ClusterItem {
    private LatLng mPosition;
    private String title;
    private String id;
    private boolean premium;
    private String imageId;

    public String imageUrl;

    public GymMapClusterItem(SearchResultPoi p) {
        mPosition = new LatLng(p.latitude, p.longitude);
        title = p.title;
        id = p.id;
        imageId = p.categoryId;
        // Always starts false; only setPremium changes it.
        premium = false;
    }

    public String getId() {
        return id;
    }

    @Override
    public LatLng getPosition() {
        return mPosition;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSnippet() {
        return null;
    }

    public String getImageId() {
        return imageId;
    }

    public boolean isPremium() {
        return premium;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public BitmapDescriptor getIcon(HashMap<String, BitmapDescriptor> categories, BitmapDescriptor premium, BitmapDescriptor normal) {
        BitmapDescriptor mi = categories.get(imageId);
        // A missing category icon, including one for a null imageId, falls back to the premium or
        // normal descriptor according to the premium flag.
        if(mi == null) {
            return this.premium ? premium : normal;
        }
        return mi;
    }
}
