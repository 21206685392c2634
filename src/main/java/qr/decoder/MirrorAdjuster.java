package qr.decoder;

import com.google.zxing.ResultPoint;

public final class MirrorAdjuster {


    /**
     * Flag indicating if the bit matrix was mirrored.
     */
    private final boolean mirrored;

    /**
     * Constructor.
     *
     * @param mirrored {@code true} if the decoder enabled the mirror mode
     */
    /* package */ MirrorAdjuster(boolean mirrored) {
        this.mirrored = mirrored;
    }

    /**
     * Method adjusts the positions of the result points produced by the decoder
     * if the image was mirrored.
     *
     * @param points points produced by the decoder
     */
    public void flip(ResultPoint[] points) {
        if (this.mirrored) {
            // With no mirror, a null array or fewer than three points, the array is left
            // unchanged.
            if (points == null || points.length < 3) {
                return;
            }

            // Swap the first and third points.
            ResultPoint temp = points[0];
            // This changes the caller's array, and the middle point keeps its slot.
            points[0] = points[2];
            points[2] = temp;
        }
    }
}
