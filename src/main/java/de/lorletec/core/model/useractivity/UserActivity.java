/*
 * Holds one activity entry from the server, such as a post, workout, meal or chat message, which
 * Gson fills through the serialized-name mappings and Android moves between components as a
 * Parcelable. Workout getters read workout_data and return zero when it is absent, and
 * toStreamItem copies those numbers into a StreamItem, deriving speed and pace when they are
 * missing. getTags splits the related pois, profiles and custom tags from references into two
 * groups: the ones written inline in the body stay in tagsMap, and the rest go into tags.
 * writeToParcel and the Parcel constructor must read and write the same fields in the same order.
 */
package de.lorletec.core.model.useractivity;

import com.google.gson.annotations.SerializedName;

import app.util.EmptyUtils;

import android.os.Parcel;
import android.os.Parcelable;

import app.promo.Banner;

import chat.message.SystemMessageType;

import de.lorletec.api.model.StreamItemType;
import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.api.modelnoproguard.activity.ShowTargetObject;
import de.lorletec.api.modelnoproguard.activity.TypedEntity;
import de.lorletec.api.modelnoproguard.activity.LabeledValue;
import de.lorletec.api.modelnoproguard.activity.Ratings;
import de.lorletec.api.modelnoproguard.activity.WorkoutData;
import de.lorletec.api.modelnoproguard.activity.WorkoutSource;
import de.lorletec.core.db.model.CustomTag;
import de.lorletec.core.model.ActivityType;
import de.lorletec.core.model.AutoSuggest;
import de.lorletec.core.model.References;
import de.lorletec.core.model.RelationsObjects;
import de.lorletec.core.model.activity.Settings;
import de.lorletec.core.model.base.BaseMediaModel;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.user.Profile;
import de.lorletec.model.common.Image;
import de.lorletec.ui.home.model.StreamItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.parceler.Parcels;

public class UserActivity extends BaseMediaModel implements Parcelable {

    public enum StatusEventRsvp {
        yes,
        no,
        maybe
    }

    private String status;
    /**
     * Filled from the JSON key body_str; getTags searches this text for "@"-prefixed tag keys.
     */
    @SerializedName("body_str")
    private String body;

    /**
     * Every workout getter below returns 0 or "0" while this is null, so callers never need their
     * own null check.
     */
    public WorkoutData workout_data;

    /**
     * Only read by isImportDurationMsec, which tells whether the duration string is in
     * milliseconds.
     */
    public WorkoutSource workout_import;

    public LabeledValue meal_data;

    @SerializedName("activity_type")
    private ActivityType activityType;

    /**
     * Stored under the JSON key "target"; the resolved target object itself comes from
     * references.getTarget().
     */
    @SerializedName("target")
    public String targetId;

    @SerializedName("owner")
    private String ownerId;

    public References references;

    @SerializedName("body_num_detailed")
    public Ratings bodyNumDetailed;

    /**
     * The sent, read and received dates are parcelled as epoch milliseconds, with -1 standing for
     * null.
     */
    @SerializedName("date_send")
    private Date sentDate;

    @SerializedName("date_read")
    private Date readDate;

    @SerializedName("date_received")
    private Date receivedDate;

    /**
     * time when it really happened
     */
    @SerializedName("occurred_at")
    public Date occurredAt;

    @SerializedName("is_send")
    private boolean sent;
    @SerializedName("is_read")
    private boolean read;

    @SerializedName("is_received")
    private boolean received;

    /**
     * Boxed so a missing body_num stays null; getBodyNum turns null into 0, while the parcel code
     * keeps the null.
     */
    @SerializedName("body_num")
    private Float bodyNum;

    @SerializedName("sub_type")
    public String subType;

    /**
     * getChildActivities returns dailyPosts ahead of this list when both are present.
     */
    @SerializedName("targetPosts")
    public ArrayList<UserActivity> targetPosts;
    @SerializedName("dailyPosts")
    public ArrayList<UserActivity> dailyPosts;

    /**
     * Name of the activity
     */
    private String name;

    /**
     * Whole-number string, in seconds or in milliseconds depending on the source; getDurationSec
     * parses it and divides by 1000 on request.
     */
    private String duration;

    /**
     * system messages have this
     */
    public Settings settings;

    @SerializedName("is_deleted")
    public boolean is_deleted;

    /**
     * Show user activity as target
     */
    public ShowTargetObject show_target;

