/*
 * Builds Cloudinary image, video and audio URLs on a fixed CDN host from media containers, single
 * media objects, lightweight media descriptions and user activities, and chooses which media of a
 * container or activity to show. The selection methods walk container slots such as photo, video,
 * thumb, headers, cover and target in a fixed priority that differs from method to method. They
 * then pass the chosen media to URL builders that add an optional c_limit size step, a default
 * cloud name and a file extension. Several selectors set the video media type on the object they
 * pick, so they change the container they read. One concurrent map caches sized thumbnail URLs
 * under keys supplied by the caller, and smaller helpers copy or compare like, share, rate and
 * count state and open YouTube videos.
 */
package app.image;

import app.util.AndroidUtils;
import app.util.CloudinaryUrls;
import app.util.EmptyUtils;
import app.model2.Dimensions;
import app.upload2.MediaType;
import logging.Logger;

import android.content.Context;
import android.net.Uri;

import de.lorletec.R;
import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.api.modelnoproguard.activity.Rating;
import de.lorletec.api.modelnoproguard.base.MediaSimple;
import de.lorletec.api.modelnoproguard.media.MediaContainerSimple;
import de.lorletec.core.model.ActivityType;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.model.common.Image;
import de.lorletec.ui.view.YouTubeActivity;

import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import static app.util.EmptyUtils.isEmptyCollection;
import static app.util.EmptyUtils.isEmptyString;

/**
 * Auxiliary methods used for dealing with images and {@link MediaContainer}.
 *
 */
public class MediaImageUrls {

    /**
     * Host written into every URL built here; toCdnUrl also puts it in place of the
     * res.cloudinary.com host in URLs that arrive already built.
     */
    private static final String CLOUDINARY_SERVER = "cdn.media-cdn.example";
    /**
     * Cloud name that getCloudNameOrDefault uses when a media carries no usable one, so built URLs
     * never have an empty cloud segment.
     */
    private static final String CLOUDINARY_NAME = "appmaker";

    /**
     * Activity types whose target id may point at another activity; getActivityTargetId checks
     * membership here before it returns the target id instead of the activity's own id.
     */
    public static final HashSet<ActivityType> interactionTypes = new HashSet<ActivityType>(3);
    static {
        interactionTypes.add(ActivityType.LIKE);
        interactionTypes.add(ActivityType.SHARE);
        interactionTypes.add(ActivityType.RATE);
    }

    /**
     * Map shared by getCachedSimpleThumbUrl, getCachedContainerImageUrlSized and
     * getCachedImageUrlByKey, keyed by caller id plus size. Nothing in this class removes entries,
     * and null results are never stored, so a lookup that yields no URL is rebuilt on every call.
     */
    private static final ConcurrentHashMap<String, String> urlCache = new ConcurrentHashMap<String, String>();

    /**
     * @see #getMediaContainerImageUrl(MediaContainer, boolean, boolean, boolean)
     */
    public static String getContainerImageUrl(MediaContainer container, boolean originImageUrl) {
        // Turns off thumb preference and the pre-added extension, and passes originImageUrl as
        // niceCrop, so false here also makes the result end in .jpg.
        return getMediaContainerImageUrl(container, false, false, originImageUrl);
    }

    /**
     * Builds an image url for the first media found in the given {@link MediaContainer}.
     *
     * @param preferThumb if true the avatar image url of the picked media is used
     * @param niceCrop    if false a .jpg extension is appended to the url
     */
    public static String getMediaContainerImageUrl(MediaContainer container, boolean preferThumb, boolean preAddExtension, boolean niceCrop) {
        // Returns null for a null container, unlike getDisplayImageUrl, which returns an empty
        // string.
        if (container == null) return null;

        String url = null;

        // Priority is photo, video, thumb, target, cover, then the container's main media URL; the
        // first non-null slot wins even if its URL turns out empty.
        if (container.getPhoto() != null) {
            Media media = container.getPhoto();

            url = preferThumb
                    ? media.getAvatarImageUrl()
                    : media.getImageUrl(preAddExtension, niceCrop);
        } else if (container.getVideo() != null) {
            Media media = container.getVideo();
            // Marks the container's own video object as a video before its URL is built, so this
            // call changes the container passed in.
            media.setMediaType(MediaType.VIDEO.mediaType);

            url = preferThumb
                    ? media.getAvatarImageUrl()
                    : media.getImageUrl(preAddExtension, niceCrop);
        } else if (container.getThumb() != null) {
            Media media = container.getThumb();

            url = preferThumb
                    ? media.getAvatarImageUrl()
                    : media.getImageUrl(preAddExtension, niceCrop);
        } else if (container.getTarget() != null) {
            Media media = container.getTarget();

            url = preferThumb
                    ? media.getAvatarImageUrl()
                    : media.getImageUrl(preAddExtension, niceCrop);
        } else if (container.getCover() != null) {
            Media media = container.getCover();

            url = preferThumb
                    ? media.getAvatarImageUrl()
                    : media.getImageUrl(preAddExtension, niceCrop);
        } else if (!isEmptyString(container.getMainMediaUrl())) {
            // The main media URL is taken as it is and only goes through the extension and host
            // handling below.
            url = container.getMainMediaUrl();
        }

        // niceCrop doubles as the skip-extension flag: with false, "x/abc" becomes "x/abc.jpg" and
        // is moved to the CDN host; with true, only the host is rewritten. A null URL comes back
        // null.
        return withJpgExtension(url, niceCrop);
    }

