/*
 * Sets the activity service on an AddShoutoutsImageJob, which loadResult calls.
 */
package de.lorletec.core.jobs.activity;

import de.lorletec.core.api.service.ActivityService;

public final class AddShoutoutsImageJobInjector {

    public static void injectActivityService(AddShoutoutsImageJob object, ActivityService activityService) {
        object.activityService = activityService;
    }

}
