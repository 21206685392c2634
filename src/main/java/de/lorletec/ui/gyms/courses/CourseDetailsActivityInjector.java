/*
 * Static setters for CourseDetailsActivity that put an ApiDateFormatter into userSettings and a
 * ServiceClient into urlBuilder; the field names follow the parameter names, not the types.
 */
package de.lorletec.ui.gyms.courses;

import app.image.ApiDateFormatter;
import app.image.ServiceClient;

public final class CourseDetailsActivityInjector {

    public static void setUserSettings(CourseDetailsActivity activity, ApiDateFormatter userSettings) {
        activity.userSettings = userSettings;
    }

    public static void setUrlBuilder(CourseDetailsActivity activity, ServiceClient urlBuilder) {
        activity.urlBuilder = urlBuilder;
    }
}