    /**
     * Builds an image url for the given {@link UserActivity}.
     */
    private static String getActivityImageUrl(UserActivity activity, boolean preferThumb) {

        String url = null;

        // Priority is photo, video, thumb, cover, first header, then the activity's referenced
        // target; the container's target slot is used only as a last fallback further down.
        final MediaContainer container = activity.getSafeMedia();
        if (container.getPhoto() != null) {
            Media media = container.getPhoto();

            url = media.getImageUrl(preferThumb, false);
        } else if (container.getVideo() != null) {
            Media media = container.getVideo();
            media.setMediaType(MediaType.VIDEO.mediaType);

            // Video media is the only branch that passes true as the second getImageUrl flag;
            // every other slot passes false.
            url = media.getImageUrl(preferThumb, true);

        } else if (container.getThumb() != null) {
            Media media = container.getThumb();

            url = media.getImageUrl(preferThumb, false);
        } else if (container.getCover() != null) {
            Media media = container.getCover();

            url = media.getImageUrl(preferThumb, false);
        } else if (!isEmptyCollection(container.getHeaders())) {
            Media media = container.getHeaders().get(0);

            url = media.getImageUrl(preferThumb, false);
        } else if (activity.getReferences() != null && activity.getReferences().getTarget() != null) {
            // A referenced media is used directly, while a referenced activity is resolved by
            // calling this method again on it, so chains of activities are followed until one
            // yields a URL.
            if ("media".equals(activity.getReferences().getTarget().getType())) {
                Media media = (Media) activity.getReferences().getTarget();
                url = media.getImageUrl(preferThumb, false);
            } else if ("activity".equals(activity.getReferences().getTarget().getType())) {
                UserActivity userActivity = (UserActivity) activity.getReferences().getTarget();
                url = getActivityImageUrl(userActivity, preferThumb);
            }
        }

        // Runs both when no slot matched and when the matched slot or reference produced an empty
        // URL, so the container target still gets a chance in either case.
        if (isEmptyString(url) && container.getTarget() != null) {
            Media media = container.getTarget();
            if (media != null) {
                // Picks the second getImageUrl flag from the media's own video state, matching the
                // true that the video slot above passes.
                url = media.isVideo() ? media.getImageUrl(preferThumb, true) : media.getImageUrl(preferThumb, false);
            }
        }

        return url;
    }

    public static String getDefaultImageUrl(String cloudinaryName, String publicId) {
        return buildSizedImageUrl(cloudinaryName, publicId, 0, 0, 0, 0);
    }

    public static String buildSizedImageUrl(String cloudinaryName, String publicId, int maxWWidth, int maxHWidth, int targetWidth, int targetHeight) {
        // A null format makes buildImageUrlWithFormat append .jpg.
        return buildImageUrlWithFormat(cloudinaryName, publicId, maxWWidth, maxHWidth, targetWidth, targetHeight, null);
    }

    /**
     * Builds an image url with an optional size constraint.
     * A size limit is added for each target dimension greater than zero; if the image dimensions
     * are known, only for those target dimensions smaller than the corresponding image dimension.
     *
     * @param cloudinaryName cloudinary cloud name
     * @param publicId       cloudinary id
     * @param maxWWidth      image width
     * @param maxHWidth      image height
     * @param targetWidth    limit image width
     * @param targetHeight   limit image height
     * @param format         either null or empty for <code>.jpg</code>, or the file extension to append.
     * @return a cloudinary image url
     */
    public static String buildImageUrlWithFormat(String cloudinaryName, String publicId, int maxWWidth, int maxHWidth, int targetWidth, int targetHeight, String format) {
        if (isEmptyString(publicId)) {
            // Without a public id there is nothing to address, so no URL is built at all.
            return null;
        }

        if (isEmptyString(format)) {
            // The format is appended straight after the id, so a caller must include the dot, as
            // in ".png".
            format = ".jpg";
        }

        String config = "";
        final String expr = ",";
        // The first branch is taken when either image dimension is known; a limit is then added
        // only where it actually shrinks that side. If only the width is known, the height is
        // zero, no positive target is smaller, and no height limit can be added.
        if (maxWWidth != 0 || maxHWidth != 0) {
            // using image size to build the url
            if (targetWidth > 0 && targetWidth < maxWWidth) {
                config += String.format(Locale.ROOT, "w_%d", targetWidth);
            }
            // Height limits are joined to any width limit with a comma, giving w_500,h_400; the
            // comma is left out when the width part is empty.
            if (targetHeight > 0 && targetHeight < maxHWidth) {
                config += config.isEmpty() ? "" : expr;
                config += String.format(Locale.ROOT, "h_%d", targetHeight);
            }

            if (!isEmptyString(config)) {
                // Example: image 1000x800 with target 500x900 gives only w_500, since 900 is not
                // below 800, so the config becomes "/c_limit,w_500".
                config = "/c_limit," + config;
            }
        } else {
            // no image size, hence specified target size is used directly
            if (targetWidth > 0) {
                // Example: no image size and target 300x0 gives "/c_limit,w_300"; target 0x0
                // leaves the config empty and the URL unsized.
                config += String.format(Locale.ROOT, "w_%d", targetWidth);
            }
            if (targetHeight > 0) {
                config += config.isEmpty() ? "" : expr;
                config += String.format(Locale.ROOT, "h_%d", targetHeight);
            }

            if (!isEmptyString(config)) {
                config = "/c_limit," + config;
            }
        }

        // The config keeps its own leading slash, so an empty config yields
        // ".../image/upload/<id><format>" and a sized one yields
        // ".../image/upload/c_limit,w_500/<id>.jpg".
        return String.format("https://%s/%s/image/upload%s/%s%s", CLOUDINARY_SERVER, getCloudNameOrDefault(cloudinaryName), config, publicId, format);
    }

    public static String buildImageUrlForSize(String cloudinaryName, String publicId, int originalWidth, int originalHeight, Dimensions dim) {
        // A null size means no limit, while the original dimensions are still passed through.
        if (dim == null) {
            return buildSizedImageUrl(cloudinaryName, publicId, originalWidth, originalHeight, 0, 0);
        }
        return buildSizedImageUrl(cloudinaryName, publicId, originalWidth, originalHeight, dim.width, dim.height);
    }

    /**
     * Returns an url to a media object of the given container.
     * An empty string is returned if there was no url found.
     *
     * @see #getDisplayImageUrlForSize(MediaContainer, Dimensions)
     */
    public static String getDisplayImageUrl(MediaContainer mc) {
        // A null size means setImageSize receives null on whichever media is picked.
        return getDisplayImageUrlForSize(mc, null);
    }

