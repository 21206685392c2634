package app.api.request2;

import de.lorletec.core.model.user.ProfileEvent;

import feedback.ResultHolder;

import java.util.List;

/**
 * Holds a ProfileEvent list; limit stays 0 until the caller assigns it.
 */
public class ProfileEventsRequest extends ResultHolder<List<ProfileEvent>> {
    public int limit;

    public ProfileEventsRequest(int hashId, String url) {
        super(hashId, url);
    }
}
