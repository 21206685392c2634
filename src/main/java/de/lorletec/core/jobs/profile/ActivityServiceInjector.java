/*
 * Assigns ActivityProfilesJob's protected activityService from the same package, with no checks.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ActivityService;

public final class ActivityServiceInjector {
    public static void setActivityService(ActivityProfilesJob obj, ActivityService v) {
        obj.activityService = v;
    }
}
