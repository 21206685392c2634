/*
 * Searches friends through ProfileApi.queryFriends and returns the data list from its response as
 * the job result.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.user.Profile;
import feedback.ResultHolder;
import app.api.request2.ProfileNamesRequest;
import app.util.EmptyUtils;

import java.util.List;

/**
 * Searches friends by name.
 */
public class QueryFriendsJob extends AuthenticatedJob<List<Profile>> {

    ProfileApi profileService;

    private final String query;

    public QueryFriendsJob(String query, String eventId) {
        super(eventId);
        this.query = query;
    }

    @Override
    protected ResultHolder<List<Profile>> createResultEvent() {
        return new ProfileNamesRequest(eventId);
    }

    @Override
    protected List<Profile> loadResult() {
        // A null or empty query sends null for both the query and the search fields. Otherwise the
        // query is matched against username, first_name and last_name.
        if (EmptyUtils.isEmptyString(query)) {
            return profileService.queryFriends(null, null).data;
        }
        return profileService.queryFriends(query, "username,first_name,last_name").data;
    }

}
