/*
 * Uploads a video to shoutouts by passing the held Media to the activity service with the video
 * type, the shoutouts video folder and "member-stuff"; the result holder is a video UploadRequest.
 */
package de.lorletec.core.jobs.activity;

import activity.request.UploadRequest;

import app.upload2.MediaType;
import app.upload2.StorageFolder;

import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.media.Media;

import feedback.ResultHolder;

/**
 * Adds a video to shoutouts
 */
public class AddShoutoutsVideoJob extends AuthenticatedJob<Void> {
    private Media media;

    protected transient ActivityService activityService;

    public AddShoutoutsVideoJob(Media media) {
        // An empty event id is passed, so the result holder carries it too.
        super("");

        this.media = media;
    }

    @Override
    protected ResultHolder<Void> createResultEvent() {
        return new UploadRequest(MediaType.VIDEO, eventId);
    }

    @Override
    protected Void loadResult() {
        activityService.addShoutoutsMedia(media, MediaType.VIDEO, StorageFolder.SHOUTOUTS_VIDEO, "member-stuff");
        return null;
    }
}
