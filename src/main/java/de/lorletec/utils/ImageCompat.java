/*
 * Builds Image display objects from the app's media models (Media, MediaSimple, MediaContainer,
 * UserActivity and picker items), filling URL, size, owner and social fields declared on Image.
 * Most constructors and factories funnel into fillMedia and fillBase, which choose a full url plus
 * optional sized previewUrl and thumbUrl through CloudinaryUrls or MediaImageUrls. Social counts
 * are added through addSocialData only when a like count is present. Every path fills a fresh
 * instance in place, so any field a path does not touch keeps its Java default. The @Parcel
 * annotation pairs the class with ImageCompat$$Parcelable, whose read() creates instances through
 * the no-arg constructor.
 */
package de.lorletec.utils;

import app.model.ContentCategory;

import app.model2.Dimensions;
import app.model2.Grid;

import app.util.CloudinaryUrls;
import app.util.EmptyUtils;

import app.image.MediaImageUrls;
import app.image.ShareTextBuilder;

import app.upload2.MediaType;

import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.api.modelnoproguard.activity.TypedEntity;
import de.lorletec.api.modelnoproguard.base.MediaSimple;
import de.lorletec.api.modelnoproguard.media.MediaContainerSimple;
import de.lorletec.core.model.Photomission;
import de.lorletec.core.model.References;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.model.common.Image;
import de.lorletec.ui.ActivityModelUtil;

import media.MediaItem;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

/**
 *
 * + Dubbelter Code ggf. bereinigen
 */
@Parcel
public class ImageCompat extends Image {
    /**
     * Needed by ImageCompat$$Parcelable.read(), which creates an empty instance and then assigns
     * every field directly.
     */
    public ImageCompat() {
    }

    /**
     * Maps the grid's sizes onto fillBase: dimensions become the preview size, top the mini size
     * and left the micro size. A null grid passes null for all three sizes.
     */
    public void fillMedia(Media item, boolean isVideo, Grid whichThumb) {
        if (whichThumb != null) {
            fillBase(item, isVideo, whichThumb.dimensions, whichThumb.top, whichThumb.left);
        } else {
            fillBase(item, isVideo, null, null, null);
        }
    }

    /**
     * For video, url is the unsized video and previewUrl is the video sized to the given
     * dimension. For images, url and previewUrl are the same sized image URL. thumbUrl, type and
     * description are left untouched.
     */
    public void fillMedia(MediaSimple item, boolean isVideo, Dimensions dimension) {
        this.id = item.id;
        this.isVideo = isVideo;
        // The (int) cast narrows the source width and height to int.
        this.width = (int) item.width;
        this.height = (int) item.height;
        this.cloudinaryId = item.cloudinary_id;
        this.cloudinaryName = item.cloudinary_name;
        if (isVideo) {
            url = CloudinaryUrls.getVideoUrl(this.cloudinaryName, cloudinaryId);
            previewUrl = CloudinaryUrls.getVideoUrlForSize(this.cloudinaryName, cloudinaryId, width, height, dimension);
        } else {
            url = CloudinaryUrls.getImageUrlForSize(this.cloudinaryName, cloudinaryId, width, height, dimension);
            previewUrl = url;
        }
    }

