/*
 * Static setter that gives an UploadUserMediaJob the ProfileService that performs its upload.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ProfileService;

public final class UploadUserMediaInjector {
  public static void setProfileService(UploadUserMediaJob target, ProfileService profileService) {
    target.profileService = profileService;
  }
}
