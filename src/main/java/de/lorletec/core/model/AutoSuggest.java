/*
 * Holds one mention or tag suggestion, identified by id and type and shown by its title. It
 * converts from profiles and POIs, tag entries, stored custom tags and mention spans, and back to
 * tag entries. toAutoSuggest collects the POIs and profiles referenced by a UserActivity, while
 * toRelations goes the other way and sorts a suggestion list into the id lists of a Relations
 * object by type. The parcel wrapper assigns the public fields directly, so they must stay
 * accessible and non-final.
 */
package de.lorletec.core.model;

import app.json.AutoSuggestEntry;

import app.util.EmptyUtils;

import app.text.MentionSpan;

import de.lorletec.api.model.AutoSuggestType;
import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.api.modelnoproguard.activity.Relations;
import de.lorletec.core.db.model.CustomTag;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class AutoSuggest {
    public String refId;
    public String id;
    public String title;
    public String username;
    public AutoSuggestType type;

    public AutoSuggest() {
    }

    /**
     * Is anyone of poi/profile types
     */
    public AutoSuggest(BaseModel obj) {
        // Sets id for any model, but type, title and refId only for a Profile (title and refId
        // both from the username) or a Poi; any other model leaves them null.
        id = obj.getId();
        if (obj instanceof Profile) {
            Profile p = (Profile) obj;
            String username = p.getUsername();
            refId = username;
            type = AutoSuggestType.profile;
            title = username;

        } else if (obj instanceof Poi) {
            Poi poi = (Poi) obj;
            refId = poi.refId;
            type = AutoSuggestType.poi;
            title = poi.getTitle();
        }
    }

    public AutoSuggest(AutoSuggestEntry e) {
        id = e.text;
        title = e.subtitle;
        type = AutoSuggestType.tag;
    }

    public AutoSuggest(CustomTag tag) {
        id = tag.id;
        refId = tag.refId;
        title = tag.tag;
        type = AutoSuggestType.tag;
    }

    public AutoSuggest(MentionSpan ms) {
        id = ms.id;
        refId = ms.refId;
        title = ms.title;
        // MentionSpan stores the type as an int: 1 maps to profile, 2 to poi and 3 to tag, and any
        // other value leaves type null.
        switch (ms.type) {
            case 1:
                type = AutoSuggestType.profile;
                break;

            case 2:
                type = AutoSuggestType.poi;
                break;

            case 3:
                type = AutoSuggestType.tag;
                break;
        }
    }

    /**
     * title must be non-null here, because its lower-cased form becomes alternateText; refId and
     * username are not carried over.
     */
    public AutoSuggestEntry asTag() {
        AutoSuggestEntry e  = new AutoSuggestEntry();
        e.text = id;
        e.subtitle = title;
        e.alternateText = e.subtitle.toLowerCase();
        e.suggestType = type;
        return e;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AutoSuggest)) return false;
        AutoSuggest that = (AutoSuggest) o;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (username != null ? !username.equals(that.username) : that.username != null) return false;
        if (type != that.type) return false;
        return id != null ? id.equals(that.id) : that.id == null;
    }

    @Override
    public int hashCode() {
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (username != null ? username.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        return result;
    }

    /**
     * Returns null when the activity, its references or their relation objects are absent, and
     * also when both the POI and profile lists are empty. Otherwise POIs come first, then
     * profiles, each in list order.
     */
    public static ArrayList<AutoSuggest> toAutoSuggest(UserActivity a) {
        if (a == null || a.getReferences() == null || a.getReferences().getRelationsObjects() == null) return null;

        RelationsObjects objs = a.getReferences().getRelationsObjects();
        ArrayList<AutoSuggest> res = null;

        if (!EmptyUtils.isEmptyCollection(objs.getPois()) || !EmptyUtils.isEmptyCollection(objs.getProfiles())) {
            res = new ArrayList<>();
            if (!EmptyUtils.isEmptyCollection(objs.getPois())) {
                for (Poi poi : objs.getPois()) {
                    res.add(new AutoSuggest(poi));
                }
            }
            if (!EmptyUtils.isEmptyCollection(objs.getProfiles())) {
                for (Profile profile : objs.getProfiles()) {
                    res.add(new AutoSuggest(profile));
                }
            }
        }
        return res;
    }

    /**
     * A null or empty list gives null. Each Relations list is created only when its first id
     * arrives, so a list of only tags leaves pois and profiles null; entries with a null type are
     * skipped.
     */
    public static Relations toRelations(ArrayList<AutoSuggest> result) {
        if (EmptyUtils.isEmptyCollection(result))
            return null;

        Relations r = new Relations();
        for (AutoSuggest as : result) {
            if (as.type == AutoSuggestType.poi) {
                if (r.pois == null) r.pois = new ArrayList<>();
                r.pois.add(as.id);
            } else if (as.type == AutoSuggestType.profile) {
                if (r.profiles == null) r.profiles = new ArrayList<>();
                r.profiles.add(as.id);

            } else if (as.type == AutoSuggestType.tag) {
                if (r.activity_tags == null) r.activity_tags = new ArrayList<>();
                r.activity_tags.add(as.id);
            }
        }
        return r;
    }


    public static AutoSuggest toAutoSuggest(AutoSuggestEntry obj) {
        AutoSuggest as = new AutoSuggest();
        as.id = obj.text;
        as.title = obj.subtitle;
        as.type = obj.suggestType;
        return as;
    }
}
