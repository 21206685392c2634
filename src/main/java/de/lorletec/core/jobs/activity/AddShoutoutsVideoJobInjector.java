/*
 * Sets the activity service on an AddShoutoutsVideoJob, which loadResult calls.
 */
package de.lorletec.core.jobs.activity;

import de.lorletec.core.api.service.ActivityService;

public final class AddShoutoutsVideoJobInjector {

    public static void injectActivityService(AddShoutoutsVideoJob object, ActivityService activityService) {
        object.activityService = activityService;
    }

}
