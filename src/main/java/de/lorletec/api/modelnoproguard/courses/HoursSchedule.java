package de.lorletec.api.modelnoproguard.courses;

import B5.c_2;

import app.util.EmptyUtils;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class HoursSchedule {

    @c_2("monday")
    public List<Schedule> monday;
    @c_2("tuesday")
    public List<Schedule> tuesday;
    @c_2("wednesday")
    public List<Schedule> wednesday;
    @c_2("thursday")
    public List<Schedule> thursday;
    @c_2("friday")
    public List<Schedule> friday;
    @c_2("saturday")
    public List<Schedule> saturday;
    @c_2("sunday")
    public List<Schedule> sunday;
    @c_2("holiday")
    public List<Schedule> holiday;

    /**
     * Index 0 is monday through 6 for sunday. Any other value, including 7, returns null, so
     * holiday can't be reached here.
     */
    public List<Schedule> getDay(int dayOfWeek) {
        switch (dayOfWeek) {
            case 0:
                return monday;
            case 1:
                return tuesday;
            case 2:
                return wednesday;
            case 3:
                return thursday;
            case 4:
                return friday;
            case 5:
                return saturday;
            case 6:
                return sunday;
            default:
                return null;
        }
    }

    /**
     * True only when all eight lists, holiday included, pass isEmptyCollection. One entry on any
     * day makes it false.
     */
    public boolean isEmpty() {
        return EmptyUtils.isEmptyCollection(monday) && EmptyUtils.isEmptyCollection(tuesday) && EmptyUtils.isEmptyCollection(wednesday) && EmptyUtils.isEmptyCollection(thursday) &&
                EmptyUtils.isEmptyCollection(friday) && EmptyUtils.isEmptyCollection(saturday) && EmptyUtils.isEmptyCollection(sunday) && EmptyUtils.isEmptyCollection(holiday);
    }
}
