/*
 * Job that loads one of two Poi member lists, chosen by the mode in GetPoiMembersParams. It
 * delivers the list in a ProfileListPagedRequest that carries the page and that same mode.
 */
package de.lorletec.core.jobs.profile;

import androidx.annotation.Keep;

import app.api.request2.ProfileListPagedRequest;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.user.Profile;
import feedback.ResultHolder;

import java.util.List;

public class GetPoiMembersJob extends AuthenticatedJob<List<Profile>> {

    protected ProfileService profileService;

    @Override
    protected ResultHolder<List<Profile>> createResultEvent() {
        return new ProfileListPagedRequest(page, ((GetPoiMembersParams) jobParams).mode, eventId);
    }

    @Override
    protected List<Profile> loadResult() {
        // mode 0 loads present members, mode 2 incoming ones
        switch (((GetPoiMembersParams) jobParams).mode) {
            case 2:
                // Incoming members are looked up by the id alone, while present members receive
                // the whole params object.
                return profileService.getIncomingPoiMembers(jobParams.id);
            case 0:
                return profileService.getPresentPoiMembers(jobParams);
        }
        // Any other mode, such as 1, falls through to here and gives a null result.
        return null;
    }

    @Keep
    private GetPoiMembersJob(JobParamsBuilder jobParams) {
        super(jobParams);
    }

    public static class GetPoiMembersParams extends JobParamsBuilder<GetPoiMembersJob> {

        /**
         * Left unset, it stays 0 and selects present members.
         */
        public int mode;

        @Override
        public GetPoiMembersJob createJob() {
            return new GetPoiMembersJob(this);
        }
    }
}
