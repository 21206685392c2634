/*
 * Carries one user's view of a conversation: when messages were last received and read, the mute
 * flag and the unread count, read by Gson and passed through Parcels.
 */
package de.lorletec.core.model.conversation;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.activity.BaseModel;

import java.util.Date;

public class ConversationInfo extends BaseModel {

    public ConversationInfo() {}

    @SerializedName("last_received_at")
    public Date lastReceivedAt;

    @SerializedName("last_read_at")
    public Date lastReadAt;

    @SerializedName("muted")
    public boolean muted;

    @SerializedName("unreadCount")
    public int unreadCount;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor: lastReadAt, lastReceivedAt, muted,
        // unreadCount; null dates become -1.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.lastReadAt != null ? this.lastReadAt.getTime() : -1);
        dest.writeLong(this.lastReceivedAt != null ? this.lastReceivedAt.getTime() : -1);
        // muted is written as an int, 1 or 0, and the constructor treats any nonzero value as
        // true.
        dest.writeInt(this.muted ? 1 : 0);
        dest.writeInt(this.unreadCount);
    }

    // use this protected constructor inside the subclass if you like to use parcelable
    protected ConversationInfo(Parcel in) {
        super(in);
        long tmpLastReadAtTs = in.readLong();
        this.lastReadAt = tmpLastReadAtTs == -1 ? null : new Date(tmpLastReadAtTs);
        long tmpLastReceivedAtTs = in.readLong();
        // Uses the same -1 null marker as lastReadAt, tested the other way round.
        this.lastReceivedAt = tmpLastReceivedAtTs != -1 ? new Date(tmpLastReceivedAtTs) : null;
        this.muted = in.readInt() != 0;
        this.unreadCount = in.readInt();
    }

    /**
     * Conversation reads its conversationInfo back through this creator via readParcelable.
     */
    public static final Parcelable.Creator<ConversationInfo> CREATOR = new Parcelable.Creator<ConversationInfo>() {
        @Override
        public ConversationInfo createFromParcel(Parcel source) {
            return new ConversationInfo(source);
        }

        @Override
        public ConversationInfo[] newArray(int size) {
            return new ConversationInfo[size];
        }
    };
}
