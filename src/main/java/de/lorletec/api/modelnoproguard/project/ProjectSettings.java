/*
 * Project-wide settings that extend SubProjectSettings with a logo, web routing, a base URL and
 * feature flags. clone gives a copy to work on, and applySettings overlays annotated fields from a
 * sub-project's settings onto this object. After that overlay, an empty project code forces one
 * flag off.
 */
package de.lorletec.api.modelnoproguard.project;

import com.google.gson.annotations.SerializedName;

import app.annotation.KeyName;

import app.util.EmptyUtils;
import app.util.ReflectionHelper;

import androidx.annotation.Keep;

import de.lorletec.api.modelnoproguard.base.MediaSimple;

import app.core.intro.DeepLinkTypes;

public class ProjectSettings extends SubProjectSettings implements Cloneable {
    @SerializedName("logo")
    public MediaSimple logo;
    @SerializedName("web-routes")
    public DeepLinkTypes webRoutes;
    @SerializedName("web-base-url")
    public String webBaseUrl;
    @SerializedName("enableCountrySettings")
    public boolean enableCountrySettings;
    @SerializedName("enableMusicPlaylists")
    public boolean enableMusicPlaylists;

    @Keep
    public transient String trainingCatTitle;
    @Keep
    public transient String nutritionCatTitle;

    @Override
    public ProjectSettings clone() {
        try {
            return (ProjectSettings) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(); // won't happen
        }

    }

    /**
     * Copies the annotated settings from the given sub project settings;
     * without a project code Sportrick is disabled.
     */
    public void applySettings(SubProjectSettings s, String projectCode) {
        ReflectionHelper.copyAnnotatedFields(this, s, KeyName.class);
        // The check runs after the copy, so a value copied from s cannot re-enable the flag; a
        // non-empty code leaves the copied value as it is.
        if (EmptyUtils.isEmptyString(projectCode)) {
            this.enableSportrick = false;
        }
    }
}
