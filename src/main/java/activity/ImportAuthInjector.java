/*
 * Static setters that assign ImportAuthFragment's dependency fields: event bus, job manager,
 * preference store, app config and service client. They write the fields directly, so those fields
 * must stay visible within the package.
 */
package activity;

import app.prefs.PreferenceStore;
import app.contract.AppConfig;
import app.image.ServiceClient;
import com.birbit.android.jobqueue.JobManager;

import org.greenrobot.eventbus.EventBus;

public final class ImportAuthInjector {
    public static void setEventBus(ImportAuthFragment fragment, EventBus eventBus) {
        fragment.eventBus = eventBus;
    }

    public static void setJobDispatcher(ImportAuthFragment fragment, JobManager jobManager) {
        fragment.jobDispatcher = jobManager;
    }

    public static void setSettings(ImportAuthFragment fragment, PreferenceStore settings) {
        fragment.settings = settings;
    }

    public static void setPreferences(ImportAuthFragment fragment, AppConfig appConfig) {
        fragment.preferences = appConfig;
    }

    public static void setRepository(ImportAuthFragment fragment, ServiceClient apiClient) {
        fragment.repository = apiClient;
    }
}
