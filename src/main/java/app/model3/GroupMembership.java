package app.model3;

import de.lorletec.api.modelnoproguard.base.BaseStatusStrModel;
import de.lorletec.api.modelnoproguard.profile.SimpleProfile;

public class GroupMembership extends BaseStatusStrModel {

    @B5.c_2("profile")
    public SimpleProfile profile;

    /**
     * Status must equal the enum constant name exactly, such as "accepted"; a null status gives
     * false.
     */
    public boolean isAccepted() {
        return InvitationStatus.accepted.name().equals(status);
    }

    public boolean isInvited() {
        return InvitationStatus.invited.name().equals(status);
    }
}
