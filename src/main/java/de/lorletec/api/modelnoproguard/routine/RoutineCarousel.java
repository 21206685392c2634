package de.lorletec.api.modelnoproguard.routine;

import B5.c_2;

import app.model2.Dimensions;

import java.util.Date;

import org.parceler.Parcel;

/**
 * isPlaceholder is transient and RoutineCarousel$$Parcelable never writes it, so a parcelled copy
 * always comes back with false.
 */
@Parcel
public class RoutineCarousel {
    public static final String TYPE_ROUTINE = "routine";

    @c_2("day")
    public int day;

    @c_2("remind")
    public RoutineReminder remind;

    @c_2("routine")
    public Routine routine;

    @c_2("created")
    public Date created;

    @c_2("_id")
    public String id;

    @c_2("type")
    public String type;

    /** Do not serialize */
    public transient boolean isPlaceholder;

    ///////////
    // helpers
    ///////////

    public RoutineCarousel() {
    }

    public RoutineCarousel(boolean isPlaceholder) {
        this.isPlaceholder = isPlaceholder;
    }

    /**
     * Stores the URL in routine.listThumb, which Routine's parcel carries along.
     */
    public String getAndSetThumbUrl(Dimensions dim) {
        if (type == null || routine == null) return null;
        routine.listThumb = getThumbUrl(dim);
        return routine.listThumb;
    }

    /**
     * Creates references on first access and points them at this routine. It changes remind and
     * keeps any references that already exist.
     */
    public RoutineReminder getRemind() {
        if (remind == null) return null;
        if (remind.references == null) {
            remind.references = new RoutineReminderReferences();
            remind.references.routine = routine;
        }
        return remind;
    }

    /**
     * A null type gives null even when a routine is present. Any type other than "routine" counts
     * as a reminder.
     */
    public String getThumbUrl(Dimensions dim) {
        if (type == null || routine == null) return null;
        return isRoutine() ? routine.getImageUrl(dim) : routine.getReminderThumbUrl(dim);
    }

    public String getTitle() {
        if (type == null || routine == null) return null;
        return isRoutine() ? routine.title : routine.reminder_title;
    }

    public boolean isRoutine() {
        return TYPE_ROUTINE.equals(type);
    }
}
