/*
 * Sets the CourseApi that CourseScheduleJob.loadResult queries, and its AppConfig, by writing
 * package-visible fields directly.
 */
package de.lorletec.core.jobs.course;

public final class CourseScheduleJobInjector {

    public static void setCourseService( de.lorletec.core.jobs.course.CourseScheduleJob instance, de.lorletec.core.api.interfaces.CourseApi v ) {
         instance.courseService = v;
     }

    public static void setSettings( de.lorletec.core.jobs.course.CourseScheduleJob instance, app.contract.AppConfig v ) {
         instance.settings = v;
     }
}
