/*
 * Pairs a profile with a membership status string inherited from BaseStatusStrModel and tests that
 * string against InvitationStatus names.
 */
package app.model3;

import de.lorletec.api.modelnoproguard.base.BaseStatusStrModel;
import de.lorletec.api.modelnoproguard.profile.SimpleProfile;

import com.google.gson.annotations.SerializedName;

public class GroupMembership extends BaseStatusStrModel {

    @SerializedName("profile")
    public SimpleProfile profile;

    /**
     * Case-sensitive match on the enum name; a null status gives false.
     */
    public boolean isAccepted() {
        return InvitationStatus.accepted.name().equals(status);
    }

    public boolean isInvited() {
        return InvitationStatus.invited.name().equals(status);
    }
}
