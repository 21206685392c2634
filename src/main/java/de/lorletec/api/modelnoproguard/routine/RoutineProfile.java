package de.lorletec.api.modelnoproguard.routine;

import B5.c_2;

import java.util.Date;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class RoutineProfile {

    public static final String STATUS_ACTIVE = "active";

    @c_2("id")
    public String id;
    @c_2("references")
    public RoutineProfileReferences references;
    @c_2("schedule")
    public List<RoutineSchedule> schedule;
    @c_2("status")
    public String status;
    @c_2("created")
    public Date created;
    @c_2("reminds")
    public List<RoutineRemindSchedule> reminds;
    @c_2("progress")
    public float progress;
    @c_2("routine_category")
    public String routine_category;

    /**
     * Returns null when references is null, and also when it holds no category.
     */
    public RoutineCategory getCategory() {
        return references == null ? null : references.routine_category;
    }

    /**
     * Case-sensitive match; a null status counts as inactive.
     */
    public boolean isActive() {
        return STATUS_ACTIVE.equals(status);
    }
}
