/*
 * A gym or profile service with an id, title, description and media. Callers read it through
 * getters, and it travels between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the fields in the same order.
 */
package de.lorletec.core.model.gyms;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.core.model.media.Media;

/**
 * A service that a gym or a profile offers, with its image.
 */
public class Service implements Parcelable {
    private String _id;
    private String title;
    private String description;
    public Media media;

    public Service() {
    }

    public String getId() {
        return _id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here (id, title, description, media) must match the read order in
        // Service(Parcel). Swapping either side would put values into the wrong fields.
        dest.writeString(this._id);
        dest.writeString(this.title);
        dest.writeString(this.description);
        // The media is written as a nested Parcelable and read back with Media's class loader, so
        // a null media round-trips as null.
        dest.writeParcelable(this.media, flags);
    }

    protected Service(Parcel in) {
        this._id = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.media = in.readParcelable(Media.class.getClassLoader());
    }

    /**
     * Android uses CREATOR to rebuild Service objects and arrays from a Parcel.
     */
    public static final Creator<Service> CREATOR = new Creator<Service>() {
        @Override
        public Service createFromParcel(Parcel source) {
            return new Service(source);
        }

        @Override
        public Service[] newArray(int size) {
            return new Service[size];
        }
    };
}
