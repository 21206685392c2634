/*
 * Converts simple API models into the fuller core models by copying fields one by one. Containers
 * and lists delegate each item to toMedia and each list to toMediaList, so nested media that are
 * null or empty come out as null rather than as empty objects.
 */
package app.image;

import static app.util.EmptyUtils.isEmptyCollection;

import de.lorletec.api.modelnoproguard.base.MediaSimple;
import de.lorletec.api.modelnoproguard.base.PoiSimple;
import de.lorletec.api.modelnoproguard.media.MediaContainerSimple;
import de.lorletec.api.modelnoproguard.news.News;
import de.lorletec.core.model.base.BaseTitleMediaModel;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * Functions for mapping models from simple to full version.
 */

public class ModelMapper {

    /**
     * n must not be null. Media goes through toMediaContainer, and every other field is copied as
     * is.
     */
    public static BaseTitleMediaModel toBaseTitleMediaModel(News n) {
        BaseTitleMediaModel model = new BaseTitleMediaModel();
        model._id = n._id;
        model.title = n.title;
        model.media = toMediaContainer(n.media);
        model.description = n.description;
        model.isLiked = n.isLiked;
        model.isRated = n.isRated;
        model.isShared = n.isShared;
        model.likeCount = n.likeCount;
        model.shareCount = n.shareCount;
        model.commentCount = n.commentCount;
        model.rating = n.rating;
        model.ratingDetailed = n.ratingDetailed;
        model.userRating = n.userRating;
        return model;
    }

    public static Media toMedia(MediaSimple m) {
        if (m == null) {
            return null;
        }
        Media media = new Media();
        media.cloudinaryId = m.cloudinary_id;
        media.cloudinaryName = m.cloudinary_name;
        media.width = m.width;
        media.height = m.height;
        media.mediaType = m.media_type;

        // url takes precedence over thumb. With neither set, imageUrl keeps its default.
        if (m.url != null) {
            media.imageUrl = m.url;
        } else if (m.thumb != null) {
            media.imageUrl = m.thumb;
        }

        return media;
    }

    public static MediaContainer toMediaContainer(MediaContainerSimple source) {
        if (source == null) {
            return null;
        }

        MediaContainer target = new MediaContainer();
        // headers is only checked for null, but toMediaList also returns null for an empty list,
        // so an empty headers list still leaves target.headers null.
        if (source.headers != null) {
            target.headers = toMediaList(source.headers);
        }
        if (!isEmptyCollection(source.images)) {
            target.images = toMediaList(source.images);
        }
        if (!isEmptyCollection(source.videos)) {
            target.videos = toMediaList(source.videos);
        }
        if (source.thumb != null) {
            target.thumb = toMedia(source.thumb);
        }
        if (source.image != null) {
            target.image = toMedia(source.image);
        }
        if (source.logo != null) {
            target.logo = toMedia(source.logo);
        }
        if (source.video != null) {
            target.video = toMedia(source.video);
        }

        return target;
    }

    /**
     * Returns null, not an empty list, for null or empty input. Null elements become null entries,
     * so size and order are kept.
     */
    public static List<Media> toMediaList(List<MediaSimple> source) {
        if (isEmptyCollection(source)) {
            return null;
        }
        List<Media> target = new ArrayList<>(source.size());
        for (MediaSimple m : source) {
            target.add(toMedia(m));
        }
        return target;
    }

    /**
     * Only the id and title carry over; all other Poi fields keep their defaults.
     */
    public static Poi toPoi(PoiSimple s) {
        if (s == null) {
            return null;
        }
        Poi p = new Poi();
        p._id = s._id;
        p.title = s.title;
        return p;
    }

}
