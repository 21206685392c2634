/*
 * A local, parcelable record of a vacation, built from a VacationPost and stored with DBFlow along
 * with its VacationProfile participants; it also yields avatar items for display. In storage,
 * participants are linked to the vacation only through each profile's vacationId, which the save
 * paths set from id. getParticipants falls back to a database query on that column when the list
 * in memory is empty. On tablets, as reported by BaseApp.isTablet, the save paths only set that
 * link and skip writing, and updateParticipant skips saving newly invited profiles.
 * Vacation$$Parcelable carries the public fields and needs the no-argument constructor.
 */
package de.lorletec.core.model.vacation;

import static app.image.MediaImageUrls.getContainerThumbUrl;
import static app.util.EmptyUtils.isEmptyCollection;
import static app.util.EmptyUtils.isEmptyString;

import avatars.AvatarAdapter;

import app.util.EqualityUtils;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import de.lorletec.BaseApp;
import de.lorletec.core.model.References;
import de.lorletec.core.model.user.Profile;

import app.model3.InvitationStatus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.parceler.Parcel;

@Parcel //we need to set the @Parcel annotation for Parceler to work
public class Vacation extends BaseModel {

    public String id;

    public String owner;

    public String poi;

    public String title;

    public Date trip_start;

    public Date trip_end;

    public String destination;

    public List<VacationProfile> participants;

    public String poiTitle;

    //Owners name
    public String ownerName;

    public String ownerAvatar;

    /**
     * Plain participant ids set by the five-argument constructor; they are kept apart from
     * participants.
     */
    public List<String> participantsStrs;

    //used by Parceler
    public Vacation() {
    }

    /**
     * Returns null, not an empty list, for null or empty input; otherwise it returns one Vacation
     * per post, in order.
     */
    public static List<Vacation> fromVacationsExtended(List<VacationPost> vacations) {
        if (isEmptyCollection(vacations)) {
            return null;
        }

        ArrayList<Vacation> vacationsList = new ArrayList<>(vacations.size());
        for (VacationPost post : vacations) {
            vacationsList.add(new Vacation(post));
        }
        return vacationsList;
    }

    public Vacation(String owner, Date tripStart, Date tripEnd, String destination, ArrayList<String> participantsStrs) {
        this.trip_end = tripEnd;
        this.trip_start = tripStart;
        this.owner = owner;
        this.destination = destination;
        this.participantsStrs = participantsStrs;
    }

    public Vacation(VacationPost post) {
        // A null post leaves every field null, so isEmpty() then reports true.
        if (post == null) {
            return;
        }
        this.id = post.id;
        this.owner = post.owner;
        this.poi = post.poi;
        this.poiTitle = post.getPoiTitle();
        this.title = post.title;
        References refs = post.references;
        // Owner name and avatar come only from the references block; without it they stay null.
        if (refs != null) {
            Profile owner = refs.getOwner();
            this.ownerName = owner.getUsername();
            this.ownerAvatar = getContainerThumbUrl(owner.getMedia());
        }

        this.destination = post.destination;
        this.trip_start = post.trip_start;
        this.trip_end = post.trip_end;
        if (!isEmptyCollection(post.participants)) {
            // The guard checks the post's id list, but the profiles themselves are built from its
            // references with thumb size 0 and copied into a new list.
            this.participants = new ArrayList<>(post.getParticipantProfiles(0));
        }
    }

    /**
     * When myId is not the owner, the owner comes first and the participant whose profileId equals
     * myId is dropped; when myId is the owner, the owner is not added and every participant is
     * kept. For example, owner A with participants [B, C] gives [A, C] for myId B and [B, C] for
     * myId A.
     */
    public ArrayList<AvatarAdapter.AvatarItem> getGoingWith(String myId) {
        // getParticipants may reload from the database, which fills participants before the loop
        // below reads the field directly.
        if (isEmptyCollection(getParticipants())) {
            return new ArrayList<>();
        }
        ArrayList<AvatarAdapter.AvatarItem> going = new ArrayList<>(participants.size());
        // when the owner is not me, I am skipped among the participants
        boolean isOwner = true;
        if (!owner.equals(myId)) {
            AvatarAdapter.AvatarItem item = new AvatarAdapter.AvatarItem(owner, ownerAvatar, ownerName);
            going.add(item);
            isOwner = false;
        }
        for (VacationProfile profile : participants) {
            if (isOwner || !profile.profileId.equals(myId)) {
                AvatarAdapter.AvatarItem item = new AvatarAdapter.AvatarItem(profile);
                going.add(item);
            }
        }
        return going;
    }


