/*
 * Scores preview sizes by how close they are to the desired size and aspect ratio, and uses the
 * whole desired area as the rectangle.
 */
package app.sizing;

import android.graphics.Rect;

import app.camera.PreviewSize;

public class FitInsideStrategy extends SizeStrategy {
    /**
     * Maps a ratio and its reciprocal to the same value of at least 1; for example, 0.5 and 2 both
     * become 2.
     */
    private static float foldToAboveOne(float scale) {
        if (scale < 1f) {
            return 1f / scale;
        } else {
            return scale;
        }
    }

    @Override
    protected float score(PreviewSize size, PreviewSize desired) {
        if (size.width <= 0 || size.height <= 0)
            return 0.0f;

        float scaleScore = 1f / foldToAboveOne(size.width * 1f / desired.width)
                / foldToAboveOne(size.height * 1f / desired.height);

        float psDistortion = foldToAboveOne((size.width * 1f / size.height)
                / (desired.width * 1f / desired.height));

        return scaleScore * (1f / psDistortion / psDistortion / psDistortion);
    }

    @Override
    public Rect computeCropRect(PreviewSize size, PreviewSize desired) {
        return new Rect(0, 0, desired.width, desired.height);
    }
}
