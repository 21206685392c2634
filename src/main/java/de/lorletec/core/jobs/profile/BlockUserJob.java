/*
 * loadResult sends blockedProfileId to ProfileService.blockUser and returns the server's list.
 * Before returning, it passes that same list to the stored profile info through setBlocking, with
 * both flags true.
 */
package de.lorletec.core.jobs.profile;

import app.contract.AppConfig;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;
import feedback.ResultHolder;
import app.api.request2.StringListRequest;

import java.util.List;

/**
 * Blocks a user and stores the returned blocked profile ids in the settings.
 */
public class BlockUserJob extends AuthenticatedJob<List<String>> {

    ProfileService profileService;

    AppConfig settings;

    /**
     * Fixed at construction, so each job blocks exactly this one profile.
     */
    private final String blockedProfileId;

    public BlockUserJob(String blockedProfileId, String eventId) {
        super(eventId);
        this.blockedProfileId = blockedProfileId;
    }

    @Override
    protected ResultHolder<List<String>> createResultEvent() {
        return new StringListRequest(eventId);
    }

    @Override
    protected List<String> loadResult() {
        List<String> result = profileService.blockUser(this.blockedProfileId);
        settings.getProfileInfo().setBlocking(result, true, true);
        return result;
    }

}