    /**
     * A null item returns at once and leaves every field as it was. preview sizes the image url.
     * mini, when given, overrides the preview size for previewUrl. microQVGA, when given, produces
     * thumbUrl; otherwise thumbUrl keeps its earlier value.
     */
    private void fillBase(Media item, boolean isVideo, Dimensions preview, Dimensions mini, Dimensions microQVGA) {
        if (item == null) return;
        this.id = item.getMediaId();
        this.isVideo = isVideo;
        this.width = item.getWidth();
        this.height = item.getHeight();
        this.cloudinaryId = item.getCloudinaryId();
        this.cloudinaryName = item.getCloudinaryName();
        if (isVideo) {
            url = CloudinaryUrls.getVideoUrl(this.cloudinaryName, cloudinaryId);
            if (microQVGA != null) {
                thumbUrl = CloudinaryUrls.getVideoUrlForSize(this.cloudinaryName, cloudinaryId, width, height, microQVGA);
            }
            // For video, previewUrl falls back to the preview size; if preview is null too, the
            // null is passed on to CloudinaryUrls.
            if (mini != null) {
                previewUrl = CloudinaryUrls.getVideoUrlForSize(this.cloudinaryName, cloudinaryId, width, height, mini);
            } else {
                previewUrl = CloudinaryUrls.getVideoUrlForSize(this.cloudinaryName, cloudinaryId, width, height, preview);
            }
        } else {
            url = CloudinaryUrls.getImageUrlForSize(this.cloudinaryName, cloudinaryId, width, height, preview);
            if (microQVGA != null) {
                thumbUrl =CloudinaryUrls.getImageUrlForSize(this.cloudinaryName, cloudinaryId, width, height, microQVGA);
            }
            // The mini image preview is built through MediaImageUrls, while the video and thumb
            // paths use CloudinaryUrls.
            if (mini != null) {
                previewUrl = MediaImageUrls.buildImageUrlForSize(this.cloudinaryName, cloudinaryId, width, height, mini);
            } else {
                // Without a mini size, the image preview is simply the full url.
                previewUrl = url;
            }
        }
    }

    /**
     * The likeCount null check works as an "all social data present" flag. When it fails, only
     * socialDataLoaded is written, and the liked, rated and shared flags and counts keep their
     * current values.
     */
    private void addSocialData(BaseModel ba) {
        // wenn keine des initialized likeCount, dann sind die anderen daten nicht verfügbar
        if (ba.getLikeCountNullable() == null) {
            socialDataLoaded = false;
        } else {
            socialDataLoaded = true;
            isLiked = ActivityModelUtil.isLiked(ba);
            isRated = ActivityModelUtil.isRated(ba);
            isShared = ActivityModelUtil.isShared(ba);
            likeCount = ActivityModelUtil.getLikeCount(ba);
            rateCount = ActivityModelUtil.getRatingCount(ba);
            shareCount = ActivityModelUtil.getShareCount(ba);
            commentCount = ActivityModelUtil.getCommentCount(ba);
        }
    }

    // Konstrktoren -----------------
    public ImageCompat(MediaSimple image, boolean isVideo, Dimensions preview) {
        // A null image leaves the object entirely at its defaults, without even the MEDIA type
        // set.
        if (image == null) return;
        this.cloudinaryId = image.cloudinary_id;
        this.cloudinaryName = image.cloudinary_name;
        if (isVideo) {
            url = MediaImageUrls.buildDefaultVideoUrl(this.cloudinaryName, cloudinaryId);
            this.isVideo = true;
            // For video the preview is an image URL sized through getSimpleImageUrlForSize, and no
            // preview cache size is recorded.
            previewUrl = MediaImageUrls.getSimpleImageUrlForSize(image, preview);
        } else {
            url = MediaImageUrls.getSimpleDefaultImageUrl(image);
            previewUrl = MediaImageUrls.buildSimpleImageUrlForSize(image, preview);

            // The preview size is cached only when a size was requested and a preview URL actually
            // came back. For example, a 320x240 request that yields a URL stores 320 and 240.
            if (preview != null && previewUrl != null) {
                // previewUrl ist die Preview variante
                // auf die Dimensions cachen
                this.previewCacheW = preview.width;
                this.previewCacheH = preview.height;
            }
        }
        this.type = ContentCategory.MEDIA;
        this.description = image.description;
        this.id = image.id;
        this.width = (int) image.width;
        this.height = (int) image.height;
    }

    /**
     * Uses the item's own isVideo() and skips social data. The item must be non-null, because it
     * is dereferenced before fillBase can check it.
     */
    public void fillMedia(Media item, Dimensions d) {
        fillMedia(item, item.isVideo(), d, false);
    }

    public void fillMedia(Media item, boolean isVideo, Dimensions d, boolean fillSocial) {
        fillMedia(item, isVideo, d, null, fillSocial);
    }

