/*
 * A participant of a vacation, stored with DBFlow, carried in parcels via Parceler and mapped by
 * Gson, where the JSON key "profile" fills profileId. Each constructor fixes status by its source:
 * a Profile gives not_invited, explicit values give accepted, and a GroupMembership maps its own
 * status string.
 */
package de.lorletec.core.model.vacation;

import static app.image.MediaImageUrls.getContainerThumbUrl;
import static app.util.EmptyUtils.isEmptyCollection;

import com.raizlabs.android.dbflow.annotation.ColumnIgnore;
import com.raizlabs.android.dbflow.structure.BaseModel;

import com.google.gson.annotations.SerializedName;

import de.lorletec.core.model.user.Profile;

import app.model3.GroupMembership;
import app.model3.InvitationStatus;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

/**
 * Cacheable profile model
 */
@Parcel //we need to set the @Parcel annotation for Parceler to work
public class VacationProfile extends BaseModel {

    @ColumnIgnore
    public transient boolean newUser;

    public String avatarUrl;

    @SerializedName("profile")
    public String profileId;

    public String vacationId;

    public String username;

    public InvitationStatus status;

    //used by Parceler
    public VacationProfile() {
    }

    private void fill(Profile m) {
        this.profileId = m.getId();
        this.avatarUrl = getContainerThumbUrl(m.getMedia());
        this.username = m.getUsername();
    }


    /**
     * Never returns null: null or empty input gives an empty list, otherwise one not_invited
     * profile per Profile, all sharing vacationId.
     */
    public static ArrayList<VacationProfile> fromList(List<Profile> participants, String vacationId) {
        ArrayList<VacationProfile> goingIbns = new ArrayList<>();
        if (!isEmptyCollection(participants)) {
            for (Profile m : participants) {
                VacationProfile ue = new VacationProfile(m, vacationId);
                goingIbns.add(ue);
            }
        }
        return goingIbns;
    }

    public VacationProfile(Profile m, String vacationId) {
        fill(m);
        this.vacationId = vacationId;
        this.status = InvitationStatus.not_invited;
    }

    public VacationProfile(String profile, String name, String avatar) {
        this.profileId = profile;
        this.username = name;
        this.avatarUrl = avatar;
        this.status = InvitationStatus.accepted;
    }

    /**
     * A membership without a profile leaves id, avatar and name null, but vacationId and status
     * are still set.
     */
    public VacationProfile(GroupMembership gm, String id, int thumbSize) {
        if (gm.profile != null) {
            this.profileId = gm.profile._id;
            this.avatarUrl = gm.profile.getThumb(thumbSize);
            this.username = gm.profile.username;
        }

        this.vacationId = id;
        this.status = InvitationStatus.fromName(gm.status);
    }
}
