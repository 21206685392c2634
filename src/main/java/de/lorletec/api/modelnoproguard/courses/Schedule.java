/*
 * Describes one schedule entry. Gson fills the annotated fields from JSON, and the ScheduleHoliday
 * constructor fills the flat instructor fields from the holiday's instructor profile and
 * thumbnail. getInstructorAvatar turns those instructor fields into a URL through CloudinaryUrls
 * and keeps it in instructorAvatarUrl, which Schedule$$Parcelable also carries.
 */
package de.lorletec.api.modelnoproguard.courses;

import com.google.gson.annotations.SerializedName;

import app.util.CloudinaryUrls;
import app.util.EmptyUtils;

import app.model3.ProfileWrapper;

import de.lorletec.api.modelnoproguard.base.MediaSimple;

import java.util.ArrayList;
import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class Schedule {

    @SerializedName("uid")
    public String uid;
    @SerializedName("instructor_profile")
    public ProfileWrapper instructor_profile;
    @SerializedName("date")
    public Date date;
    @SerializedName("start")
    public String start;
    @SerializedName("stop")
    public String stop;
    @SerializedName("cancellation_dates")
    public ArrayList<Date> cancellation_dates;
    @SerializedName("is_hidden")
    public boolean is_hidden;
    @SerializedName("replacement_date")
    public Date replacement_date;
    @SerializedName("replacement_instructor")
    public ProfileWrapper replacement_instructor;
    @SerializedName("location")
    public String location;

    @SerializedName("media")
    public MediaSimple media;

    /**
     * These instructor fields are set by the ScheduleHoliday constructor, and getInstructorAvatar
     * reads them.
     */
    public String instructorAvatarCloudId;
    public String instructorAvatarCloudName;
    public int instructorAvatarW, instructorAvatarH;

    public String instructorId;

    public String instructorName;

    public String instructorAvatarUrl;

    public int dayOfWeek;
    public int startHour;

    /**
     * Schedule$$Parcelable.read needs this no-argument constructor to create the instance before
     * it fills the fields.
     */
    public Schedule() {
    }

    /**
     * Copies location, start, stop and date. The instructor fields are set only when sh.instructor
     * is non-null, and the avatar fields only when it also has a thumb. The (int) casts drop any
     * fraction, so a width of 120.7 becomes 120.
     */
    public Schedule(ScheduleHoliday sh) {
        location = sh.location;
        start = sh.start;
        stop = sh.stop;
        date = sh.date;
        if (sh.instructor != null) {
            instructorName = sh.instructor.getFullName();
            instructorId = sh.instructor._id;
           MediaSimple thumb = sh.instructor.getThumb();
            if (thumb != null) {
                instructorAvatarCloudId = thumb.cloudinary_id;
                instructorAvatarCloudName = thumb.cloudinary_name;
                instructorAvatarW = (int)thumb.width;
                instructorAvatarH = (int)thumb.height;
            }
        }
    }

    /**
     * Counts as null only when both start and stop are null; if either one is set, the result is
     * false.
     */
    public boolean isNull() {
        return start == null && stop == null;
    }

    /**
     * Because the URL is cached, size takes effect only on the first call that builds it. For
     * example, calling with 100 and then with 200 returns the 100 URL both times. With an empty
     * cloud id, the method returns whatever instructorAvatarUrl already holds, which may be null.
     */
    public String getInstructorAvatar(int size) {
        //build the url only once (the first time it is called) and cache it
        if (instructorAvatarUrl == null && !EmptyUtils.isEmptyString(instructorAvatarCloudId) ) {
            instructorAvatarUrl = CloudinaryUrls.buildAvatarUrl(instructorAvatarCloudId, instructorAvatarCloudName, instructorId, instructorAvatarW, instructorAvatarH, size);
        }
        return instructorAvatarUrl;
    }
}
