package app.deeplink;

import J0.k_2;

public final class DeepLinkHandlerAccessor {

    /**
     * Lets code outside the class hierarchy preset the protected job manager.
     */
    public static void setJobManager(DeepLinkHandler dlh, k_2 jobManager) {
        dlh.jobManager = jobManager;
    }
}
