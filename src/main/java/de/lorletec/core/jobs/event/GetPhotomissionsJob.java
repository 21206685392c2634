/*
 * Loads photomission data for one request in one of three shapes set by the params. With countOnly
 * it returns two counts; otherwise it loads a page of user activities and turns them into either
 * dated photochallenge stream items or plain images. The params builder adds a photochallenge flag
 * and a conversion to serializable params. The result object has fields for every shape and fills
 * only those of the chosen path.
 */
package de.lorletec.core.jobs.event;

import androidx.annotation.Keep;

import app.contract.AppConfig;

import de.lorletec.core.api.interfaces.PhotomissionApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.jobs.SerializableJobParams;
import de.lorletec.core.jobs.SerializableJobParamsFactory;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.model.common.Image;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.utils.ImageCompat;

import feedback.ResultHolder;

import app.image.SimpleDateFormatter;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import app.util.ActivityAdapter;

import dagger.Lazy;

public class GetPhotomissionsJob extends AuthenticatedJob<GetPhotomissionsJob.PhotomissionsResult> {

    public static class GetPhotomissionsParams extends JobParamsBuilder<GetPhotomissionsJob> {

        /**
         * Set only through enablePhotochallenge; it selects the stream-item conversion in
         * loadResult.
         */
        private boolean photochallenge;

        public GetPhotomissionsParams(String eventId) {
            super(eventId);
        }

        public GetPhotomissionsParams enablePhotochallenge() {
            this.photochallenge = true;
            return this;
        }

        /**
         * Copies id, sort, select, dailyGroup, hasNextPage and page into a serializable form tied
         * to GetPhotomissionsJob and the event id.
         */
        public SerializableJobParams buildSerializableParams() {
            return SerializableJobParamsFactory.create(GetPhotomissionsJob.class, eventId)
                    .id(id).sort(sort).select(select).dailyGroup(dailyGroup)
                    .hasNextPage(hasNextPage).page(page);
        }

        static boolean isPhotochallenge(GetPhotomissionsParams jp) {
            return jp.photochallenge;
        }
    }

    /**
     * trueCount and falseCount are filled only on the countOnly path and the lists only on the
     * other path; fields that are not used stay 0 or null.
     */
    public static class PhotomissionsResult {
        public int trueCount;
        public int falseCount;
        public List<UserActivity> userActivities;
        public List<StreamItem> photochallenges;
        public List<Image> images;
    }

    public static class PhotomissionsRequest extends ResultHolder<PhotomissionsResult> {

        public PhotomissionsRequest(Integer page, String eventId) {
            super(page, eventId);
        }
    }

    PhotomissionApi api;

    /**
     * Lazy defers resolving the config until get(), which loadResult calls only when building
     * photochallenges.
     */
    Lazy<AppConfig> settings;

    @Keep
    public GetPhotomissionsJob(final JobParamsBuilder builder) {
        super(builder);
    }

    public static GetPhotomissionsParams createParams(final String eventId) {
        return new GetPhotomissionsParams(eventId);
    }

    @Override
    protected ResultHolder<PhotomissionsResult> createResultEvent() {
        return new PhotomissionsRequest(page, eventId);
    }

    @Override
    protected PhotomissionsResult loadResult() {

        GetPhotomissionsParams p = (GetPhotomissionsParams) jobParams;
        PhotomissionsResult result = new PhotomissionsResult();

        // Boolean.TRUE.equals treats a null countOnly as false. The two count calls differ only in
        // their first argument, TRUE versus FALSE.
        if (Boolean.TRUE.equals(p.countOnly)) {
            result.trueCount = api.getCount(Boolean.TRUE, p.project, p.poi, p.owner, p.filter).data;
            result.falseCount = api.getCount(Boolean.FALSE, p.project, p.poi, p.owner, p.filter).data;
        } else {
            result.userActivities = api.getPhotomissionsPhotos(p.id, p.sort,
                    p.dailyGroup, p.select, p.pageValue(), p.limit).data;

            if (GetPhotomissionsParams.isPhotochallenge(p)) {
                ActivityAdapter adapter = new ActivityAdapter(getApplicationContext());
                SimpleDateFormatter sdf;
                // A profile language of "sv" gets the year-first pattern and every other language
                // the day-first one; both use the device's default locale.
                if ("sv".equals(settings.get().getProfileInfo().getLanguage())) {
                    sdf = new SimpleDateFormatter(new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()));
                } else {
                    sdf = new SimpleDateFormatter(new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()));
                }

                result.photochallenges = StreamItem.toPhotochallenges(result.userActivities, sdf, p.imageSizes, adapter);
            } else {
                result.images = ImageCompat.fromList(result.userActivities);
            }
        }
        return result;
    }
}
