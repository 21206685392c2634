/*
 * Holds one or two start/stop time strings for a course together with a slot index and slot count.
 * merge builds a range from up to two ranges, the first giving start and stop and the second
 * giving secondStart and secondStop, and toString renders whichever pairs are set. Only start and
 * stop are written to and read from a Parcel, so slotIndex, slotCount and the second pair come
 * back as defaults after parcelling.
 */
package app.course;

import com.google.gson.annotations.SerializedName;
import app.util.EmptyUtils;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Wraps course times and tracks the corresponding slot index
 */
public class TimeRange implements Parcelable {

    public int slotIndex;
    public int slotCount;
    @SerializedName("start")
    public String start;
    @SerializedName("stop")
    public String stop;
    public String secondStart;
    public String secondStop;


    /**
     * create merged TimeRange object
     */
    public static TimeRange merge(int slotIndex, TimeRange[] ranges, int slotCount) {

        // A null or empty array yields null.
        if (EmptyUtils.isEmptyObjects(ranges)) {
            return null;
        }

        //check params
        if (ranges.length > 1) {
            // With two or more ranges, null is returned only when both of the first two starts are
            // null; elements past the second are ignored, and ranges[0] must not be null.
            if (ranges[0].start == null && ranges[1].start == null) {
                return null;
            }
        } else if (ranges[0].start == null) {
            return null;
        }

        //create merged TimeRange
        TimeRange range = new TimeRange();
        range.slotIndex = slotIndex;
        range.slotCount = slotCount;

        TimeRange r0 = ranges[0];
        range.setStart(r0.start);
        range.setStop(r0.stop);

        // Example: {09:00, 10:00} and {14:00, 15:00} give start 09:00, stop 10:00, secondStart
        // 14:00, secondStop 15:00; the first start may be null if the second is set.
        if (ranges.length > 1) {
            TimeRange r1 = ranges[1];
            range.secondStart = r1.start;
            range.secondStop = r1.stop;
        }
        return range;
    }

    public String getStart() {
        return start;
    }

    public String getStop() {
        return stop;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setStop(String stop) {
        this.stop = stop;
    }

    @Override
    public String toString() {
        // Renders "09:00 - 10:00, 14:00 - 15:00" with both pairs, only "14:00 - 15:00" when start
        // is null, "09:00 - 10:00" with no second pair, and "" with neither; a null stop prints as
        // "null".
        return secondStart != null
                ? start == null
                ? String.format("%s - %s",
                secondStart,
                secondStop)
                : String.format("%s - %s, %s - %s",
                start,
                stop,
                secondStart,
                secondStop)
                : start != null
                ? String.format("%s - %s",
                start,
                stop)
                : "";
    }


    public TimeRange() {
    }


    /**
     * Reads in the same order writeToParcel writes, start then stop.
     */
    protected TimeRange(Parcel in) {
        start = in.readString();
        stop = in.readString();
    }

    public static final Creator<TimeRange> CREATOR = new Creator<TimeRange>() {
        @Override
        public TimeRange createFromParcel(Parcel in) {
            return new TimeRange(in);
        }

        @Override
        public TimeRange[] newArray(int size) {
            return new TimeRange[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor's read order.
        dest.writeString(start);
        dest.writeString(stop);
    }
}
