/*
 * Sets CourseScheduleAdapter's package-visible image loader from outside the adapter.
 */
package app.booking.ui;

import app.image2.ImageLoader;

public final class CourseScheduleInjector {

    public static void setImageLoader(CourseScheduleAdapter instance, ImageLoader i) {
        instance.imageLoader = i;
    }
}
