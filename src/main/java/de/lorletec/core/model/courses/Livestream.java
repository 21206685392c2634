/*
 * Model of one livestream, filled from JSON through Gson field names and made parcelable by
 * Parceler. The status string drives the state checks, references supplies categories and member
 * profiles, and copy makes a partial duplicate.
 */
package de.lorletec.core.model.courses;

import app.model2.Dimensions;
import app.image.MediaImageUrls;
import app.util.EmptyUtils;

import com.google.gson.annotations.SerializedName;

import de.lorletec.core.model.Category;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.ui.livestreams.model.DayModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Livestream {
    public String _id;
    public String title;
    public String desc;
    public String desc_short;

    public String refId;
    /**
     * The JSON key pusher_channels maps onto this field.
     */
    @SerializedName("pusher_channels")
    public List<String> pusherChannels;
    public String project;

    public String thumbUrl;

    public MediaContainer media;

    public boolean on_demand;
    public Media on_demand_video;

    public List<String> categories;

    public LivestreamReferences references;

    public boolean transactionActive;

    /**
     * possible values: "inProgress", "pending", "done", "processingVideo"
     */
    public String status;

    /**
     * the start date of the livestream.
     */
    public Date livestream_date;

    /**
     * The start date.
     */
    public DayModel livestream_date_day;


    public boolean isWatched;
    public boolean isFavorite;

    public int order;

    public ArrayList<Livestream> childs;

    public boolean isCategory;


    /**
     * Returns null when there is no media; otherwise MediaImageUrls takes the URL from the
     * container for the requested dimensions.
     */
    public String getThumb(Dimensions d) {
        if (media == null) return null;
        return MediaImageUrls.getMediaUrlOfContainer(media, d, false);
    }

    public ArrayList<Category> getCategories() {
        return references == null ? null : references.categories;
    }

    /**
     * Collects the profiles of references.members in order and skips members without a profile. It
     * returns null when references or the member list is missing or empty, but an empty list when
     * every member lacks a profile.
     */
    public ArrayList<LivestreamProfile> getProfiles() {
        if (references == null || EmptyUtils.isEmptyCollection(references.members)) return null;

        ArrayList<LivestreamProfile> l = new ArrayList<>(references.members.size());
        for (LivestreamMember m : references.members) {
            if (m.profile == null) continue;
            l.add(m.profile);
        }
        return l;
    }

    /**
     * On demand only when "on_demand" is set and the stream is neither in progress, processing nor pending.
     */
    public boolean isOnDemand() {
        // Example: on_demand true with status "done" or null gives true, while on_demand true with
        // "pending" gives false.
        return on_demand && !("inProgress".equals(status) || "processingVideo".equals(status) || "pending".equals(status));
    }

    public boolean isStreamPending() {
        return "pending".equals(status);
    }

    public boolean isStreamInProgress() {
        return "inProgress".equals(status);
    }

    public boolean isStreamDone() {
        return "done".equals(status);
    }

    public boolean isStreamProcessing() {
        // Processing counts only for on-demand streams, so status "processingVideo" with on_demand
        // false gives false here.
        return on_demand && "processingVideo".equals(status);
    }

    /**
     * Carries over only ids, texts, refId, pusherChannels, on_demand and both dates. The list and
     * dates are shared by reference, and media, references, status and flags such as isWatched
     * stay at their defaults.
     */
    public Livestream copy() {
        Livestream l = new Livestream();
        l._id = _id;
        l.title = title;
        l.desc = desc;
        l.desc_short = desc_short;

        l.refId = refId;

        l.pusherChannels = pusherChannels;

        l.on_demand = on_demand;

        l.livestream_date = livestream_date;
        l.livestream_date_day = livestream_date_day;
        return l;
    }


    @Override
    public String toString() {
        return _id + " " + livestream_date;
    }
}
