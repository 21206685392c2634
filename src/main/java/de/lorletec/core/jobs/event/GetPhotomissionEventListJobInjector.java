/*
 * Sets the job's protected service field, which is reachable here because both classes share a
 * package.
 */
package de.lorletec.core.jobs.event;

import de.lorletec.core.api.service.PhotomissionService;

public final class GetPhotomissionEventListJobInjector {
	public static void injectPhotomissionService(GetPhotomissionEventListJob target, PhotomissionService value) {
		target.photomissionService = value;
	}
}
