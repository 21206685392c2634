package app.core.intro;

import app.contract.UserPreferences;

import app.util.CloudinaryUrls;
import app.util.EmptyUtils;
import app.util.EqualityUtils;

import de.lorletec.api.modelnoproguard.base.MediaSimple;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Fields in the JSON region hold settings data. Transient fields are runtime state and are not
 * serialized.
 */
public class ApplicationSettings {
    //region JSON fields
    @B5.c_2("hide_shop_section")
    public Boolean hide_shop_section;

    @B5.c_2("shop_from")
    public String shop_from;

    @B5.c_2("button_text_color")
    public String button_text_color;

    @B5.c_2("primary_color")
    public String primary_color;

    @B5.c_2("secondary_color")
    public String secondary_color;

    @B5.c_2("app_sharing")
    public String app_sharing;

    @B5.c_2("default_gym_chat_poi")
    public String default_gym_chat_poi;

    @B5.c_2("intro_logo")
    public MediaSimple intro_logo;

    @B5.c_2("selected_locations")
    public HashSet<String> selected_locations;

    /**
     * Runtime only; containsMatchedLocation is false while this is null.
     */
    public transient Set<String> matchedLocations;

    @B5.c_2("custom_menu_button")
    public CustomMenuButton custom_menu_button;

    @B5.c_2("show_scoring_system")
    public boolean show_scoring_system;

    @B5.c_2("enable_bring_friend_feature")
    public boolean enable_bring_friend_feature;

    @B5.c_2("enable_trial_training")
    public boolean enable_trial_training;

    @B5.c_2("rename_item_names")
    public RenameItemNames rename_item_names;

    @B5.c_2("checkbox_guestpass_feature")
    public boolean checkbox_guestpass_feature;

    @B5.c_2("checkbox_guestpass_location")
    public boolean checkbox_guestpass_location;

    @B5.c_2("appointment_booking")
    public Map<String, List<String>> appointment_booking;

    @B5.c_2("mandatory_user_information")
    public MandatoryUserInfo mandatory_user_information;

    @B5.c_2("timelines")
    public TimelineSettings timelines;

    @B5.c_2("legal")
    public LegalSettings legal;

    @B5.c_2("news_configuration")
    public NewsConfiguration news_configuration;

    @B5.c_2("content")
    public ContentSettings content;

    @B5.c_2("bodycheck")
    public BodycheckSettings bodycheck;
    //endregion

    // transient fields are not serialized
    public transient boolean initialized;
    @Deprecated
    public transient boolean shopHideApplied;
    @Deprecated
    public transient boolean shopFromApplied;

    /**
     * Returns null when there is no intro logo.
     */
    public String getIntroLogoUrl() {
        return intro_logo == null ? null : CloudinaryUrls.buildUrl(intro_logo.cloudinary_name, intro_logo.cloudinary_id);
    }

    public boolean containsMatchedLocation(String country) {
        return matchedLocations != null && matchedLocations.contains(country);
    }

    /**
     * True only when exactly one non-blank entry starts with "poi:". For example,
     * {"poi:a","city:b"} gives true, {"poi:a","poi:b"} gives false, and a null or empty set gives
     * false.
     */
    public Boolean hasSinglePoi() {
        if (EmptyUtils.isEmptyCollection(selected_locations)) return false;
        boolean hadPoi = false;
        for (String loc : selected_locations) {
            // skip blanks
            if (EmptyUtils.isEmptyString(loc)) continue;
            if (loc.startsWith("poi:")) {
                //only allow 1 poi
                if (hadPoi) return false;
                hadPoi = true;
            }
        }

        return hadPoi;
    }

    /**
     * Writes a value to preferences only when it differs, and then sets the matching applied flag.
     * A null hide_shop_section leaves the preference unchanged. The flags are never reset here.
     */
    public void applyShopSettings(UserPreferences preferences) {
        if (!EqualityUtils.stringsEqual(preferences.getShopFrom(), shop_from)) {
            preferences.setShopFrom(shop_from);
            shopFromApplied = true;
        }
        if (hide_shop_section != null && !hide_shop_section.equals(preferences.getHideShopSection())) {
            preferences.setHideShopSection(hide_shop_section);
            shopHideApplied = true;
        }
    }
}
