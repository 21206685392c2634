/*
 * Sets the package-visible api field of an AppointmentCheckJob before it runs.
 */
package de.lorletec.core.jobs.vacations;

public final class AppointmentCheckJobInjector {

  public static void setApi(de.lorletec.core.jobs.vacations.AppointmentCheckJob instance, de.lorletec.core.api.interfaces.CourseApi api) {
    instance.api = api;
  }
}
