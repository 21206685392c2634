/*
 * Static helper that puts an ActivityApi into RuntasticSubscriptionJob's package-private api
 * field, which every action uses.
 */
package de.lorletec.core.jobs.integrations;

import de.lorletec.core.api.interfaces.ActivityApi;

public final class RuntasticSubscriptionJobInjector {

    public static void injectApi(RuntasticSubscriptionJob target, ActivityApi api) {
        target.api = api;
    }
}
