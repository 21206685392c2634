/*
 * Static setters that write dependencies into StreamFragment fields. Sharing its package lets them
 * reach the package-private userCache and settings fields as well as the protected ones;
 * onCreateView and loadPage need eventBus and jobQueue set first.
 */
package app.gyms.schedule;

import app.contract.AppConfig;
import org.greenrobot.eventbus.EventBus;
import app.image.ApiDateFormatter;
import app.prefs.PreferenceStore;

import com.birbit.android.jobqueue.JobManager;

public final class StreamFragmentBinder {
    public static void setEventBus(StreamFragment target, EventBus value) {
        target.eventBus = value;
    }

    public static void setJobQueue(StreamFragment target, JobManager value) {
        target.jobQueue = value;
    }

    public static void setSettings(StreamFragment target, PreferenceStore value) {
        target.settings = value;
    }

    public static void setUserCache(StreamFragment target, ApiDateFormatter value) {
        target.userCache = value;
    }

    public static void setSession(StreamFragment target, AppConfig value) {
        target.session = value;
    }
}
