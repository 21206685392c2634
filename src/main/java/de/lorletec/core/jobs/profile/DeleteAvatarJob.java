/*
 * Authenticated job that calls ProfileService.deleteAvatar() and returns no value. Its outcome is
 * reported through an EmptyRequest result holder that carries only the job's eventId.
 */
package de.lorletec.core.jobs.profile;

import app.api.request2.EmptyRequest;
import app.contract.AppConfig;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;

import feedback.ResultHolder;

public class DeleteAvatarJob extends AuthenticatedJob<Void> {

    ProfileService profileService;

    @Override
    protected ResultHolder<Void> createResultEvent() {
        return new EmptyRequest(eventId);
    }

    @Override
    protected Void loadResult() {
        profileService.deleteAvatar();
        return null;
    }

    AppConfig settings;

}
