package de.lorletec.api.modelnoproguard.base;

import B5.c_2;

import de.lorletec.api.modelnoproguard.media.MediaContainerSimple;

import org.parceler.Parcel;

@Parcel
public class PoiSimple {

    @c_2("_id")
    public String _id;

    @c_2("title")
    public String title;

    /**
     * The array has no fixed length. A null value stays null through parceling.
     */
    @c_2("loc")
    public double[] location;

    @c_2("zip")
    public String zip;

    @c_2("city")
    public String city;

    @c_2("street")
    public String street;

    @c_2("media")
    public MediaContainerSimple media;
}
