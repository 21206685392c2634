/*
 * Turns a cloud name, a public id and size limits into media CDN addresses, every method static
 * with no shared state. Image methods hand their arguments to MediaImageUrls, often after
 * reordering them or filling in zero sizes, while every video method goes through videoFrameUrl.
 * That method builds the transformation path from an optional start offset and a c_limit clause
 * from limit, then returns the result of MediaImageUrls.toCdnUrl. Many public methods are aliases
 * that forward to the same few builders.
 */
package app.util;

import app.model2.Dimensions;
import app.image.MediaImageUrls;

import java.util.Locale;

/**
 * Addresses of the images and videos kept at the media CDN, by cloud name and public id. The
 * original size (width, height) and the wanted size (target width, target height) limit the
 * delivered size: a target only counts where it is smaller than a known original. Images of a
 * video are frames of it, as .jpg. Without a public id there is no address (null).
 */
public final class CloudinaryUrls {

    /**
     * Holds only static builders, so it is never instantiated.
     */
    private CloudinaryUrls() {
    }

    // ---- images

    public static String buildUrl(String cloudName, String publicId) {
        return MediaImageUrls.getDefaultImageUrl(cloudName, publicId);
    }

    public static String buildUrl(String cloudName, String publicId, int targetWidth, int targetHeight) {
        return MediaImageUrls.buildSizedImageUrl(cloudName, publicId, 0, 0, targetWidth, targetHeight);
    }

    public static String buildUrl(String cloudName, String publicId, int width, int height,
                                  int targetWidth, int targetHeight) {
        return MediaImageUrls.buildSizedImageUrl(cloudName, publicId, width, height, targetWidth, targetHeight);
    }

    public static String buildUrl(String cloudName, String publicId, int width, int height,
                                  int targetWidth, int targetHeight, String format) {
        return MediaImageUrls.buildImageUrlWithFormat(cloudName, publicId, width, height, targetWidth, targetHeight, format);
    }

    public static String imageUrl(String cloudName, String publicId, int targetWidth, int targetHeight) {
        return buildUrl(cloudName, publicId, targetWidth, targetHeight);
    }

    public static String imageUrl(String cloudName, String publicId, int width, int height,
                                  int targetWidth, int targetHeight, String format) {
        return buildUrl(cloudName, publicId, width, height, targetWidth, targetHeight, format);
    }

    public static String buildImageUrl(String cloudName, String publicId, int width, int height,
                                       int targetWidth, int targetHeight) {
        return buildUrl(cloudName, publicId, width, height, targetWidth, targetHeight);
    }

    public static String getImageUrl(String cloudName, String publicId) {
        return buildUrl(cloudName, publicId);
    }

    public static String getImageUrlForSize(String cloudName, String publicId, int width, int height, Dimensions size) {
        return MediaImageUrls.buildImageUrlForSize(cloudName, publicId, width, height, size);
    }

    public static String getImageThumbUrl(String cloudName, String publicId, int width, int height,
                                          int targetWidth, int targetHeight) {
        return buildUrl(cloudName, publicId, width, height, targetWidth, targetHeight);
    }

    public static String buildThumbUrl(String cloudName, String publicId, int width, int height, int size) {
        // A square limit: the one size bounds both width and height.
        return buildUrl(cloudName, publicId, width, height, size, size);
    }

    public static String buildThumbUrl(String cloudName, String publicId, int width, int height,
                                       int targetWidth, int targetHeight, String format) {
        return buildUrl(cloudName, publicId, width, height, targetWidth, targetHeight, format);
    }

    public static String buildThumbnailUrl(String cloudName, String publicId, int targetWidth, int targetHeight) {
        return buildUrl(cloudName, publicId, targetWidth, targetHeight);
    }

    /**
     * An image in the default cloud.
     */
    public static String getUrl(String publicId) {
        return buildUrl(null, publicId);
    }

    /**
     * The avatar of a person by its cloud id and cloud name, square at the given size; the
     * person's id is not part of the address.
     */
    public static String getUrl(String publicId, String cloudName, String personId, int width, int height, int size) {
        // Takes the public id before the cloud name, the reverse of buildUrl, and swaps them back
        // when forwarding.
        return buildUrl(cloudName, publicId, width, height, size, size);
    }

    public static String buildAvatarUrl(String publicId, String cloudName, String personId, int width, int height, int size) {
        return getUrl(publicId, cloudName, personId, width, height, size);
    }

    public static String build(String publicId, String cloudName, String personId, int width, int height, int size) {
        return getUrl(publicId, cloudName, personId, width, height, size);
    }

