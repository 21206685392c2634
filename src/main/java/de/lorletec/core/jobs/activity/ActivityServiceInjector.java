/*
 * Sets the activity service on a HidePostJob through its package-visible field.
 */
package de.lorletec.core.jobs.activity;

import de.lorletec.core.api.service.ActivityService;

public final class ActivityServiceInjector {

    public static void injectActivityService(HidePostJob object, ActivityService activityService) {
        object.activityService = activityService;
    }

}
