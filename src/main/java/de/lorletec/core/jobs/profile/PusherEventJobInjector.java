/*
 * Writes the given PusherService into the pusher field of a PusherEventJob.
 */
package de.lorletec.core.jobs.profile;

import app.pusher.PusherService;

public final class PusherEventJobInjector {
    public static void injectDataService(PusherEventJob instance, PusherService target) {
        instance.pusher = target;
    }
}
