/*
 * Sets the activity API on a RatePoiJob.
 */
package de.lorletec.core.jobs.activity;

import de.lorletec.core.api.interfaces.ActivityApi;

public final class RatePoiJobInjector {

    public static void injectApi(RatePoiJob object, ActivityApi api) {
        object.api = api;
    }

}
