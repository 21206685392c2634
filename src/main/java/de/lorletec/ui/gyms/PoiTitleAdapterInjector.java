package de.lorletec.ui.gyms;

import com.birbit.android.jobqueue.JobManager;

import Vc.c_2;

import prefs.PreferenceStore;

/**
 * Static setters for the three injected PoiTitleAdapter fields that its constructor reads.
 */
public final class PoiTitleAdapterInjector {

    public static void setEventBus(PoiTitleAdapter adapter, c_2 eventBus) {
        adapter.eventBus = eventBus;
    }

    public static void setJobRunner(PoiTitleAdapter adapter, JobManager jobRunner) {
        adapter.jobRunner = jobRunner;
    }

    public static void setJobCallbacks(PoiTitleAdapter adapter, PreferenceStore jobCallbacks) {
        adapter.jobCallbacks = jobCallbacks;
    }
}
