package app.api.request2;

import de.lorletec.core.model.user.AccessId;

import feedback.ResultHolder;

/**
 * Holds an AccessId result; typeId stays 0 unless the caller assigns it.
 */
public class AccessIdRequest extends ResultHolder<AccessId> {
    public int typeId;

    public AccessIdRequest(String url) {
        super(url);
    }
}
