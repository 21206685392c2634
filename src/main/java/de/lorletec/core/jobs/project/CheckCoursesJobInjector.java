/*
 * Writes the AuthService into the package-private api field of a CheckCoursesJob.
 */
package de.lorletec.core.jobs.project;

import de.lorletec.core.api.service.AuthService;

public final class CheckCoursesJobInjector {
    public static void injectApi(CheckCoursesJob instance,
        AuthService api) {
        instance.api = api;
    }
}
