/*
 * Holds one chat conversation that Gson parses from the server, that is built from a
 * ConversationResponse, or that is passed between Android components as a Parcelable. Member
 * profiles, the last message and the point of interest live in a References object, and most
 * getters return null when it is unset instead of creating it. addProfiles and removeProfiles edit
 * the member list and the Pusher channel list together, adding or dropping each member's private
 * channel next to the profile. writeToParcel and the Parcel constructor must keep the same field
 * order, and fields they skip come back with default values.
 */
package de.lorletec.core.model.conversation;

import com.google.gson.annotations.SerializedName;

import app.pusher.PusherService;

import app.util.EmptyUtils;

import chat.ConversationResponse;

import chat.ConversationType;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.api.modelnoproguard.media.MediaContainerSimple;
import de.lorletec.core.model.References;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class Conversation extends BaseModel implements Parcelable {
    public static final String CHAT_BOT_NAME = "fn | Ailean";

    @SerializedName("title")
    public String title;

    @SerializedName("owner")
    private String owner;

    @SerializedName("target")
    private String target;

    @SerializedName("last_message")
    private String lastMessage;

    @SerializedName("references")
    private References references;

    @SerializedName("pusher_channels")
    private List<String> pusherChannels;

    @SerializedName("members")
    public List<String> members;

    @SerializedName("poi")
    private String poiId;

    @SerializedName("is_video_call")
    public boolean is_video_call;

    @SerializedName("video_call_token")
    public String video_call_token;

    @SerializedName("media")
    public MediaContainerSimple media;

    @SerializedName("conversationInfo")
    public ConversationInfo conversationInfo;

    @SerializedName("conversation_type")
    private ConversationType conversationType;

    /**
     * transient makes Gson skip this flag, and writeToParcel does not write it either, so it is
     * false after parsing or unparcelling.
     */
    public transient boolean isBotChat;
    /**
     * lastMessageText, hasImage, muted, unreadCount, lastReadAt and lastMessageDate have no
     * SerializedName, so default Gson matches them by their Java names; of these only unreadCount
     * and lastReadAt go through the parcel.
     */
    public String lastMessageText;
    public boolean hasImage;
    public boolean muted;
    @SerializedName("initialMessage")
    public String initialMessage;
    public int unreadCount;
    public Date lastReadAt;
    public Date lastMessageDate;

    public Conversation() {
    }

    public boolean isGroup() {
        return ConversationType.GROUP.equals(conversationType);
    }

    /**
     * True only for a private conversation whose references hold exactly two member profiles; a
     * private chat with three members, or one whose type or references are missing, returns false.
     */
    public boolean isOneToOneType() {
        if (conversationType == null)
            return false;
        if (references == null || EmptyUtils.isEmptyCollection(references.getMembers()))
            return false;
        return ConversationType.PRIVATE.equals(conversationType) && references.getMembers().size() == 2;
    }

    public String getTitle() {
        return title;
    }

    public String getOwner() {
        return owner;
    }

    public String getTarget() {
        return target;
    }

    public List<String> getPusherChannels() {
        return pusherChannels;
    }

    public void setPusherChannels(List<String> pusherChannels) {
        this.pusherChannels = pusherChannels;
    }

    public References getReferences() {
        return references;
    }

    public void setReferences(References references) {
        this.references = references;
    }

    public Profile getOwnerProfile() {
        if (references == null)
            return null;
        return references.getOwner();
    }

    public List<Profile> getMemberProfiles() {
        if (references == null)
            return null;
        return references.getMembers();
    }

    /**
     * Returns the profile objects from references, not the id strings in the members field; null
     * when references is unset.
     */
    public List<Profile> getMembers() {
        if (references == null)
            return null;
        return references.getMembers();
    }

    public String getLastSummary() {
        if (references == null)
            return null;
        return references.getLastSummary();
    }

    public UserActivity getLastMessageObj() {
        if (references == null)
            return null;
        return references.getLastMessage();
    }

    /**
     * Falls back to the epoch, new Date(0), when there is no last message or it has no date, so
     * such conversations compare as older than any dated one.
     */
    public Date getLatestMessageDate() {
        if (references != null && references.getLastMessage() != null &&
                references.getLastMessage().getLatestDate() != null) {
            return references.getLastMessage().getLatestDate();
        } else {
            return new Date(0);
        }
    }

    public String getPoiId() {
        return poiId;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    /**
     * Creates references and its member list on first use, so it works on a fresh Conversation; it
     * does not touch the Pusher channels.
     */
    public void addProfile(Profile profile) {
        if (references == null)
            references = new References();
        if (references.members == null)
            references.members = new ArrayList<Profile>();

        references.members.add(profile);
    }

    /**
     * Unlike addProfile, this expects references, its member list and the Pusher channel list to
     * exist already. Each profile is appended even if already present, while its private channel
     * is added only when not yet listed.
     */
    public void addProfiles(ArrayList<Profile> profiles) {
        List<String> privateChannels = getPusherChannels();

        for (Profile profile : profiles) {
            references.getMembers().add(profile);

            String channel = PusherService.toPrivateChannel(profile.getId());
            if (!privateChannels.contains(channel))
                privateChannels.add(channel);
        }
    }

    // removes matching members together with their private pusher channels
    public void removeProfiles(ArrayList<Profile> profiles) {

        // Walks the member list once; each member whose id matches an entry in profiles is removed
        // through the iterator, and that entry is removed from the caller's list, so afterwards
        // profiles holds only the ids that were not found.
        Iterator<Profile> iter = references.getMembers().iterator();
        List<String> privateChannels = getPusherChannels();

        while (iter.hasNext()) {
            Profile profile = iter.next();

            for (Profile prof : profiles) {
                if (prof.getId().equals(profile.getId())) {
                    iter.remove();
                    // The break right after this removal leaves the for-each before it would step
                    // over the changed list.
                    profiles.remove(prof);

                    String channelStr = PusherService.toPrivateChannel(profile.getId());
                    privateChannels.remove(channelStr);

                    // Every requested profile has matched, so the remaining members need not be
                    // scanned.
                    if (profiles.isEmpty())
                        return;

                    break;
                }
            }

        }
    }

    /**
     * Replaces the member profiles wholesale and leaves the Pusher channels as they are.
     */
    public void setProfiles(ArrayList<Profile> profiles) {
        if (references == null)
            references = new References();
        references.setMembers(profiles);
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    /**
     * The first channel is the default; a null or empty list gives null.
     */
    public String getDefaultPusherChannel() {
        return EmptyUtils.isEmptyCollection(pusherChannels) ? null : pusherChannels.get(0);
    }

    public Poi getReferencesPoi() {
        if (references == null)
            return null;
        return references.getPoi();
    }

    public String getThumb(int targetW) {
        return media == null ? null : media.getThumb(targetW);
    }

    public void setConversationInfo(ConversationInfo conversationInfo) {
        this.conversationInfo = conversationInfo;
    }

    public ConversationInfo getConversationInfo() {
        return conversationInfo;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public void setConversationType(ConversationType conversationType) {
        this.conversationType = conversationType;
    }

    @Override
    public boolean equals(Object o) {
        // Equality depends only on _id, so two instances with the same id but different titles or
        // members are equal.
        return o != null && o instanceof Conversation && ((Conversation) o).getId().equals(_id);
    }

    /**
     * Copies only the basic server fields; references, title, members and the rest stay unset. A
     * conversation_type of "private" or "group" maps to the enum, and any other value leaves
     * conversationType null, so isGroup and isOneToOneType then return false.
     */
    public Conversation(ConversationResponse conversationResponse) {
        this._id = conversationResponse._id;
        this.created = conversationResponse.created;
        this.updated = conversationResponse.updated;
        this.owner = conversationResponse.owner;
        this.lastMessage = conversationResponse.last_message;
        this.type = conversationResponse.type;
        this.is_video_call = conversationResponse.is_video_call;
        if ("private".equals(conversationResponse.conversation_type))
            this.conversationType = ConversationType.PRIVATE;
        else if ("group".equals(conversationResponse.conversation_type))
            this.conversationType = ConversationType.GROUP;

        this.pusherChannels = conversationResponse.pusher_channels;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or moving a field in one
     * needs the same change in the other.
     */
    protected Conversation(Parcel in) {
        super(in);
        this.title = in.readString();
        this.owner = in.readString();
        this.target = in.readString();
        this.lastMessage = in.readString();
        this.references = in.readParcelable(References.class.getClassLoader());
        this.pusherChannels = in.createStringArrayList();
        this.poiId = in.readString();
        this.is_video_call = in.readByte() != 0;
        this.video_call_token = in.readString();

        this.conversationInfo = in.readParcelable(ConversationInfo.class.getClassLoader());
        this.conversationType = (ConversationType) in.readSerializable();
        this.unreadCount = in.readInt();
        long lastReadAtTs = in.readLong();
        // -1 is the null marker written by writeToParcel.
        this.lastReadAt = lastReadAtTs == -1 ? null : new Date(lastReadAtTs);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.title);
        dest.writeString(this.owner);
        dest.writeString(this.target);
        dest.writeString(this.lastMessage);
        dest.writeParcelable(this.references, flags);
        dest.writeStringList(this.pusherChannels);
        dest.writeString(this.poiId);
        dest.writeByte((byte) (this.is_video_call ? 1 : 0));
        dest.writeString(this.video_call_token);

        dest.writeParcelable(this.conversationInfo, flags);
        dest.writeSerializable(this.conversationType);
        dest.writeInt(this.unreadCount);
        // A null date is stored as -1, so a date exactly one millisecond before the epoch would
        // read back as null.
        dest.writeLong(this.lastReadAt != null ? this.lastReadAt.getTime() : -1);
    }

    public static final Parcelable.Creator<Conversation> CREATOR = new Parcelable.Creator<Conversation>() {
        @Override
        public Conversation createFromParcel(Parcel source) {
            return new Conversation(source);
        }

        @Override
        public Conversation[] newArray(int size) {
            return new Conversation[size];
        }
    };
}
