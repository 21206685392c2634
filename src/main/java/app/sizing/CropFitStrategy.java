/*
 * Scores preview sizes for filling the desired area by scaling and cropping, and returns the
 * centred rectangle that the scaled preview occupies relative to the desired area.
 */
package app.sizing;

import android.graphics.Rect;

import app.camera.PreviewSize;

public class CropFitStrategy extends SizeStrategy {
    @Override
    protected float score(PreviewSize size, PreviewSize desired) {
        if (size.width <= 0 || size.height <= 0)
            return 0.0f;

        PreviewSize scaled = size.scaleTo(desired);

        float scaleRatio = scaled.width * 1f / size.width;
        // Upscaling is penalized a bit more than downscaling
        float scaleScore = scaleRatio > 1f ? (float) Math.pow(1f / scaleRatio, 1.1) : scaleRatio;

        float cropRatio = desired.width * 1f / scaled.width * (desired.height * 1f / scaled.height);

        return scaleScore * (1f / cropRatio / cropRatio / cropRatio);
    }

    @Override
    public Rect computeCropRect(PreviewSize size, PreviewSize desired) {
        PreviewSize scaledSize = size.scaleTo(desired);

        // Half of the overflow on each axis, truncated by integer division. With 800x600 scaled
        // and 800x450 desired this gives 0 and 75, so the result is Rect(0, -75, 800, 525).
        int horzOffset = (scaledSize.width - desired.width) / 2;
        int vertOffset = (scaledSize.height - desired.height) / 2;

        return new Rect(-horzOffset, -vertOffset, scaledSize.width
                - horzOffset, scaledSize.height - vertOffset);
    }
}
