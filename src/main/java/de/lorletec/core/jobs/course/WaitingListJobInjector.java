/*
 * Static setters fill the job's package-private api and settings fields, which is why this class
 * shares the job's package; both must run before loadResult.
 */
package de.lorletec.core.jobs.course;

import app.contract.AppConfig;

import de.lorletec.core.api.interfaces.CourseApi;

public final class WaitingListJobInjector {
	public static void injectApi(WaitingListJob target, CourseApi value) {
		target.api = value;
	}

	public static void injectSettings(WaitingListJob target, AppConfig value) {
		target.settings = value;
	}
}