    /**
     * A null or empty list triggers a query for profiles whose vacationId equals id; the result
     * replaces the field, even if it is still empty.
     */
    public List<VacationProfile> getParticipants() {
        if (isEmptyCollection(participants)) {
            reloadParticipant();
        }
        return participants;
    }

    public boolean isEmpty() {
        // A vacation without an id counts as empty, such as one built from a null post.
        return isEmptyString(id);
    }

    public void reloadParticipant() {
        participants = SQLite.select().from(VacationProfile.class).where(VacationProfile_Table.vacationId.eq(id)).queryList();
    }

    /**
     * On phones, every stored Vacation and VacationProfile row is deleted first; participants are
     * then linked and saved before the vacation itself. That leaves this vacation as the only one
     * stored at that point. On tablets nothing is written and only vacationId is set.
     */
    public Vacation saveClean() {
        if (BaseApp.isTablet()) {
            if (participants != null) {
                for (VacationProfile vaction : participants) {
                    vaction.vacationId = id;
                }
            }
            return this;
        }
        //delete all stored vacations and their participants
        Delete.tables(Vacation.class, VacationProfile.class);

        if (participants != null) {
            for (VacationProfile vaction : participants) {
                vaction.vacationId = id;
                vaction.save();
            }
        }
        save();
        return this;
    }

    public Vacation updateClean() {
        // Delegates to saveClean(), including the table wipe on phones.
        return saveClean();
    }

    /**
     * Takes only poiTitle, when it is not empty, and matching participants from the post. Each
     * local participant is replaced by the post's profile with the same profileId; unmatched ones
     * stay, and no profiles are added.
     */
    public void updateFromSource(VacationPost post) {
        if (post == null) {
            return;
        }

        if (!isEmptyString(post.poiTitle)) {
            this.poiTitle = post.poiTitle;
        }

        if (!isEmptyCollection(participants)) {
            for (int i = 0; i < participants.size(); i++) {
                VacationProfile vacationProf = participants.get(i);
                for (VacationProfile vacProfCache : post.participantsProfiles) {
                    if (EqualityUtils.stringsEqual(vacProfCache.profileId, vacationProf.profileId)) {
                        participants.set(i, vacProfCache);
                        break;
                    }
                }
            }
        }
    }

    /**
     * The code decides the action. invited appends vp and saves it except on tablets. kicked
     * removes and deletes the first participant whose profileId equals profile. accepted sets that
     * participant's status and saves it. Any other code changes nothing beyond creating an empty
     * list.
     */
    public void updateParticipant(VacationProfile vp, String profile, InvitationStatus code) {
        if (participants == null) {
            participants = new ArrayList<>();
        }
        if (code == InvitationStatus.invited) {
            if (!BaseApp.isTablet()) {
                vp.save();
            }
            participants.add(vp);
        } else if (code == InvitationStatus.kicked) {
            for (VacationProfile cp : participants) {
                if (cp.profileId.equals(profile)) {
                    // The break right after remove means the for-each iterator is never advanced
                    // over the changed list.
                    participants.remove(cp);
                    cp.delete();
                    break;
                }
            }
        } else if (code == InvitationStatus.accepted) {
            for (VacationProfile cp : participants) {
                if (cp.profileId.equals(profile)) {
                    cp.status = code;
                    cp.save();
                    break;
                }
            }
        }
    }

    /**
     * true runs the full saveClean(); false only links participants to id in memory, like the
     * tablet path.
     */
    public Vacation saveClean(boolean save) {
        if (save) {
            return saveClean();
        }
        if (participants != null) {
            for (VacationProfile vaction : participants) {
                vaction.vacationId = id;
            }
        }
        return this;
    }
}
