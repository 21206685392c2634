/*
 * Static setters that hand a LivestreamDetailActivity its three dependencies by assigning its
 * package-visible fields directly. Each call overwrites whatever value that field held before.
 */
package de.lorletec.ui.livestreams;

import de.lorletec.core.jobs.BusManager;

import app.pusher.PusherService;

import app.image.ServiceClient;

public final class LivestreamDetailInjector {
    public static void injectCourseJobs(LivestreamDetailActivity target, BusManager busManager) {
        target.jobManager = busManager;
    }

    public static void injectRepository(LivestreamDetailActivity target, PusherService pusherService) {
        target.pusherService = pusherService;
    }

    public static void injectService(LivestreamDetailActivity target, ServiceClient serviceClient) {
        target.linkBuilder = serviceClient;
    }
}
