/*
 * Gson-mapped holder for a single thumb media item, with a helper that builds its square
 * Cloudinary thumbnail URL.
 */
package de.lorletec.api.modelnoproguard.media;

import com.google.gson.annotations.SerializedName;

import app.util.CloudinaryUrls;
import app.util.EmptyUtils;

import de.lorletec.api.modelnoproguard.base.MediaSimple;

import org.parceler.Parcel;

@Parcel
public class MediaContainerThumbSimple {

    @SerializedName("thumb")
    public MediaSimple thumb;

    /**
     * Null without thumb or cloudinary_id; dim sets both sides and .jpg is the suffix, and an
     * already stored URL is returned whatever dim is.
     */
    public String getThumb(int dim) {
        if (thumb == null) {
            return null;
        }
        if (EmptyUtils.isEmptyString(thumb.cloudinary_id)) {
            return null;
        }
        // the built url is cached on the media object
        if (EmptyUtils.isEmptyString(thumb.thumb)) {
            thumb.thumb = CloudinaryUrls.buildThumbUrl(thumb.cloudinary_name, thumb.cloudinary_id, (int)thumb.width, (int)thumb.height, dim, dim, ".jpg");
        }
        return thumb.thumb;
    }
}
