/*
 * Gson-mapped project record implementing IntroItem, carrying parent ids, ProjectSettings and
 * ApplicationSettings. Each is...Enabled method reads flags from settings and returns false while
 * settings is null. isFNSubscriptionEnabled is true when either of its two subscription flags is
 * set. mergeSettings creates an empty ProjectSettings when none exists, then lets
 * ProjectSettings.applySettings fold in a SubProject's settings with the given version name.
 */
package app.core.intro;

import app.annotation.KeyName;

import app.model.IntroItem;

import de.lorletec.api.modelnoproguard.project.ProjectSettings;

import com.google.gson.annotations.SerializedName;

public class Project implements IntroItem {
    @KeyName("id")
    @SerializedName("id")
    public String id;

    @KeyName("parent")
    @SerializedName("parent")
    public String parent;

    @SerializedName("sub_parent")
    public String sub_parent;

    @SerializedName("settings")
    public ProjectSettings settings;

    @SerializedName("application_settings")
    public ApplicationSettings application_settings;

    public boolean isFitpointEnabled() {
        return settings == null ? false : settings.enableFitpoint;
    }

    public boolean isOneTimeOfferEnabled() {
        return settings == null ? false : settings.enableOneTimeOffer;
    }

    public boolean isFNSubscriptionEnabled() {
        return settings == null ? false : (settings.enableFNSubscription || settings.enableFNSubscriptionFree);
    }

    public void mergeSettings(SubProject subProject, String versionName) {
        if (settings == null) {
            settings = new ProjectSettings();
        }
        // subProject must be non-null, because its settings field is read directly.
        settings.applySettings(subProject.settings, versionName);
    }

    public boolean isBarmerEnabled() {
        return settings == null ? false : settings.enableBarmer;
    }

    public boolean isCountrySettingsEnabled() {
        return settings == null ? false : settings.enableCountrySettings;
    }
}
