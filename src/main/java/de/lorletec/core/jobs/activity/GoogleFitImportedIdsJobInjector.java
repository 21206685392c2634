package de.lorletec.core.jobs.activity;

import de.lorletec.core.api.service.ActivityService;

/**
 * Injects the dependencies of {@link GoogleFitImportedIdsJob}.
 */
public final class GoogleFitImportedIdsJobInjector {
	/**
	 * Sets the package-private api field that loadResult calls.
	 */
	public static void injectApi(GoogleFitImportedIdsJob target, ActivityService api) {
		target.api = api;
	}
}
