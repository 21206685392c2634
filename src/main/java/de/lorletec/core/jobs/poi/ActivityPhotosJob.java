/*
 * Builds one image list for an activity feed out of two poiService queries. One query fetches
 * photo activities and the other fetches activities with a tagged POI, and each runs only when its
 * limit is above zero. The tagged results lose any entry whose id is already among the photos,
 * then the merged list is sorted newest first and converted to images. loadResult records in
 * hasMorePhotos and hasMoreTags whether each query came back full. createResultEvent copies those
 * flags and both limits into the ActivityPhotosRequest, so the flags reflect a load only when it
 * runs after loadResult.
 */
package de.lorletec.core.jobs.poi;

import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.model.common.Image;
import de.lorletec.utils.ImageCompat;
import app.util.EmptyUtils;
import feedback.ResultHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ActivityPhotosJob extends AuthenticatedJob<List<Image>> {
    PoiService poiService;

    public ActivityPhotosJob(JobParamsBuilder params) {
        super(params);
    }

    /**
     * The arguments are swapped to give descending order, so the newer created value sorts first.
     */
    private static int compareCreated(UserActivity u1, UserActivity u2) {
        return u2.getCreated().compareTo(u1.getCreated());
    }

    @Override
    protected ResultHolder<List<Image>> createResultEvent() {
        ActivityPhotosRequest req = new ActivityPhotosRequest(eventId);
        req.morePhotos = hasMorePhotos;
        req.moreTags = hasMoreTags;
        req.photoLimit = ((ActivityPhotosJobParams) jobParams).photoLimit;
        req.tagLimit = ((ActivityPhotosJobParams) jobParams).tagLimit;
        return req;
    }

    /**
     * Written by loadResult and read by createResultEvent; they start out false.
     */
    private boolean hasMorePhotos;
    private boolean hasMoreTags;

    @Override
    protected List<Image> loadResult() {
        ActivityPhotosJobParams jp = (ActivityPhotosJobParams) jobParams;
        List<Image> result = null;
        List<UserActivity> list = new ArrayList<>();
        List<UserActivity> tags = null;

        // Reset first so a repeated run does not keep a flag from an earlier load.
        this.hasMorePhotos = false;
        this.hasMoreTags = false;

        if (jp.photoLimit > 0) {
            // jp is shared with the tag query below, which overwrites select, perPage and limit,
            // so each query sets its own values just before its call.
            jp.select = "activity_type,media," +
                    "owner.username,owner.media.thumb.cloudinary_id,owner.media.thumb.cloudinary_name,owner.media.thumb.width,owner.media.thumb.height," +
                    "created,updated,body_str,act_cmn_count,act_lke_count,act_share_count";
            // For example, photoLimit 10 asks for 10 entries, and exactly 10 returned sets
            // hasMorePhotos.
            jp.perPage = jp.limit = jp.photoLimit;
            tags = poiService.getPhotos(jp);
            if (tags != null) {
                // A result at least as long as jp.photoLimit is taken to mean more entries exist.
                if (tags.size() >= jp.photoLimit) {
                    this.hasMorePhotos = true;
                }
                list.addAll(tags);
            }
        }

        if (jp.tagLimit > 0) {
            jp.select = "name,show_target,duration,sub_type,workout_data,workout_import.from,meal_data,activity_type," +
                    "target,has_video," +
                    "media.images.cloudinary_id,media.images.cloudinary_name,media.images.width,media.images.height,media.images.media_type," +
                    "media.photo.cloudinary_id,media.photo.cloudinary_name,media.photo.width,media.photo.height," +
                    "media.video.cloudinary_id,media.video.cloudinary_name,media.video.width,media.video.height," +
                    "owner.media.thumb.cloudinary_id,owner.media.thumb.cloudinary_name,owner.media.thumb.width,owner.media.thumb.height,owner.media.thumb.imageUrl,owner.username," +
                    "created,updated,body_str,act_cmn_count,act_lke_count,act_share_count," +
                    "relations.activity_tags.tag,relations.activity_tags.refId,relations.profiles.username,relations.pois.title,relations.pois.refId";

            jp.perPage = jp.limit = jp.tagLimit;
            tags = poiService.getActivitiesWithTaggedPoi(jp);
            if (tags != null) {
                // Fullness is checked before duplicates are removed, so tagLimit 5 with 5
                // returned, 2 of them already among the photos, still sets hasMoreTags.
                if (tags.size() >= jp.tagLimit) {
                    this.hasMoreTags = true;
                }
                // drop tagged activities that are already in the photo list
                for (int i = 0; i < list.size(); i++) {
                    for (int j = 0; j < tags.size(); j++) {
                        if (list.get(i).getId().equals(tags.get(j).getId())) {
                            tags.remove(j);
                            j--;
                        }
                    }
                }
                list.addAll(tags);
            }
        }

        // If both queries were skipped or came back empty, result stays null rather than an empty
        // list.
        if (!EmptyUtils.isEmptyCollection(list)) {
            Collections.sort(list, (o1, o2) -> compareCreated(o1, o2));
            result = ImageCompat.fromList(list);
        }

        return result;
    }

    /**
     * Carries the limits and more-flags of the load along with the images.
     */
    public static class ActivityPhotosRequest extends ResultHolder<List<Image>> {
        public int photoLimit, tagLimit;
        public boolean morePhotos, moreTags;

        public ActivityPhotosRequest(String eventId) {
            super(eventId);
        }
    }

    public static class ActivityPhotosJobParams extends JobParamsBuilder {
        public String searchText;
        /**
         * A limit of zero or less skips that query entirely.
         */
        public int photoLimit, tagLimit;

        @Override
        public ActivityPhotosJob createJob() {
            return new ActivityPhotosJob(this);
        }
    }
}
