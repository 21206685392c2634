package de.lorletec.api.modelnoproguard.profile;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

/**
 * Plain holder for a profile's preference and favourite-sport lists and a short text, mapped to
 * JSON names by Gson and made parcelable by Parceler.
 */
@Parcel
public class Train2gether {
    @SerializedName("preferences")
    public List<String> preferences;
    @SerializedName("short_text")
    public String short_text;
    @SerializedName("favorite_sports")
    public List<String> favorite_sports;
}
