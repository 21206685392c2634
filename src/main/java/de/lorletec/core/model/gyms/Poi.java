/*
 * Holds a point of interest whose fields are mapped from JSON through Gson SerializedName names
 * and which is passed between Android components as a Parcelable. Most getters return a field
 * directly. The others resolve a value by falling back from the poi's own fields to the nested
 * References object: category, sub project ids and objects, livestream project, services and
 * manager profile. writeToParcel and the Poi(Parcel) constructor must handle the same fields in
 * the same order, after the base class's part. fromSimple builds a reduced instance from a
 * PoiSimple.
 */
package de.lorletec.core.model.gyms;

import com.google.gson.annotations.SerializedName;

import app.model.GymMapItem;

import app.util.EmptyUtils;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import de.lorletec.api.modelnoproguard.base.PoiSimple;
import de.lorletec.api.modelnoproguard.project.SubProjectSettings;
import de.lorletec.core.model.Category;
import de.lorletec.core.model.Hours;
import de.lorletec.core.model.References;
import de.lorletec.core.model.base.BaseTitleMediaModel;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.user.Profile;

import app.core.intro.SubProject;

import app.image.MediaImageUrls;
import app.image.ModelMapper;

import app.model2.Dimensions;

import logging.Logger;

import java.util.List;

public class Poi extends BaseTitleMediaModel implements Parcelable, GymMapItem {
    public String sportrick_id;
    public String esolution_id;
    public String refId;

    private String zip;
    private List<String> services;
    /**
     * getPosition expects exactly two elements, latitude then longitude; an array of any other
     * length yields no position.
     */
    @SerializedName("loc")
    private double[] location;
    private float distance;
    private Settings settings;
    public ActionButton action_button;
    private Category categoryCat;

    public String data_protection;
    public String google_play_url;
    public String itunes_url;
    public String terms_and_conds;
    public String terms;
    public String manager_profile;
    public int checkins_number;
    public int maximum_checkins_number;

    /**
     * Fallback source for many getters below; each getter that reads it checks it for null first
     * and then returns null.
     */
    private References references;

    /**
     * Sub project id this poi belongs to
     */
    private String sub_project;

    /**
     * getSubprojectId reads this before sub_project, but getAppSubProject reads it after, so the
     * two can return different ids when both are set.
     */
    private String sub_sub_project;

    @SerializedName("hours_schedule")
    private Hours hoursSchedule;

    private String street;

    private String phone;
    private String website;

    @SerializedName("entry_price_str")
    private String entryPrice;

    private String country;

    @SerializedName("place_type")
    private String placeType;

    private String city;
    private Social social;
    private List<Profile> members;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Prefers sub_project over sub_sub_project, and empty strings count as unset, so two empty
     * values give null.
     */
    public String getAppSubProject() {
        EmptyUtils.isEmptyString(project);

        // sub project IDs are of App Projects
        // might be Null
        if (!EmptyUtils.isEmptyString(sub_project)) {
            return sub_project;
        }
        // sub project IDs are of App Projects
        // might be Null
        if (!EmptyUtils.isEmptyString(sub_sub_project)) {
            return sub_sub_project;
        }
        return null;
    }