    /**
     * cropped is passed as fillBase's mini size, so it decides previewUrl when present. No micro
     * size is passed, so thumbUrl is never set here. With fillSocial set, type becomes MEDIA and
     * description, social counts and owner fields are copied from the item.
     */
    public void fillMedia(Media item, boolean isVideo, Dimensions d, Dimensions cropped, boolean fillSocial) {
        this.fillBase(item, isVideo, d, cropped, null);
        if (fillSocial) {
            this.type = ContentCategory.MEDIA;
            if (item != null) {
                this.description = item.getDescription();
                this.addSocialData(item);

                // Owner avatar, name and id are set together, only when the safe references carry
                // an owner.
                if (item.getSafeReferences().getOwner() != null) {
                    ownerAvatar = MediaImageUrls.getCachedContainerImageUrl(item.getSafeReferences().getOwner().getMedia(), item.getSafeReferences().getOwner()._id);
                    ownerName = item.getSafeReferences().getOwner().getUsername();
                    ownerId = item.getSafeReferences().getOwner().getId();
                }
            }
        }
    }

    /**
     * Picks the first media that is present, in this order: photo, video, thumb, target, cover,
     * first header, then the main media URL. Only the video branch is flagged as video. If none is
     * present, all fields stay at their defaults. mc must be non-null.
     */
    public ImageCompat(MediaContainer mc, Grid whichThumb) {
        if (mc.getPhoto() != null) {
            fillMedia(mc.getPhoto(), false, whichThumb);
        } else if (mc.getVideo() != null) {
            fillMedia(mc.getVideo(), true, whichThumb);
        } else if (mc.getThumb() != null) {
            fillMedia(mc.getThumb(), false, whichThumb);
        } else if (mc.getTarget() != null) {
            fillMedia(mc.getTarget(), false, whichThumb);
        } else if (mc.getCover() != null) {
            fillMedia(mc.getCover(), false, whichThumb);
        } else if (!EmptyUtils.isEmptyCollection(mc.getHeaders())) {
            fillMedia(mc.getHeaders().get(0), false, whichThumb);
        } else if (!EmptyUtils.isEmptyString(mc.getMainMediaUrl())) {
            // As the last fallback only url is set, through withJpgExtension. previewUrl, id and
            // sizes stay unset.
            url = MediaImageUrls.withJpgExtension(mc.getMainMediaUrl(), false);
        }
    }

    public ImageCompat(MediaContainer mc, Dimensions d, boolean fillSocial) {
        this(mc, d, null, fillSocial);
    }

    /**
     * Uses the same priority as the Grid constructor but skips the headers list and goes straight
     * from cover to the main media URL.
     */
    public ImageCompat(MediaContainer mc, Dimensions d, Dimensions cropped, boolean fillSocial) {
        if (mc.getPhoto() != null) {
            fillMedia(mc.getPhoto(), false, d, cropped, fillSocial);
        } else if (mc.getVideo() != null) {
            fillMedia(mc.getVideo(), true, d, cropped, fillSocial);
        } else if (mc.getThumb() != null) {
            fillMedia(mc.getThumb(), false, d, cropped, fillSocial);
        } else if (mc.getTarget() != null) {
            fillMedia(mc.getTarget(), false, d, cropped, fillSocial);
        } else if (mc.getCover() != null) {
            fillMedia(mc.getCover(), false, d, cropped, fillSocial);
        } else if (!EmptyUtils.isEmptyString(mc.getMainMediaUrl())) {
            url = MediaImageUrls.withJpgExtension(mc.getMainMediaUrl(), false);
        }
    }

    /**
     * Unlike the two-argument form, a null item fails here, because isVideo() is called before the
     * delegate's null check.
     */
    public ImageCompat(Media item) {
        this(item, item.isVideo());
    }

    public ImageCompat(Media item, boolean isVideo) {
        if (item == null) return;
        // No size is given, so the image url is built with a null preview, previewUrl equals url,
        // and social data and owner are filled.
        fillMedia(item, isVideo, null, true);
    }

    /**
     * Treats the item as a photo; use the three-argument form for video.
     */
    public ImageCompat(Media item, Grid whichThumb) {
        this(item, whichThumb, false);
    }

    public ImageCompat(Media item, Grid whichThumb, boolean isVideo) {
        if (item == null) return;
        fillMedia(item, isVideo, whichThumb);
    }