    /**
     * Returns an url to a media object of the given container. If a dimension object is specified
     * then it is set as the image size of the picked media before the url is built.
     * An empty string is returned if there was no url found.
     *
     * @param mc  media container from which a media is selected
     * @param dim dimension of the image
     * @return an image url
     */
    public static String getDisplayImageUrlForSize(MediaContainer mc, Dimensions dim) {
        // Returns an empty string rather than null when there is no container or no usable media.
        if (mc == null) {
            return "";
        }
        Media image = null;

        // Priority here starts with the first header, then the real thumb, photo, video, target
        // and cover, which differs from the other selectors in this class.
        if (!isEmptyCollection(mc.getHeaders())) {
            image = mc.getHeaders().get(0);
        } else if (mc.getThumbReal() != null) {
            image = mc.getThumbReal();
        } else if (mc.getPhoto() != null) {
            image = mc.getPhoto();
        } else if (mc.getVideo() != null) {
            image = mc.getVideo();
        } else if (mc.getTarget() != null) {
            image = mc.getTarget();
        } else if (mc.getCover() != null) {
            image = mc.getCover();
        } else if (!isEmptyString(mc.getMainMediaUrl())) {
            // The main media URL always gets .jpg appended unless it already ends with it, and is
            // moved to the CDN host.
            return withJpgExtension(mc.getMainMediaUrl(), false);
        }

        if (image != null) {
            // The picked media's image size is overwritten with dim, even when dim is null, before
            // its URL is built, so this changes the container's media object.
            image.setImageSize(dim);
            return withJpgExtension(image.getImageUrl(false, false), false);
        }

        return "";
    }

    /**
     * Returns an url to the first found media object associated with the given {@code container} having a specific given size.
     */
    public static String getContainerUrlBySize(MediaContainer container, Dimensions preferedSize) {
        // Delegates with image-first priority, so a thumb or photo wins over a video.
        return getMediaUrlOfContainer(container, preferedSize, true);
    }

    /**
     * Returns a {@link Media} object from the specified {@link UserActivity}.
     * If no associated {@link Media} object is found then null is returned.
     *
     * @see #pickActivityMedia(UserActivity, MediaContainer)
     */
    public static Media getActivityMedia(final UserActivity activity) {
        Media media = null;

        // Priority is photo, thumb, target, first header, cover, an uploaded media reference, the
        // target of an interaction's referenced activity, and finally the video slot.
        if (activity.getSafeMedia().getPhoto() != null) {
            media = activity.getSafeMedia().getPhoto();
        } else if (activity.getSafeMedia().getThumb() != null) {
            media = activity.getSafeMedia().getThumb();
        } else if (activity.getSafeMedia().getTarget() != null) {
            media = activity.getSafeMedia().getTarget();
            // The target slot is marked as a video only when the activity itself reports one.
            if (activity.hasVideo()) {
                media.setMediaType(MediaType.VIDEO.mediaType);
            }
        } else if (!isEmptyCollection(activity.getSafeMedia().getHeaders())) {
            media = activity.getSafeMedia().getHeaders().get(0);
        } else if (activity.getSafeMedia().getCover() != null) {
            media = activity.getSafeMedia().getCover();
        } else if (activity.getActivityType() != null && activity.getActivityType().equals(ActivityType.UPLOAD) && activity.getReferences() != null && activity.getReferences().getTarget() != null
                && "media".equals(activity.getReferences().getTarget().getType())) {
            // Used only for UPLOAD activities whose referenced target is typed "media".
            media = (Media) activity.getReferences().getTarget();
        } else if (activity.getActivityType() != null && (activity.getActivityType().equals(ActivityType.LIKE) || activity.getActivityType().equals(ActivityType.SHARE) || activity.getActivityType().equals(ActivityType.RATE)) && activity.getReferences() != null && activity.getReferences().getTarget() != null
                && "activity".equals(activity.getReferences().getTarget().getType())) {
            // For LIKE, SHARE and RATE activities that point at another activity, the other
            // activity's target media is shown; this branch reads getMedia rather than
            // getSafeMedia.
            UserActivity targetActivity = (UserActivity) activity.getReferences().getTarget();
            media = targetActivity.getMedia().getTarget();
        } else if (activity.getSafeMedia().getVideo() != null) {
            // takes a video if there is no other media object
            media = activity.getSafeMedia().getVideo();
            // The video slot is checked after every other source, and the picked object is marked
            // as a video in place.
            media.setMediaType(MediaType.VIDEO.mediaType);
        }

        // Gives the picked media the activity's references when it has none, so later code can
        // reach the activity context from the media alone; references the media already has are
        // kept.
        if (media != null && media.getReferences() == null && activity.getReferences() != null) {
            media.setReferences(activity.getReferences());
        }

        return media;
    }

    /**
     * Picks a {@link Media} object from the {@link MediaContainer}.
     * If no associated Media object is found then null is returned.
     *
     * @param container               container that contains a {@link Media}
     * @param prioritizeImageOverVideo if set to true then the thumb and the photo are picked before the video
     */
    public static Media pickMedia(MediaContainer container, boolean prioritizeImageOverVideo) {
        // Every branch returns the container's own objects, and the video branches set the media
        // type on them.
        if (container == null) return null;

        // Image-first order: thumb, photo, video, target, cover, first header.
        if (prioritizeImageOverVideo) {
            if (container.getThumb() != null) {
                return container.getThumb();
            }

            if (container.getPhoto() != null) {
                return container.getPhoto();
            }

            if (container.getVideo() != null) {
                Media media = container.getVideo();
                media.setMediaType(MediaType.VIDEO.mediaType);
                return media;
            }

            if (container.getTarget() != null) {
                return container.getTarget();
            }

            if (container.getCover() != null) {
                return container.getCover();
            }

            if (!isEmptyCollection(container.getHeaders())) {
                return container.getHeaders().get(0);
            }
        } else {
            // Video-friendly order: photo, video, thumb, target, cover, first header; a thumb is
            // only used when there is neither a photo nor a video.
            if (container.getPhoto() != null) {
                return container.getPhoto();
            }

            if (container.getVideo() != null) {
                Media media = container.getVideo();
                media.setMediaType(MediaType.VIDEO.mediaType);
                return media;
            }

            if (container.getThumb() != null) {
                return container.getThumb();
            }

            if (container.getTarget() != null) {
                return container.getTarget();
            }

            if (container.getCover() != null) {
                return container.getCover();
            }

            if (!isEmptyCollection(container.getHeaders())) {
                return container.getHeaders().get(0);
            }
        }

        // Reached when every slot is empty; callers such as getMediaUrlOfContainer then fall back
        // to the main media URL.
        return null;
    }

