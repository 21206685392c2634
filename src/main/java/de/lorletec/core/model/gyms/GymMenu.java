/*
 * Holds one gym menu entry, mapped from JSON keys by Gson's SerializedName and sent through
 * Android Parcels as a Parcelable. writeToParcel and the Parcel constructor form a pair.
 * BaseModel's data comes first, then poiId, title, price, description, categoryId and media, in
 * one fixed order both sides must keep.
 */
package de.lorletec.core.model.gyms;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.core.model.media.MediaContainer;

public class GymMenu extends BaseModel implements Parcelable {
    @SerializedName("poi")
    private String poiId;

    @SerializedName("title")
    private String title;

    @SerializedName("desc")
    private String description;

    @SerializedName("price")
    private float price;

    @SerializedName("category")
    private String categoryId;

    @SerializedName("media")
    private MediaContainer media;

    public GymMenu() {
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getDescription() {
        return description;
    }

    public MediaContainer getMedia() {
        return media;
    }

    public String getPoiId() {
        return poiId;
    }

    public float getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMedia(MediaContainer media) {
        this.media = media;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.poiId);
        dest.writeString(this.title);
        dest.writeFloat(this.price);
        dest.writeString(this.description);
        dest.writeString(this.categoryId);
        // writeParcelable records the media's class name so readParcelable can rebuild it; a null
        // media writes a null marker and reads back as null.
        dest.writeParcelable(this.media, flags);
    }


    /**
     * Must read in exactly the write order. super(in) has to run first because BaseModel's data
     * sits at the front of the parcel.
     */
    protected GymMenu(Parcel in) {
        super(in);
        this.poiId = in.readString();
        this.title = in.readString();
        this.price = in.readFloat();
        this.description = in.readString();
        this.categoryId = in.readString();
        // MediaContainer's class loader is passed so the recorded class name can be resolved when
        // reading.
        this.media = in.readParcelable(MediaContainer.class.getClassLoader());
    }

    public static final Parcelable.Creator<GymMenu> CREATOR = new Parcelable.Creator<GymMenu>() {
        @Override
        public GymMenu createFromParcel(Parcel source) {
            return new GymMenu(source);
        }

        @Override
        public GymMenu[] newArray(int size) {
            return new GymMenu[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
