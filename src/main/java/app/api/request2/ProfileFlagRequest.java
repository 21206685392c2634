package app.api.request2;

import de.lorletec.core.model.user.Profile;

import feedback.ResultHolder;

/**
 * Holds a Profile; enabled is a nullable Boolean and stays null until assigned.
 */
public class ProfileFlagRequest extends ResultHolder<Profile> {

    public ProfileFlagRequest(String requestId) {
        super(requestId);
    }

    public Boolean enabled;
}
