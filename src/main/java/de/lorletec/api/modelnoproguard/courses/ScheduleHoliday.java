package de.lorletec.api.modelnoproguard.courses;

import B5.c_2;

import de.lorletec.api.modelnoproguard.profile.SimpleProfile;

import java.util.Date;

import org.parceler.Parcel;

/**
 * Has no dayOfWeek or startHour. Schedule(ScheduleHoliday) copies its times, location, date and
 * instructor details.
 */
@Parcel
public class ScheduleHoliday {

    @c_2("uid")
    public String uid;
    @c_2("instructor")
    public SimpleProfile instructor;
    @c_2("date")
    public Date date;
    @c_2("start")
    public String start;
    @c_2("stop")
    public String stop;
    @c_2("location")
    public String location;
}
