/*
 * Static setters that write a JobManager, preference store, Pusher service, app config and service
 * client into fields of a TrainingAiFragment. Each assigns without checks, and the preference
 * store lands in the field named eventTracker.
 */
package de.lorletec.ui.home;

import app.contract.AppConfig;
import com.birbit.android.jobqueue.JobManager;
import app.prefs.PreferenceStore;
import app.pusher.PusherService;
import app.image.ServiceClient;

public final class ViewStateInjector {

    public static void setJobManager(TrainingAiFragment fragment, JobManager x) {
        fragment.jobManager = x;
    }

    public static void setEventTracker(TrainingAiFragment fragment, PreferenceStore x) {
        fragment.eventTracker = x;
    }

    public static void setPusherClient(TrainingAiFragment fragment, PusherService x) {
        fragment.pusherClient = x;
    }

    public static void setSettings(TrainingAiFragment fragment, AppConfig x) {
        fragment.settings = x;
    }

    public static void setWebUtils(TrainingAiFragment fragment, ServiceClient x) {
        fragment.webUtils = x;
    }

}
