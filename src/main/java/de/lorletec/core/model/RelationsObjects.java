/*
 * Holds the lists of related objects that come with a response. Gson fills it from JSON, and it
 * passes between Android components as a Parcelable. Each list is its own field with a plain
 * getter and setter, and any of them may be null. writeToParcel and the Parcel constructor form a
 * pair: they write and read the fields in the same fixed order, and CREATOR lets the platform
 * rebuild an instance by calling that constructor.
 */
package de.lorletec.core.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.news.News;
import de.lorletec.core.db.model.CustomTag;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

import org.parceler.Parcels;

public class RelationsObjects implements Parcelable {

    private List<MediaContainer> media;
    private List<UserActivity> acts;
    /**
     * Gson fills this list from the JSON key "events", not "photomissions".
     */
    @SerializedName("events")
    private List<Photomission> photomissions;
    private List<News> news;
    private List<Poi> pois;
    private List<Profile> profiles;
    private List<CustomTag> activity_tags;

    /**
     * Leaves every list null until a setter or Gson fills it.
     */
    public RelationsObjects() {
    }

    public List<CustomTag> getActivity_tags() {
        return activity_tags;
    }

    public List<UserActivity> getActs() {
        return acts;
    }

    public List<MediaContainer> getMedia() {
        return media;
    }

    public List<News> getNews() {
        return news;
    }

    public List<Photomission> getPhotomissions() {
        return photomissions;
    }

    public List<Poi> getPois() {
        return pois;
    }

    public List<Profile> getProfiles() {
        return profiles;
    }

    public void setActivity_tags(List<CustomTag> activity_tags) {
        this.activity_tags = activity_tags;
    }

    public void setActs(List<UserActivity> acts) {
        this.acts = acts;
    }

    public void setMedia(List<MediaContainer> media) {
        this.media = media;
    }

    public void setNews(List<News> news) {
        this.news = news;
    }

    public void setPhotomissions(List<Photomission> photomissions) {
        this.photomissions = photomissions;
    }

    public void setPois(List<Poi> pois) {
        this.pois = pois;
    }

    public void setProfiles(List<Profile> profiles) {
        this.profiles = profiles;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes each element's own parcel data. The order media, acts,
        // photomissions, news, pois, profiles must match the reads in the Parcel constructor, or
        // later fields are read from the wrong bytes.
        dest.writeTypedList(this.media);
        dest.writeTypedList(this.acts);
        dest.writeTypedList(this.photomissions);
        // news is written as one Parcelable through Parcels.wrap and read back through
        // Parcels.unwrap, so these two calls must stay paired.
        dest.writeParcelable(Parcels.wrap(this.news), flags);
        dest.writeTypedList(this.pois);
        dest.writeTypedList(this.profiles);
    }

    protected RelationsObjects(Parcel in) {
        // createTypedArrayList rebuilds each list with its element type's CREATOR, reading in
        // exactly the order writeToParcel wrote.
        this.media = in.createTypedArrayList(MediaContainer.CREATOR);
        this.acts = in.createTypedArrayList(UserActivity.CREATOR);
        this.photomissions = in.createTypedArrayList(Photomission.CREATOR);
        // The class loader is passed so readParcelable can instantiate the wrapper object before
        // Parcels.unwrap turns it back into the news list.
        this.news = Parcels.unwrap(in.readParcelable(RelationsObjects.class.getClassLoader()));
        this.pois = in.createTypedArrayList(Poi.CREATOR);
        this.profiles = in.createTypedArrayList(Profile.CREATOR);
    }

    public static final Creator<RelationsObjects> CREATOR = new Creator<RelationsObjects>() {
        @Override
        public RelationsObjects createFromParcel(Parcel source) {
            return new RelationsObjects(source);
        }

        @Override
        public RelationsObjects[] newArray(int size) {
            return new RelationsObjects[size];
        }
    };
}
