/*
 * Gson-mapped sub project with its own SubProjectSettings and ApplicationSettings;
 * Project.mergeSettings reads its settings field and folds it into the parent project's
 * ProjectSettings.
 */
package app.core.intro;

import de.lorletec.api.modelnoproguard.project.SubProjectSettings;

import com.google.gson.annotations.SerializedName;

public class SubProject {
    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("settings")
    public SubProjectSettings settings;

    @SerializedName("livestream_project")
    public String livestream_project;

    @SerializedName("application_settings")
    public ApplicationSettings application_settings;
}
