/*
 * Fetches the project's default service items from ProjectService and hands the list to a
 * UserListLoader result holder keyed by the job's event id. The transient projectService must be
 * set through ProjectDefaultServicesJobInjector before loadResult runs.
 */
package de.lorletec.core.jobs.project;

import de.lorletec.core.api.service.ProjectService;
import de.lorletec.core.jobs.AuthenticatedJob;

import app.core.intro.ProjectItem;
import feedback.ResultHolder;
import loaders.UserListLoader;

import java.util.List;

public class ProjectDefaultServicesJob extends AuthenticatedJob<List<ProjectItem>> {

    protected transient ProjectService projectService;

    public ProjectDefaultServicesJob(final String eventId) {
        super(eventId);
    }

    @Override
    protected ResultHolder<List<ProjectItem>> createResultEvent() {
        return new UserListLoader(eventId);
    }

    @Override
    protected List<ProjectItem> loadResult() {
        return projectService.getProjectDefaultServices();
    }
}
