package de.lorletec.ui.videos;

import J0.k_2;

/**
 * Field injection helper for {@link VideoAdapter}
 */
public final class VideoAdapterInjector {

    /**
     * Sets requestSender, which the confirm dialog uses to send delete jobs.
     */
    public static void injectRequestSender(VideoAdapter target, k_2 jobManager) {
        target.requestSender = jobManager;
    }
}
