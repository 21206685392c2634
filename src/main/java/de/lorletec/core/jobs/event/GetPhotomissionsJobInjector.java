/*
 * Static setters for the api and the lazily resolved settings. The api is used on every path,
 * while settings is used only when photochallenges are built.
 */
package de.lorletec.core.jobs.event;

import app.contract.AppConfig;

import de.lorletec.core.api.interfaces.PhotomissionApi;

import dagger.Lazy;

public final class GetPhotomissionsJobInjector {
	public static void injectApi(GetPhotomissionsJob target, PhotomissionApi value) {
		target.api = value;
	}

	public static void injectSettings(GetPhotomissionsJob target, Lazy<AppConfig> value) {
		target.settings = value;
	}
}
