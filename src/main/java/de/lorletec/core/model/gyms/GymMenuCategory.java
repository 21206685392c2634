/*
 * Holds a gym menu category, its title and media, mapped from JSON keys by Gson and sent through
 * Android Parcels. writeToParcel and the Parcel constructor must stay in step: BaseModel's data
 * first, then title, then media.
 */
package de.lorletec.core.model.gyms;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.core.model.media.MediaContainer;

public class GymMenuCategory extends BaseModel implements Parcelable {
    @SerializedName("title")
    private String title;

    @SerializedName("media")
    private MediaContainer media;

    public GymMenuCategory() {
    }

    public MediaContainer getMedia() {
        return media;
    }

    public String getTitle() {
        return title;
    }

    public void setMedia(MediaContainer media) {
        this.media = media;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.title);
        // writeParcelable records the media's class name, or a null marker when media is null,
        // which readParcelable turns back into null.
        dest.writeParcelable(this.media, flags);
    }


    protected GymMenuCategory(Parcel in) {
        super(in);
        this.title = in.readString();
        // The MediaContainer class loader lets readParcelable resolve the recorded class.
        this.media = in.readParcelable(MediaContainer.class.getClassLoader());
    }

    public static final Parcelable.Creator<GymMenuCategory> CREATOR = new Parcelable.Creator<GymMenuCategory>() {
        @Override
        public GymMenuCategory createFromParcel(Parcel source) {
            return new GymMenuCategory(source);
        }

        @Override
        public GymMenuCategory[] newArray(int size) {
            return new GymMenuCategory[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
