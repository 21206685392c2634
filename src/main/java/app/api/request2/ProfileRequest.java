package app.api.request2;

import de.lorletec.core.model.user.Profile;

import feedback.ResultHolder;

/**
 * Holds a single Profile result; only the request tag is passed on.
 */
public class ProfileRequest extends ResultHolder<Profile> {
    public ProfileRequest(String requestTag) {
        super(requestTag);
    }
}
