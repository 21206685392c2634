/*
 * Static setters that place a JobManager, a preference store, a Pusher service, an app config and
 * a service client into fields of a FoodplanFragment. Each assigns directly with no checks; the
 * preference store goes into the field named appConfig.
 */
package de.lorletec.ui.home;

import app.contract.AppConfig;
import com.birbit.android.jobqueue.JobManager;
import app.prefs.PreferenceStore;
import app.pusher.PusherService;
import app.image.ServiceClient;

public final class ViewInjector {

    public static void setJobManager(FoodplanFragment target, JobManager jobManager) {
        target.jobManager = jobManager;
    }

    public static void setAppConfig(FoodplanFragment target, PreferenceStore appConfig) {
        target.appConfig = appConfig;
    }

    public static void setPusherClient(FoodplanFragment target, PusherService pusherClient) {
        target.pusherClient = pusherClient;
    }

    public static void setSettings(FoodplanFragment target, AppConfig settings) {
        target.settings = settings;
    }

    public static void setWebUtils(FoodplanFragment target, ServiceClient webUtils) {
        target.webUtils = webUtils;
    }
}
