package de.lorletec.api.modelnoproguard.routine;

import B5.c_2;

import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class RoutineSchedule {

    @c_2("date")
    public Date date;
    @c_2("is_done")
    public boolean is_done;
    @c_2("routine")
    public String routine;
    @c_2("day")
    public int day;

    /**
     * Never parcelled, so it is null after a parcel round trip.
     */
    public transient Routine routineModel;
}
