package de.lorletec.api.modelnoproguard.news;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * The media of a news item for the app: its images and its videos.
 */
@Parcel
public class MobileContent {

    @SerializedName("images")
    public NewsMediaContainer images;

    @SerializedName("videos")
    public NewsMediaContainer videos;
}
