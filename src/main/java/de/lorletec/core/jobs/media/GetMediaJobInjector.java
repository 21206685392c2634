/*
 * Static setter that writes the activity API into a GetMediaJob's protected field.
 */
package de.lorletec.core.jobs.media;

import de.lorletec.core.api.interfaces.ActivityApi;

public final class GetMediaJobInjector {
    public static void setActivityApi(GetMediaJob instance, ActivityApi value) {
        instance.activityApi = value;
    }
}
