/*
 * Builds an imported workout entry from either an activity entry or a fit session, copying only
 * the metrics the caller's flags allow. Both building constructors first call init to set the
 * import flags, timestamp, source tag and a fresh workout data holder. They then fill metrics into
 * that holder, deriving speed and pace where needed. equals compares only time, duration and the
 * workout metrics, so records with different import ids or sources can still be equal.
 */
package app.workout;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.activity.WorkoutData;
import de.lorletec.api.modelnoproguard.activity.WorkoutSource;

import java.util.Date;
import java.util.Objects;

/**
 * Holds workout_records data
 */
public class WorkoutRecord {

    @SerializedName("is_imported")
    public Boolean is_imported;

    @SerializedName("exclude_from_timeline")
    public Boolean exclude_from_timeline;

    // when the workout has been done
    @SerializedName("occurred_at")
    public Date occurred_at;

    @SerializedName("sub_type")
    public String sub_type;

    @SerializedName("workout_data")
    public WorkoutData workout_data;

    @SerializedName("duration")
    public String duration;

    @SerializedName("workout_import")
    public WorkoutSource workout_import;

    /**
     * Sets is_imported and exclude_from_timeline to true together; a null sportType leaves the new
     * holder's sport type at its default.
     */
    private void init(String id, Date t, String sportType, String src) {
        exclude_from_timeline = is_imported = true;
        this.sub_type = "workout";
        this.occurred_at = t;

        workout_import = new WorkoutSource();
        workout_import.id = id;
        workout_import.from = src;

        workout_data = new WorkoutData();
        if (sportType != null) {
            workout_data.sport_type = sportType;
        }
    }

    public WorkoutRecord() {
    }

    /**
     * occurred_at is the activity's end date, and duration is the attribute's number in text form.
     */
    public WorkoutRecord(RuntasticActivity ra, boolean setDuration, boolean setDistance, boolean setPace, boolean setCalories) {
        init(ra.id, ra.getEndDate(), ra.getSportType(), "runtastic");

        if (setDuration) {
            duration = ra.getDurationString();
        }
        if (setDistance) {
            Integer d = ra.getDistance();
            if (d != null) {
                this.workout_data.distance = d.floatValue();
            }
        }
        if (setCalories) {
            Integer d = ra.getCalories();
            if (d != null) {
                this.workout_data.calories = d.floatValue();
            }
        }
        // Pace is minutes per km: 1800000 ms over 5000 m gives 30 / 5 = 6; a zero distance skips
        // pace so no division by zero occurs.
        if (setPace) {
            float dist = ra.getDistanceKm();
            if (dist != 0) {
                this.workout_data.pace = ra.getDurationMinutes() / dist;
            }
        }
    }

    /**
     * occurred_at is the session's stop time, and the session's package names become the import
     * app name; sport type passes on only when setSportType is true.
     */
    public WorkoutRecord(FitSession fs, boolean setSportType, boolean setSteps, boolean setHeartrate,
                         boolean setDistance, boolean setAvgSpeed, boolean setCalories, boolean setDuration) {
        String type = null;
        if (setSportType) {
            type = fs.sportType;
        }
        init(fs.id, fs.getStop(), type, "gfit");
        this.workout_import.app_name = fs.packageNames;

        if (setSteps) {
            workout_data.steps = fs.steps;
        }
        if (setHeartrate) {
            workout_data.heartbeat = fs.heartrateAvg;
        }
        if (setDistance) {
            workout_data.distance = fs.distance;
        }
        if (setDuration) {
            duration = fs.getDurationString();
        }
        // Speed is stored in km/h, so a known avgSpeed in m/s is scaled by 3.6 (2.5 becomes 9.0);
        // otherwise it is derived only when distance and duration were both requested and
        // positive.
        if (setAvgSpeed) {
            // speed
            if (fs.avgSpeed != 0.0f) {
                // if there is a speed use it
                workout_data.speed = fs.avgSpeed * 3.6f;
            } else {
                // if not check for distance and duration
                if (setDistance && setDuration && fs.distance > 0 && fs.duration > 0) {
                    // calculate new speed in km/h
                    workout_data.speed = (fs.distance / fs.duration) * 3.6f;
                } else {
                    workout_data.speed = 0f;
                }
            }
            // Rounds positive speeds to one decimal: 10.04 times 10 is 100.4, which rounds to 100
            // and gives 10.0.
            if (workout_data.speed > 0f) {
                workout_data.speed = Math.round(workout_data.speed * 10f) / 10f;
            }
        }
        if (setCalories) {
            workout_data.calories = fs.calories;
        }
        // update pace (min/km) - duration is in s and distance in m
        if (setDuration && setDistance && fs.duration != 0 && workout_data.distance != 0f) {
            // 1800 s over 5000 m gives 30 / 5 = 6 min/km; the zero checks above guard both
            // divisions.
            workout_data.pace = (fs.duration / 60f) / (workout_data.distance / 1000f);
        }

    }

    /**
     * Records are equal if occurred_at, duration and the workout data match.
     */
    @Override
    public boolean equals(Object o) {
        // sub_type, the import flags and workout_import are never compared.
        if (this == o) return true;
        if (!(o instanceof WorkoutRecord)) return false;

        WorkoutRecord r = (WorkoutRecord) o;

        // just some attributes must match
        if (this.occurred_at != null ? !this.occurred_at.equals(r.occurred_at) : r.occurred_at != null)
            return false;
        if (this.duration != null ? !this.duration.equals(r.duration) : r.duration != null)
            return false;
        // Both sides must have workout data or neither; when both do, matchesWorkout compares them
        // field by field.
        if (this.workout_data != null ? (r.workout_data == null || !this.matchesWorkout(r.workout_data)) : r.workout_data != null)
            return false;
        return true;
    }

    /**
     * Compares the sport type and all metrics of the workout data
     */
    private boolean matchesWorkout(WorkoutData data) {
        // Each metric is boxed and compared with Float.equals, an exact match with no tolerance;
        // the first difference returns false.
        if (!Objects.equals(this.workout_data.sport_type, data.sport_type)) {
            return false;
        }
        if (!Float.valueOf(this.workout_data.getDistance()).equals(data.getDistance())) {
            return false;
        }
        if (!Float.valueOf(this.workout_data.getCalories()).equals(data.getCalories())) {
            return false;
        }
        if (!Float.valueOf(this.workout_data.getSpeed()).equals(data.getSpeed())) {
            return false;
        }
        if (!Float.valueOf(this.workout_data.getSteps()).equals(data.getSteps())) {
            return false;
        }
        if (!Float.valueOf(this.workout_data.getHeartbeat()).equals(data.getHeartbeat())) {
            return false;
        }
        if (!Float.valueOf(this.workout_data.getPace()).equals(data.getPace())) {
            return false;
        }
        return true;
    }

    /**
     * Does nothing when workout_import is null, such as on a record from the empty constructor
     * whose JSON had no import block.
     */
    public void setAppName(String app) {
        if (this.workout_import != null) {
            this.workout_import.app_name = app;
        }
    }
}
