/*
 * Adds an optional MediaContainer to BaseModel and offers null-safe shortcuts to the container's
 * media variants. Each shortcut returns null when no container is set and otherwise leaves the
 * choice of media to MediaContainer. Parceling appends the container after the BaseModel data, and
 * subclasses extend this chain by writing and reading super first.
 */
package de.lorletec.core.model.base;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaContainer;

public class BaseMediaModel extends BaseModel {
    @SerializedName("media")
    public MediaContainer media;

    @Override
    public int describeContents() {
        return 0;
    }

    public MediaContainer getMedia() {
        return media;
    }

    /**
     * Reads the logo field directly rather than through a MediaContainer method, and still returns
     * null when the container is missing.
     */
    public Media getMediaLogo() {
        return media == null ? null : media.logo;
    }

    /**
     * Gibt das Header-Media zurück. Wenn nicht vorhanden wird das Thumb-Media zurückgegeben.
     */
    public Media getHeaderOrThumbMedia() {
        return media == null ? null : media.getHeaderOrThumbMedia();
    }

    /**
     * The order of preference is decided inside MediaContainer.getThumbOrHeaderMedia, not here.
     */
    public Media getThumbOrHeader() {
        return media == null ? null:  media.getThumbOrHeaderMedia();
    }

    public Media getThumbOrOtherMedia() {
        return media == null ? null:  media.getThumbOrOtherMedia();
    }

    public Media getMediaThumb() {
        return media == null ? null:  media.getThumb();
    }

    public Media getMediaTarget() {
        return media == null ? null : media.getTarget();
    }

    public Media getMediaThumbOrPhoto() {
        return media == null ? null:  media.getThumbOrPhoto();
    }

    public Media getMediaVideo() {
        return media == null ? null:  media.getVideo();
    }

    public Media getMediaPhoto() {
        return media == null ? null:  media.getPhoto();
    }

    public void setMedia(MediaContainer media) {
        this.media = media;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable records the container's class along with its data, so the matching
        // readParcelable needs a class loader that can find MediaContainer.
        dest.writeParcelable(this.media, flags);
    }

    public BaseMediaModel() {
    }

    protected BaseMediaModel(Parcel in) {
        super(in);
        this.media = in.readParcelable(MediaContainer.class.getClassLoader());
    }

    /**
     * Rebuilds only a BaseMediaModel; each subclass defines its own CREATOR to restore its extra
     * fields.
     */
    public static final Parcelable.Creator<BaseMediaModel> CREATOR = new Parcelable.Creator<BaseMediaModel>() {
        @Override
        public BaseMediaModel createFromParcel(Parcel source) {
            return new BaseMediaModel(source);
        }

        @Override
        public BaseMediaModel[] newArray(int size) {
            return new BaseMediaModel[size];
        }
    };
}
