package app.util;

import android.graphics.Color;

public class ColorUtils {

    /**
     * Channels are expected in 0..255 and are linearized with the sRGB curve before the sRGB D65
     * matrix is applied. White gives about 95.05, 100 and 108.9.
     */
    public static void rgbToXyz(int red, int green, int blue, double[] xyz) {
        if (xyz.length != 3) {
            throw new IllegalArgumentException("outXyz must have a length of 3.");
        }

        double sr = red / 255.0;
        sr = sr < 0.04045 ? sr / 12.92 : Math.pow((sr + 0.055) / 1.055, 2.4);
        double sg = green / 255.0;
        sg = sg < 0.04045 ? sg / 12.92 : Math.pow((sg + 0.055) / 1.055, 2.4);
        double sb = blue / 255.0;
        sb = sb < 0.04045 ? sb / 12.92 : Math.pow((sb + 0.055) / 1.055, 2.4);

        xyz[0] = 100 * (sr * 0.4124 + sg * 0.3576 + sb * 0.1805);
        xyz[1] = 100 * (sr * 0.2126 + sg * 0.7152 + sb * 0.0722);
        xyz[2] = 100 * (sr * 0.0193 + sg * 0.1192 + sb * 0.9505);
    }

    /**
     * Scale the alpha channel of `color` by `alphaScale` amount.
     *
     * @return the new ARGB color after scaling the alpha channel
     */
    public static int withAlphaScale(final int color, float alphaScale) {
        // Adding 0.5 rounds the result: 255 * 0.5 = 127.5, which becomes 128. There is no
        // clamping, so alphaScale must stay within 0..1 for the result to fit the alpha byte.
        int alpha = (int) (Color.alpha(color) * alphaScale + 0.5f);
        return ((alpha << 24) | (color & 0xFFFFFF));
    }

    /**
     * Return the luminance of a color.
     */
    public static double luminance(int color) {
        // Returns Y scaled to 0..1, taken from the reused buffer before any later call can
        // overwrite it.
        final double[] result = getXyzBuffer();
        colorToXyz(color, result);
        return result[1] / 100.0;
    }

    /**
     * Convert a color to its CIE XYZ representative components.
     *
     * The result is three values (XYZ) within the ranges or 0-95.047, 0-100,
     * 0-108.883 respectively.
     *
     * @param color ARGB color to convert.
     * @param xyz 3-element array which holds the resulting XYZ components.
     */
    public static void colorToXyz(int color, double[] xyz) {
        rgbToXyz(Color.red(color), Color.green(color), Color.blue(color), xyz);
    }

    /**
     * Determine the best foreground color for the given background color:
     * either black or white.
     */
    public static int contrastingTextColor(int backgroundColor) {
        if (ColorUtils.isDark(backgroundColor)) {
            return Color.WHITE;
        } else {
            return Color.BLACK;
        }
    }


    private static final ThreadLocal<double[]> xyzCache = new ThreadLocal<>();

    /**
     * The buffer is per thread, so concurrent callers never share one array.
     */
    private static double[] getXyzBuffer() {
        double[] result = xyzCache.get();
        if (result == null) {
            result = new double[3];
            xyzCache.set(result);
        }
        return result;
    }

    /**
     * Returns whether the luminance of the color is below 0.5.
     *
     * @param color The ARGB color being considered
     * @return true if the color is dark
     */
    public static boolean isDark(int color) {
        // Mid grey #808080 has a luminance of about 0.22, so it counts as dark and gets white
        // text.
        return luminance(color) < 0.5;
    }

    public static boolean isVeryDark(int color) {
        return luminance(color) < 0.1;
    }
}
