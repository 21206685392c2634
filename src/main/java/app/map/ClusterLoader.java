/*
 * Builds map marker icons for a list of locations as an AuthenticatedJob and returns them as
 * ClusterData. loadResult first fills the icon map. Premium locations with an image URL have their
 * image fetched through Glide and cut into normal and selected circular markers. All other
 * locations get one default pin icon, built once under the key DEFAULT_THUMB. A second pass
 * creates one cluster item per location and pairs it with its icon from that map. The map passed
 * to the constructor is the one written to and returned, so icons accumulate across loads.
 */
package app.map;

import app.util.EmptyUtils;
import app.image.ImageUtils;
import app.model2.Dimensions;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import de.lorletec.R;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.GymMapClusterItem;
import de.lorletec.core.model.poi.MapIcon;
import de.lorletec.core.model.poi.SearchResultPoi;

import feedback.ResultHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;

public class ClusterLoader extends AuthenticatedJob<ClusterData> {
    /**
     * Result event that carries ClusterData, tagged with the job's request id.
     */
    public static class ClusterLoaderImpl extends ResultHolder<ClusterData> {
        public ClusterLoaderImpl(String requestId) {
            super(requestId);
        }
    }

    private ArrayList<SearchResultPoi> locations;
    /**
     * Supplied by the caller and mutated for each image, which is why loadResult locks around its
     * use.
     */
    private ImageUtils.BitmapOverlay markerMergeParams;
    private ImageUtils.BitmapOverlay markerMergeParamsSelected;
    private Dimensions targetImageSize;
    private HashMap<String, MapIcon> existingIcons;

    public ClusterLoader(ArrayList<SearchResultPoi> locations,
            HashMap<String, MapIcon> existingIcons,
            ImageUtils.BitmapOverlay markerParams,
            ImageUtils.BitmapOverlay markerParamsSelected,
            Dimensions targetImageSize,
            String requestId) {
        super(requestId);
        // The location list is copied, but existingIcons is kept by reference and written to.
        this.locations = new ArrayList<>(locations);
        this.markerMergeParams = markerParams;
        this.markerMergeParamsSelected = markerParamsSelected;
        this.targetImageSize = targetImageSize;
        this.existingIcons = existingIcons;
    }

