/*
 * Static setters that write a bus manager and an app config directly into a CoursesTab's fields
 * from outside the tab.
 */
package de.lorletec.ui.gyms.tabs;

import app.contract.AppConfig;

import de.lorletec.core.jobs.BusManager;

public final class FeedTabSetters {

    public static void setJobs(de.lorletec.ui.gyms.tabs.CoursesTab tab, BusManager jobs) {
        tab.busManager = jobs;
    }

    public static void setConfig(de.lorletec.ui.gyms.tabs.CoursesTab tab, AppConfig config) {
        tab.settings = config;
    }
}
