/*
 * Builds one result that can hold the newest photomission image and a workout-of-the-day playlist.
 * Each part is loaded only when its constructor flag is set. Parts that are skipped or that return
 * nothing stay null in PhotomissionAndWodResult, which is published through
 * PhotomissionAndWodCallback.
 */
package de.lorletec.core.jobs.profile;

import javax.inject.Inject;

import app.core.ui.Language;
import de.lorletec.api.modelnoproguard.base.BaseTitleMediaModel;
import de.lorletec.core.api.RequestParams;
import de.lorletec.core.api.interfaces.NewsApi;
import de.lorletec.core.api.interfaces.PhotomissionApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.playlists.Playlist;
import de.lorletec.model.common.Image;
import de.lorletec.utils.ImageCompat;
import app.contract.AppConfig;
import app.util.EmptyUtils;
import feedback.ResultHolder;

import java.util.List;

public class PhotomissionAndWodJob extends AuthenticatedJob<PhotomissionAndWodJob.PhotomissionAndWodResult> {
    private final boolean loadPhotomissions;
    private final boolean loadWod;

    @Inject
    PhotomissionApi photomissionApi;
    @Inject
    NewsApi newsApi;
    @Inject
    AppConfig settings;
    @Inject
    Language language;

    public PhotomissionAndWodJob(boolean loadPhotomissions, boolean loadWod, String eventId) {
        super(eventId);

        this.loadPhotomissions = loadPhotomissions;
        this.loadWod = loadWod;
    }

    @Override
    protected ResultHolder<PhotomissionAndWodResult> createResultEvent() {
        return new PhotomissionAndWodCallback(eventId);
    }

    @Override
    protected PhotomissionAndWodResult loadResult() {
        PhotomissionAndWodResult result = new PhotomissionAndWodResult();
        // Mirrors the request flag, not whether any photomission was found, so it can be true
        // while photomissionImage stays null.
        result.photomissionEnabled = loadPhotomissions;
        if (loadPhotomissions) {
            RequestParams params = RequestParams.photomissions(settings);
            // Request values come from AppConfig through RequestParams.photomissions, with true as
            // the last argument on this first attempt.
            List<BaseTitleMediaModel> list = photomissionApi.getPhotomission(params.project, params.subProject, params.subSubProject, params.language, true).data;

            if (EmptyUtils.isEmptyCollection(list)) {
                // nothing found => retry with the flag cleared
                list = photomissionApi.getPhotomission(params.project, params.subProject, params.subSubProject, params.language, false).data;
            }
            if (!EmptyUtils.isEmptyCollection(list)) {
                // Only the first element is used, and null is passed as the converter's second
                // argument.
                result.photomissionImage = ImageCompat.fromPhotoChallengeImage(list.get(0).media, null);
                // Stores the first item's _id as the image's targetId, so the image points back to
                // that photomission.
                result.photomissionImage.targetId = list.get(0)._id;
            }
        }

        if (loadWod) {
            // Builds the playlist query from a fixed RequestParams rather than from settings.
            RequestParams params = new RequestParams(3, null);
            // Asks for playlists with the sort string "-created" and the arguments 1 and 1, in the
            // current Language code. Only the first element is kept.
            List<Playlist> wod = newsApi.getPlaylists(params.project, params.subProject, params.subSubProject, null, null, params.select, "-created", 1, 1, language.code).response;
            if (!EmptyUtils.isEmptyCollection(wod)) {
                result.workoutOfDay = wod.get(0);
            }
        }
        // Returned even when both flags are false, as an empty result with photomissionEnabled
        // false.
        return result;
    }

    public static class PhotomissionAndWodCallback extends ResultHolder<PhotomissionAndWodResult> {
        public PhotomissionAndWodCallback(String eventId) {
            super(eventId);
        }
    }

    public static class PhotomissionAndWodResult {
        public boolean photomissionEnabled;
        public Image photomissionImage;
        public Playlist workoutOfDay;

        public PhotomissionAndWodResult() {
        }
    }
}
