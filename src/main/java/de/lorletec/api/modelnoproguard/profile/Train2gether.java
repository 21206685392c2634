package de.lorletec.api.modelnoproguard.profile;

import B5.c_2;

import java.util.List;

import org.parceler.Parcel;

/**
 * Lists may be null; parceling keeps null distinct from empty.
 */
@Parcel
public class Train2gether {
    @c_2("preferences")
    public List<String> preferences;
    @c_2("short_text")
    public String short_text;
    @c_2("favorite_sports")
    public List<String> favorite_sports;
}
