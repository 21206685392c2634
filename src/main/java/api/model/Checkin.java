/*
 * Holds a stay's check-in and check-out dates, which Gson maps to "checkin" and "checkout". The
 * transient counts, label and notes are left out by Gson's default serialization.
 */
package api.model;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.Date;

public class Checkin {
    @SerializedName("checkin")
    public Date checkin;
    @SerializedName("checkout")
    public Date checkout;
    public transient int guestCount;
    public transient int roomCount;
    public transient int childCount;

    public transient String label, notes;

    public Checkin() {
    }

    public Checkin(int guestCount, int roomCount) {
        this.guestCount = guestCount;
        this.roomCount = roomCount;
    }

    /**
     * Calendar.MONTH counts from 0, so one is added; a March checkin gives 2 + 1 = 3.
     */
    public int getCheckinMonth() {
        Calendar c = Calendar.getInstance();
        c.setTime(checkin);
        return c.get(Calendar.MONTH) + 1;
    }
}