    /**
     * Builds URLs through MediaImageUrls instead of fillBase and never fills social data. It does
     * set type, description, id and the original width and height.
     */
    public ImageCompat(Media item, boolean isVideo, Dimensions d) {
        if (item == null) return;
        cloudinaryId = item.getCloudinaryId();
        cloudinaryName = item.getCloudinaryName();
        if (isVideo) {
            this.isVideo = true;
            url = MediaImageUrls.buildDefaultVideoUrl(cloudinaryName, cloudinaryId);
            previewUrl = MediaImageUrls.getMediaImageUrl(item, d);
        } else {
            url = MediaImageUrls.getMediaThumbUrlBySize(item, null);
            previewUrl = MediaImageUrls.getMediaThumbUrlBySize(item, d);

            if (d != null && previewUrl != null) {
                // previewUrl ist die Preview variante
                // auf die Dimensions cachen
                previewCacheW = d.width;
                previewCacheH = d.height;
            }
        }
        this.type = ContentCategory.MEDIA;
        this.description = item.getDescription();
        this.id = item.getMediaId();
        this.width = item.getWidth();
        this.height = item.getHeight();
    }


    public ImageCompat(UserActivity activity) {
        this(activity, true);
    }

    /**
     * When putDefaultImageUrl is false, url and previewUrl stay null and only the activity's
     * metadata is copied. When it is true, the activity's media decides between a video url and
     * the activity thumb. Without media, only the thumb url is set.
     */
    public ImageCompat(UserActivity ua, boolean putDefaultImageUrl) {
        if (putDefaultImageUrl) {
            Media defaultImage = MediaImageUrls.getActivityMedia(ua);
            if (defaultImage != null) {
                // The video check compares the media type string with MediaType.VIDEO's mediaType,
                // and a null type counts as not video.
                if (defaultImage.getMediaType() != null && defaultImage.getMediaType().equals(MediaType.VIDEO.mediaType)) {
                    this.isVideo = true;
                    url = MediaImageUrls.getMediaVideoUrl(defaultImage, 0, 0);
                } else {
                    url = MediaImageUrls.getActivityThumbUrl(ua);
                }
                previewUrl = MediaImageUrls.getMediaDefaultImageUrl(defaultImage);
            } else {
                this.url = MediaImageUrls.getActivityThumbUrl(ua);
            }
        }
        this.source = ua;
        this.type = ContentCategory.ACTIVITY;
        this.id = ua.getId();
        this.targetId = ua.getTargetId();
        this.addSocialData(ua);

        References references = ua.getReferences();
        if (references != null) {
            if (references.getOwner() != null) {
                ownerAvatar = MediaImageUrls.getContainerThumbUrl(references.getOwner().getSafeMedia());
                ownerName = references.getOwner().getUsername();
                ownerId = references.getOwner().getId();
            }
            TypedEntity target = references.getTarget();
            // disableLike is changed only for Photomission targets; every other target leaves it
            // false.
            if (target instanceof Photomission) {
                this.disableLike = !((Photomission) target).allowLike();
            }
        }

        // The description is replaced by the share text for the activity, not taken from the
        // media.
        this.description = ShareTextBuilder.getShareBody(ua, null);
    }

    /**
     * A null list gives an empty list. Each id becomes a plain Image, not an ImageCompat: url is
     * requested with size 0 by 0 and previewUrl with 960 by 540.
     */
    public static List<Image> fromCloudinaryIds(List<String> cloudinaryImageIds, boolean isVideo, ContentCategory category) {
        if (cloudinaryImageIds == null) return new ArrayList<>();

        List<Image> imageList = new ArrayList<>(cloudinaryImageIds.size());
        for (String cloudinaryId : cloudinaryImageIds) {
            Image i = new Image(MediaImageUrls.getImageUrlForPublicId(cloudinaryId, isVideo, 0, 0));
            i.id = cloudinaryId;
            i.type = category;
            i.previewUrl = MediaImageUrls.getImageUrlForPublicId(cloudinaryId, isVideo, 960, 540);
            imageList.add(i);
        }
        return imageList;
    }

    public static List<Image> fromMediaListSimple(List<MediaSimple> value) {
        return fromMediaListSimple(value, null, false);
    }

    /**
     * A null or empty list gives a new empty list. A null element still adds an ImageCompat, left
     * at its defaults by the constructor's early return.
     */
    public static ArrayList<Image> fromMediaListSimple(List<MediaSimple> value, Dimensions preview, boolean isVideo) {
        if (EmptyUtils.isEmptyCollection(value)) return new ArrayList<Image>();
        ArrayList<Image> result = new ArrayList<Image>(value.size());
        for (MediaSimple r : value) {
            result.add(new ImageCompat(r, isVideo, preview));
        }
        return result;
    }

