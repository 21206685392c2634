/*
 * Sets the profile API, Gson and the app config on a TrainingChatOnboardingJob by writing its
 * fields directly; the profile API goes into the field named api.
 */
package de.lorletec.core.jobs.ai;

import app.contract.AppConfig;
import com.google.gson.Gson;

import de.lorletec.core.api.interfaces.ProfileApi;

/**
 * Injects the dependencies of {@link TrainingChatOnboardingJob}.
 */
public final class TrainingChatOnboardingJobInjector {
	public static void injectProfileApi(TrainingChatOnboardingJob target, ProfileApi profileApi) {
		target.api = profileApi;
	}

	public static void injectGson(TrainingChatOnboardingJob target, Gson gson) {
		target.gson = gson;
	}

	public static void injectSettings(TrainingChatOnboardingJob target, AppConfig settings) {
		target.settings = settings;
	}
}
