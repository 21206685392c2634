/*
 * Thin wrapper over ProjectApi that unwraps the data field of each response, substituting an empty
 * Project or an empty list when the api returns no data.
 */
package de.lorletec.core.api.service;

import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.jobs.project.ProjectSettingsLoadJob;

import app.core.intro.Project;
import app.core.intro.ProjectItem;

import app.deeplink2.TokenData;

import java.util.ArrayList;
import java.util.List;

public class ProjectService {

    private final ProjectApi api;

    public ProjectService(ProjectApi api) {
        this.api = api;
    }

    /**
     * Gives callers the raw api for endpoints that are not wrapped here.
     */
    public ProjectApi getApi() {
        return api;
    }

    public Project getProjectData(ProjectSettingsLoadJob.ProjectSettingsLoadParams projectParams) {
        Project apiData = api.getProjectData(projectParams.projectId, projectParams.projectKey).data;
        return apiData != null ? apiData : new Project();
    }

    public List<ProjectItem> getProjectDefaultServices() {
        // The fixed project id string is sent exactly as written.
        List<ProjectItem> apiData = api.getProjectDefaultServices("prj::00000000-0000-0000-0000-000000000000").data;
        return apiData != null ? apiData : new ArrayList<>();
    }

    public String getPsTechQrId() {
        TokenData data = api.getPsTechQrId().data;
        // Unlike the other methods, missing data yields null rather than an empty default, so
        // callers must check the result for null.
        if (data == null) return null;
        return data.token;
    }
}
