/*
 * Writes the ProjectService into a ProjectDefaultServicesJob. The field is protected, so this
 * same-package class can set it.
 */
package de.lorletec.core.jobs.project;

import de.lorletec.core.api.service.ProjectService;

public final class ProjectDefaultServicesJobInjector {
    public static void injectProjectService(ProjectDefaultServicesJob instance,
        ProjectService projectService) {
        instance.projectService = projectService;
    }
}
