/*
 * Album record that Gson reads from JSON and that passes between Android components as a
 * Parcelable. Gson fills the fields by their serialized names. writeToParcel and the Parcel
 * constructor handle the base model fields first, then the same seven album fields in the same
 * order, because Parcel data is read back by position.
 */
package de.lorletec.core.model.media;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.activity.BaseModel;

public class Album extends BaseModel implements Parcelable {

    /**
     * Filled from the JSON key "refId".
     */
    @SerializedName("refId")
    private String referenceId;

    @SerializedName("title")
    private String title;

    /**
     * Filled from the JSON key "desc_str", not "description".
     */
    @SerializedName("desc_str")
    private String description;

    @SerializedName("media")
    private MediaContainer media;

    @SerializedName("is_deleted")
    private boolean isDeleted;

    @SerializedName("location")
    private String location;

    /**
     * Filled from "act_photo_count", and stays 0 when the key is absent.
     */
    @SerializedName("act_photo_count")
    private int photoCount;

    public String getDescription() {
        return description;
    }

    public String getLocation() {
        return location;
    }

    public MediaContainer getMedia() {
        return media;
    }

    public int getPhotoCount() {
        return photoCount;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMedia(MediaContainer media) {
        this.media = media;
    }

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base model fields go first so the constructor's super(in) reads them back before the
        // album fields.
        super.writeToParcel(dest, flags);
        dest.writeString(this.referenceId);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeParcelable(this.media, flags);
        // The flag travels as one byte, 1 for true and 0 for false, and is decoded with != 0 on
        // read.
        dest.writeByte(this.isDeleted ? (byte) 1 : (byte) 0);
        dest.writeString(this.location);
        dest.writeInt(this.photoCount);
    }

    /**
     * No-argument constructor for Gson and callers. Fields start as null, false or 0.
     */
    public Album() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads in exactly the order writeToParcel wrote. Moving a read or write on either side shifts
     * every later field.
     */
    protected Album(Parcel in) {
        super(in);
        this.referenceId = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        // MediaContainer's class loader is passed so the nested Parcelable can be recreated.
        this.media = in.readParcelable(MediaContainer.class.getClassLoader());
        this.isDeleted = in.readByte() != 0;
        this.location = in.readString();
        this.photoCount = in.readInt();
    }

    /**
     * Static creator that Android uses to rebuild albums and album arrays from a Parcel.
     */
    public static final Parcelable.Creator<Album> CREATOR = new Parcelable.Creator<Album>() {
        public Album createFromParcel(Parcel source) {
            return new Album(source);
        }

        public Album[] newArray(int size) {
            return new Album[size];
        }
    };
}
