/*
 * Job that holds the details of a single media upload, fixed in its constructor, and hands them
 * all to ProfileService.uploadUserMedia. The returned Media is delivered in a MediaRequest2 keyed
 * by the event id.
 */
package de.lorletec.core.jobs.profile;

import app.api.request2.MediaRequest2;
import app.upload2.MediaType;
import app.upload2.StorageFolder;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.media.Media;
import feedback.ResultHolder;

public class UploadUserMediaJob extends AuthenticatedJob<Media> {

    private String cloudinaryId;
    private String source;
    private String filePath;
    private MediaType mediaType;
    private String parent;
    private String comment;
    private StorageFolder mediaUploadTypeEnum;

    /**
     * The argument order here differs from the service call's. Here source and filePath follow the
     * id, while uploadUserMedia takes parent and comment right after it, so keep the two orders
     * matched when adding parameters.
     */
    public UploadUserMediaJob(String cloudinaryId,
                              String source,
                              String filePath,
                              MediaType mediaType,
                              String parent,
                              String comment,
                              StorageFolder mediaUploadTypeEnum,
                              String eventId) {

        super(eventId);
        this.cloudinaryId = cloudinaryId;
        this.mediaType = mediaType;
        this.parent = parent;
        this.comment = comment;
        this.mediaUploadTypeEnum = mediaUploadTypeEnum;
        this.source = source;
        this.filePath = filePath;
    }

    /**
     * Transient, so Java serialization of the job leaves it out. UploadUserMediaInjector assigns
     * it before the job runs.
     */
    protected transient ProfileService profileService;

    @Override
    protected ResultHolder<Media> createResultEvent() {
        return new MediaRequest2(eventId);
    }

    @Override
    protected Media loadResult() {
        return profileService.uploadUserMedia(cloudinaryId, parent, comment, mediaType, source, filePath, mediaUploadTypeEnum);
    }

}
