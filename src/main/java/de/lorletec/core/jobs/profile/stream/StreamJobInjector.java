/*
 * Static setters for StreamJob's three collaborators: ProfileService fetches the stream,
 * ApiDateFormatter formats items in buildStreamItems, and JobManager queues the follow-up
 * LoadCommentsJob from the prefetch callback.
 */
package de.lorletec.core.jobs.profile.stream;

import app.image.ApiDateFormatter;
import de.lorletec.core.api.service.ProfileService;
import com.birbit.android.jobqueue.JobManager;

public final class StreamJobInjector {
    public static void injectJobManager(StreamJob obj, JobManager jobManager) {
        obj.jobManager = jobManager;
    }

    public static void injectPrettyTime(StreamJob obj, ApiDateFormatter prettyTime) {
        obj.prettyTime = prettyTime;
    }

    public static void injectProfileService(StreamJob obj, ProfileService profileService) {
        obj.profileService = profileService;
    }
}
