package de.lorletec.ui.videos;

import com.birbit.android.jobqueue.JobManager;

/**
 * Field injection helper for {@link VideoAdapter}
 */
public final class VideoAdapterInjector {

    /**
     * Sets requestSender, which the confirm dialog uses to send delete jobs.
     */
    public static void injectRequestSender(VideoAdapter target, JobManager jobManager) {
        target.requestSender = jobManager;
    }
}
