/*
 * Fills the protected ProjectService field of a PsTechQrIdJob from within the same package.
 */
package de.lorletec.core.jobs.project;

import de.lorletec.core.api.service.ProjectService;

public final class PsTechQrIdJobInjector {
    public static void injectProjectService(PsTechQrIdJob instance,
        ProjectService projectService) {
        instance.projectService = projectService;
    }
}
