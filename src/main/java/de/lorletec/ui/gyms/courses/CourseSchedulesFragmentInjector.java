/*
 * Static setters for CourseSchedulesFragment's package-visible jobs, callbacks, loader and session
 * fields. The constructor calls jobs.attach right after AdapterBinder.bindTab, and bindSchedules
 * reads loader, so jobs and loader must be set before those uses.
 */
package de.lorletec.ui.gyms.courses;

import app.contract.AppConfig;
import app.image.ServiceClient;
import app.prefs.PreferenceStore;

import de.lorletec.core.jobs.BusManager;

public final class CourseSchedulesFragmentInjector {

    public static void setJobs(CourseSchedulesFragment fragment, BusManager jobs) {
        fragment.jobs = jobs;
    }

    public static void setCallbacks(CourseSchedulesFragment fragment, PreferenceStore callbacks) {
        fragment.callbacks = callbacks;
    }

    public static void setLoader(CourseSchedulesFragment fragment, AppConfig loader) {
        fragment.loader = loader;
    }

    public static void setSession(CourseSchedulesFragment fragment, ServiceClient session) {
        fragment.session = session;
    }
}
