/*
 * Result holder for project settings load results, created with a tag.
 */
package loaders;

import de.lorletec.api.model.ProjectSettingsLoadResult;

import feedback.ResultHolder;

public class ProjectSettingsLoader extends ResultHolder<ProjectSettingsLoadResult> {

    public ProjectSettingsLoader(String tag) {
        super(tag);
    }
}
