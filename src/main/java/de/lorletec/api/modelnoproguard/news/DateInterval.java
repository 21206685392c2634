/*
 * Holds an optional start and end date, filled by Gson from the "start" and "end" keys, and moves
 * them between Android components as a Parcelable. Each date travels as its epoch milliseconds in
 * one long, start first.
 */
package de.lorletec.api.modelnoproguard.news;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class DateInterval implements Parcelable {
    @SerializedName("start")
    private Date start;

    @SerializedName("end")
    private Date end;

    public DateInterval() {
    }

    public Date getEnd() {
        return end;
    }

    public Date getStart() {
        return start;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // -1 marks a missing date
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeLong(start != null ? start.getTime() : -1);
        dest.writeLong(end != null ? end.getTime() : -1);
    }

    /**
     * Reads the two longs in the same order writeToParcel wrote them, start then end; swapping the
     * order on either side would swap the dates.
     */
    protected DateInterval(final Parcel in) {
        final long tmpStart = in.readLong();
        start = tmpStart == -1 ? null : new Date(tmpStart);
        final long tmpEnd = in.readLong();
        end = tmpEnd == -1 ? null : new Date(tmpEnd);
    }

    /**
     * Android calls this to rebuild single instances and arrays when unparceling.
     */
    public static final Parcelable.Creator<DateInterval> CREATOR = new Parcelable.Creator<DateInterval>() {
        @Override
        public DateInterval createFromParcel(final Parcel source) {
            return new DateInterval(source);
        }

        @Override
        public DateInterval[] newArray(final int size) {
            return new DateInterval[size];
        }
    };
}