    /**
     * A category set through setCategory wins over the one held in references.
     */
    public Category getCategory() {
        Category cat = categoryCat;
        if (cat != null) {
            return cat;
        }

        if (references != null) {
            return references.getCategory();
        }

        return null;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    /**
     * Picks the sub-sub project only when its id is non-empty; otherwise it returns
     * references.subProject without checking its id, and that value may be null.
     */
    public SubProject getDeepestSubProject() {
        if (references == null) {
            return null;
        }
        SubProject subSubProject = references.subSubProject;
        if (subSubProject != null && !EmptyUtils.isEmptyString(subSubProject.id)) {
            return references.subSubProject;
        }
        return references.subProject;
    }

    public float getDistance() {
        return distance;
    }

    public String getEntryPrice() {
        return entryPrice;
    }

    /**
     * Returns null when there is no media container or when the container yields no media;
     * otherwise it builds a URL sized by dims.
     */
    public String getHeaderOrThumbUrl(Dimensions dims) {
        MediaContainer c = media;
        if (c == null) {
            return null;
        }
        Media media = c.getHeaderOrThumbMedia();
        if (media == null) {
            return null;
        }

        return MediaImageUrls.getMediaThumbUrlBySize(media, dims);
    }

    public Hours getHoursSchedule() {
        return hoursSchedule;
    }

    @Override
    public String getId() {
        return _id;
    }

    /**
     * @return sub_sub_project livestream_project or the sub_project livestream_project or null
     */
    public String getLivestreamProject() {
        if (references == null) {
            return null;
        }
        if (references.subSubProject != null && !EmptyUtils.isEmptyString(references.subSubProject.livestream_project)) {
            return references.subSubProject.livestream_project;
        }
        if (references.subProject != null && !EmptyUtils.isEmptyString(references.subProject.livestream_project)) {
            return references.subProject.livestream_project;
        }
        return null;
    }

    public double[] getLocation() {
        return location;
    }

    public List<Profile> getMembers() {
        return members;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * LatLng takes latitude first, so {52.5, 13.4} becomes LatLng(52.5, 13.4) with 52.5 as
     * latitude.
     */
    public LatLng getPosition() {
        if (location == null || location.length != 2) {
            return null;
        }

        return new LatLng(location[0], location[1]);
    }

    /**
     * Return sub_sub_project, if set, otherwise references.sub_sub_project
     *
     * @return sub_sub_project, if set, otherwise references.sub_sub_project
     */
    public String getRealSubSubProjectId() {
        if (!EmptyUtils.isEmptyString(sub_sub_project)) {
            return sub_sub_project;
        }

        // Unlike the check on the own field, the id taken from references is returned without an
        // emptiness check, so it may be empty.
        if (references != null && references.subSubProject != null) {
            return references.subSubProject.id;
        }
        return null;
    }

    /**
     * Return sub_project, if set, otherwise references.sub_project
     *
     * @return sub_project, if set, otherwise references.sub_project
     */
    public String getRealSubprojectId() {
        if (!EmptyUtils.isEmptyString(sub_project)) {
            return sub_project;
        }

        if (references != null && references.subProject != null) {
            return references.subProject.id;
        }
        return null;
    }

    public References getReferences() {
        return references;
    }

    /**
     * When overwriteMedia is true or the profile has no thumbnail, setMedia is called on the
     * profile that references returned, giving it this poi's media before it is handed out.
     */
    public Profile getReferencesManagerProfile(boolean overwriteMedia) {
        if (references == null) {
            return null;
        }
        Profile p = references.getManagerProfile();
        if (p == null) {
            return null;
        }
        if (overwriteMedia || p.getMediaThumb() == null) {
            p.setMedia(getMedia());
        }
        return p;
    }

    public List<Service> getReferencesServices() {
        return references != null ? references.getServices() : null;
    }

    public List<String> getServices() {
        return services;
    }

    public Settings getSettings() {
        return settings;
    }

    public Social getSocial() {
        return social;
    }

    public String getStreet() {
        return street;
    }

    /**
     * The preference is the reverse of getDeepestSubProject: the sub project wins if its id is
     * non-empty, then the sub-sub project, and both branches require a non-empty id.
     */
    public SubProject getSubProject() {
        if (references == null) {
            return null;
        }
        SubProject subProject = references.subProject;
        if (subProject != null && !EmptyUtils.isEmptyString(subProject.id)) {
            return references.subProject;
        }
        SubProject subSubProject = references.subSubProject;
        if (subSubProject != null && !EmptyUtils.isEmptyString(subSubProject.id)) {
            return references.subSubProject;
        }
        return null;
    }

    /**
     * Goes through getDeepestSubProject, so when a sub-sub project with an id exists, its settings
     * are used and not the sub project's.
     */
    public SubProjectSettings getSubProjectSettings() {
        SubProject sp = getDeepestSubProject();
        if (sp == null) {
            return null;
        }
        return sp.settings;
    }

    /**
     * @return sub sub Project will be returned if set, otherwise sub Project will be returned
     */
    public String getSubprojectId() {
        if (!EmptyUtils.isEmptyString(sub_sub_project)) {
            return sub_sub_project;
        }
        if (!EmptyUtils.isEmptyString(sub_project)) {
            return sub_project;
        }
        return null;
    }

    public Media getThumbOrHeaderMedia() {
        MediaContainer c = media;
        if (c == null) {
            return null;
        }
        return c.getThumbOrHeaderMedia();
    }

    /**
     * Joins the two with a space, e.g. "Gym" and "Berlin" give "Gym Berlin"; if title is empty,
     * city is returned as is, even when it is empty or null.
     */
    public String getTitleCity() {
        if (EmptyUtils.isEmptyString(title)) {
            return city;
        }

        if (EmptyUtils.isEmptyString(city)) {
            return title;
        }

        return title + " " + city;
    }

    public String getWebsite() {
        if (EmptyUtils.isEmptyString(website)) {
            return null;
        }
        String url;
        if (website.toLowerCase().contains("http")) {
            url = website;
        } else {
            url = "http://" + website;
        }
        //rule: only one http:// and www in URL
        if (url.toLowerCase().split("http").length > 2) {
            Logger.warn("WebSite value %s is invalid.", website);
            return null;
        }
        if (url.toLowerCase().split("www").length > 2) {
            Logger.warn("WebSite value %s is invalid.", website);
            return null;
        }
        return url;
    }

    public String getZip() {
        return zip;
    }

    public boolean isPremiumPoi() {
        return this.settings != null && settings.isPremiumPoi();
    }

    /**
     * sps is dereferenced only for premium pois, so a null argument works for non-premium ones,
     * which always get false.
     */
    public Boolean isStudioAllowChat(SubProjectSettings sps) {
        if (isPremiumPoi()) {
            return sps.enableChat;
        }
        return false;
    }

    public void setCategory(Category category) {
        this.categoryCat = category;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setEntryPrice(String entryPrice) {
        this.entryPrice = entryPrice;
    }

    public void setHoursSchedule(Hours hoursSchedule) {
        this.hoursSchedule = hoursSchedule;
    }

    public void setLocation(double[] location) {
        this.location = location;
    }

    public void setMembers(List<Profile> profiles) {
        this.members = profiles;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setReferences(References references) {
        this.references = references;
    }

    public void setServices(List<String> services) {
        this.services = services;
    }

    public void setSettings(Settings settings) {
        this.settings = settings;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match Poi(Parcel) exactly. country, entryPrice, categoryCat,
        // action_button, the two sub project ids and the public strings and counts declared here
        // are not written, so they come back null or zero after a round trip.
        super.writeToParcel(dest, flags);
        dest.writeString(this.street);
        dest.writeString(this.city);
        dest.writeString(this.zip);
        dest.writeParcelable(this.hoursSchedule, flags);
        dest.writeDoubleArray(this.location);
        dest.writeStringList(this.services);
        dest.writeTypedList(this.members);
        dest.writeFloat(this.distance);
        dest.writeString(this.phone);
        dest.writeString(this.website);
        dest.writeParcelable(this.settings, flags);
        dest.writeParcelable(this.social, flags);
        dest.writeParcelable(this.references, flags);
        dest.writeString(this.placeType);
    }

    public Poi() {
    }

    public Poi(String title, String id) {
        this.title = title;
        this._id = id;
    }

    /**
     * A null input gives null. Only id, title, address, location and media are copied; location is
     * the same array instance as in s, and every other field keeps its default.
     */
    public static Poi fromSimple(PoiSimple s) {
        if (s == null)
            return null;
        Poi p = new Poi();
        p._id = s._id;
        p.city = s.city;
        p.title = s.title;
        p.zip = s.zip;
        p.street = s.street;
        p.location = s.location;
        p.media = ModelMapper.toMediaContainer(s.media);
        return p;
    }

    protected Poi(Parcel in) {
        // The base class must read its part first, so that the reads below start where its data
        // ends.
        super(in);
        this.street = in.readString();
        this.city = in.readString();
        this.zip = in.readString();
        this.hoursSchedule = in.readParcelable(Hours.class.getClassLoader());
        this.location = in.createDoubleArray();
        this.services = in.createStringArrayList();
        this.members = in.createTypedArrayList(Profile.CREATOR);
        this.distance = in.readFloat();
        this.phone = in.readString();
        this.website = in.readString();
        this.settings = in.readParcelable(Settings.class.getClassLoader());
        this.social = in.readParcelable(Social.class.getClassLoader());
        this.references = in.readParcelable(References.class.getClassLoader());
        this.placeType = in.readString();
    }

    /**
     * Android's Parcelable mechanism looks up this public static field to rebuild Poi instances
     * and arrays.
     */
    public static final Creator<Poi> CREATOR = new Creator<Poi>() {
        @Override
        public Poi createFromParcel(Parcel source) {
            return new Poi(source);
        }

        @Override
        public Poi[] newArray(int size) {
            return new Poi[size];
        }
    };
}
