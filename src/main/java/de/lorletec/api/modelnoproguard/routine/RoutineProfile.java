/*
 * Holds one routine profile whose fields take their JSON names from Gson annotations, and is
 * marked for Parceler so the wrapper class can send it between Android components.
 */
package de.lorletec.api.modelnoproguard.routine;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class RoutineProfile {

    public static final String STATUS_ACTIVE = "active";

    @SerializedName("id")
    public String id;
    @SerializedName("references")
    public RoutineProfileReferences references;
    @SerializedName("schedule")
    public List<RoutineSchedule> schedule;
    @SerializedName("status")
    public String status;
    @SerializedName("created")
    public Date created;
    @SerializedName("reminds")
    public List<RoutineRemindSchedule> reminds;
    @SerializedName("progress")
    public float progress;
    @SerializedName("routine_category")
    public String routine_category;

    /**
     * Gives null when references is missing; otherwise the category inside it, which may itself be
     * null.
     */
    public RoutineCategory getCategory() {
        return references == null ? null : references.routine_category;
    }

    /**
     * Calling equals on the constant makes a null status give false instead of throwing.
     */
    public boolean isActive() {
        return STATUS_ACTIVE.equals(status);
    }
}
