/*
 * Sets the activity service on a ReportContentJob, which loadResult calls.
 */
package de.lorletec.core.jobs.activity;

import de.lorletec.core.api.service.ActivityService;

public final class ReportContentJobInjector {

    public static void injectActivityService(ReportContentJob object, ActivityService activityService) {
        object.activityService = activityService;
    }

}
