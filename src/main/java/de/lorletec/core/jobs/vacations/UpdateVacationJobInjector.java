/*
 * Assigns the profile service that an UpdateVacationJob reads in loadResult; it must be set before
 * the job runs.
 */
package de.lorletec.core.jobs.vacations;

public final class UpdateVacationJobInjector {

  public static void setProfileService(de.lorletec.core.jobs.vacations.UpdateVacationJob instance, de.lorletec.core.api.service.ProfileService profileService) {
    instance.profileService = profileService;
  }
}