    public static MediaSimple toMediaSimple(Media media, Dimensions dim) {
        // A new object is always returned; a null media yields one with no fields set.
        MediaSimple simple = new MediaSimple();

        if (media == null) {
            return simple;
        }

        simple.cloudinary_id     = media.getCloudinaryId();
        simple.cloudinary_name   = media.getCloudinaryName();
        simple.width             = media.getWidth();
        simple.height            = media.getHeight();
        if (media.isVideo()) {
            if (dim != null) {
                // For video, the thumb is a transformed still built from the video's id, with
                // dim's width, height and depth as the limits.
                simple.thumb = buildTransformedImageUrl(simple.cloudinary_name, simple.cloudinary_id,
                        (int) simple.width, (int) simple.height, dim.width, dim.height, dim.depth);
            } else {
                // Without a requested size, the video still is limited to 960x540 with depth 0.
                simple.thumb = buildTransformedImageUrl(simple.cloudinary_name, simple.cloudinary_id,
                        (int) simple.width, (int) simple.height, 960, 540, 0);
            }
            // The playable URL uses the fixed codec transformation, with no size limit.
            simple.url = buildDefaultVideoUrl(simple.cloudinary_name, simple.cloudinary_id);
        } else {
            if (dim != null) {
                // For images, the thumb gets a c_limit step only where the requested side is
                // smaller than the stored width or height.
                simple.thumb = buildImageUrlWithFormat(simple.cloudinary_name, simple.cloudinary_id,
                        (int) simple.width, (int) simple.height, dim.width, dim.height, null
                );
            } else {
                simple.thumb = buildImageUrlWithFormat(simple.cloudinary_name, simple.cloudinary_id,
                        (int) simple.width, (int) simple.height, 0, 0, null
                );
            }
            // The image url is the unsized original, while thumb carries any size limit.
            simple.url = getDefaultImageUrl(simple.cloudinary_name, simple.cloudinary_id);
        }

        return simple;
    }

    public static String getMediaUrl(Media media, Dimensions dim) {
        if (media == null) {
            return null;
        }

        // Video media go through the transformed builder so that a still is produced; images use
        // the sized thumb path.
        if (media.isVideo()) {
            return getMediaImageUrl(media, dim);
        }
        return getMediaThumbUrlBySize(media, dim);
    }

    /**
     * @see #buildCloudinaryImageUrl(String, String, int, int)
     */
    public static String getImageUrlForPublicId(final String publicId, boolean applyResizing, int originalWidth, int originalHeight) {
        // Without a public id there is nothing to build, so null is returned before either branch.
        if (isEmptyString(publicId)) {
            return null;
        }

        if (applyResizing) {
            // The null cloud name falls back to the default cloud in the builders.
            return buildCloudinaryImageUrl(null, publicId, originalWidth, originalHeight);
        }
        // With zero targets no c_limit step is added, even when original dimensions are given.
        return buildSizedImageUrl(null, publicId, originalWidth, originalHeight, 0, 0);
    }

    public static String getActivityThumbUrl(UserActivity activity) {
        // Passes true as preferThumb into the activity slot walk.
        return getActivityImageUrl(activity, true);
    }

    public static String getActivityTargetId(UserActivity activity) {
        if (activity == null) return null;
        // Example: a LIKE whose target id is "act42" returns "act42"; a LIKE on a media target, or
        // any other type, returns the activity's own id.
        if (interactionTypes.contains(activity.getActivityType()) && activity.getTargetId().startsWith("act")) {
            return activity.getTargetId();
        }
        return activity.getId();
    }

    public static String getSimpleUrl(MediaSimple simple) {
        // Without a cloudinary id the stored src is used, moved to the CDN host, and an empty src
        // gives null.
        if (isEmptyString(simple.cloudinary_id)) {
            return toCdnUrl(simple.src);
        }
        // All sizes and depth are zero, so the builder gets no size information.
        return buildTransformedImageUrl(simple.cloudinary_name, simple.cloudinary_id, 0, 0, 0, 0, 0);
    }

    public static String getSimpleImageUrlForSize(MediaSimple simple, Dimensions dim) {
        if (isEmptyString(simple.cloudinary_id)) {
            // The fallback here reads imageUrl, not src as getSimpleUrl does.
            return toCdnUrl(simple.imageUrl);
        }

        if (dim == null) {
            return buildTransformedImageUrl(simple.cloudinary_name, simple.cloudinary_id, (int) simple.width, (int) simple.height, 0, 0, 0);
        }

        return buildTransformedImageUrl(simple.cloudinary_name, simple.cloudinary_id, (int) simple.width, (int) simple.height, dim.width, dim.height, dim.depth);
    }

    /**
     * @param option passed as the last argument of {@link #buildTransformedImageUrl}
     */
    public static String getSimpleImageUrlWithOption(MediaSimple simple, Dimensions dim, int option) {
        // Unlike the other MediaSimple helpers, there is no raw URL fallback, so a missing id
        // gives null.
        if (isEmptyString(simple.cloudinary_id)) {
            return null;
        }

        if (dim == null) {
            // The option takes the depth slot even when no size is requested.
            return buildTransformedImageUrl(simple.cloudinary_name, simple.cloudinary_id, (int) simple.width, (int) simple.height, 0, 0, option);
        }

        return buildTransformedImageUrl(simple.cloudinary_name, simple.cloudinary_id, (int) simple.width, (int) simple.height, dim.width, dim.height, option);
    }

