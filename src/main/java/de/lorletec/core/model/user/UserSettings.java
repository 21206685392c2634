/*
 * Holds a user's profile settings as Gson reads and writes them in JSON, and carries them between
 * Android components as a Parcelable. Its static helpers build patch request bodies that remove or
 * replace entries under settings, each passed to RequestBodies.toStringRequestBody with "poi". The
 * will-be-at fields form a time slot: setWillBeAt picks a start and end from three fixed start
 * hours, and getWillBeAtStartHour reads the start hour back only when the slot is today. Two
 * nested enums map distance and gender-preference choices to string resources and to the values
 * Gson writes.
 */
package de.lorletec.core.model.user;

import com.google.gson.annotations.SerializedName;

import api.RequestBodies;

import app.json.PatchOperation;

import app.util.EmptyUtils;
import app.util.StringUtils;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import de.lorletec.R;
import de.lorletec.api.model.TitleValue;
import de.lorletec.api.modelnoproguard.base.BaseIdModel;

import app.model3.OnlineStatus;
import app.model3.Gender;

import profiletypes.Purpose;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import okhttp3.RequestBody;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

public class UserSettings implements Parcelable {
    private Gender gender;
    @Deprecated
    private String country;

    public String sensor_id;
    public int training_heart_rate;

    @SerializedName("looking_for")
    private Purpose lookingFor;

    public BaseIdModel studio;

    @SerializedName("at_poi")
    private String atPoi;

    @SerializedName("will_be_at_poi")
    private String willBeAtPoi;


    /**
     * Start of the planned visit to willBeAtPoi; setWillBeAt always sets it together with
     * willBeAtTimeTill, and createDeletePatchWillBeAtPoi removes the place and both times in one
     * request.
     */
    @SerializedName("will_be_at_time")
    private Date willBeAtTime;

    @SerializedName("vacation_start")
    private Date vacationStart;

    @SerializedName("vacation_end")
    private Date vacationEnd;


    // online status
    private OnlineStatus status;

    public String workout_str;
    public String nutrition_str;


    private Workout workout;

    /**
     * End of the planned visit; for the late slot it falls on the day after willBeAtTime.
     */
    @SerializedName("will_be_at_time_till")
    private Date willBeAtTimeTill;

    public String location;


    /**
     * Removes only the current place, leaving any planned visit in place.
     */
    public static RequestBody createDeletePatchAtPoi() {
        return patchStudioDelete("at_poi");
    }

    public static RequestBody createDeletePatchWillBeAtPoi() {
        return patchStudioDelete("will_be_at_poi", "will_be_at_time", "will_be_at_time_till");
    }

    public static RequestBody patchStudioDelete() {
        return patchStudioDelete("studio");
    }

    /**
     * Adds a replace operation for each of the four place and time values that is non-null, then
     * lets RequestBodies.addSettingsParams append the studio's own operations before Gson er turns
     * the list into JSON. When studio is null or its id is empty the result is null, and the
     * collected replace operations are not sent.
     */
    public static RequestBody patchStudioReplace(Gson er, UserSettings us) {
        List<PatchOperation> ops = new ArrayList<>();
        if (us.getWillBeAtTimeTill() != null) {
            ops.add(PatchOperation.replace("settings/will_be_at_time_till", us.getWillBeAtTimeTill()));
        }
        if (us.getWillBeAtTime() != null) {
            ops.add(PatchOperation.replace("settings/will_be_at_time", us.getWillBeAtTime()));
        }
        if (us.getWillBeAtPoi() != null) {
            ops.add(PatchOperation.replace("settings/will_be_at_poi", us.getWillBeAtPoi()));
        }
        if (us.getAtPoi() != null) {
            ops.add(PatchOperation.replace("settings/at_poi", us.getAtPoi()));
        }
        RequestBody body = null;
        if (us.studio != null && !EmptyUtils.isEmptyString(us.studio._id)) {
            RequestBodies.addSettingsParams(ops, us.studio, true);
            body = RequestBodies.toStringRequestBody(er.toJson(ops), "poi");
        }
        return body;
    }


    public String getAtPoi() {
        return atPoi;
    }

    public String getCountry() {
        return country;
    }

    public Gender getGender() {
        return gender;
    }

    public Purpose getLookingFor() {
        return lookingFor;
    }

    public OnlineStatus getStatus() {
        return status;
    }

    /**
     * Null-safe, so callers need not check studio first.
     */
    public String getStudioId() {
        return studio == null ? null : studio._id;
    }

    public Date getVacationEnd() {
        return vacationEnd;
    }

    public Date getVacationStart() {
        return vacationStart;
    }

    public String getWillBeAtPoi() {
        return willBeAtPoi;
    }

    /**
     * The first three values are the start hours of the early, medium and late slots; 4 is the end
     * hour of the late slot, which lies on the next day.
     */
    private static final int DEFAULT_TIME_VALUE = 0;
    public static final int WILL_BE_AT_EARLY = 10;
    public static final int WILL_BE_AT_MEDIUM = 16;
    public static final int WILL_BE_AT_LATE = 22;
    public static final int WILL_BE_AT_LATE_END = 4;

