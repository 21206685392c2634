/*
 * Supplies a TicketCountJob with its CourseApi and AppConfig by writing its package-visible fields
 * directly from outside the job.
 */
package de.lorletec.core.jobs.course;

public final class CourseJobInjector {

    public static void setCourseApi( de.lorletec.core.jobs.course.TicketCountJob instance, de.lorletec.core.api.interfaces.CourseApi v ) {
         instance.api = v;
     }

    public static void setSettings( de.lorletec.core.jobs.course.TicketCountJob instance, app.contract.AppConfig v ) {
         instance.settings = v;
     }
}
