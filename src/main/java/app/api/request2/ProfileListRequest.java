package app.api.request2;

import de.lorletec.core.model.user.Profile;

import feedback.ResultHolder;

import java.util.List;

/**
 * Holds a Profile list; hash code and url are passed on unchanged.
 */
public class ProfileListRequest extends ResultHolder<List<Profile>> {

    public ProfileListRequest(int hashCode, String url) {
        super(hashCode, url);
    }
}
