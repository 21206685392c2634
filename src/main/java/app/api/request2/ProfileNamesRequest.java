package app.api.request2;

import de.lorletec.core.model.user.Profile;

import feedback.ResultHolder;

import java.util.List;

/**
 * Holds a Profile list; it is built from a request id alone.
 */
public class ProfileNamesRequest extends ResultHolder<List<Profile>> {
    public ProfileNamesRequest(String requestId) {
        super(requestId);
    }
}