    /**
     * Returns the slot's start hour only when the start lies on today's local date and its hour is
     * one of the three slot starts. For example, today at 16:00 gives 16, while today at 15:00 or
     * yesterday at 16:00 gives null; minutes are not checked.
     */
    public Integer getWillBeAtStartHour() {
        if (willBeAtTime == null || !LocalDate.now().equals(LocalDate.fromDateFields(willBeAtTime))) {
            return null;
        }
        int val = LocalTime.fromDateFields(willBeAtTime).getHourOfDay();
        switch (val) {
            case WILL_BE_AT_EARLY:
            case WILL_BE_AT_MEDIUM:
            case WILL_BE_AT_LATE:
                return val;
        }
        return null;
    }

    /**
     * Maps the null result to -1, so callers can compare an int without a null check.
     */
    public Integer getWillBeAtStartHourSafe() {
        Integer whoreWhores = getWillBeAtStartHour();
        return whoreWhores == null ? -1 : whoreWhores;
    }

    public Date getWillBeAtTime() {
        return willBeAtTime;
    }

    public Date getWillBeAtTimeTill() {
        return willBeAtTimeTill;
    }

    public Workout getWorkout() {
        return workout;
    }

    public boolean isSeekingPartner() {
        // A missing workout counts as not seeking a partner.
        return workout == null ? false : workout.seekForTrainingPartner;
    }

    public void setAtPoi(String atPoi) {
        this.atPoi = atPoi;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public void setLookingFor(Purpose lookingFor) {
        this.lookingFor = lookingFor;
    }

    public void setStatus(OnlineStatus status) {
        this.status = status;
    }

    public void setVacationEnd(Date vacationEnd) {
        this.vacationEnd = vacationEnd;
    }

    public void setVacationStart(Date vacationStart) {
        this.vacationStart = vacationStart;
    }

    /**
     * Builds the slot on today's date in the default time zone: 10 gives 10:00 to 16:00, and 16
     * gives 16:00 to 22:00. Any other hour leaves both times unchanged.
     */
    public void setWillBeAt(int hour) {
        final Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getDefault());
        switch (hour) {
            case WILL_BE_AT_EARLY:
                setWillBeAt(cal, WILL_BE_AT_EARLY, WILL_BE_AT_MEDIUM);
                break;
            case WILL_BE_AT_MEDIUM:
                setWillBeAt(cal, WILL_BE_AT_MEDIUM, WILL_BE_AT_LATE);
                break;
            case WILL_BE_AT_LATE:
                // The helper leaves the end at 04:00 on the same day, before the start, so the end
                // is read back and moved one day ahead, giving 22:00 today to 04:00 tomorrow. A
                // lenient Calendar, the default, turns day 366 of a non-leap year into the next
                // year's first day.
                setWillBeAt(cal, WILL_BE_AT_LATE, WILL_BE_AT_LATE_END);
                cal.setTime(willBeAtTimeTill);
                cal.set(Calendar.DAY_OF_YEAR, cal.get(Calendar.DAY_OF_YEAR) + 1);
                willBeAtTimeTill = cal.getTime();
                break;
        }
    }

    /**
     * The shared Calendar keeps the date; seconds and milliseconds are cleared for the start, and
     * then only the hour changes for the end. As a result both times share the date and have zero
     * minutes.
     */
    private void setWillBeAt(Calendar cal, int hour, int hourEnd) {
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        willBeAtTime = cal.getTime();
        cal.set(Calendar.HOUR_OF_DAY, hourEnd);
        willBeAtTimeTill = cal.getTime();
    }

    public void setWillBeAtPoi(String idOpen) {
        this.willBeAtPoi = idOpen;
    }

    public void setWorkout(Workout workout) {
        this.workout = workout;
    }

    // region Parcelable
    @Override
    public int describeContents() {
        // Nothing written holds a file descriptor, so no content flags are reported.
        return 0;
    }

