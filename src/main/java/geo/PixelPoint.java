/*
 * Point subclass that MercatorProjection.toPoint returns.
 */
package geo;

import com.google.maps.android.geometry.Point;

@Deprecated
public class PixelPoint extends Point {
    public PixelPoint(double x, double y) {
        super(x, y);
    }
}
