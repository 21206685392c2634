/*
 * Runs one body-measurement operation per job, chosen by the integer action in
 * BodyMeasurementJobParams: 0 loads a page, 1 creates, 2 updates, 3 deletes, 4 and 5 upload the
 * after and before body photos, and 6 and 7 remove them. Callers build the params fluently,
 * directly or through createDiffJob and createHeightJob, and createJob passes them to the
 * constructor. loadResult reads them back by casting jobParams. Actions 1 to 3 refresh the
 * measurement summary in the session and pass the affected entry through syncWeight, while action
 * 0 sets the stored weight from the newest listed entry. Only actions 0 and 1 can return a list;
 * every other action returns null.
 */
package de.lorletec.core.jobs.profile;

import com.google.gson.Gson;
import app.contract.AppConfig;
import de.lorletec.core.api.interfaces.HealthApi;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaContainer;
import feedback.ResultHolder;
import app.model3.BodyAnalysis;
import app.model3.BodyMetrics;
import app.model3.WeightMeasurement;
import app.image.RequestFactory;
import app.json.PatchOperation;
import okhttp3.RequestBody;
import app.api.request2.EntitiesRequest;
import app.api.response.ApiResponse;
import app.db.store.ProfileSessionManager;
import app.util.EmptyUtils;
import app.util.EqualityUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class BodyMeasurementJob extends AuthenticatedJob<List<WeightMeasurement>> {

    /**
     * Set through BodyMeasurementJobInjector; every action calls it, so it must be assigned before
     * loadResult runs.
     */
    ProfileService api;
    /**
     * Cast to ProfileSessionManager in actions 1 to 7 (in 4 and 5 only when a photo comes back),
     * so the injected object must be one or the cast throws ClassCastException.
     */
    AppConfig settings;
    /**
     * Only actions 6 and 7 use it, to build the remove patches.
     */
    Gson gson;
    /**
     * Only queried when the project has bodycheck enabled.
     */
    HealthApi healthApi;

    public BodyMeasurementJob(BodyMeasurementJobParams params) {
        super(params);
    }

    public static BodyMeasurementJobParams params(String tag) {
        return new BodyMeasurementJobParams(tag);
    }


    // Only weight measurements (or none) update the stored weight; a newer bodycheck wins over the measurement
    private void syncWeight(WeightMeasurement w) {
        // A null w means no weight entry is left, so the stored weight falls back to the latest
        // bodycheck if there is one, else 0. Example: a measurement of 80.5 followed by a newer
        // bodycheck of 79.0 stores 79.0, and the reverse order stores 80.5. Equal timestamps keep
        // the measurement, because after is strict.
        if (w == null || "weight".equals(w.measurement_type)) {
            float weight = w != null && w.value != null ? w.value : 0;
            if (settings.getProjectData().enableBodycheck()) {
                ApiResponse<List<BodyAnalysis>> bodycheck = healthApi.getBodycheckLastItem("_id,created,weight");
                List<BodyAnalysis> bcl = bodycheck.data;
                if (!EmptyUtils.isEmptyCollection(bcl)) {
                    BodyAnalysis ba = bcl.get(0);
                    if (w == null || ba.created.after(w.date)) {
                        weight = ba.weight;
                    }
                }
            }
            // Runs for every weight entry, even when no bodycheck is newer, so the stored weight
            // always follows the entry just synced.
            updateWeight(weight);
        }
    }

    private void updateWeight(float value) {
        // Exact float comparison: an unchanged value skips setWeightAndUpdate, so syncing the same
        // weight again triggers no update.
        if (settings.getProfileInfo().getAppearance().weight() == value) {
            return;
        }

        settings.getProfileInfo().getAppearance().setWeightAndUpdate(value);
    }

    private static int compareByDateDesc(WeightMeasurement w1, WeightMeasurement w2) {
        // The arguments are swapped to sort newest first. Both dates must be non-null, or
        // compareTo throws.
        return w2.date.compareTo(w1.date);
    }

    @Override
    protected ResultHolder<List<WeightMeasurement>> createResultEvent() {
        // The result event carries the action in offset and the job id in tag.
        EntitiesRequest result = new EntitiesRequest(page, eventId);
        BodyMeasurementJobParams jp = (BodyMeasurementJobParams) jobParams;
        result.offset = jp.action;
        result.tag = jp.id;
        return result;
    }

    @Override
    protected List<WeightMeasurement> loadResult() {
        BodyMeasurementJobParams jp = (BodyMeasurementJobParams) jobParams;

        switch (jp.action) {
            case 0:
                // May come back null; a new list is only created when bodycheck entries have to be
                // added.
                List<WeightMeasurement> data = api.getBodyMeasurement(jp.profileId, jp.sourceId, jp.page, jp.limit);
                if (settings.getProjectData().enableBodycheck()) {
                    ApiResponse<List<BodyAnalysis>> bodycheck = healthApi.getBodycheckList("_id,created,weight");
                    List<BodyAnalysis> bcl = bodycheck.data;
                    if (!EmptyUtils.isEmptyCollection(bcl)) {
                        if (data == null) {
                            data = new ArrayList<>();
                        }
                        for (BodyAnalysis ba : bcl) {
                            // Each bodycheck is wrapped as a WeightMeasurement so that both kinds
                            // share one list.
                            data.add(new WeightMeasurement(ba));
                        }
                        // Sorting puts the newest entry of either source first, which the weight
                        // update below relies on. For example, a bodycheck newer than every
                        // measurement becomes data.get(0).
                        Collections.sort(data, BodyMeasurementJob::compareByDateDesc);
                    }
                }
                // The stored weight follows the newest entry in the list, or 0 when the list is
                // empty or that entry has no value.
                updateWeight(!EmptyUtils.isEmptyCollection(data) && data.get(0).value != null ? data.get(0).value : 0);
                return data;


            case 1:
                // The created entry is returned alone as the job result.
                WeightMeasurement measurement = api.createBodyMeasurement(jp.profileId, jp.measurement);
                List<WeightMeasurement> l = new ArrayList<>();
                l.add(measurement);
                // The summary is read again after the write and handed to the session slots.
                BodyMetrics mSummary = api.getBodyMeasurementSummary(jp.profileId);
                ((ProfileSessionManager) settings).updateSlots(mSummary);
                // Non-weight entries, such as the height entry built by createHeightJob, leave the
                // stored weight untouched.
                syncWeight(measurement);

                return l;

            case 2:
                // Updates the entry whose id is in jobParams.id and sends jobParams.callback as
                // the payload. The updated entry is not returned, because the switch breaks to the
                // final return null.
                measurement = api.updateBodyMeasurement(jobParams.id, jobParams.callback);
                mSummary = api.getBodyMeasurementSummary(jp.profileId);
                ((ProfileSessionManager) settings).updateSlots(mSummary);
                syncWeight(measurement);
                break;

            case 3:
                api.deleteBodyMeasurement(jobParams.id);
                mSummary = api.getBodyMeasurementSummary(jp.profileId);
                ((ProfileSessionManager) settings).updateSlots(mSummary);

                // The newest remaining weight entry is looked up with page 1 and limit 1, for the
                // profile id in settings rather than jp.profileId.
                data = api.getBodyMeasurement(settings.getProfileId(), "weight", 1, 1);
                // An empty result passes null, so the stored weight drops to the latest bodycheck
                // or to 0.
                syncWeight(!EmptyUtils.isEmptyCollection(data) ? data.get(0) : null);
                break;

            case 4:
                MediaContainer media = api.updatePhotoBodyAfter(jp.media);
                // A null container from the upload changes nothing locally; true marks the after
                // photo.
                if (media != null) {
                    ((ProfileSessionManager) settings).updateImage(media, true);
                }
                break;

            case 5:
                media = api.updatePhotoBodyBefore(jp.media);
                // false marks the before photo.
                if (media != null) {
                    ((ProfileSessionManager) settings).updateImage(media, false);
                }
                break;

            case 6:
                // Removes the after photo from the profile with a remove patch, then clears the
                // local copy with a null image.
                api.updateProfile(jp.profileId, PatchOperation.applyRemove(gson, "media/body_after"), true);
                ((ProfileSessionManager) settings).updateImage(null, true);
                break;


            case 7:
                // Same as action 6, but for the before photo.
                api.updateProfile(jp.profileId, PatchOperation.applyRemove(gson, "media/body_before"), true);
                ((ProfileSessionManager) settings).updateImage(null, false);
                break;
        }

        // Reached by actions 2 to 7 and by any unknown action, which makes no call at all.
        return null;
    }


    public static BodyMeasurementJob createDiffJob(WeightMeasurement oldM, WeightMeasurement newM, String profileId, String tag) {
        // Only the date and value fields of the two entries are compared. A null body means no job
        // is built and the caller gets null.
        RequestBody rb = RequestFactory.buildRequest("", oldM, newM, "date", "value");
        if (rb == null) {
            return null;
        }

        // Action 2 targets the old entry's id.
        return (BodyMeasurementJob) BodyMeasurementJob.params(tag).setAction(2).setProfileId(profileId).withId(oldM.id).withResultCallback(rb).createJob();
    }

    public static BodyMeasurementJob createHeightJob(UserProfile oldProfile, UserProfile updated, String tag) {
        // Only a change in bodyMassIndex creates a job. That job posts the value as a new height
        // entry dated now, and because its type is height, syncWeight skips it.
        if (!EqualityUtils.objectsEqual(oldProfile.profileRecord.bodyMassIndex, updated.profileRecord.bodyMassIndex)) {
            return BodyMeasurementJob.params(tag).setProfileId(updated.id).setAction(1).setMeasurement(new WeightMeasurement("height", new Date(), updated.profileRecord.bodyMassIndex)).createJob();
        }
        return null;
    }

    public static class BodyMeasurementJobParams extends JobParamsBuilder {
        public String profileId;
        public String sourceId;
        public WeightMeasurement measurement;
        /**
         * 0 list, 1 create, 2 update, 3 delete, 4 and 5 set the after and before photo, 6 and 7
         * remove them; defaults to 0.
         */
        public int action;
        public Media media;


        public BodyMeasurementJobParams(String tag) {
            super(tag);
        }

        @Override
        public BodyMeasurementJob createJob() {
            return new BodyMeasurementJob(this);
        }

        public BodyMeasurementJobParams setAction(int action) {
            this.action = action;
            return this;
        }


        public BodyMeasurementJobParams setProfileId(String profileId) {
            this.profileId = profileId;
            return this;
        }

        public BodyMeasurementJobParams setMeasurement(WeightMeasurement measurement) {
            this.measurement = measurement;
            return this;
        }

        public BodyMeasurementJobParams setSourceId(String sourceId) {
            this.sourceId = sourceId;
            return this;
        }

        public BodyMeasurementJobParams setMedia(String cloudinaryId, int width, int height) {
            // Replaces any earlier media with a new one holding the given id and size.
            this.media = new Media();
            media.setCloudinaryId(cloudinaryId);
            media.setWidth(width);
            media.setHeight(height);
            return this;
        }
    }
}
