/*
 * A parcelable, flattened copy of a Poi for profile screens: the Poi constructor builds it from a
 * Poi, and getStudio turns it back into a new Poi. Location, the premium flag, the chat and beacon
 * flags, the address parts and the image URLs carry over in both directions. Parceler creates it
 * through the no-argument constructor and fills the public fields directly.
 */
package de.lorletec.ui.profile;

import de.lorletec.api.modelnoproguard.project.SubProjectSettings;
import de.lorletec.core.model.References;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.gyms.Settings;
import de.lorletec.core.model.media.MediaContainer;

import app.image.MediaImageUrls;
import app.image.AddressFormatter;

import app.core.intro.SubProject;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ProfilePoi {

    public static final int TYPE_ITEM = 0;
    public static final int TYPE_MY_GYMS = 1;
    public static final int TYPE_ALL_GYMS = 2;
    public String id;
    public String project;
    public String title;
    public String address;
    public double lat;
    public double lng;
    public int hour;
    public boolean premium;
    public boolean allowChat;
    public String sportrick_id;
    public String thumbUrl;
    public String headerUrl;
    public int type;

    public String studioStreet;
    public String studioCity;
    public String studioZip;

    public boolean enableBeacons;

    public SubProjectSettings subProjectSettings;

    /**
     * Required by Parceler, because ProfilePoi$$Parcelable.read creates instances through this
     * constructor.
     */
    public ProfilePoi() {

    }

    /**
     * A null input yields null rather than an empty list.
     */
    public static ArrayList<ProfilePoi> fromList(List<Poi> list) {
        if (list == null) {
            return null;
        }

        ArrayList<ProfilePoi> result = new ArrayList<>(list.size());
        for (Poi p : list) {
            result.add(new ProfilePoi(p));
        }

        return result;
    }

    public Poi getStudio() {
        Poi studio = new Poi(title, id);
        studio.setProject(project);
        studio.setCity(studioCity);
        studio.setStreet(studioStreet);
        studio.setZip(studioZip);
        // A location is attached unless both values are 0, which means no location was set.
        if (lat != 0 || lng != 0) {
            studio.setLocation(new double[]{lat, lng});
        }

        Settings settings = new Settings();
        settings.setPremiumPoi(premium);
        studio.setSettings(settings);

        // Fresh SubProject and SubProjectSettings objects are built here; of the stored
        // subProjectSettings, only the allowChat and enableBeacons values come back.
        SubProject subPojrect = new SubProject();
        SubProjectSettings subProjectSettings = new SubProjectSettings();
        subPojrect.settings = subProjectSettings;
        subProjectSettings.enableChat = allowChat;
        subProjectSettings.enableBeacons = enableBeacons;
        References ref = new References();
        ref.setSubProject(subPojrect);

        studio.setReferences(ref);

        // Media is rebuilt from the two stored URLs only.
        studio.setMedia(MediaContainer.getMedia(thumbUrl, headerUrl, null));

        return studio;
    }

    public ProfilePoi(Poi p) {
        super();
        id = p.getId();
        project = p.getProject();
        title = p.getTitle();

        // A location array with fewer than two entries leaves lat and lng at 0, which getStudio
        // then reads as no location.
        if (p.getLocation() != null && p.getLocation().length > 1) {
            lat = p.getLocation()[0];
            lng = p.getLocation()[1];
        }
        // The formatted address is stored as it is, but getStudio does not pass it back; only the
        // street, city and zip parts return.
        address = AddressFormatter.formatPoiAddress(p);
        thumbUrl = MediaImageUrls.getContainerUrlBySize(p.getMedia(), null);
        headerUrl = MediaImageUrls.getDisplayImageUrl(p.getMedia());

        studioCity = p.getCity();
        studioStreet = p.getStreet();
        studioZip = p.getZip();

        sportrick_id = p.sportrick_id;
        premium = p.isPremiumPoi();

        SubProject subProject = p.getDeepestSubProject();
        if (subProject != null) {
            SubProjectSettings settings = subProject.settings;
            if (settings != null) {
                // The settings object is kept by reference, and the sub-project id is written into
                // it, so the source Poi's own settings object changes too.
                subProjectSettings = settings;
                settings.id = subProject.id;

                // allowChat is taken from the settings only for premium POIs; non-premium ones
                // keep false whatever enableChat says.
                if (premium) {
                    allowChat = settings.enableChat;
                }

                enableBeacons = settings.enableBeacons;
            }
        }
    }

    /**
     * All other fields keep Java defaults (null, 0 and false), so getStudio on such an object
     * attaches no location.
     */
    public ProfilePoi(String id, String title) {
        this.id = id;
        this.title = title;
    }
}
