/*
 * Data model that combines the rating and counter fields of BaseRatingsModel with a title, a
 * description and a media container, all filled by Gson. getThumb and getVideo delegate to the
 * media container and return null when it is absent.
 */
package de.lorletec.api.modelnoproguard.base;

import com.google.gson.annotations.SerializedName;

import app.model2.Dimensions;

import de.lorletec.api.modelnoproguard.media.MediaContainerSimple;

import org.parceler.Parcel;

@Parcel
public class BaseTitleMediaModel extends BaseRatingsModel {

    @SerializedName("title")
    public String title;
    @SerializedName("desc")
    public String desc;

    @SerializedName("media")
    public MediaContainerSimple media;

    public String getThumb(Dimensions format) {
        return this.media != null ? this.media.getThumb(format) : null;
    }

    public MediaSimple getVideo() {
        return this.media != null ? this.media.video : null;
    }

    public String getTitle() {
        return title;
    }
}
