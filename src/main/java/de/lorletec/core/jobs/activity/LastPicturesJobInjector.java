/*
 * Sets the activity service and the language settings on a LastPicturesJob; the fitness variant
 * reads the language code in loadResult, so both are needed.
 */
package de.lorletec.core.jobs.activity;

import de.lorletec.core.api.service.ActivityService;
import app.core.ui.Language;

/**
 * Injects the dependencies of {@link LastPicturesJob}.
 */
public final class LastPicturesJobInjector {
	public static void injectActivityService(LastPicturesJob target, ActivityService activityService) {
		target.activityService = activityService;
	}

	public static void injectLanguageSettings(LastPicturesJob target, Language languageSettings) {
		target.languageSettings = languageSettings;
	}
}
