/*
 * Sets the profile service and the app config on a NotificationsCountJob; the config is read only
 * when the job has no profile id and falls back to the current user.
 */
package de.lorletec.core.jobs.activity;

import app.contract.AppConfig;
import de.lorletec.core.api.service.ProfileService;

/**
 * Injects the dependencies of {@link NotificationsCountJob}.
 */
public final class NotificationsCountJobInjector {
	public static void injectProfileService(NotificationsCountJob target, ProfileService profileService) {
		target.profileService = profileService;
	}

	public static void injectSettings(NotificationsCountJob target, AppConfig settings) {
		target.settings = settings;
	}
}