    public static String getMediaImageUrl(Media media, Dimensions dim) {
        if (isEmptyString(media.getCloudinaryId())) {
            // Without a cloudinary id the raw image URL is used, moved to the CDN host.
            return toCdnUrl(media.getImageUrlRaw());
        }

        if (dim == null) {
            return buildTransformedImageUrl(media.getCloudinaryName(), media.getCloudinaryId(), media.getWidth(), media.getHeight(), 0, 0, 0);
        }

        // Dimensions' depth is forwarded as the builder's last argument.
        return buildTransformedImageUrl(media.getCloudinaryName(), media.getCloudinaryId(), media.getWidth(), media.getHeight(), dim.width, dim.height, dim.depth);
    }

    /**
     * Builds a cloudinary image url
     *
     * @return a cloudinary image url
     */
    public static String buildCloudinaryImageUrl(String cloudinaryName, String cloudinaryId, int originalWidth, int originalHeight) {
        // Zero limits and zero depth, so only the original size is passed on.
        return buildTransformedImageUrl(cloudinaryName, cloudinaryId, originalWidth, originalHeight, 0, 0, 0);
    }

    public static String buildTransformedImageUrl(String cloudinaryName, String cloudinaryId, int originalWidth, int originalHeight, int limitWidth, int limitHeight, int depth) {
        // Thin pass-through that keeps the transformed URL rules in CloudinaryUrls; every still
        // and transformed URL in this class goes through here.
        return CloudinaryUrls.buildTransformedUrl(cloudinaryName, cloudinaryId, originalWidth, originalHeight, limitWidth, limitHeight, depth);
    }

    public static String getMediaVideoUrl(Media media, int limitWidth, int limitHeight) {
        if (isEmptyString(media.getCloudinaryId())) {
            // The fallback is the media's raw image URL, not a video URL.
            return toCdnUrl(media.getImageUrlRaw());
        }

        // Stored width and height are the originals against which the limits are checked.
        return buildSizedVideoUrl(media.getCloudinaryName(), media.getCloudinaryId(), media.getWidth(), media.getHeight(), limitWidth, limitHeight);
    }

    public static String buildDefaultVideoUrl(String cloudinaryName, String cloudinaryId) {
        // The codec string starts with "/", which buildVideoUrlWithCodec relies on to separate it
        // from "upload".
        return buildVideoUrlWithCodec(cloudinaryName, cloudinaryId, "/ac_aac,f_mp4,vc_h264:baseline:3.0");
    }

    /**
     * Builds a video url with an optional size constraint.
     * If either <code>limitWidth</code> or <code>limitHeight</code> is greater than zero then
     * the returned url has a size limit greater than zero also provided that an enclosing video has original dimensions
     * greater than the corresponding size constraints.
     *
     * @return a cloudinary video url
     */
    public static String buildSizedVideoUrl(String cloudinaryName, String cloudinaryId, int originalWidth, int originalHeight, int limitWidth, int limitHeight) {
        // Without an id no URL is built.
        if (isEmptyString(cloudinaryId)) {
            return null;
        }

        String config = "";
        final String expr = ",";
        // Unlike the image builder, this branch depends on the requested limits, and a limit still
        // needs a larger original side; an original of 0 never gets a limit.
        if (limitWidth > 0 || limitHeight > 0) {

            // using image size to build the url
            if (limitWidth > 0 && limitWidth < originalWidth) {
                config += String.format(Locale.ROOT, "w_%d", limitWidth);
            }
            // Example: original 1920x1080 with limits 960x540 gives "/c_limit,w_960,h_540"; limits
            // 2000x540 give "/c_limit,h_540".
            if (limitHeight > 0 && limitHeight < originalHeight) {
                config += config.isEmpty() ? "" : expr;
                config += String.format(Locale.ROOT, "h_%d", limitHeight);
            }

            if (!isEmptyString(config)) {
                config = "/c_limit," + config;
            }
        }

        // The size step follows the fixed codec step, giving
        // ".../video/upload/<codec>/c_limit,w_960,h_540/<id>.mp4", and the extension is always
        // .mp4.
        return String.format("https://%s/%s/video/upload/ac_aac,f_mp4,vc_h264:baseline:3.0%s/%s.mp4", CLOUDINARY_SERVER, getCloudNameOrDefault(cloudinaryName), config, cloudinaryId);
    }

    public static String toCdnUrl(String url) {
        // Empty and null input both map to null, so callers get null rather than an empty string.
        if (isEmptyString(url)) return null;
        // Only the host text is replaced, and every occurrence of it is swapped; the path and any
        // transformation steps are kept.
        return url.replace("res.cloudinary.com", CLOUDINARY_SERVER);
    }

    public static String buildVideoUrlWithCodec(String cloudinaryName, String cloudinaryId, String codec) {
        if (isEmptyString(cloudinaryId)) {
            return null;
        }

        // A null codec means no transformation step: ".../video/upload/<id>.mp4".
        if (codec == null) codec = "";
        return String.format("https://%s/%s/video/upload%s/%s.mp4", CLOUDINARY_SERVER, getCloudNameOrDefault(cloudinaryName), codec, cloudinaryId);
    }

    public static void copyImageStateToModel(BaseModel model, Image image) {
        // Does nothing if either side is null.
        if (model == null || image == null) return;

        model.setLiked(image.isLiked);
        model.setShared(image.isShared);
        model.setRated(image.isRated);
        model.setLikeCount(image.likeCount);
        // The rate count goes into the rating that getSafeRating returns, and that rating is then
        // set back on the model.
        Rating rating = model.getSafeRating();
        rating.setCount(image.rateCount);
        model.setRating(rating);
        model.setCommentCount(image.commentCount);
        model.setShareCount(image.shareCount);
    }

    public static String getYoutubeThumbUrl(final String video) {
        // The extracted id replaces the placeholder; when extraction fails the id is empty and the
        // path holds an empty segment.
        return "http://img.youtube.com/vi/{0}/0.jpg".replace("{0}", extractYoutubeVideoId(video));
    }

