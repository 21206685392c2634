/*
 * Sets Gson and the profile service on a NotificationsJob; only the reset action's JSON body needs
 * Gson, while every action uses the service.
 */
package de.lorletec.core.jobs.activity;

import com.google.gson.Gson;
import de.lorletec.core.api.service.ProfileService;

/**
 * Injects the dependencies of {@link NotificationsJob}.
 */
public final class NotificationsJobInjector {
	public static void injectGson(NotificationsJob target, Gson gson) {
		target.gson = gson;
	}

	public static void injectProfileService(NotificationsJob target, ProfileService profileService) {
		target.profileService = profileService;
	}
}
