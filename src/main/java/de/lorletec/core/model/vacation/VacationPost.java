/*
 * Vacation data carrying a References block, from which display values are derived on demand.
 * Owner name and avatar, POI title and participant profiles are computed on the first getter call
 * and cached in the transient fields. Two copy constructors build a post from another post or from
 * a stored Vacation.
 */
package de.lorletec.core.model.vacation;

import static app.util.EmptyUtils.isEmptyCollection;
import static app.util.EmptyUtils.isEmptyString;

import android.content.res.Resources;

import de.lorletec.core.model.References;
import de.lorletec.core.model.base.BaseTitleMediaModel;
import de.lorletec.core.model.user.Profile;

import app.model3.GroupMembership;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class VacationPost {


    public String id;

    public String title;

    public String owner;

    public String poi;

    public String destination;

    public Date trip_start;

    public Date trip_end;

    public String project;

    /**
     * Participant ids; getParticipantProfiles builds profiles from references, not from this list.
     */
    public List<String> participants;

    public References references;

    public transient List<VacationProfile> participantsProfiles;

    public transient String poiTitle;

    public transient String ownerName;

    public transient String ownerAvatar;

    public VacationPost(String owner) {
        this.owner = owner;
    }

    /**
     * The owner comes first as a bare Profile made from its id, followed by one Profile per cached
     * participant profile; if profiles were never built, only the owner is returned.
     */
    public ArrayList<Profile> getAllParticipants() {
        ArrayList<Profile> participants = new ArrayList<>();
        participants.add(new Profile(owner));
        if (!isEmptyCollection(participantsProfiles)) {
            for (VacationProfile vp : participantsProfiles) {
                participants.add(Profile.create(vp.profileId, vp.username, vp.avatarUrl));
            }
        }
        return participants;
    }

    /**
     * Both owner getters fill name and avatar together from the references owner, so the first
     * call to either caches both; here the avatar uses getAvatar(0), whereas
     * Vacation(VacationPost) uses getContainerThumbUrl.
     */
    public String getOwnerAvatar() {
        if (ownerAvatar == null && references != null) {
            Profile owner = references.getOwner();
            this.ownerName = owner.getUsername();
            this.ownerAvatar = owner.getAvatar(0);
        }
        return ownerAvatar;
    }

    public String getOwnerName() {
        if (ownerName == null && references != null) {
            Profile op = references.getOwner();
            this.ownerName = op.getUsername();
            this.ownerAvatar = op.getAvatar(0);
        }
        return ownerName;
    }


    /**
     * null means not built yet. Once built, the list is cached even when empty, and thumbSize on
     * later calls is ignored. Without participant references the result stays null and is retried
     * on the next call. Memberships with status "left" are skipped.
     */
    public List<VacationProfile> getParticipantProfiles(int thumbSize) {
        if (participantsProfiles == null) {
            if (references != null && references.participants != null) {

                participantsProfiles = new ArrayList<>(references.participants.size());
                for (GroupMembership gm : references.participants) {
                    if ("left".equals(gm.status)) {
                        continue;
                    }
                    VacationProfile vp = new VacationProfile(gm, id, thumbSize);
                    participantsProfiles.add(vp);

                }
            }
        }
        return participantsProfiles;
    }

    /**
     * Joins usernames with commas and skips null entries, so profiles named ann, null and bo give
     * "ann,bo"; it returns "" when profiles were never built.
     */
    public String getParticipantsAsStr() {
        if (isEmptyCollection(participantsProfiles)) {
            return "";
        }
        Iterator<VacationProfile> it = participantsProfiles.iterator();
        StringBuilder b = new StringBuilder();
        while (it.hasNext()) {
            VacationProfile vp = it.next();
            if (vp == null) {
                continue;
            }
            if (b.length() > 0) {
                b.append(",");
            }
            b = b.append(vp.username);
        }
        return b.toString();
    }

    public String getPoiTitle() {
        // A null title is looked up again on every call while references hold no POI.
        if (poiTitle == null && references != null) {
            BaseTitleMediaModel poi = references.getPoi();
            if (poi != null) {
                this.poiTitle = poi.getTitle();
            }
        }
        return poiTitle;
    }

    /**
     * id is a string resource used as the fallback when title is empty.
     */
    public String getTitleCompat(Resources res, int id) {
        if (isEmptyString(title)) {
            return res.getString(id);
        }
        return title;
    }

    /**
     * Lists are copied into new ArrayLists, so adding to or removing from one post leaves the
     * other alone, though the elements are shared. references, project, ownerName and ownerAvatar
     * are not copied, so the owner getters return null here.
     */
    public VacationPost(VacationPost post) {
        this.id = post.id;
        this.owner = post.owner;
        this.poi = post.poi;
        this.poiTitle = post.poiTitle;
        this.title = post.title;
        this.destination = post.destination;
        this.trip_start = post.trip_start;
        this.trip_end = post.trip_end;
        if (post.participants != null) {
            this.participants = new ArrayList<>(post.participants);
        }
        if (post.participantsProfiles != null) {
            this.participantsProfiles = new ArrayList<>(post.participantsProfiles);
        }
    }

    /**
     * The stored participants become participantsProfiles, while the id list and references stay
     * null.
     */
    public VacationPost(Vacation old) {
        this.id = old.id;
        this.owner = old.owner;
        this.poi = old.poi;
        this.title = old.title;
        this.poiTitle = old.poiTitle;
        this.destination = old.destination;
        this.trip_start = old.trip_start;
        this.trip_end = old.trip_end;
        if (!isEmptyCollection(old.participants)) {
            this.participantsProfiles = new ArrayList<>(old.participants);
        }
    }
}
