/*
 * Models an event with a prize, start and end dates, an attending flag, and lists of attend
 * activities and member profiles, on top of the shared title and media fields. It passes through
 * an Android Parcel, where writeToParcel and the Parcel constructor must handle the same fields in
 * the same order, starting with the base class.
 */
package de.lorletec.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.core.model.base.BaseTitleMediaModel;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Event extends BaseTitleMediaModel implements Parcelable {


    private String prize;
    private Date start;
    private Date end;

    private Boolean isAttending;
    /**
     * These start as empty lists, but the setters can replace them with null, and a parcel round
     * trip keeps such a null as null.
     */
    private List<UserActivity> attends = new ArrayList<>();
    private List<Profile> members = new ArrayList<>();


    public String getPrize() {
        return prize;
    }

    public void setPrize(String prize) {
        this.prize = prize;
    }

    public Date getStart() {
        return start;
    }

    public void setStart(Date start) {
        this.start = start;
    }

    /**
     * A null flag reads as false, so callers never get null despite the Boolean return type.
     */
    public Boolean isAttending() {
        return isAttending != null && isAttending;
    }

    public void setIsAttending(Boolean isAttending) {
        this.isAttending = isAttending;
    }

    public Date getEnd() {
        return end;
    }

    public void setEnd(Date end) {
        this.end = end;
    }

    public List<UserActivity> getAttends() {
        return attends;
    }

    public void setAttends(List<UserActivity> attends) {
        this.attends = attends;
    }

    public List<Profile> getMembers() {
        return members;
    }

    public void setMembers(List<Profile> members) {
        this.members = members;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Dates travel as epoch milliseconds, with -1 standing for null; the constructor turns -1
        // back into null.
        dest.writeLong(this.start != null ? this.start.getTime() : -1);
        dest.writeLong(this.end != null ? this.end.getTime() : -1);
        dest.writeString(this.prize);
        // writeValue keeps a null Boolean distinct from false, which a plain boolean write could
        // not.
        dest.writeValue(this.isAttending);
        dest.writeTypedList(this.attends);
        dest.writeTypedList(this.members);
    }

    public Event() {
    }

    protected Event(Parcel in) {
        super(in);
        long tmpStart = in.readLong();
        this.start = tmpStart == -1 ? null : new Date(tmpStart);
        long tmpEnd = in.readLong();
        this.end = tmpEnd == -1 ? null : new Date(tmpEnd);
        this.prize = in.readString();
        this.isAttending = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Each list is rebuilt with its element type's CREATOR.
        this.attends = in.createTypedArrayList(UserActivity.CREATOR);
        this.members = in.createTypedArrayList(Profile.CREATOR);
    }

    public static final Parcelable.Creator<Event> CREATOR = new Parcelable.Creator<Event>() {
        public Event createFromParcel(Parcel source) {
            return new Event(source);
        }

        public Event[] newArray(int size) {
            return new Event[size];
        }
    };
}