    /**
     * Copies image state from one image to another.
     *
     * @param dest   target image
     * @param source source image
     */
    public static void copyImageState(Image dest, Image source) {
        // Does nothing if either side is null; the same seven fields are compared by
        // isImageStateChanged.
        if (dest == null || source == null) return;

        dest.isLiked = source.isLiked;
        dest.isShared = source.isShared;
        dest.isRated = source.isRated;
        dest.likeCount = source.likeCount;
        dest.rateCount = source.rateCount;
        dest.commentCount = source.commentCount;
        dest.shareCount = source.shareCount;
    }

    private static String extractYoutubeVideoId(String url) {
        // Starts empty so every failure path can end in an empty string instead of null.
        String videoId = "";

        try {
            // A watch link holds the id in v, a short or embed link as its last path part.
            Uri uri = Uri.parse(url);
            String id = uri.getQueryParameter("v");
            videoId = id != null ? id : uri.getLastPathSegment();
        } catch (Exception ex) {
            // Any parse failure is turned into an empty id rather than thrown to callers.
            videoId = "";
        }

        // The last path segment can be null, for instance with no path, so null is turned into an
        // empty string here too.
        return videoId == null ? "" : videoId;
    }

    @Deprecated
    public static String withJpgExtension(String url, boolean preAddExtension) {
        // Null and empty URLs are returned untouched, without host rewriting.
        if (!isEmptyString(url)) {
            // Example: preAddExtension false and "a/b" gives "a/b.jpg"; "a/b.jpg" is left as is,
            // and with true no extension is added.
            if (!preAddExtension && !url.endsWith(".jpg")) {
                url = url + ".jpg";
            }
            url = toCdnUrl(url);
        }
        return url;
    }

    public static boolean isModelStateChanged(BaseModel model, Image image) {
        // Null on either side counts as unchanged.
        if (model == null || image == null) return false;

        // Compares the same seven values that copyImageStateToModel writes, reading the rate count
        // through getSafeRating.
        if (image.isLiked != model.isLiked()
                || image.isShared != model.isShared()
                || image.isRated != model.isRated()
                || image.likeCount != model.getLikeCount()
                || image.rateCount != model.getSafeRating().getCount()
                || image.commentCount != model.getCommentCount()
                || image.shareCount != model.getShareCount()) {
            return true;
        }
        return false;
    }

    /**
     * Returns an audio url for a given file for a given cloud name.
     *
     * @param cloudinaryName cloudinary cloudname
     * @param cloudinaryId   cloudinary id of the audio file
     * @return audio url
     */
    public static String buildAudioUrl(String cloudinaryName, String cloudinaryId) {
        // Without an id no URL is built.
        if (isEmptyString(cloudinaryId)) {
            return null;
        }
        // The audio URL uses the video resource path with an f_mp3 step and a .mp3 extension, and
        // is built with http rather than https.
        return String.format("http://%s/%s/video/upload/f_%s/%s.mp3", CLOUDINARY_SERVER, getCloudNameOrDefault(cloudinaryName), "mp3", cloudinaryId);
    }

    public static boolean isImageStateChanged(Image source, Image target) {
        // Null on either side counts as unchanged.
        if (source == null || target == null) return false;

        // Checks the same seven fields that copyImageState copies.
        return target.isLiked != source.isLiked
                || target.isShared != source.isShared
                || target.isRated != source.isRated
                || target.likeCount != source.likeCount
                || target.rateCount != source.rateCount
                || target.commentCount != source.commentCount
                || target.shareCount != source.shareCount;
    }

    /**
     * Builds the thumbnail url for the given container and caches it under the given id and size.
     */
    public static String getCachedSimpleThumbUrl(MediaContainerSimple mc, String activityId, int maxWidth, int maxHeight) {
        // A null container returns null before any cache lookup.
        if (mc == null) {
            return null;
        }
        // Key is id, width and height run together: id "a1" with 300x200 gives "a1300_200". It
        // shares urlCache with the other cached lookups, so ids must keep their keys apart.
        final String key = activityId + maxWidth + "_" + maxHeight;
        String url = urlCache.get(key);
        if (url == null) {
            // The maxima go in as target sizes, checked against the stored width and height of the
            // thumb or header media.
            url = buildSimpleImageUrl(mc.getThumbOrHeaderMedia(), maxWidth, maxHeight);
            // A null result, for example a media without a cloudinary id, is not cached and is
            // rebuilt on the next call.
            if (url != null) {
                urlCache.put(key, url);
            }
        }

        return url;
    }

    public static void playVideo(Context context, String youtubeId) {
        if (!EmptyUtils.isEmptyString(youtubeId)) {
            // Opens the installed YouTube app when there is one; otherwise it falls back to the
            // in-app YouTubeActivity.
            if (AndroidUtils.isYouTubeInstalled(context)) {
                AndroidUtils.openYouTubeVideo(context, youtubeId);
            } else {
                YouTubeActivity.start(context, youtubeId);
            }
        } else {
            // An empty id only logs an error from the string resources, and no screen is opened.
            Logger.error(context.getString(R.string.error_video_not_available));
        }
    }

    public static String getCachedSimpleThumbUrlBySize(MediaContainerSimple mc, String activityId, Dimensions dim) {
        if (dim == null) {
            // No size means key suffix "0_0" and an unsized thumb.
            return getCachedSimpleThumbUrl(mc, activityId, 0, 0);
        }
        if (dim.height == 0) {
            // A zero height keeps the width only, so the result matches the general call below;
            // compare getCachedContainerImageUrlByImageSize, which turns this case into a square.
            return getCachedSimpleThumbUrl(mc, activityId, dim.width, 0);
        }
        return getCachedSimpleThumbUrl(mc, activityId, dim.width, dim.height);
    }

    public static void playYoutubeUrl(final String video, Context context) {
        // An id that cannot be extracted becomes empty, so playVideo logs the error instead of
        // opening anything.
        playVideo(context, extractYoutubeVideoId(video));
    }

