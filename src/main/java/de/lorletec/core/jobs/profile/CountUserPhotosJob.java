/*
 * Job that asks ProfileService how many photos the user with the given id has, and delivers the
 * count in an IntegerRequest.
 */
package de.lorletec.core.jobs.profile;

import app.api.request2.IntegerRequest;
import app.util.EmptyUtils;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;
import feedback.ResultHolder;

public class CountUserPhotosJob extends AuthenticatedJob<Integer> {

    private final String id;

    public CountUserPhotosJob(String id, String eventId) {
        super(eventId);
        this.id = id;
    }

    protected transient ProfileService profileService;

    @Override
    protected ResultHolder<Integer> createResultEvent() {
        return new IntegerRequest(eventId);
    }

    @Override
    protected Integer loadResult() {
        // An id that EmptyUtils reports as empty skips the service call and yields 0.
        return EmptyUtils.isEmptyString(id) ? 0 : profileService.countUserPhotos(id);
    }
}