    /**
     * An image, or with a frame offset above 0 the frame of a video that many seconds in.
     */
    public static String buildTransformedUrl(String cloudName, String publicId, int width, int height,
                                             int limitWidth, int limitHeight, int frameOffset) {
        // An offset of 0 or below gives the still image. A positive offset gives a .jpg frame
        // whose path carries an so_ segment.
        if (frameOffset > 0) {
            return videoFrameUrl(cloudName, publicId, width, height, limitWidth, limitHeight, frameOffset, ".jpg");
        }
        return buildUrl(cloudName, publicId, width, height, limitWidth, limitHeight);
    }

    // ---- videos

    public static String videoUrl(String cloudName, String publicId) {
        return MediaImageUrls.buildDefaultVideoUrl(cloudName, publicId);
    }

    public static String getVideoUrl(String cloudName, String publicId) {
        return videoUrl(cloudName, publicId);
    }

    /**
     * The video at the wanted size, or with an extension such as ".jpg" its first frame.
     */
    public static String videoUrl(String cloudName, String publicId, int targetWidth, int targetHeight, String extension) {
        // Zero original sizes make any positive target become a limit. A null extension gives
        // ".mp4", the video itself. Offset 0 adds no so_ segment.
        return videoFrameUrl(cloudName, publicId, 0, 0, targetWidth, targetHeight, 0,
                extension == null ? ".mp4" : extension);
    }

    public static String getVideoUrlForSize(String cloudName, String publicId, int width, int height, Dimensions size) {
        // A null size leaves both targets at 0, so no c_limit clause is added and the frame comes
        // at the original size.
        return size == null
                ? videoFrameUrl(cloudName, publicId, width, height, 0, 0, 0, ".jpg")
                : videoFrameUrl(cloudName, publicId, width, height, size.width, size.height, 0, ".jpg");
    }

    /**
     * The first frame of the video; without a wanted size the thumb width limits it.
     */
    public static String getVideoThumbUrl(String cloudName, String publicId, int width, int height,
                                          int targetWidth, int targetHeight, int thumbWidth) {
        // Only when both targets are 0 or below: a single positive target is kept and thumbWidth
        // is ignored. For example, targets 0,0 with thumbWidth 320 and original width 1080 give
        // w_320.
        if (targetWidth <= 0 && targetHeight <= 0) {
            targetWidth = thumbWidth;
        }
        return videoFrameUrl(cloudName, publicId, width, height, targetWidth, targetHeight, 0, ".jpg");
    }

    public static String videoPreviewUrl(String cloudName, String publicId, int width, int height,
                                         int targetWidth, int targetHeight, int startOffset) {
        // A startOffset above 0 becomes so_<offset>; 0 or below gives the first frame.
        return videoFrameUrl(cloudName, publicId, width, height, targetWidth, targetHeight, startOffset, ".jpg");
    }

    private static String videoFrameUrl(String cloudName, String publicId, int width, int height,
                                        int targetWidth, int targetHeight, int offset, String extension) {
        if (publicId == null || publicId.isEmpty()) {
            return null;
        }
        StringBuilder config = new StringBuilder();
        // The offset segment comes first in the path, ahead of any limit.
        if (offset > 0) {
            config.append(String.format(Locale.ROOT, "so_%d", offset));
        }
        String limit = limit(width, height, targetWidth, targetHeight);
        if (!limit.isEmpty()) {
            // The slash separates the offset segment from the limit only when both are present;
            // offset 5 with limit c_limit,w_320 gives "so_5/c_limit,w_320".
            if (config.length() > 0) {
                config.append('/');
            }
            config.append(limit);
        }
        String url = String.format("https://res.cloudinary.com/%s/video/upload%s/%s%s",
                MediaImageUrls.getCloudNameOrDefault(cloudName),
                config.length() == 0 ? "" : "/" + config, publicId, extension);
        return MediaImageUrls.toCdnUrl(url);
    }

    private static String limit(int width, int height, int targetWidth, int targetHeight) {
        // A target counts when it is positive and the original is unknown (0) or larger. With
        // original width 1080, target 640 gives w_640 and target 1200 gives nothing; with width 0,
        // target 640 gives w_640.
        String w = targetWidth > 0 && (width == 0 || targetWidth < width)
                ? String.format(Locale.ROOT, "w_%d", targetWidth) : "";
        String h = targetHeight > 0 && (height == 0 || targetHeight < height)
                ? String.format(Locale.ROOT, "h_%d", targetHeight) : "";
        // An empty result tells videoFrameUrl to add no limit segment.
        if (w.isEmpty() && h.isEmpty()) {
            return "";
        }
        // A comma joins the parts only when both exist: w_640 and h_480 give
        // "c_limit,w_640,h_480", and h_480 alone gives "c_limit,h_480".
        return "c_limit," + w + (w.isEmpty() || h.isEmpty() ? "" : ",") + h;
    }
}
