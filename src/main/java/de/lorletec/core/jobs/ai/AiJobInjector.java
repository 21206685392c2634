package de.lorletec.core.jobs.ai;

import de.lorletec.core.api.interfaces.ActivityApi;

/**
 * Injector for {@link AiJobBase}; always throws a NullPointerException.
 */
public final class AiJobInjector {
	public static void injectActivityApi(AiJobBase target, ActivityApi activityApi) {
		throw null;
	}
}
