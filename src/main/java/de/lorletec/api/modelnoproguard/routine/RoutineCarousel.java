/*
 * Describes one carousel entry: a routine plus its reminder, day and type. Type "routine" selects
 * the routine's own title and image, and any other type selects its reminder title and thumbnail.
 * The helpers return null until both type and routine are set.
 */
package de.lorletec.api.modelnoproguard.routine;

import com.google.gson.annotations.SerializedName;

import app.model2.Dimensions;

import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class RoutineCarousel {
    public static final String TYPE_ROUTINE = "routine";

    @SerializedName("day")
    public int day;

    @SerializedName("remind")
    public RoutineReminder remind;

    @SerializedName("routine")
    public Routine routine;

    @SerializedName("created")
    public Date created;

    @SerializedName("_id")
    public String id;

    @SerializedName("type")
    public String type;

    /** Do not serialize */
    public transient boolean isPlaceholder;

    ///////////
    // helpers
    ///////////

    public RoutineCarousel() {
    }

    /**
     * Placeholder entries lose the flag when parcelled, since RoutineCarousel$$Parcelable never
     * writes isPlaceholder.
     */
    public RoutineCarousel(boolean isPlaceholder) {
        this.isPlaceholder = isPlaceholder;
    }

    public String getAndSetThumbUrl(Dimensions dim) {
        if (type == null || routine == null) return null;
        // Caches the result in the routine's listThumb, which Routine$$Parcelable also carries.
        routine.listThumb = getThumbUrl(dim);
        return routine.listThumb;
    }

    public RoutineReminder getRemind() {
        if (remind == null) return null;
        // Creates the references only once, pointing back at this entry's routine, so later calls
        // keep the same object.
        if (remind.references == null) {
            remind.references = new RoutineReminderReferences();
            remind.references.routine = routine;
        }
        return remind;
    }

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
