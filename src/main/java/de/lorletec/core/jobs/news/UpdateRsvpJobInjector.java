/*
 * Static setter that injects the activity service into an UpdateRsvpJob's transient field.
 */
package de.lorletec.core.jobs.news;

import de.lorletec.core.api.service.ActivityService;

public final class UpdateRsvpJobInjector {
    public static void setActivityService(UpdateRsvpJob instance, ActivityService value) {
        instance.activityService = value;
    }
}
