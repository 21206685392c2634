/*
 * Gson model for a news item's media, holding YouTube entries and Cloudinary entries as
 * MediaSimple lists. Its two string helpers flatten those lists and return an empty list when the
 * source list is null.
 */
package de.lorletec.api.modelnoproguard.news;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.base.MediaSimple;

import java.util.ArrayList;
import java.util.List;

@org.parceler.Parcel
public class NewsMediaContainer {

    @SerializedName("youtube")
    public List<MediaSimple> youtubeVideos;

    @SerializedName("cloudinary")
    public List<MediaSimple> cloudinaryIds;


    /**
     * Collects each entry's cloudinary_id in list order; a null list gives an empty result of
     * capacity 0.
     */
    public List<String> getCloudinaryImageIds() {
        final List<String> ids = new ArrayList<>(cloudinaryIds != null ? cloudinaryIds.size() : 0);
        if (cloudinaryIds != null) {
            for (int i = 0; i < cloudinaryIds.size(); i++) {
                ids.add(cloudinaryIds.get(i).cloudinary_id);
            }
        }

        return ids;
    }

    public List<MediaSimple> getVideosList() {
        return cloudinaryIds;
    }

    /**
     * Maps each YouTube entry to its src field, returning a new empty list when the field is null.
     */
    public List<String> getYoutubeVideosList(){
        if (youtubeVideos == null){
            return new ArrayList<>();
        }

        final List<String> list = new ArrayList<>(youtubeVideos.size());
        if (youtubeVideos != null) {
            for (MediaSimple ms : youtubeVideos) {
                list.add(ms.src);
            }
        }

        return list;
    }
}
