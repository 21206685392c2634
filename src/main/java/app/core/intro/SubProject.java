package app.core.intro;

import de.lorletec.api.modelnoproguard.project.SubProjectSettings;

/**
 * Sub-project whose settings Project.mergeSettings applies onto a Project.
 */
public class SubProject {
    @B5.c_2("id")
    public String id;

    @B5.c_2("name")
    public String name;

    @B5.c_2("settings")
    public SubProjectSettings settings;

    @B5.c_2("livestream_project")
    public String livestream_project;

    @B5.c_2("application_settings")
    public ApplicationSettings application_settings;
}
