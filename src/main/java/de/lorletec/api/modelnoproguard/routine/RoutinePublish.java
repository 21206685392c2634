package de.lorletec.api.modelnoproguard.routine;

import B5.c_2;

import org.parceler.Parcel;

/**
 * day and time are stored as given; nothing here checks their range or format.
 */
@Parcel
public class RoutinePublish {
    @c_2("time")
    public String time;
    @c_2("day")
    public int day;
}
