/*
 * Loads a page of user activities through ActivityService and reduces them to the distinct
 * profiles that own them. The list is published in a ProfileSearchRequest for the same page and
 * event id. The service field is filled from outside through ActivityServiceInjector, so it must
 * hold a value before loadResult runs.
 */
package de.lorletec.core.jobs.profile;

import app.api.request2.ProfileSearchRequest;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;
import feedback.ResultHolder;

import java.util.ArrayList;
import java.util.List;

public class ActivityProfilesJob extends AuthenticatedJob<List<Profile>> {
    private final ActivityApi.ActivityRequest activityRequest;

    protected transient ActivityService activityService;

    public ActivityProfilesJob(ActivityApi.ActivityRequest activityRequest, Integer page, Integer limit, String eventId) {
        super(page, limit, eventId);
        this.activityRequest = activityRequest;
    }

    @Override
    protected ResultHolder<List<Profile>> createResultEvent() {
        return new ProfileSearchRequest(page, eventId);
    }

    @Override
    protected List<Profile> loadResult() {
        List<UserActivity> items = activityService.getListWithFlags(activityRequest, page, limit);
        List<Profile> result = new ArrayList<>();
        for (UserActivity activity : items) {
            // Skips activities without an owner and owners already added. contains relies on
            // Profile.equals, and first-seen order is kept: owners A, null, B, A give [A, B].
            if (activity.getReferences().getOwner() != null && !result.contains(activity.getReferences().getOwner())) {
                result.add(activity.getReferences().getOwner());
            }
        }
        return result;
    }
}
