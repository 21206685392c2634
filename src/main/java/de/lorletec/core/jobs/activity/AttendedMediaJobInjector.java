/*
 * Sets the activity service on an AttendedMediaJob through its protected field; call it before the
 * job loads its result.
 */
package de.lorletec.core.jobs.activity;

import de.lorletec.core.api.service.ActivityService;

/**
 * Injects the dependencies of {@link AttendedMediaJob}.
 */
public final class AttendedMediaJobInjector {
	public static void injectActivityService(AttendedMediaJob target, ActivityService activityService) {
		target.activityService = activityService;
	}
}
