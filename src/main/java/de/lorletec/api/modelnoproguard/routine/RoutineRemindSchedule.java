package de.lorletec.api.modelnoproguard.routine;

import B5.c_2;

import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class RoutineRemindSchedule {
    @c_2("date")
    public Date date;
    /**
     * Parcelled as 1 or 0; any other int reads back as false.
     */
    @c_2("is_sent")
    public boolean is_sent;
    @c_2("routine")
    public String routine;
}
