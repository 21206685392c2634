/*
 * Assigns the profile API that a VacationMemberActionJob reads in loadResult; it must be set
 * before the job runs.
 */
package de.lorletec.core.jobs.vacations;

public final class VacationMemberActionJobInjector {

  public static void setProfileApi(de.lorletec.core.jobs.vacations.VacationMemberActionJob instance, de.lorletec.core.api.interfaces.ProfileApi profileApi) {
    instance.profileApi = profileApi;
  }
}
