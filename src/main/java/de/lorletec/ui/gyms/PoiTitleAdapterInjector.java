/*
 * Static setters for PoiTitleAdapter's package-visible eventBus, jobRunner and jobCallbacks
 * fields. The constructor reads eventBus and jobCallbacks right after AdapterBinder.bind, so both
 * must be filled by then.
 */
package de.lorletec.ui.gyms;

import com.birbit.android.jobqueue.JobManager;

import org.greenrobot.eventbus.EventBus;

import app.prefs.PreferenceStore;

public final class PoiTitleAdapterInjector {

    public static void setEventBus(PoiTitleAdapter adapter, EventBus eventBus) {
        adapter.eventBus = eventBus;
    }

    public static void setJobRunner(PoiTitleAdapter adapter, JobManager jobRunner) {
        adapter.jobRunner = jobRunner;
    }

    public static void setJobCallbacks(PoiTitleAdapter adapter, PreferenceStore jobCallbacks) {
        adapter.jobCallbacks = jobCallbacks;
    }
}
