/*
 * Sets the activity service and the date formatter on a SavedActivitiesJob; the formatter is used
 * only when mapping saved items in mode 3.
 */
package de.lorletec.core.jobs.activity;

import app.image.ApiDateFormatter;

import de.lorletec.core.api.service.ActivityService;

public final class SavedActivitiesJobInjector {

    public static void injectActivityService(SavedActivitiesJob object, ActivityService api) {
        object.api = api;
    }

    public static void injectPrettyTime(SavedActivitiesJob object, ApiDateFormatter prettyTime) {
        object.prettyTime = prettyTime;
    }

}
