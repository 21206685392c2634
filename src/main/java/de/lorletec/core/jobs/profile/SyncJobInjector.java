package de.lorletec.core.jobs.profile;

import app.pusher.PusherService;

/**
 * Despite its name, this fills the pusherService field of PusherEventJob.
 */
public final class SyncJobInjector {
    public static void injectDataService(PusherEventJob instance, PusherService target) {
        instance.pusher = target;
    }
}