    public static String getContainerThumbUrl(MediaContainer container) {
        // Prefers the avatar URL of the picked media and appends .jpg, since niceCrop is false.
        return getMediaContainerImageUrl(container, true, false, false);
    }

    /**
     * @see #getCachedContainerImageUrlBySize(MediaContainer, String, int)
     */
    public static String getCachedContainerImageUrl(MediaContainer mc, String id) {
        // A size of zero leads to the key suffix "0_0" and no size limit.
        return getCachedContainerImageUrlBySize(mc, id, 0);
    }

    /**
     * @see #getCachedContainerImageUrlSized(MediaContainer, String, int, int)
     */
    public static String getCachedContainerImageUrlBySize(MediaContainer mc, String id, int maxSize) {
        // Uses one value for both sides: maxSize 300 gives a 300x300 limit and key suffix
        // "300_300".
        return getCachedContainerImageUrlSized(mc, id, maxSize, maxSize);
    }

    /**
     * Builds a cloudinary media url for the specified maximum width and height, and caches it.
     *
     * @param mc container
     * @param id cache key prefix for this container
     * @param maxWidth target width
     * @param maxHeight target height
     * @return media url
     * @see #getMediaThumbUrlSized(Media, int, int)
     */
    public static String getCachedContainerImageUrlSized(MediaContainer mc, String id, int maxWidth, int maxHeight) {
        // A null container returns null before any cache access.
        if (mc == null) {
            return null;
        }
        // Same key form as getCachedSimpleThumbUrl, in the same map, so a container and a simple
        // thumb cached under the same id and size share one entry.
        final String key = id + maxWidth + "_" + maxHeight;
        String url = urlCache.get(key);
        if (url == null) {
            // getMediaThumbUrlSized falls back to the raw image URL when the media has no
            // cloudinary id, so this path can cache a raw CDN URL too.
            url = getMediaThumbUrlSized(mc.getThumbOrHeaderMedia(), maxWidth, maxHeight);
            if (url != null) {
                urlCache.put(key, url);
            }
        }

        return url;
    }

    public static String getCachedContainerImageUrlByImageSize(MediaContainer mc, String id, Dimensions dim) {
        if (dim == null) {
            // No size leads to the zero-size, unsized entry.
            return getCachedContainerImageUrlBySize(mc, id, 0);
        }
        if (dim.height == 0) {
            // Example: dim 400x0 becomes a 400x400 square with key suffix "400_400", not a
            // width-only limit.
            return getCachedContainerImageUrlBySize(mc, id, dim.width);
        }
        return getCachedContainerImageUrlSized(mc, id, dim.width, dim.height);
    }

    public static String getCachedImageUrlByKey(String cloudinaryId, String cloudinaryName, String key, int originalWidth, int originalHeight, int maxSize) {
        // Without an id no URL is built and nothing is cached.
        if (isEmptyString(cloudinaryId)) {
            return null;
        }
        // Only the size is added to the caller's key: "p7" with 300 gives "p7300". The result
        // lives in the same map as the other cached URLs.
        key += maxSize;

        String url = urlCache.get(key);
        if (url == null) {
            // maxSize limits both sides, and only sides where it is below the original are
            // limited.
            url = buildSizedImageUrl(cloudinaryName, cloudinaryId, originalWidth, originalHeight, maxSize, maxSize);
            if (url != null) {
                urlCache.put(key, url);
            }
        }

        return url;
    }

    /**
     * Returns a valid cloudinary name.
     *
     * @param cloudName cloudinary cloudname (string may be null)
     * @return returns the cloudinary value if it is valid otherwise a default value of <code>appmaker</code>.
     */
    public static String getCloudNameOrDefault(String cloudName) {
        // Null, empty, or the text "null" in any case all fall back to the default cloud name; any
        // other value is returned unchanged.
        return isEmptyString(cloudName) || cloudName.toLowerCase().equals("null") ? CLOUDINARY_NAME : cloudName;
    }

    /**
     * Transforms a media container to a media simple which can be passed via intent.
     * The request size is optional.
     *
     * @param mc container from which a media object is selected
     * @param dim dimension of the media
     * @return media simple mapped to a suitable media container
     */
    public static MediaSimple toMediaSimpleFromContainer(MediaContainer mc, Dimensions dim) {
        MediaSimple simple = new MediaSimple();

        // Uses video-friendly order, so a video wins over a thumb here.
        Media media = MediaImageUrls.pickMedia(mc, false);
        if (media == null) {
            if (mc != null) {
                // Without a pickable media, both thumb and url hold the raw main media URL,
                // without host rewriting.
                simple.thumb = simple.url = mc.getMainMediaUrl();
            }
            return simple;
        }

        // Video media get a transformed still and a playable mp4 URL; images get a sized thumb and
        // an unsized url.
        return toMediaSimple(media, dim);
    }

    /**
     * Picks a {@link Media} object from the {@link UserActivity}.
     *
     * @param activity activity that contains or is related to a {@link Media}
     * @param container media container associated with {@code activity}
     */
    public static Media pickActivityMedia(UserActivity activity, MediaContainer container) {
        // The activity is read only after every container slot comes up empty.
        if (container == null) return null;

        // Priority is photo, first header, thumb, video, first of the videos list, cover, an
        // uploaded media reference, then target; both video branches mark the returned object in
        // place.
        if (container.getPhoto() != null) {
            return container.getPhoto();
        }

        if (!isEmptyCollection(container.getHeaders())) {
            return container.getHeaders().get(0);
        }

        if (container.getThumb() != null) {
            return container.getThumb();
        }

        if (container.getVideo() != null) {
            Media media = container.getVideo();
            media.setMediaType(MediaType.VIDEO.mediaType);
            return media;
        }

        if (!isEmptyCollection(container.getVideos())) {
            Media media = container.getVideos().get(0);
            media.setMediaType(MediaType.VIDEO.mediaType);
            return media;
        }

        if (container.getCover() != null) {
            return container.getCover();
        }

        // Only UPLOAD activities are allowed to supply a referenced media, and only when its type
        // is exactly "media".
        if (activity.getActivityType() != null && activity.getActivityType().equals(
                ActivityType.UPLOAD)
                && activity.getReferences() != null
                && activity.getReferences().getTarget() != null) {

            if (activity.getReferences().getTarget().getType() != null && activity.getReferences().getTarget().getType().equals("media")) {
                return (Media) activity.getReferences().getTarget();
            }
        }

        // The target slot is the last fallback here, whereas getActivityMedia checks it third.
        if (container.getTarget() != null) {
            return container.getTarget();
        }

        return null;
    }

