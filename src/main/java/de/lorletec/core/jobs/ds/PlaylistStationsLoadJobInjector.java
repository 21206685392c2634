/*
 * Sets the job's package-private api field, which must be set before loadResult runs.
 */
package de.lorletec.core.jobs.ds;

import de.lorletec.core.api.interfaces.DeviceApi;

public final class PlaylistStationsLoadJobInjector {
	public static void injectApi(PlaylistStationsLoadJob target, DeviceApi value) {
		target.api = value;
	}
}
