package model;

import java.util.Date;

import de.lorletec.api.modelnoproguard.activity.ShowTargetObject;

/**
 * A tracked activity as the activity calendar shows it: one entry on its day, with the values of
 * the workout and the texts the list and the stats card show for it (filled once, when formatted
 * is still false).
 */
public class CalendarEvent {
    public String id;
    /** Where the activity was tracked (app.importer.TrackerNames). */
    public int source;
    public Date date;

    /** Duration in seconds. */
    public int duration;
    public float calories;
    public String sportType;
    /** Distance in metres. */
    public float distance;
    public float steps;
    public Float speed;
    public float pace;
    public float heartRate;
    public boolean excludeFromTimeline;
    public ShowTargetObject showTarget;

    public boolean formatted;
    public String title;
    public int iconRes;
    public CharSequence header;
    public CharSequence details;

    public CalendarEvent(String id, int source, Date date) {
        this.id = id;
        this.source = source;
        this.date = date;
    }
}
