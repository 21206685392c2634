/*
 * Models a photo mission with a title, a start and end date, a prize, a description, media,
 * attendances and member profiles. It is read from JSON via Gson field names and parceled after
 * its BaseModel state. allowLike compares the end date with the current time. getSafeMedia creates
 * an empty media container the first time it finds none, so callers get a non-null object.
 */
package de.lorletec.core.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.Date;
import java.util.List;

public class Photomission extends BaseModel implements Parcelable {
    private String title;
    private Date start;
    private Date end;
    private String prize;

    /**
     * The JSON key is "desc", not the field name.
     */
    @SerializedName(value = "desc")
    private String description;
    private MediaContainer media;

    private List<UserActivity> attends;

    private List<Profile> members;

    /**
     * The JSON key is "order_number".
     */
    @SerializedName(value = "order_number")
    private int orderNumber;

    private boolean isOpen;

    /**
     * These public snake_case fields keep their own names as JSON keys.
     */
    public boolean is_video_allowed;
    public boolean is_image_allowed;

    /**
     * detailPageAllowed and copy_to_projects are not written to the parcel, so after parceling
     * they come back as false and null.
     */
    public boolean detailPageAllowed;
    public List<String> copy_to_projects;

    public String sub_project;

    /**
     * True when there is no end date or the end is not before now. An end of yesterday gives
     * false, and a null end always gives true.
     */
    public boolean allowLike() {
        return end == null || !end.before(new Date());
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Date getStart() {
        return start;
    }

    public void setStart(Date start) {
        this.start = start;
    }

    public Date getEnd() {
        return end;
    }

    public void setEnd(Date end) {
        this.end = end;
    }

    public String getPrize() {
        return prize;
    }

    public void setPrize(String prize) {
        this.prize = prize;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public MediaContainer getMedia() {
        return media;
    }

    /**
     * Stores the new empty container in media, so later getMedia calls return that same instance
     * instead of null.
     */
    public MediaContainer getSafeMedia() {
        if (media == null) {
            media = new MediaContainer(null, null, null);
        }
        return media;
    }

    public void setMedia(MediaContainer media) {
        this.media = media;
    }

    public List<UserActivity> getAttends() {
        return attends;
    }

    public void setAttends(List<UserActivity> attendance) {
        this.attends = attendance;
    }

    public List<Profile> getMembers() {
        return members;
    }

    public void setMembers(List<Profile> members) {
        this.members = members;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public Photomission() {
    }

    /**
     * The read order must mirror writeToParcel. Dates go through Serializable, and each boolean is
     * one byte where any nonzero value means true.
     */
    protected Photomission(Parcel in) {
        super(in);
        title = in.readString();
        start = (Date) in.readSerializable();
        end = (Date) in.readSerializable();
        prize = in.readString();
        description = in.readString();
        media = in.readParcelable(MediaContainer.class.getClassLoader());
        attends = in.createTypedArrayList(UserActivity.CREATOR);
        members = in.createTypedArrayList(Profile.CREATOR);
        orderNumber = in.readInt();
        isOpen = in.readByte() != 0;
        is_video_allowed = in.readByte() != 0;
        is_image_allowed = in.readByte() != 0;

        sub_project = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this write order in step with the Parcel constructor; any field added to one needs
        // the same position in the other.
        super.writeToParcel(dest, flags);
        dest.writeString(title);
        dest.writeSerializable(start);
        dest.writeSerializable(end);
        dest.writeString(prize);
        dest.writeString(description);
        dest.writeParcelable(media, flags);
        dest.writeTypedList(attends);
        dest.writeTypedList(members);
        dest.writeInt(orderNumber);
        dest.writeByte((byte) (isOpen ? 1 : 0));
        dest.writeByte((byte) (is_video_allowed ? 1 : 0));
        dest.writeByte((byte) (is_image_allowed ? 1 : 0));
        dest.writeString(sub_project);
    }

    /**
     * Recreates Photomission through the protected Parcel constructor.
     */
    public static final Creator<Photomission> CREATOR = new Creator<Photomission>() {
        @Override
        public Photomission createFromParcel(Parcel in) {
            return new Photomission(in);
        }

        @Override
        public Photomission[] newArray(int size) {
            return new Photomission[size];
        }
    };

}