    public boolean is_imported;
    public boolean exclude_from_timeline;
    /**
     * Boxed so an absent value stays null; hasVideo() reports null as false.
     */
    @SerializedName("has_video")
    private Boolean hasVideo;
    public int day;

    /**
     * Helper variable for events declare event_start date
     */
    public Date event_start;

    /**
     * Helper variable for events declare event_end date
     */
    public Date event_end;


    /**
     * Gson skips transient fields by default, and these four are not written to the parcel either,
     * so they exist only on the local instance.
     */
    public transient ArrayList<Image> images;

    /**
     * Rebuilt by getTags; maps "@"-prefixed keys, longest first, to the tag objects that appear
     * inline in the body.
     */
    public transient TreeMap<String, Object> tagsMap;

    /**
     * Rebuilt by getTags; holds the tags that are not written inline in the body. It stays null
     * until getTags finds at least one source list.
     */
    public transient ArrayList<AutoSuggest> tags;

    @SerializedName("notification_read")
    public List<String> notification_read;

    /**
     * JSON key is_removed_by; isRemovedByUser checks a user id against it.
     */
    @SerializedName("is_removed_by")
    private List<String> removedByUser;

    public transient String channel;

    public UserActivity() {
    }

    public float getHr() {
        return workout_data == null ? 0 : workout_data.getHeartbeat();
    }

    public float getPace(boolean fromMillis) {
        // A missing workout gives a pace of 0, and so does a zero pace with no distance.
        if (workout_data == null) return 0;
        float pace = workout_data.getPace();
        // calculate som pace
        if (pace == 0 && workout_data.getDistance() > 0) {
            // Falls back to minutes per kilometre from duration and distance: duration "1800" with
            // fromMillis false and distance 5000 gives (1800/60)/(5000/1000) = 30/5 = 6.0.
            pace = (getDurationSec(fromMillis) / 60f) / (workout_data.getDistance() / 1000f);
        }
        return pace;
    }

    public float getPaceRaw() {
        return workout_data == null ? 0 : workout_data.getPace();
    }

    public float getSteps() {
        return workout_data == null ? 0 : workout_data.getSteps();
    }

    public float getDistance() {
        return workout_data == null ? 0 : workout_data.getDistance();
    }

    public Float getSpeed() {
        if (workout_data == null) return 0f;
        // A null speed inside workout_data is reported as 0 rather than null.
        return workout_data.speed != null ? workout_data.speed : 0;
    }


    public String getStepsStr() {
        return workout_data == null ? "0" : workout_data.getStepsText();
    }

    public String getDistanceKmStr() {
        // Locale.ROOT always gives a dot as the decimal separator, so 5234 becomes "5.23" whatever
        // the device locale is.
        return String.format(Locale.ROOT, "%.2f", getDistance() / 1000f);
    }

    public CharSequence getCalories() {
        return workout_data == null ? "0" : String.valueOf(workout_data.getCalories());
    }

    public Float getCaloriesRaw() {
        if (workout_data == null) return 0f;
        return workout_data.getNonZeroCalories();
    }

    public float getCaloriesVal() {
        return workout_data == null ? 0 : workout_data.getCalories();
    }

    public ActivityType getActivityType() {
        return activityType;
    }

    public String getName() {
        return name;
    }