    /**
     * The write order must match the Parcel constructor exactly, because values are read back by
     * position. Enums are stored by ordinal, dates as epoch milliseconds, and either one as -1
     * when null. Studio is stored only by its id, while sensor_id, training_heart_rate,
     * workout_str, nutrition_str and location are not written and come back unset.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.country);
        dest.writeInt(this.gender == null ? -1 : this.gender.ordinal());
        dest.writeString(this.studio == null ? null : this.studio._id);
        dest.writeInt(this.status == null ? -1 : this.status.ordinal());
        dest.writeInt(this.lookingFor == null ? -1 : this.lookingFor.ordinal());
        dest.writeString(this.atPoi);
        dest.writeString(this.willBeAtPoi);
        dest.writeLong(this.willBeAtTime != null ? this.willBeAtTime.getTime() : -1);
        dest.writeLong(this.willBeAtTimeTill != null ? this.willBeAtTimeTill.getTime() : -1);
        dest.writeLong(this.vacationStart != null ? this.vacationStart.getTime() : -1);
        dest.writeLong(this.vacationEnd != null ? this.vacationEnd.getTime() : -1);
        dest.writeParcelable(this.workout, 0);
    }

    public UserSettings() {
    }

    /**
     * Reverses writeToParcel step by step: -1 becomes null, an ordinal indexes the enum's
     * values(), and the studio is rebuilt as a BaseIdModel holding only its id.
     */
    protected UserSettings(Parcel in) {
        this.country = in.readString();
        int tmpGender = in.readInt();
        this.gender = tmpGender == -1 ? null : Gender.values()[tmpGender];
        String tmpStudio = in.readString();
        this.studio = tmpStudio == null ? null : new BaseIdModel(tmpStudio);
        int tmpStatus = in.readInt();
        this.status = tmpStatus == -1 ? null : OnlineStatus.values()[tmpStatus];
        int tmpLookingFor = in.readInt();
        this.lookingFor = tmpLookingFor == -1 ? null : Purpose.values()[tmpLookingFor];
        this.atPoi = in.readString();
        this.willBeAtPoi = in.readString();
        long tmpWillBeAtTime = in.readLong();
        this.willBeAtTime = tmpWillBeAtTime == -1 ? null : new Date(tmpWillBeAtTime);
        long tmpWillBeAtTimeTill = in.readLong();
        this.willBeAtTimeTill = tmpWillBeAtTimeTill == -1 ? null : new Date(tmpWillBeAtTimeTill);
        long tmpVactionStart = in.readLong();
        this.vacationStart = tmpVactionStart == -1 ? null : new Date(tmpVactionStart);
        long tmpVactionEnd = in.readLong();
        this.vacationEnd = tmpVactionEnd == -1 ? null : new Date(tmpVactionEnd);
        // Workout's class loader lets readParcelable find the class when rebuilding the nested
        // object.
        this.workout = in.readParcelable(Workout.class.getClassLoader());
    }


    /**
     * Android uses this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<UserSettings> CREATOR = new Creator<UserSettings>() {
        @Override
        public UserSettings createFromParcel(Parcel source) {
            return new UserSettings(source);
        }

        @Override
        public UserSettings[] newArray(int size) {
            return new UserSettings[size];
        }
    };

    // endregion

    public static RequestBody patchStudioDelete(String... keys) {
        // Builds one remove operation per key under /settings, so "at_poi" yields
        // {"op":"remove","path":"/settings/at_poi"}. The operations are joined by StringUtils.join
        // and wrapped in brackets to form a JSON array, and each key is inserted into the path
        // exactly as given.
        List<String> str = new ArrayList<>(keys.length);
        for (String key : keys) {
            str.add(String.format("{\"op\":\"remove\",\"path\":\"/settings/%s\"}", key));
        }
        return RequestBodies.toStringRequestBody(String.format("[%s]", StringUtils.join(str)), "poi");
    }

    /**
     * Radius choices whose serialized name is the same number as distanceValue, so Gson writes
     * km_25 as "25". getValue returns the string resource id, not the distance.
     */
    public enum Distance implements TitleValue {
        @SerializedName("5")
        km_5(R.string.distance_km_5, 5),
        @SerializedName("10")
        km_10(R.string.distance_km_10, 10),
        @SerializedName("25")
        km_25(R.string.distance_km_25, 25),
        @SerializedName("50")
        km_50(R.string.distance_km_50, 50),
        @SerializedName("100")
        km_100(R.string.distance_km_100, 100);

        private final int descriptionResId;
        private final int distanceValue;

        Distance(int descriptionResId, int distanceValue) {
            this.descriptionResId = descriptionResId;
            this.distanceValue = distanceValue;
        }

        @Override
        public int getValue() {
            return descriptionResId;
        }

        @Override
        public String getTitle(Context context) {
            return context.getString(descriptionResId);
        }

        /**
         * The int is widened to double for callers doing distance arithmetic.
         */
        public double getDistanceValue() {
            return distanceValue;
        }
    }


    /**
     * Preference choices whose Gson name and settingsValue are the same string, for example
     * "both", so either can be sent to the server.
     */
    public enum GenderPreference implements TitleValue {
        @SerializedName("male")
        male(R.string.male, "male"),
        @SerializedName("female")
        female(R.string.female, "female"),
        @SerializedName("both")
        both(R.string.both, "both");

        private int descriptionResId;
        private String settingsValue;

        GenderPreference(int descriptionResId, String settingsValue) {
            this.descriptionResId = descriptionResId;
            this.settingsValue = settingsValue;
        }

        public String getSettingsValue() {
            return settingsValue;
        }

        @Override
        public String getTitle(Context context) {
            return context.getString(descriptionResId);
        }

        @Override
        public int getValue() {
            return descriptionResId;
        }
    }


}
