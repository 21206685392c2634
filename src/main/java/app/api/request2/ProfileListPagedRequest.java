package app.api.request2;

import de.lorletec.core.model.user.Profile;

import feedback.ResultHolder;

import java.util.List;

/**
 * Holds a Profile list; page is set by the constructor but stays public and mutable.
 */
public class ProfileListPagedRequest extends ResultHolder<List<Profile>> {

    public int page;

    public ProfileListPagedRequest(int hashCode, int page, String requestId) {
        super(hashCode, requestId);
        this.page = page;
    }
}
