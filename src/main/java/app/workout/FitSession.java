/*
 * Collects one fitness session's times and metrics as plain public fields, then derives an
 * identifier and an emptiness flag from them. Callers must set sportType before setTimes, because
 * setTimes builds id from sportType, the sync time and the rounded stop time. updateFieldCount
 * must run after the metric fields are filled, since isEmpty reads only the cached count and never
 * rechecks the fields.
 */
package app.workout;

import app.util.TimeUtils;

import java.util.Date;

@SuppressWarnings("WeakerAccess")
public class FitSession {

    public String id;

    public long globalId;

    // how many fields with data are packed in here. 0: empty
    public int fieldCount;

    public Date start;
    public Date stop;

    // seconds
    public int duration;

    public String sportType;
    public float heartrateMin;
    public float heartrateMax;
    public float heartrateAvg;
    public float calories;
    public float distance;
    // average speed in m/s
    public float avgSpeed;
    public float steps;

    public String packageNames;

    /**
     * Counts the nonzero metrics among calories, distance, avgSpeed, steps and heartrateAvg, so
     * the result runs from 0 to 5; duration and heart rate min and max never count.
     */
    public void updateFieldCount() {
        this.fieldCount = (calories == 0 ? 0 : 1) + (distance == 0 ? 0 : 1) + (avgSpeed == 0 ? 0 : 1) + (steps == 0 ? 0 : 1) + (heartrateAvg == 0 ? 0 : 1);
    }

    public String getDurationString() {
        String s;
        if (duration == 0) s = "0";
        else s = String.valueOf(duration);
        return s;
    }

    public Date getStop() {
        return stop;
    }

    public void setTimes(long ms_start, Date synctime, long ms_stop) {
        if (ms_start > 0) start = new Date(ms_start);
        if (ms_stop > 0) stop = new Date(ms_stop);
        duration = (int) ((ms_stop - ms_start) / 1000);
        // Stop is floored to a 10-second step, so 1234567 ms becomes 1230000; a stop with no start
        // falls to the last branch.
        if (start != null && stop != null) {
            // stop time rounded down to 10 seconds
            this.id = this.sportType + "_" + TimeUtils.formatUtcIso(synctime) + "_" + TimeUtils.formatUtcIso(new Date(ms_stop / 10000L * 10000L));
        } else if (start != null) {
            this.id = this.sportType + "_" + TimeUtils.formatUtcIso(synctime) + "_";
        } else {
            this.id = this.sportType + "__";
        }
    }

    public boolean isEmpty() {
        return fieldCount == 0;
    }

    @Override
    public String toString() {
        return "id='" + id + '\'' + ", start=" + start + ", stop=" + stop +
                ", duration=" + duration + ", sportType='" + sportType + '\'' +
                (calories == 0 ? "" : (", calories=" + calories)) +
                (distance == 0 ? "" : (", distance=" + distance)) +
                (avgSpeed == 0 ? "" : (", speed=" + avgSpeed)) +
                (steps == 0 ? "" : (", steps=" + steps)) +
                (heartrateMin == 0 ? "" : (", hrMin=" + heartrateMin)) +
                (heartrateMax == 0 ? "" : (", hrMax=" + heartrateMax)) +
                (heartrateAvg == 0 ? "" : (", hrAvg=" + heartrateAvg));
    }
}
