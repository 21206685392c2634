/*
 * Plain holder for a crop: grid cell key, aspect ratio, crop and display rectangles, and optional
 * rotation and scale; getScale returns 0 when scale is unset.
 */
package app.crop;

import android.graphics.RectF;

public class CropRegion {
    public GridKey gridKey;
    public float aspectRatio;
    public RectF cropRect;
    public RectF displayRect;
    public Float rotation;
    public Float scale;

    public CropRegion() {

    }

    public RectF getCropRect() {
        return cropRect;
    }

    public float getScale() {
        return scale == null ? 0f: scale;
    }

    public RectF getDisplayRect() {
        return displayRect;
    }

    public Float getRotation() {
        return rotation;
    }
}
