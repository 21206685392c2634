/*
 * Sets the activity service on an UpdateActivityCommentJob before it sends its comment update.
 */
package de.lorletec.core.jobs.activity;

import de.lorletec.core.api.service.ActivityService;

public final class UpdateActivityCommentJobInjector {

    public static void injectActivityService(UpdateActivityCommentJob object, ActivityService activityService) {
        object.activityService = activityService;
    }

}
