package de.lorletec.core.jobs.event;

import app.contract.AppConfig;

import de.lorletec.core.api.interfaces.PhotomissionApi;

/**
 * Sets the two fields GetPhotomissionsJob reads. Both must be set before the job runs.
 */
public final class GetPhotomissionsJobInjector {
	public static void injectApi(GetPhotomissionsJob target, PhotomissionApi value) {
		target.api = value;
	}

	public static void injectSettings(GetPhotomissionsJob target, f7.a_2<AppConfig> value) {
		target.settings = value;
	}
}
