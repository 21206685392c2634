/*
 * Uploads one image to shoutouts. The constructor keeps title, description, public id, source and
 * file path. loadResult passes them to the activity service along with the image media type, the
 * shoutouts image storage folder and "member-stuff". The public id also serves as the event id,
 * and the result holder is an image UploadRequest.
 */
package de.lorletec.core.jobs.activity;

import activity.request.UploadRequest;

import app.upload2.MediaType;
import app.upload2.StorageFolder;

import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.jobs.AuthenticatedJob;

import feedback.ResultHolder;

/**
 * Adds an image to shoutouts
 */
public class AddShoutoutsImageJob extends AuthenticatedJob<Void> {
    private final String title;
    private final String description;
    private final String publicId;
    private final String source;
    private final String filePath;

    protected transient ActivityService activityService;

    public AddShoutoutsImageJob(String title, String description, String publicId, String source, String filePath) {
        // The public id is passed on as the event id of this job.
        super(publicId);

        this.title = title;
        this.description = description;
        this.publicId = publicId;
        this.source = source;
        this.filePath = filePath;
    }

    @Override
    protected ResultHolder<Void> createResultEvent() {
        return new UploadRequest(MediaType.IMAGE, eventId);
    }

    @Override
    protected Void loadResult() {
        activityService.addShoutoutsMedia(title, description, publicId, source, filePath, MediaType.IMAGE,
				StorageFolder.SHOUTOUTS_IMAGE, "member-stuff");
        return null;
    }
}
