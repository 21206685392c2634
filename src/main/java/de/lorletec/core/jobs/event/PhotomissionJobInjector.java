/*
 * Sets the job's protected photomissionService field, which is reachable here because both classes
 * share a package.
 */
package de.lorletec.core.jobs.event;

import de.lorletec.core.api.service.PhotomissionService;

public final class PhotomissionJobInjector {
	public static void injectPhotomissionService(PhotomissionJob target, PhotomissionService value) {
		target.photomissionService = value;
	}
}
