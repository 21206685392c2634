/*
 * Computes card sizes once, at construction, from the display density and screen width. Also owns
 * a bitmap cache and an optional MapController, which release() drops.
 */
package app.ui.imagecard;

import maps.MapController;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import java.util.HashMap;

public class ImageCardMetrics {

    public MapController imageLoader;

    public ImageCardMetrics(Context context) {

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        density = metrics.density;
        screenWidth = metrics.widthPixels;

        float cornerRadius = dpToPx(3);
        float shadowSize = dpToPx(4);
        float leftRightPadding = dpToPx(8) * 2;

        // Splits the screen width, minus 8 dp padding on each side, into two columns, then
        // subtracts 2 dp and the rounded-up radius offset on each side. With density 2 and a 1080
        // px screen the offset is 6 + 0.293·8 ≈ 8.34, rounded up to 9, giving (1080 − 32) / 2 − 8
        // − 18 = 498 px.
        cardWidth = Math.round((screenWidth - leftRightPadding) / 2f - dpToPx(2) * 2 - (int) Math.ceil(radiusOffset(cornerRadius, shadowSize)) * 2);

        bitmapCache = new HashMap<>();
    }

    final static double cos45Degrees = Math.cos(Math.toRadians(45));
    public final int cardWidth;

    public float dpToPx(int dp) {
        return density * dp;
    }

    private int screenWidth;
    private float density;

    public static float radiusOffset(float cornerRadius, float shadowSize) {
        // Adds about 0.29 of the shadow size, which is 1 − cos 45°, to the corner radius.
        return (float) (cornerRadius + (1 - cos45Degrees) * shadowSize);
    }

    private HashMap<String, Bitmap> bitmapCache;

    public void release() {
        // Returns early once the cache is null, so a second call does nothing, even for an
        // imageLoader assigned after the first call.
        if (bitmapCache == null) return;
        bitmapCache = null;

        if (imageLoader != null) {
            imageLoader.release();
            imageLoader = null;
        }
    }
}
