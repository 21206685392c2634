/*
 * Profile of a person in a livestream, built empty for Parceler, from a LivestreamUser, or from a
 * UserProfile with its ProfileRecord. getFullName picks a display name, and setAvatar derives
 * avatarUrl from media.
 */
package de.lorletec.core.model.courses;

import app.image.MediaImageUrls;
import app.db.adapter.ProfileRecord;
import app.util.EmptyUtils;

import de.lorletec.common.model.LivestreamUser;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaContainer;

import org.parceler.Parcel;

@Parcel
public class LivestreamProfile {
    public String id;
    public String username;
    public String avatarUrl;
    public MediaContainer media;
    public String first_name;
    public String last_name;

    public float hr;
    public Poi poi;


    public LivestreamProfile() {
        // mandatory empty constructor for Parceler
    }

    public String getFullName() {
        // Example: first name "Ann" with an empty last name gives "Ann"; when both are empty the
        // result is username, which may itself be null.
        if (EmptyUtils.isEmptyString(first_name) && EmptyUtils.isEmptyString(last_name)) return username;
        if (EmptyUtils.isEmptyString(first_name)) return last_name;
        if (EmptyUtils.isEmptyString(last_name)) return first_name;
        return first_name + " " + last_name;
    }

    /**
     * avatarUrl is overwritten only when media has a thumb; otherwise the old value stays. The URL
     * asks for a 200 by 200 JPEG built from the thumb's cloudinary name, id and size.
     */
    public void setAvatar() {
        if (media != null && media.getThumb() != null) {
            Media m = media.getThumb();
            avatarUrl = MediaImageUrls.buildImageUrlWithFormat(m.getCloudinaryName(), m.getCloudinaryId(), m.getWidth(), m.getHeight(), 200, 200, ".jpg");
        }
    }

    public LivestreamProfile(LivestreamUser user) {
        id = user.id;
        username = user.un;
        first_name = user.fn;
        last_name = user.ln;
        // When cid is empty, avatarUrl stays null; otherwise the URL is built with no cloud name
        // and with width and height of 0.
        if (!EmptyUtils.isEmptyString(user.cid)) {
            avatarUrl = MediaImageUrls.buildImageUrlWithFormat(null, user.cid, 0, 0, 200, 200, ".jpg");
        }
        // A Poi is made when either the title or the city is present, so one of the two may be
        // null.
        if (!EmptyUtils.isEmptyString(user.pt) || !EmptyUtils.isEmptyString(user.pc)) {
            poi = new Poi();
            poi.setTitle(user.pt);
            poi.setCity(user.pc);
        }
    }

    public LivestreamProfile(UserProfile user, ProfileRecord record) {
        id = user.id;
        username = user.username;
        first_name = user.firstName;
        last_name = user.lastName;
        avatarUrl = user.avatarUrl;
        // Same rule as above, with the title and city taken from the ProfileRecord instead of the
        // user.
        if (!EmptyUtils.isEmptyString(record.city) || !EmptyUtils.isEmptyString(record.title)) {
            poi = new Poi();
            poi.setTitle(record.title);
            poi.setCity(record.city);
        }
    }

}
