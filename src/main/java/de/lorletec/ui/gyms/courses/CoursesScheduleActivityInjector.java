/*
 * Static setters for CoursesScheduleActivity's fields: the BusManager goes into busManager and the
 * ServiceClient into webUtils. Each setter only assigns its argument, with no checks, so a null
 * argument is stored as it is.
 */
package de.lorletec.ui.gyms.courses;

import app.core.ui.ThemeManager;
import app.image.ServiceClient;

import de.lorletec.core.jobs.BusManager;

/**
 * Static setters for CoursesScheduleActivity; the ThemeManager is stored in the field named
 * configuration2.
 */
public final class CoursesScheduleActivityInjector {

    public static void setJobs(CoursesScheduleActivity activity, BusManager jobs) {
        activity.busManager = jobs;
    }

    public static void setAdapter(CoursesScheduleActivity activity, ThemeManager adapter) {
        activity.configuration2 = adapter;
    }

    public static void setSession(CoursesScheduleActivity activity, ServiceClient session) {
        activity.webUtils = session;
    }
}
