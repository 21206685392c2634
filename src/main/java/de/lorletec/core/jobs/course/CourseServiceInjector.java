/*
 * Sets the CourseService that every CourseBookingJob load path calls.
 */
package de.lorletec.core.jobs.course;

public final class CourseServiceInjector {

    public static void setApi( de.lorletec.core.jobs.course.CourseBookingJob instance, de.lorletec.core.api.service.CourseService v ) {
         instance.api = v;
     }
}
