/*
 * Sets ExportUserDataJob's profileService, which loadResult needs to request the export download.
 */
package de.lorletec.core.jobs.privacy;

import de.lorletec.core.api.interfaces.ProfileApi;

public final class ExportUserDataJobInjector {
  public static void injectProfileService(ExportUserDataJob target, ProfileApi profileService) {
    target.profileService = profileService;
  }
}
