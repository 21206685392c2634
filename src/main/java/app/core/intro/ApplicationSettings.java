/*
 * Gson maps JSON keys onto these public fields through @SerializedName, and nested objects hold
 * grouped options. Transient fields carry runtime state that Gson skips. The helper methods derive
 * answers from the mapped data and fall back to null or false when their source is missing.
 * applyShopSettings copies the shop options into UserPreferences, writing only values that differ
 * and flagging each write.
 */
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

import com.google.gson.annotations.SerializedName;

public class ApplicationSettings {
    //region JSON fields
    @SerializedName("hide_shop_section")
    public Boolean hide_shop_section;

    @SerializedName("shop_from")
    public String shop_from;

    @SerializedName("button_text_color")
    public String button_text_color;

    @SerializedName("primary_color")
    public String primary_color;

    @SerializedName("secondary_color")
    public String secondary_color;

    @SerializedName("app_sharing")
    public String app_sharing;

    @SerializedName("default_gym_chat_poi")
    public String default_gym_chat_poi;

    @SerializedName("intro_logo")
    public MediaSimple intro_logo;

    /**
     * hasSinglePoi counts the entries that start with "poi:" and skips blank entries.
     */
    @SerializedName("selected_locations")
    public HashSet<String> selected_locations;

    /**
     * Gson skips transient fields and nothing in this class assigns this one, so
     * containsMatchedLocation answers false until a caller fills it.
     */
    public transient Set<String> matchedLocations;

    @SerializedName("custom_menu_button")
    public CustomMenuButton custom_menu_button;

    @SerializedName("show_scoring_system")
    public boolean show_scoring_system;

    @SerializedName("enable_bring_friend_feature")
    public boolean enable_bring_friend_feature;

    @SerializedName("enable_trial_training")
    public boolean enable_trial_training;

    @SerializedName("rename_item_names")
    public RenameItemNames rename_item_names;

    @SerializedName("checkbox_guestpass_feature")
    public boolean checkbox_guestpass_feature;

    @SerializedName("checkbox_guestpass_location")
    public boolean checkbox_guestpass_location;

    @SerializedName("appointment_booking")
    public Map<String, List<String>> appointment_booking;

    @SerializedName("mandatory_user_information")
    public MandatoryUserInfo mandatory_user_information;

    @SerializedName("timelines")
    public TimelineSettings timelines;

    @SerializedName("legal")
    public LegalSettings legal;

    @SerializedName("news_configuration")
    public NewsConfiguration news_configuration;

    @SerializedName("content")
    public ContentSettings content;

    @SerializedName("bodycheck")
    public BodycheckSettings bodycheck;
    //endregion

    // transient fields are not serialized
    public transient boolean initialized;
    /**
     * Only applyShopSettings sets these to true, when it changes a preference; this class never
     * resets either flag.
     */
    @Deprecated
    public transient boolean shopHideApplied;
    @Deprecated
    public transient boolean shopFromApplied;

    public String getIntroLogoUrl() {
        return intro_logo == null ? null : CloudinaryUrls.buildUrl(intro_logo.cloudinary_name, intro_logo.cloudinary_id);
    }

    public boolean containsMatchedLocation(String country) {
        return matchedLocations != null && matchedLocations.contains(country);
    }

    /**
     * Returns a boxed Boolean but never null. Example: {"poi:1", "", "x"} gives true, {"poi:1",
     * "poi:2"} gives false as soon as the second poi is seen, and {"x"} gives false. HashSet
     * iteration order does not change the outcome.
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

    public void applyShopSettings(UserPreferences preferences) {
        // The preference is rewritten only when EqualityUtils.stringsEqual reports a different
        // project kind.
        if (!EqualityUtils.stringsEqual(preferences.getProjectKind(), shop_from)) {
            preferences.setProjectKind(shop_from);
            shopFromApplied = true;
        }
        // Skipped while hide_shop_section is null, so an absent key never overrides the stored
        // preference.
        if (hide_shop_section != null && !hide_shop_section.equals(preferences.getHideShop())) {
            preferences.setHideShop(hide_shop_section);
            shopHideApplied = true;
        }
    }
}
