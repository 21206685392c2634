package de.lorletec.api.modelnoproguard.routine;

import B5.c_2;

import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class RoutineReminder {
    @c_2("date")
    public Date date;
    @c_2("references")
    public RoutineReminderReferences references;
    @c_2("id")
    public String id;
    @c_2("day")
    public int day;

    /**
     * Never parcelled, so it is false after a parcel round trip.
     */
    public transient boolean done;
}