    /**
     * @see #buildSimpleImageUrlForSize(MediaSimple, Dimensions)
     */
    public static String getSimpleDefaultImageUrl(MediaSimple simple) {
        // A null size gives a URL with no size limit.
        return buildSimpleImageUrlForSize(simple, null);
    }

    public static String buildSimpleImageUrl(MediaSimple simple, int originalWidth, int originalHeight) {
        // Null is returned both for a null input and for one without a cloudinary id; there is no
        // raw URL fallback.
        if (simple == null) {
            return null;
        }
        if (isEmptyString(simple.cloudinary_id)) {
            return null;
        }

        // The two int parameters are the requested limits; the stored width and height are the
        // originals they are compared against.
        return buildSizedImageUrl(simple.cloudinary_name, simple.cloudinary_id, (int) simple.width,
                (int) simple.height, originalWidth, originalHeight);
    }

    public static String buildSimpleImageUrlForSize(MediaSimple simple, Dimensions dim) {
        if (simple == null) {
            return null;
        }
        if (isEmptyString(simple.cloudinary_id)) {
            return null;
        }
        // A null size means zero targets and therefore no c_limit step.
        if (dim == null) {
            return buildSizedImageUrl(simple.cloudinary_name, simple.cloudinary_id,
                    (int) simple.width,
                    (int) simple.height, 0, 0);
        }

        return buildSizedImageUrl(simple.cloudinary_name, simple.cloudinary_id,
                (int) simple.width,
                (int) simple.height, dim.width, dim.height);
    }

    /**
     * Returns the default image url of the given {@link Media}.
     *
     * @see #getImageUrlOfMedia(Media, boolean)
     */
    public static String getMediaDefaultImageUrl(Media media) {
        // Passes false for the extension flag.
        return getImageUrlOfMedia(media, false);
    }

    /**
     * @see #getMediaThumbUrlSized(Media, int, int)
     */
    public static String getMediaThumbUrl(Media media, int maxSize) {
        // Square limit: maxSize 300 means at most 300 on each side.
        return getMediaThumbUrlSized(media, maxSize, maxSize);
    }

    /**
     * @see #buildSizedImageUrl(String, String, int, int, int, int)
     */
    public static String getMediaThumbUrlSized(Media media, int maxWidth, int maxHeight) {
        if (media == null) {
            return null;
        }

        // Without a cloudinary id the raw image URL is returned, moved to the CDN host.
        if (isEmptyString(media.getCloudinaryId())) {
            return toCdnUrl(media.getImageUrlRaw());
        }

        // A limit is added only for sides where the maximum is below the media's stored size.
        return buildSizedImageUrl(media.getCloudinaryName(), media.getCloudinaryId(), media.getWidth(), media.getHeight(), maxWidth, maxHeight);
    }

    /**
     *
     * @see #buildSizedImageUrl(String, String, int, int, int, int)
     */
    public static String getMediaThumbUrlBySize(Media media, Dimensions dim) {
        if (media == null) {
            return null;
        }

        if (isEmptyString(media.getCloudinaryId())) {
            // Same raw URL fallback as getMediaThumbUrlSized.
            return toCdnUrl(media.getImageUrlRaw());
        }

        // No size means no limit.
        if (dim == null) {
            return buildSizedImageUrl(media.getCloudinaryName(), media.getCloudinaryId(), media.getWidth(), media.getHeight(), 0, 0);
        }
        return buildSizedImageUrl(media.getCloudinaryName(), media.getCloudinaryId(), media.getWidth(), media.getHeight(), dim.width, dim.height);
    }

    public static String getImageUrlOfMedia(Media media, boolean preAddExtension) {
        // A null media gives null; all three other getImageUrl flags are passed as false.
        return media != null ? media.getImageUrl(false, preAddExtension, false, false) : null;
    }

    public static String getContainerPlainImageUrl(MediaContainer container) {
        // Takes the full image rather than the avatar and appends .jpg, since niceCrop is false.
        return getMediaContainerImageUrl(container, false, false, false);
    }

    public static String getMediaUrlOfContainer(MediaContainer container, Dimensions dim, boolean prioritizeImageOverVideo) {
        // Picking order depends on prioritizeImageOverVideo, and a picked video is marked in
        // place.
        Media media = pickMedia(container, prioritizeImageOverVideo);
        if (media == null) {
            if (container != null) {
                // The main media URL is returned raw here, without extension or host handling,
                // unlike getMediaContainerImageUrl.
                return container.getMainMediaUrl();
            }
            return null;
        }

        if (media.isVideo()) {
            if (dim != null) {
                return buildTransformedImageUrl(media.getCloudinaryName(), media.getCloudinaryId(), media.getWidth(), media.getHeight(), dim.width, dim.height, dim.depth);
            }
            // Without a requested size, a video still is limited to 960x540 with depth 0, the same
            // default as toMediaSimple.
            return buildTransformedImageUrl(media.getCloudinaryName(), media.getCloudinaryId(), media.getWidth(), media.getHeight(), 960, 540, 0);
        }
        // For images the requested size is applied only to sides smaller than the stored width or
        // height, and the format defaults to .jpg.
        if (dim != null) {
            return buildImageUrlWithFormat(media.getCloudinaryName(),
                    media.getCloudinaryId(),
                    media.getWidth(),
                    media.getHeight(),
                    dim.width,
                    dim.height,
                    null);
        }
        return buildImageUrlWithFormat(media.getCloudinaryName(),
                media.getCloudinaryId(),
                media.getWidth(),
                media.getHeight(),
                0,
                0,
                null);
    }
}
