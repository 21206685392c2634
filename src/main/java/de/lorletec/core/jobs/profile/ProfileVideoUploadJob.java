/*
 * Uploads the given Media as a video into the profile videos folder through ProfileService, then
 * publishes the returned Media in a MediaItemRequest event.
 */
package de.lorletec.core.jobs.profile;

import javax.inject.Inject;

import app.api.request2.MediaItemRequest;
import app.upload2.MediaType;
import app.upload2.StorageFolder;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.media.Media;
import feedback.ResultHolder;

public class ProfileVideoUploadJob extends AuthenticatedJob<Media> {
    private final Media source;

    @Inject
    protected transient ProfileService profileService;

    public ProfileVideoUploadJob(Media source, String eventId) {
        super(eventId);

        this.source = source;
    }

    @Override
    protected ResultHolder<Media> createResultEvent() {
        return new MediaItemRequest(eventId);
    }

    @Override
    protected Media loadResult() {
        // MediaType.VIDEO and StorageFolder.PROFILE_VIDEOS are fixed, and source is passed exactly
        // as stored at construction.
        return profileService.uploadUserMedia(MediaType.VIDEO, source, StorageFolder.PROFILE_VIDEOS);
    }
}
