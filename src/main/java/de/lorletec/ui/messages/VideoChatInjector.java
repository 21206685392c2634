/*
 * Static setters that assign VideoChat's five package-private dependencies directly, one field per
 * method, with no checks; they keep no state and store null as given.
 */
package de.lorletec.ui.messages;

import org.greenrobot.eventbus.EventBus;
import app.pusher.PusherService;

import app.contract.AppConfig;

import com.birbit.android.jobqueue.JobManager;

import com.google.gson.Gson;

public final class VideoChatInjector {
    public static void setBusHelper(VideoChat target, EventBus busHelper) {
        target.busHelper = busHelper;
    }

    public static void setGson(VideoChat target, Gson gson) {
        target.gson = gson;
    }

    public static void setJobManager(VideoChat target, JobManager jobManager) {
        target.jobManager = jobManager;
    }

    /**
     * The PusherService is stored as cacheManager, and VideoChat later passes it to
     * PusherRtcController.
     */
    public static void setCacheManager(VideoChat target, PusherService cacheManager) {
        target.cacheManager = cacheManager;
    }

    public static void setSession(VideoChat target, AppConfig session) {
        target.session = session;
    }
}
