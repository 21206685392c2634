/*
 * Adds a photo to a POI as an authenticated job. The constructor captures the POI id, activity
 * type, public id, body text and file path, and loadResult passes them unchanged to
 * poiService.addPhoto. The result type is Void, so the AddPoiPhotoRequest holder carries only the
 * eventId.
 */
package de.lorletec.core.jobs.poi;

import request.AddPoiPhotoRequest;
import app.model.ObjectType;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.jobs.AuthenticatedJob;
import feedback.ResultHolder;

public class AddPoiPhotoJob extends AuthenticatedJob<Void> {
    /**
     * transient keeps the service out of Java serialization of the job; it is supplied through
     * AddPoiPhotoJobInjector.
     */
    protected transient PoiService poiService;

    private String poiId;
    private ObjectType activityApiType;
    private String bodyStr;
    private String filePath;
    private String publicId;

    public AddPoiPhotoJob(String id, ObjectType activityApiType, String publicId, String bodyStr, String filePath, String eventId) {
        super(eventId);
        this.poiId = id;
        this.activityApiType = activityApiType;
        this.publicId = publicId;
        this.bodyStr = bodyStr;
        this.filePath = filePath;
    }

    @Override
    protected ResultHolder<Void> createResultEvent() {
        return new AddPoiPhotoRequest(eventId);
    }

    @Override
    protected Void loadResult() {
        poiService.addPhoto(poiId, activityApiType, publicId, bodyStr, filePath);
        return null;
    }
}
