/*
 * Job that passes a search query, a sort key and the builder's fields, filter, page and limit to
 * ProfileService.getProfilesList. It delivers the resulting profiles in a
 * ProfileSuggestionRequest.
 */
package de.lorletec.core.jobs.profile;

import androidx.annotation.Keep;

import app.api.request2.ProfileSuggestionRequest;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.user.Profile;
import feedback.ResultHolder;

import java.util.List;

public class GetProfilesListJob extends AuthenticatedJob<List<Profile>> {

    protected ProfileService profileService;

    public static class GetProfilesListParams extends JobParamsBuilder<GetProfilesListJob> {
        public String query;
        public String sort;
    }

    @Keep
    public GetProfilesListJob(JobParamsBuilder jobParams) {
        super(jobParams);
    }

    @Override
    protected ResultHolder<List<Profile>> createResultEvent() {
        return new ProfileSuggestionRequest(page, eventId);
    }

    @Override
    protected List<Profile> loadResult() {
        // The public constructor accepts any JobParamsBuilder, but any builder other than
        // GetProfilesListParams makes this cast throw ClassCastException.
        GetProfilesListParams params = (GetProfilesListParams) jobParams;
        // query and sort stay null unless the caller assigns them.
        return profileService.getProfilesList(params.query, params.sort, params.fields, jobParams.filter, params.page, params.limit);
    }
}