    /**
     * Returns at once if the default icon already exists, so it is built at most once per map. The
     * white pin drawable is rendered into an ARGB bitmap at its intrinsic size and used as the
     * overlay on both the silver background and its selected variant. No tint mode is passed, so
     * no tint is applied.
     */
    private void addDefaultIcon() {
        MapIcon defaultIcon = existingIcons.get("DEFAULT_THUMB");
        if (defaultIcon != null) {
            return;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inMutable = true;

        Drawable kLoc = DrawableCompat.wrap(
                AppCompatResources.getDrawable(this.getApplicationContext(),
                        R.drawable.anim_mappin_mappin_white))
                .mutate();

        Bitmap backgroundMedium = BitmapFactory.decodeResource(getApplicationContext().getResources(),
                R.drawable.default_map_marker_background_silver, options);
        Bitmap backgroundLarge = BitmapFactory.decodeResource(getApplicationContext().getResources(),
                R.drawable.default_map_marker_background_silver_selected, options);

        // draw Drawable
        Bitmap tint = Bitmap.createBitmap(kLoc.getIntrinsicWidth(), kLoc.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(tint);
        kLoc.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        kLoc.draw(canvas);

        ImageUtils.BitmapOverlay paramsNormal = createMarkerParams(backgroundMedium, false, null);
        ImageUtils.BitmapOverlay paramsSelected = createMarkerParams(backgroundLarge, true, null);

        paramsNormal.overlay = tint;
        paramsSelected.overlay = tint;

        Bitmap cropped = ImageUtils.cropCircleWithShader(paramsNormal);
        Bitmap croppedSelected = ImageUtils.cropCircleWithShader(paramsSelected);

        MapIcon icon = new MapIcon("DEFAULT_THUMB");
        if (cropped != null) {
            icon.descriptor = BitmapDescriptorFactory.fromBitmap(cropped);
        }

        if (croppedSelected != null) {
            icon.descriptorSelected = BitmapDescriptorFactory.fromBitmap(croppedSelected);
        }

        existingIcons.put("DEFAULT_THUMB", icon);
    }

    private float getSelectedWidthRatio() {
        float defaultVal = getDefaultSelectedWidthRatio();
        return defaultVal;
    }

    private float getDefaultSelectedWidthRatio() {
        return 0.16f;
    }

    private float getSelectedHeightRatio() {
        return 0.09f;
    }

    private float getNormalWidthRatio() {
        return 0.20f;
    }

    private float getNormalHeightRatio() {
        return 0.14f;
    }

    @Override
    protected ResultHolder<ClusterData> createResultEvent() {
        return new ClusterLoaderImpl(eventId);
    }

    @Override
    protected ClusterData loadResult() {
        ClusterData out = new ClusterData();
        out.iconCache = this.existingIcons;
        out.entries = new ArrayList<>();
        out.items = new ArrayList<>();

        RequestManager requestManager = null;
        for (SearchResultPoi poi : locations) {

            // Icons already in the map are not fetched again. This includes icons created earlier
            // in this loop for a repeated URL.
            if (this.existingIcons.containsKey(poi.imgSrc)) {
                continue;
            }

            // Non-premium locations and empty URLs all share the default icon.
            if (!poi.isPremium || EmptyUtils.isEmptyString(poi.imgSrc)) {
                addDefaultIcon();
                continue;
            }

            // Glide's RequestManager is obtained only when the first image actually has to be
            // fetched.
            if (requestManager == null) {
                requestManager = Glide.with(getApplicationContext());
            }

            try {
                // get() blocks until Glide delivers the bitmap at targetImageSize or fails.
                Bitmap b = requestManager.asBitmap()
                        .load(poi.imgSrc)
                        .submit(targetImageSize.width, targetImageSize.height)
                        .get();
                // A null bitmap, like a failed or interrupted fetch below, rewrites the location's
                // imgSrc to DEFAULT_THUMB, so the second pass looks up the default key for it.
                if (b == null) {
                    poi.imgSrc = "DEFAULT_THUMB";
                    continue;
                }

                Bitmap cropped, croppedSelected;
                // Both params objects get a new overlay before cropping, so the assignment and
                // both crops run under one lock on markerMergeParams.
                synchronized (markerMergeParams) {
                    markerMergeParams.overlay = b;
                    markerMergeParamsSelected.overlay = b;
                    cropped = ImageUtils.cropCircleWithShader(markerMergeParams);
                    croppedSelected = ImageUtils.cropCircleWithShader(markerMergeParamsSelected);
                }

                MapIcon icon = new MapIcon(poi.imgSrc);
                if (cropped != null) {
                    icon.descriptor = BitmapDescriptorFactory.fromBitmap(cropped);
                }

                if (croppedSelected != null) {
                    icon.descriptorSelected = BitmapDescriptorFactory.fromBitmap(croppedSelected);
                }

                // out.iconCache is the same map as existingIcons, so the second pass and later
                // loads see this icon.
                out.iconCache.put(icon.imgUrl, icon);
            } catch (ExecutionException | InterruptedException e) {
                poi.imgSrc = "DEFAULT_THUMB";
            }

        }

        // One item per location in input order, so items and entries line up index for index.
        // Non-premium locations and empty URLs get image id DEFAULT_THUMB. Other locations use
        // their location id as image id and their imgSrc as the key. For example, a premium
        // location whose fetch failed has key DEFAULT_THUMB but keeps poi.id as its image id.
        for (SearchResultPoi poi : locations) {
            GymMapClusterItem item = new GymMapClusterItem(poi);
            String key;
            if (!poi.isPremium || EmptyUtils.isEmptyString(poi.imgSrc)) {
                key = "DEFAULT_THUMB";
                item.setImageId("DEFAULT_THUMB");
            } else {
                key = poi.imgSrc;
                item.setImageId(poi.id);
            }

            out.items.add(item);
            ClusterEntry entry = new ClusterEntry(item, this.existingIcons.get(key));
            out.entries.add(entry);
        }

        return out;
    }

    /**
     * Offsets are fractions of the base size. For a 100×100 base, the normal marker gets offsetX
     * round(0.20*100)=20, offsetY 14 and overlaySize 100-2*20=60; the selected marker gets 16, 9
     * and 68. A tint with ls_orange_dark is applied only when a mode is given. With a null base,
     * width and height are left unset.
     */
    protected ImageUtils.BitmapOverlay createMarkerParams(Bitmap base, boolean selected,
            PorterDuff.Mode mode) {
        ImageUtils.BitmapOverlay params = new ImageUtils.BitmapOverlay();
        params.base = base;
        if (base != null) {
            params.width = base.getWidth();
            params.height = base.getHeight();
        }

        if (selected) {
            params.offsetX = Math.round(getSelectedWidthRatio() * params.width);
            params.offsetY = Math.round(getSelectedHeightRatio() * params.height);
            if (mode != null) {
                params.setTint(getApplicationContext(), R.color.ls_orange_dark, mode);
            }
        } else {
            params.offsetX = Math.round(getNormalWidthRatio() * params.width);
            params.offsetY = Math.round(getNormalHeightRatio() * params.height);
            if (mode != null) {
                params.setTint(getApplicationContext(), R.color.ls_orange_dark, mode);
            }
        }

        params.overlaySize = (int) (params.width - params.offsetX * 2.0f);
        return params;
    }

}
