/*
 * Sets the ad service, the popup manager and the app config on an AdvertJob; loadResult reads all
 * three, so each must be set before the job runs.
 */
package de.lorletec.core.jobs.advert;

import core.ads.PopupManager;
import app.contract.AppConfig;
import de.lorletec.core.api.service.AdService;

/**
 * Injects the dependencies of {@link AdvertJob}.
 */
public final class AdvertJobInjector {
	public static void injectAdService(AdvertJob target, AdService adService) {
		target.adService = adService;
	}

	public static void injectAdUtils(AdvertJob target, PopupManager adUtils) {
		target.adUtils = adUtils;
	}

	public static void injectSettings(AdvertJob target, AppConfig settings) {
		target.settings = settings;
	}
}
