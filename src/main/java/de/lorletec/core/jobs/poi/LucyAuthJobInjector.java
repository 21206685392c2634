package de.lorletec.core.jobs.poi;

import de.lorletec.core.api.interfaces.ProfileApi;

/**
 * Sets the package-private ProfileApi field of a LucyAuthJob, which both actions call.
 */
public final class LucyAuthJobInjector {
    public static void injectProfileApi(LucyAuthJob instance, ProfileApi api) {
        instance.api = api;
    }

}