    public static ArrayList<Image> fromMediaList(List<Media> resource) {
        return fromMediaList(resource, null, false);
    }

    /**
     * Each element goes through the MediaImageUrls-based constructor, so no social data is filled.
     */
    public static ArrayList<Image> fromMediaList(List<Media> resource, Dimensions preview, boolean isVideo) {
        if (EmptyUtils.isEmptyCollection(resource)) return new ArrayList<Image>();
        ArrayList<Image> result = new ArrayList<Image>(resource.size());
        for (Media r : resource) {
            result.add(new ImageCompat(r, isVideo, preview));
        }
        return result;
    }

    /**
     * isLikeDisabled overwrites whatever disableLike the constructor set from a Photomission
     * target. Only a null list returns early; an empty list yields an empty result.
     */
    public static ArrayList<Image> fromList(List<UserActivity> resource, boolean isLikeDisabled) {
        if (resource == null) return new ArrayList<Image>();
        ArrayList<Image> result = new ArrayList<Image>(resource.size());
        for (UserActivity ua : resource) {
            ImageCompat i = new ImageCompat(ua);
            i.disableLike = isLikeDisabled;
            result.add(i);
        }
        return result;
    }

    public static ArrayList<Image> fromList(List<UserActivity> resource) {
        if (EmptyUtils.isEmptyCollection(resource)) return new ArrayList<Image>();
        ArrayList<Image> result = new ArrayList<Image>(resource.size());
        for (UserActivity ua : resource) {
            result.add(new ImageCompat(ua));
        }
        return result;
    }

    public static Image fromMedia(Media container) {
        return new ImageCompat(container, container.isVideo());
    }

    /**
     * Returns a plain Image describing a local file picked by the user. An edited pick is marked
     * for deletion after upload.
     */
    public static Image fromPicker(MediaItem item) {
        Image r = new Image();
        r.file = item.file;
        r.filePath = item.path;
        r.uri = item.uri;
        r.width = item.width;
        r.height = item.height;
        r.deleteFileAfterUpload = item.edited;
        r.isVideo = item.isVideo();
        return r;
    }

    public static ArrayList<Image> fromPickerList(List<MediaItem> resource) {
        if (resource == null) return new ArrayList<Image>();
        ArrayList<Image> result = new ArrayList<Image>(resource.size());
        for (MediaItem item : resource) {
            result.add(fromPicker(item));
        }
        return result;
    }

    /**
     * Only url is set, built from the header or thumb media at size d. A null input gives null.
     */
    public static Image fromPhotoChallengeImage(MediaContainerSimple photoChallenge, Dimensions d) {
        if (photoChallenge == null) return null;
        ImageCompat i = new ImageCompat();
        i.url = MediaImageUrls.buildSimpleImageUrlForSize(photoChallenge.getHeaderOrThumbMedia(), d);
        return i;
    }

    public static ImageCompat fromPhotoChallengeImage(UserActivity activity, Dimensions d) {
        if (activity == null) return null;
        ImageCompat i = new ImageCompat();
        MediaContainer mc = activity.getMedia();
        if (mc != null) {
            Media m = mc.getPhotoOrVideo();
            if (m != null) {
                // d is passed as the cropped size, so it sizes previewUrl. The image url gets no
                // size. The isVideo field of m is read directly, not a method.
                i.fillMedia(m, m.isVideo, null, d, false);
            }
        }
        return i;
    }

    /**
     * Returns only the first pick. A null or empty list gives null, not an empty Image.
     */
    public static Image fromPickerListSingle(List<MediaItem> resource) {
        if (EmptyUtils.isEmptyCollection(resource)) return null;
        return fromPicker(resource.get(0));
    }

    /**
     * Always returns a one-element list wrapping the activity, with default image URLs filled.
     */
    public static ArrayList<Image> fromActivity(UserActivity ua) {
        ArrayList<Image> result = new ArrayList<Image>(1);
        result.add(new ImageCompat(ua));
        return result;
    }

}
