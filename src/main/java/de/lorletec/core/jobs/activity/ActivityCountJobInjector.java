/*
 * Sets the activity service on an ActivityCountJob by writing straight into its protected field
 * from the same package.
 */
package de.lorletec.core.jobs.activity;

import de.lorletec.core.api.service.ActivityService;

/**
 * Injects the dependencies of {@link ActivityCountJob}.
 */
public final class ActivityCountJobInjector {
	public static void injectActivityService(ActivityCountJob target, ActivityService activityService) {
		target.activityService = activityService;
	}
}
