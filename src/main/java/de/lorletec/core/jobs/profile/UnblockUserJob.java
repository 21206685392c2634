/*
 * Unblocks one profile through ProfileService and stores the returned list of blocked profile ids
 * in the local profile info from settings. It then publishes that list in a
 * TaggedStringListRequest tagged with the unblocked id.
 */
package de.lorletec.core.jobs.profile;

import app.api.request2.TaggedStringListRequest;
import app.contract.AppConfig;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;
import feedback.ResultHolder;

import java.util.List;

public class UnblockUserJob extends AuthenticatedJob<List<String>> {

    ProfileService profileService;
    AppConfig settings;

    private String blockedProfileId;

    public UnblockUserJob(String blockId, String eventId) {
        super(eventId);
        this.blockedProfileId = blockId;
    }

    @Override
    protected ResultHolder<List<String>> createResultEvent() {
        return new TaggedStringListRequest(eventId, blockedProfileId);
    }

    @Override
    protected List<String> loadResult() {
        List<String> blockedProfiles = profileService.unblockUser(blockedProfileId);
        // Runs only after unblockUser returns, so if that call throws, the local blocking list is
        // left unchanged.
        settings.getProfileInfo().setBlocking(blockedProfiles, true, true);
        return blockedProfiles;
    }
}
