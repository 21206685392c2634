/*
 * Wraps a GoogleMap to move its camera and to describe its current view, and holds fixed bounding
 * boxes keyed by country code. Every camera operation goes through applyCameraUpdate. It does
 * nothing while enabled is false and skips an update equal to the last one applied, so enabled and
 * lastUpdate are the shared state. The static helpers build bounds around a point and test
 * coordinate arrays without needing a map.
 */
package app.image;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.HashMap;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.maps.android.SphericalUtil;

public class MapCamera {

    /**
     * Keys are lowercase two-letter codes, so lookups must use lowercase. "uk" and "gb" map to the
     * same bounds.
     */
    public final static HashMap<String, LatLngBounds> countryBounds = new HashMap<>();

    static {
        // Each value is built from its south-west corner followed by its north-east corner, as
        // LatLngBounds expects. The map is filled once here and stays public and mutable.
        countryBounds.put("de", new LatLngBounds(new LatLng(47.3024876979, 5.98865807458), new LatLng(54.983104153, 15.0169958839)));
        countryBounds.put("it", new LatLngBounds(new LatLng(36.619987291, 6.7499552751), new LatLng(47.1153931748, 18.4802470232)));
        countryBounds.put("nl", new LatLngBounds(new LatLng(50.77083,3.57361), new LatLng(53.35917,7.10833)));
        countryBounds.put("ch", new LatLngBounds(new LatLng(45.83203,6.07544), new LatLng(47.69732,9.83723)));
        countryBounds.put("at", new LatLngBounds(new LatLng(46.52694,9.6), new LatLng(48.81667,16.94504)));
        countryBounds.put("be", new LatLngBounds(new LatLng(49.56652,2.59368), new LatLng(51.46791,6.25749)));
        countryBounds.put("lu", new LatLngBounds(new LatLng(49.48056,5.88056), new LatLng(49.86778,6.44194)));

        countryBounds.put("uk", new LatLngBounds(new LatLng(50.10319,-7.64133), new LatLng(60.15456,1.75159)));
        countryBounds.put("gb", new LatLngBounds(new LatLng(50.10319,-7.64133), new LatLng(60.15456,1.75159)));
        countryBounds.put("us", new LatLngBounds(new LatLng(19.50139,-161.75583), new LatLng(64.85694,-68.01197)));

        countryBounds.put("sg", new LatLngBounds(new LatLng(1.15869,103.60570), new LatLng(1.47078,104.08841)));
        countryBounds.put("au", new LatLngBounds(new LatLng(-43.00311,113.6594), new LatLng(-12.46113,153.61194)));
        countryBounds.put("se", new LatLngBounds(new LatLng(55.361737,11.02736), new LatLng(69.10624,23.90337)));
    }

    private GoogleMap mapController;

    /**
     * While false, applyCameraUpdate ignores every request. In this class only
     * moveToBoundsWithPadding sets it back to true.
     */
    public boolean enabled = true;

    /**
     * The last update handed to the map, kept so that repeating the same update can be skipped.
     */
    private CameraUpdate lastUpdate;

    public MapCamera(GoogleMap map) {
        mapController = map;
    }

    /**
     * Returns a {@link LatLngBounds} around the specified center.
     *
     * @param center the bounds center
     * @param radiusMeters half the length of a side of the bounds
     */
    public static LatLngBounds boundsAround(LatLng center, double radiusMeters) {
        // Headings 45 and 225 place the two corners north-east and south-west on the diagonal, so
        // they lie radius times the square root of two away. A 1000 m radius puts them about 1414
        // m out, which gives a square with a half side of about 1000 m.
        double distance = radiusMeters * Math.sqrt(2.0);

        return new LatLngBounds.Builder()
                .include(
                        SphericalUtil
                                .computeOffset(center, distance, 45.0))
                .include(SphericalUtil.computeOffset(center, distance, 225.0))
                .build();
    }

    /** @return true if neither part of the coordinate is 0 */
    public static boolean isValidCoordinate(double[] coordinate) {
        // A value of exactly 0 in either slot counts as invalid, as does a null array or one
        // shorter than two.
        return coordinate != null && coordinate.length > 1 &&
                coordinate[0] != 0 && coordinate[1] != 0;
    }

    // ---------------------------------------------------------------------------------
    // ----------------------------------------------------------- Camera state management
    // ---------------------------------------------------------------------------------

    /** Contains the current camera state */
    public static class CameraState {
        public LatLng target;
        public double radiusKm;
    }

    /**
     * Needs a non-null map. The radius is the distance in km from the camera target to the
     * far-left corner of the visible region, so it reaches the corner rather than the nearest
     * screen edge.
     */
    public CameraState toCameraState(CameraPosition cameraPosition) {
        VisibleRegion ps = mapController.getProjection().getVisibleRegion();
        CameraState cs = new CameraState();
        cs.target = cameraPosition.target;
        cs.radiusKm =
                SphericalUtil.computeDistanceBetween(ps.farLeft, cs.target) / 1000.0;
        return cs;
    }

    // ---------------------------------------------------------------------------------
    // ------------------------------------------------------------------------ Operations
    // ---------------------------------------------------------------------------------

    public void moveCamera(CameraUpdate cameraUpdate) {
        applyCameraUpdate(cameraUpdate, false);
    }

    public void applyCameraUpdate(CameraUpdate cameraUpdate, boolean animated) {
        // do not do anything if deactivated
        if (!enabled) {
            return;
        }

        // Check if it is worth doing the operation
        if (cameraUpdate == null || mapController == null || cameraUpdate.equals(lastUpdate)) {
            return;
        }

        // Store the update
        lastUpdate = cameraUpdate;

        // lastUpdate is recorded before the map is called. An update that throws therefore still
        // counts as applied, and an identical retry is skipped.
        try {
            // Any running animation is stopped first so the new update does not mix with it. Every
            // exception thrown by the map calls is swallowed.
            mapController.stopAnimation();

            if (animated) {
                mapController.animateCamera(cameraUpdate);
            } else {
                mapController.moveCamera(cameraUpdate);
            }
        } catch (Throwable ignore) {
        }
    }

    public void zoomToLocation(LatLng location) {
        // Always zoom level 15 and never animated.
        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(location, 15.0f);
        moveCamera(update);
    }

    public void zoomTo(LatLng centerPoint, float zoom, boolean animate) {
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(centerPoint, zoom);
        applyCameraUpdate(cameraUpdate, animate);
    }

    public void moveToBounds(LatLngBounds bounds) {
        moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0));
    }

    public void moveToBoundsWithPadding(LatLngBounds bounds, int padding) {
        // Re-enables the camera before moving, so this call goes through even after enabled was
        // set to false.
        enabled = true;
        moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding));
    }

}
