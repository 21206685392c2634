package de.lorletec.api.modelnoproguard.base;

import B5.c_2;

import app.model2.Dimensions;

import de.lorletec.api.modelnoproguard.media.MediaContainerSimple;

import org.parceler.Parcel;

/**
 * Has its own title and desc on top of the rating fields. This title is separate from
 * BaseIdTitleModel's.
 */
@Parcel
public class BaseTitleMediaModel extends BaseRatingsModel {

    @c_2("title")
    public String title;
    @c_2("desc")
    public String desc;

    @c_2("media")
    public MediaContainerSimple media;

    /**
     * Null media gives null for both the thumbnail and the video.
     */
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
