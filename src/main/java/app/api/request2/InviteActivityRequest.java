package app.api.request2;

import de.lorletec.core.model.type.InviteType;
import de.lorletec.core.model.useractivity.UserActivity;

import feedback.ResultHolder;

/**
 * Holds one UserActivity; inviteType is stored alongside the url passed on.
 */
public class InviteActivityRequest extends ResultHolder<UserActivity> {

    public InviteType inviteType;

    public InviteActivityRequest(InviteType inviteType, String url) {
        super(url);
        this.inviteType = inviteType;
    }
}
