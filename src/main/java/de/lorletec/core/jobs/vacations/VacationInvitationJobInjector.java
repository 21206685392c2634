/*
 * Assigns the package-visible api and settings fields of a VacationInvitationJob. Both are read in
 * loadResult, so both setters must run first.
 */
package de.lorletec.core.jobs.vacations;

public final class VacationInvitationJobInjector {

  public static void setApi(de.lorletec.core.jobs.vacations.VacationInvitationJob instance, de.lorletec.core.api.interfaces.ProfileApi api) {
    instance.api = api;
  }

  public static void setSettings(de.lorletec.core.jobs.vacations.VacationInvitationJob instance, app.contract.AppConfig settings) {
    instance.settings = settings;
  }
}