    public SystemMessageType getChatSystemMessageType() {
        if (settings == null) return SystemMessageType.UNKNOWN;

        // A missing settings object maps to UNKNOWN; otherwise settings decides the type.
        return settings.getChatSystemMessageLocalization();
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDuration() {
        return duration;
    }

    public int getDurationSec(boolean fromMillis) {
        String value = duration;
        if (value == null) return 0;

        try {
            // Any text that is not a plain integer, such as "1.5" or "12:30", lands in the catch,
            // prints a stack trace and gives 0. A value above Integer.MAX_VALUE gives 0 the same
            // way.
            int i = Integer.parseInt(value);
            // Integer division truncates: "90500" with fromMillis gives 90, and "999" gives 0.
            if (fromMillis) return i / 1000;
            return i;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public boolean isImportDurationMsec() {
        return workout_import != null && workout_import.isRuntastic();
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public List<String> getRemovedByUser() {
        return removedByUser;
    }

    public void setRemovedByUser(List<String> removedByUser) {
        this.removedByUser = removedByUser;
    }

    public boolean isRemovedByUser(String userId) {
        // Gives false for a null or empty list before contains is called.
        return !EmptyUtils.isEmptyCollection(removedByUser) && removedByUser.contains(userId);
    }

    @Deprecated
    public MediaContainer getSafeMedia() {
        // Creates an empty container and stores it in the field, so each later call returns that
        // same instance.
        if (media == null) {
            media = new MediaContainer(null, null, null);
        }
        return media;
    }

    @Deprecated
    public References getSafeReferences() {
        // Unlike getSafeMedia, the new References is not stored, so changes made to it are lost
        // and each call returns a fresh object.
        return references == null ? new References() : references;
    }

    public Profile getOwner() {
        return references == null ? null : references.getOwner();
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getStatus() {
        return status;
    }

    public Date getSentDate() {
        return sentDate;
    }

    public boolean isSent() {
        return sent;
    }

    public void setSent(boolean sent) {
        this.sent = sent;
    }

    public boolean isRead() {
        return read;
    }

    public boolean isReceived() {
        return received;
    }

    public String getBody() {
        return body;
    }

    public Float getBodyNum() {
        // A null bodyNum comes back as 0.
        return bodyNum == null ? 0 : bodyNum;
    }

    public ArrayList<AutoSuggest> getTags() {
        RelationsObjects relationsObjects = getRelationsObjects();
        // Nothing is rebuilt unless references and its relations objects exist and at least one of
        // the four lists is non-null. In that case the previous tags value is returned unchanged,
        // which may still be null.
        if (getReferences() != null && relationsObjects != null) {
            List<Poi> pois = relationsObjects.getPois();
            List<Profile> profiles = relationsObjects.getProfiles();
            List<CustomTag> activityTags = relationsObjects.getActivity_tags();
            List<CustomTag> relationsTags = this.getReferences().relations_activity_tags;
            if (pois != null || profiles != null || activityTags != null || relationsTags != null) {
                // reset
                this.tags = new ArrayList<>();

                // Longer keys sort first and equal-length keys sort alphabetically. The comparator
                // returns 0 only for identical strings, so a repeated key, for example a profile
                // username equal to a poi refId, overwrites the earlier entry.
                tagsMap = new TreeMap<>((o1, o2) -> {
                    if (o1.length() == o2.length()) return o1.compareTo(o2);
                    return -Integer.compare(o1.length(), o2.length());
                });
                if (pois != null) {
                    for (Poi p : pois) tagsMap.put("@" + p.refId, p);
                }
                if (profiles != null) {
                    for (Profile p : profiles) tagsMap.put("@" + p.getUsername(), p);
                }
                // Tags from the relations objects take priority; the references-level list is used
                // only when the relations list is null.
                if (activityTags != null) {
                    for (CustomTag ct : activityTags) {
                        tagsMap.put("@" + ct.refId, ct);
                    }
                } else if (relationsTags != null) {
                    for (CustomTag ct : relationsTags) {
                        tagsMap.put("@" + ct.refId, ct);
                    }
                }

                if (!EmptyUtils.isEmptyString(body)) {
                    // remove items without in text references
                    Iterator<Map.Entry<String, Object>> i = tagsMap.entrySet().iterator();
                    while (i.hasNext()) {
                        Map.Entry<String, Object> entry = i.next();
                        String key = entry.getKey();
                        // find map key in the text
                        int index = body.indexOf(key);
                        if (index >= 0) {
                            // keep the tag in the text if it ends there or is followed by a space or line break
                            index += key.length();
                            if (body.length() == index) {
                                continue;
                            }
                            final char charAt = body.charAt(index);
                            if (charAt == ' ' || charAt == '\n') continue;
                        }
                        // Reached when the key is missing from the body or is only the prefix of a
                        // longer word; the entry moves from tagsMap to tags.
                        addToSeparateTags(entry.getValue());
                        i.remove();
                    }
                } else {
                    // With an empty body nothing can be inline, so every tag goes to tags and
                    // tagsMap ends up empty.
                    for (Object val : tagsMap.values()) {
                        addToSeparateTags(val);
                    }
                    tagsMap.clear();
                }
            }
        }
        return tags;
    }

    private void addToSeparateTags(Object val) {
        // Values that are neither BaseModel nor CustomTag are dropped without being added.
        if (val instanceof BaseModel) {
            tags.add(new AutoSuggest((BaseModel) val));
        } else if (val instanceof CustomTag) {
            tags.add(new AutoSuggest((CustomTag) val));
        }
    }

    public Date getReadDate() {
        return readDate;
    }

    public Date getReceivedDate() {
        return receivedDate;
    }

    public Date getOccurredAt() {
        return occurredAt;
    }

    public Date getOccurredAtSafe() {
        // Falls back to the inherited created date when the server sent no occurred_at; either may
        // still be null.
        return occurredAt == null ? created : occurredAt;
    }

    public void setActivityType(ActivityType activityType) {
        this.activityType = activityType;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwner(Profile owner) {
        // Creates the References holder when it is missing, so the owner is never lost on an
        // activity without references.
        if (this.references == null) {
            this.references = new References();
        }
        References referenceTmp = this.references;
        referenceTmp.setOwner(owner);
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSentDate(Date sentDate) {
        this.sentDate = sentDate;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setReadDate(Date readDate) {
        this.readDate = readDate;
    }

    public void setReceived(boolean received) {
        this.received = received;
    }

    public void setReceivedDate(Date receivedDate) {
        this.receivedDate = receivedDate;
    }

    public void setOccurredAt(Date occurredAt) {
        this.occurredAt = occurredAt;
    }

    public void setBodyNum(Float bodyNum) {
        this.bodyNum = bodyNum;
    }

    @Override
    public String toString() {
        // Only the id and media are printed, to keep log output short.
        return _id + " media=" + media;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The superclass part comes first, and the Parcel constructor reads it first. Fields not
        // written here, such as workout_data, targetPosts, hasVideo, is_deleted and every
        // transient field, come back with their default values after unparcelling.
        super.writeToParcel(parcel, flags);
        parcel.writeString(this.status);
        parcel.writeString(this.body);
        // The enum is stored by ordinal, with -1 for null, so reordering ActivityType constants
        // changes the meaning of parcels already written.
        parcel.writeInt(this.activityType == null ? -1 : this.activityType.ordinal());
        parcel.writeString(this.targetId);
        parcel.writeString(this.ownerId);
        parcel.writeParcelable(this.references, 0);
        parcel.writeParcelable(this.bodyNumDetailed, 0);
        parcel.writeLong(this.sentDate != null ? this.sentDate.getTime() : -1);
        parcel.writeLong(this.readDate != null ? this.readDate.getTime() : -1);
        parcel.writeLong(this.receivedDate != null ? this.receivedDate.getTime() : -1);
        parcel.writeLong(this.occurredAt != null ? this.occurredAt.getTime() : -1);
        parcel.writeStringList(this.removedByUser);
        parcel.writeByte(this.sent ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.read ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.received ? (byte) 1 : (byte) 0);
        // writeValue keeps a null Float distinct from 0, which writeFloat could not do.
        parcel.writeValue(this.bodyNum);
        parcel.writeString(this.subType);
        parcel.writeString(this.name);
        parcel.writeString(this.duration);
        parcel.writeParcelable(this.settings, 0);
        // show_target is not a Parcelable itself, so Parceler wraps it here and Parcels.unwrap
        // restores it on read.
        parcel.writeParcelable(Parcels.wrap(this.show_target), 0);
    }

    public UserActivity(Banner ad) {
        // Builds an ad entry for the stream: the type is set to "AD" and the banner is wrapped as
        // the only media, while all other fields stay at their defaults.
        type = "AD";

        Media media = new Media(ad);
        this.media = new MediaContainer(media, null, null);
    }


    protected UserActivity(Parcel in) {
        super(in);
        this.status = in.readString();
        this.body = in.readString();
        int tmpActivityType = in.readInt();
        // -1 restores a null activity type; any other value is used as an index into
        // ActivityType.values().
        this.activityType = tmpActivityType == -1 || (tmpActivityType > ActivityType.values().length) ? null : ActivityType.values()[tmpActivityType];
        this.targetId = in.readString();
        this.ownerId = in.readString();
        this.references = in.readParcelable(References.class.getClassLoader());
        this.bodyNumDetailed = in.readParcelable(Ratings.class.getClassLoader());
        long tmpSentDate = in.readLong();
        this.sentDate = tmpSentDate == -1 ? null : new Date(tmpSentDate);
        long tmpReadDate = in.readLong();
        this.readDate = tmpReadDate == -1 ? null : new Date(tmpReadDate);
        long tmpReceivedDate = in.readLong();
        this.receivedDate = tmpReceivedDate == -1 ? null : new Date(tmpReceivedDate);
        long tmpOccurredAt = in.readLong();
        this.occurredAt = tmpOccurredAt == -1 ? null : new Date(tmpOccurredAt);
        this.removedByUser = in.createStringArrayList();
        this.sent = in.readByte() != 0;
        this.read = in.readByte() != 0;
        this.received = in.readByte() != 0;
        // Pairs with writeValue, so a null bodyNum survives the round trip.
        this.bodyNum = (Float) in.readValue(Float.class.getClassLoader());
        this.subType = in.readString();
        this.name = in.readString();
        this.duration = in.readString();
        this.settings = in.readParcelable(Settings.class.getClassLoader());
        this.show_target = (ShowTargetObject) Parcels.unwrap(in.readParcelable(ShowTargetObject.class.getClassLoader()));
    }

    public static final Creator<UserActivity> CREATOR = new Creator<UserActivity>() {
        @Override
        public UserActivity createFromParcel(Parcel source) {
            return new UserActivity(source);
        }

        @Override
        public UserActivity[] newArray(int size) {
            return new UserActivity[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        // Identity is the server id alone; two instances with the same _id are equal even if their
        // other fields differ.
        return obj instanceof UserActivity && _id.equals(((UserActivity) obj).getId());
    }


    /**
     * Copies the workout values of this activity into the given {@link StreamItem};
     * speed and pace are derived from distance and duration when they are missing.
     *
     * @param item         {@link StreamItem} that receives the values.
     * @param itemType     type of the stream item; runtastic imports keep their duration in milliseconds.
     * @param withDuration whether duration is copied and used for speed and pace.
     * @param withDistance whether distance is copied and used for speed and pace.
     */
    public void toStreamItem(StreamItem item, StreamItemType itemType, boolean withDuration, boolean withDistance) {
        item.woSportType = getSportType();

        if (withDuration) {
            // Only runtastic imports are treated as millisecond durations; every other item type
            // is read as seconds.
            item.woDurationSec = getDurationSec(itemType == StreamItemType.import_runtastic);
        }
        item.woCalories = Math.round(getCaloriesVal());

        if (withDistance) {
            // Converts from metres to kilometres, so 5000 becomes 5.0.
            item.woDistance = getDistance() / 1000;
        }
        item.woSteps = (int) getSteps();
        item.woSpeed = getSpeed();
        // calculate sum speed
        if (item.woSpeed == 0 && withDistance && withDuration) {
            if (item.woDistance > 0 && item.woDurationSec > 0) {
                item.woSpeed = (item.woDistance / (float) item.woDurationSec) * 3600f;
            }
        }

        item.woPace = getPaceRaw();
        // Pace is derived the same way in minutes per kilometre: 3000 s over 10 km gives
        // (3000/60)/10 = 5.0. Without both flags the raw value, possibly 0, is kept.
        if (item.woPace == 0 && withDuration && withDistance) {
            // calculate sum pace
            if (item.woDurationSec != 0 && item.woDistance != 0) {
                item.woPace = (item.woDurationSec / 60f) / item.woDistance;
            }
        }
        item.woHeartbeat = (int) getHr();
    }

    public String getSportType() {
        if (workout_data == null) return null;
        // An empty sport_type falls back to the workout's activity field, which may itself be
        // null.
        return EmptyUtils.isEmptyString(workout_data.sport_type) ? workout_data.activity : workout_data.sport_type;
    }

    public boolean isSystemMessage() {
        return settings != null && settings.isSystemMessage();
    }

    public boolean isHiddenMessage() {
        // Hidden means a system message that did not come from the chat bot; bot system messages
        // stay visible.
        return settings != null && !settings.isChatBotMessage && settings.isSystemMessage();
    }


    public RelationsObjects getRelationsObjects() {
        return references == null ? null : references.getRelationsObjects();
    }

    public boolean hasTarget() {
        return references != null && references.getTarget() != null;
    }

    public TypedEntity getTarget() {
        return references == null ? null : references.getTarget();
    }

    public References getReferences() {
        return references;
    }

    public void setReferences(References references) {
        this.references = references;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public Settings getSettings() {
        return settings;
    }

    public Boolean hasVideo() {
        // Converts a missing has_video flag to false so callers can unbox the result.
        return hasVideo == null ? false : hasVideo;
    }

    public List<UserActivity> getChildActivities() {
        // Daily posts win when both child lists are present; null means the activity has no
        // children.
        if (dailyPosts != null) return dailyPosts;
        if (targetPosts != null) return targetPosts;
        return null;
    }
}
