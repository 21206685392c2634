/*
 * Changes the user's email on the server and then updates the locally stored copy. loadResult
 * sends a JSON patch that replaces email on the user. When the project enables Magicline, it also
 * replaces address/email on the profile. BaseApp.getFlagCache() decides both where the user id is
 * read (prefs or profile info) and where the new email is stored (authDataStore or profile info).
 */
package de.lorletec.core.jobs.user;

import app.contract.AppConfig;

import app.prefs.AuthDataStore;

import app.json.PatchOperation;

import app.image.RequestFactory;

import de.lorletec.BaseApp;
import de.lorletec.core.api.service.UserService;
import de.lorletec.core.jobs.AuthenticatedJob;

import net.rentarex.VoidRequest;

import feedback.ResultHolder;

import java.util.Collections;

public class ChangeEmailJob extends AuthenticatedJob<Void> {

    UserService userService;
    AuthDataStore authDataStore;
    AppConfig settings;
    private final String newEmail;

    public ChangeEmailJob(String newEmail, String eventId) {
        super(eventId);
        this.newEmail = newEmail;
    }

    @Override
    protected ResultHolder<Void> createResultEvent() {
        // we return void here -just an empty response
        return new VoidRequest(eventId);
    }

    @Override
    protected Void loadResult() {
        final String userId = BaseApp.getFlagCache() ? prefs.getUserId() : settings.getProfileInfo().getUserId();
        userService.updateUser(userId, RequestFactory.toRequestBody(Collections.singletonList(PatchOperation.replace("email", newEmail))));
        if (settings.getProjectData().enableMagicline()) {
            userService.updateProfile(settings.getProfileId(), RequestFactory.toRequestBody(Collections.singletonList(PatchOperation.replace("address/email", newEmail))));
        }

        if (BaseApp.getFlagCache()) {
            authDataStore.setEmail(newEmail);
        } else {
            // Profile info is saved only when the stored email differs from the new one, so an
            // unchanged email causes no saveProfile call.
            if (!settings.getProfileInfo().getUserEmail().equals(newEmail)) {
                settings.getProfileInfo().setUserEmail(newEmail);
                settings.saveProfile();
            }
        }
        return null;
    }
}
