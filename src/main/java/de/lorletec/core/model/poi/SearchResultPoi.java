/*
 * Flattens a Poi into a search-result entry for display: coordinates, address, rating, category
 * image, booking flags, image avatars and a services line. fromPois maps a list through the main
 * constructor with shared text and size arguments, while getAvatars separately groups profile
 * image URLs by the poi each profile is at. The public no-argument constructor and public fields
 * let the Parcel wrapper rebuild instances field by field.
 */
package de.lorletec.core.model.poi;

import app.util.EmptyUtils;

import com.google.android.gms.maps.model.LatLng;

import de.lorletec.api.modelnoproguard.activity.Rating;
import de.lorletec.api.modelnoproguard.project.SubProjectSettings;
import de.lorletec.core.model.Category;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.gyms.Service;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.user.Profile;
import de.lorletec.ui.search.SearchResultModel;

import app.image.AddressFormatter;
import app.image.MediaImageUrls;

import app.core.intro.SubProject;

import app.model2.Dimensions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class SearchResultPoi extends SearchResultModel {

    public double latitude;
    public double longitude;
    public String city;
    public String country;
    public String cityZip;
    public String address;
    public boolean isPremium;
    public boolean enableGuestpass;
    public boolean enableTrialTraining;
    public boolean enableTencard;
    public boolean enableOnlineMembership;

    public String categoryTitle;
    public float ratingAvg;
    public int ratingCount;
    public boolean isRated;
    public String ratingDescr;
    public String categoryId;
    public String categoryImageUrl;
    public PoiType poiType;
    public ArrayList<String> avatars;
    public String services;

    public SearchResultPoi() {}

    /**
     * Null or empty input gives a new empty list, never null; otherwise the result has one entry
     * per Poi in input order, presized to the input.
     */
    public static ArrayList<SearchResultPoi> fromPois(List<Poi> pois, String text1, String text5, Dimensions poiThumbDimensions, Dimensions avatarDimensions, boolean fitnessNationSellingTickets) {
        if (EmptyUtils.isEmptyCollection(pois)) {
            return new ArrayList<>();
        }

        ArrayList<SearchResultPoi> result = new ArrayList<>(pois.size());
        for (Poi poi : pois) {
            result.add(new SearchResultPoi(poi, text1, text5, poiThumbDimensions, avatarDimensions, fitnessNationSellingTickets));
        }
        return result;
    }

    /**
     * users must be non-null, since its size is read first. The key is the poi id from the profile
     * settings when mode is 0 and from the profile's poi field for any other mode; profiles with
     * an empty id are skipped. A missing image URL becomes "" so each list keeps one entry per
     * profile. For example, A without an image and B, both at "p1", give {"p1": ["", urlB]}.
     */
    public static HashMap<String, ArrayList<String>> getAvatars(List<Profile> users, Dimensions dimensions, int mode) {
        HashMap<String, ArrayList<String>> usersAtPoi = new HashMap<>(users.size());
        for (Profile p : users) {
            String src = MediaImageUrls.getCachedContainerImageUrlByImageSize(p.getMedia(), p.getId(), dimensions);
            if (src == null) {
                src = "";
            }
            String atPoi = mode == 0 ? p.getSafeSettings().getAtPoi() : p.poi;
            if (!EmptyUtils.isEmptyString(atPoi)) {
                ArrayList<String> avatars = usersAtPoi.get(atPoi);
                if (avatars == null) {
                    avatars = new ArrayList<>();
                    usersAtPoi.put(atPoi, avatars);
                }

                avatars.add(src);
            }
        }
        return usersAtPoi;
    }

    /**
     * Gives 0.0, 0.0 when the Poi had no position, since the constructor then leaves both fields
     * at their default.
     */
    public LatLng getLatLng() {
        return new LatLng(latitude, longitude);
    }

    public SearchResultPoi(Poi gym, String text1, String text5, Dimensions poiThumbDimensions, Dimensions avatarDimensions, boolean fitnessNationSellingTickets) {
        super(gym, gym.getTitle(), gym.getDescription());

        imgSrc = MediaImageUrls.getMediaThumbUrlBySize(gym.getThumbOrHeaderMedia(), poiThumbDimensions);
        if (gym.getPosition() != null) {
            this.latitude = gym.getPosition().latitude;
            this.longitude = gym.getPosition().longitude;
        }
        city = gym.getCity();
        country = gym.getCountry();
        cityZip = AddressFormatter.formatZipCity(gym);
        address = gym.getStreet();
        isPremium = gym.isPremiumPoi();
        isRated = gym.isRated();
        // Without a rating, ratingAvg and ratingCount stay 0 and ratingDescr stays null; text1 and
        // text5 only go to Rating.getRatingDescr along with the count.
        if (gym.getRating() != null) {
            ratingAvg = gym.getRating().getAverage();
            ratingCount = gym.getRating().getCount();
            ratingDescr = Rating.getRatingDescr(gym.getRating().getCount(), text1, text5);
        }
        Category cat = gym.getCategory();
        if (cat != null) {
            categoryId = cat.getId();
            categoryTitle = cat.getTitle();
            categoryImageUrl = MediaImageUrls.getMediaThumbUrlBySize(cat.getThumbOrOtherMedia(), poiThumbDimensions);
            // strip the ".jpg" extension
            if (categoryImageUrl != null && categoryImageUrl.endsWith(".jpg")) {
                // The 4 is the length of ".jpg", so ".../a.jpg" becomes ".../a"; other extensions
                // are left as they are.
                categoryImageUrl = categoryImageUrl.substring(0, categoryImageUrl.length() - 4);
            }
        }
        // For this type, the category id and image set just above are overwritten with the poi's
        // own id and media image; poiType stays null for every other type.
        if ("PERSONAL_TRAINER".equals(gym.getType())) {
            poiType = PoiType.profile;
            categoryId = gym.getId();
            categoryImageUrl = MediaImageUrls.getCachedContainerImageUrlByImageSize(gym.getMedia(), gym.getId(), poiThumbDimensions);
        }

        // With no subproject or no settings, all four booking flags keep their default false.
        SubProject sp = gym.getDeepestSubProject();
        if (sp != null) {
            SubProjectSettings sps = sp.settings;
            if (sps != null) {
                // Guest pass and trial training need both the settings flag and the caller's flag,
                // while tencard depends only on settings; online membership is off whenever
                // enableMagicline is set.
                if (sps.enableFitnessNationSellingTickets && fitnessNationSellingTickets) {
                    this.enableGuestpass = sps.enableGuestPass;
                    this.enableTrialTraining = sps.enable_trial_training;
                }
                this.enableTencard = sps.enableTencard;
                this.enableOnlineMembership = sps.enable_online_membership && !sps.enableMagicline;
            }
        }
        // When there are no images, avatars stays null, and the Parcel wrapper sends that as a
        // count of -1.
        if (gym.media == null || EmptyUtils.isEmptyCollection(gym.media.getImages())) {
            // No avatars
        } else {
            List<Media> images = gym.media.getImages();
            avatars = new ArrayList<>(images.size());
            for (Media i : images) {
                avatars.add(MediaImageUrls.getMediaThumbUrlBySize(i, avatarDimensions));
            }
        }

        // Services with empty titles are skipped and the rest are joined with ", ", so "Sauna", ""
        // and "Pool" give "Sauna, Pool"; if no title is left, services stays null.
        if (!EmptyUtils.isEmptyCollection(gym.getReferencesServices())) {
            List<String> ss = new ArrayList<>(gym.getReferencesServices().size());
            for (Service s : gym.getReferencesServices()) {
                if (EmptyUtils.isEmptyString(s.getTitle())) {
                    continue;
                }
                ss.add(s.getTitle());
            }
            if (!EmptyUtils.isEmptyCollection(ss)) {
                services = String.join(", ", ss);
            }
        }
    }
}
