/*
 * Loads one page of attended-media user activities for the given poi, using the page and limit
 * stored by the base constructor. It returns them in an ActivityListDayRequest holder that carries
 * the same page number and event id.
 */
package de.lorletec.core.jobs.activity;

import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.useractivity.UserActivity;
import feedback.ResultHolder;
import activity.request.ActivityListDayRequest;

import java.util.List;

public class AttendedMediaJob extends AuthenticatedJob<List<UserActivity>> {

    /**
     * Stays null until AttendedMediaJobInjector sets it.
     */
    protected transient ActivityService activityService;
    private String poi;

    public AttendedMediaJob(String poi, Integer page, Integer limit, String eventId) {
        super(page, limit, eventId);
        this.poi = poi;
    }

    @Override
    protected ResultHolder<List<UserActivity>> createResultEvent() {
        return new ActivityListDayRequest(page, eventId);
    }

    @Override
    protected List<UserActivity> loadResult() {
        return activityService.getAttendedMedia(poi, page, limit);
    }
}
