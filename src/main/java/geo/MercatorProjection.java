/*
 * Converts between latitude/longitude and points on a square of side worldSize using spherical
 * Mercator formulas; toLatLng undoes toPoint.
 */
package geo;

import com.google.maps.android.geometry.Point;

import com.google.android.gms.maps.model.LatLng;

public class MercatorProjection {
    final double worldSize;

    public MercatorProjection(double worldSize) {
        this.worldSize = worldSize;
    }

    public LatLng toLatLng(Point point) {
        double x = point.x / worldSize - 0.5;
        double lng = x * 360;

        double y = 0.5 - (point.y / worldSize);
        double lat = 90 - 360 * Math.atan(Math.exp(-y * 2 * Math.PI)) / Math.PI;

        return new LatLng(lat, lng);
    }

    /**
     * Projects a coordinate onto the world square; y grows towards the south.
     */
    public PixelPoint toPoint(LatLng latLng) {
        double x = latLng.longitude / 360 + .5;
        double siny = Math.sin(Math.toRadians(latLng.latitude));

        // Example: latitude 0 gives siny 0 and log(1) 0, so y is 0.5, the vertical centre; at
        // latitude ±90 the logarithm diverges.
        double y = -.5 * Math.log((1 + siny) / (1 - siny)) / (2 * Math.PI) + .5;
        return new PixelPoint(x * worldSize, y * worldSize);
    }
}
