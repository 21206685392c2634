/*
 * Assigns the four dependencies of a GetMembershipJob, namely ProfileApi, AuthService, ProjectApi
 * and AppConfig, straight into its fields through static methods.
 */
package de.lorletec.core.jobs.profile;

import app.contract.AppConfig;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.api.service.AuthService;

public final class ProfileDependenciesInjector {
  /**
   * Each setter overwrites whatever the field held, so calling one twice keeps only the last
   * value.
   */
  public static void injectProfileApi(GetMembershipJob instance, ProfileApi api) {
    instance.api = api;
  }

  public static void injectAuthService(GetMembershipJob instance, AuthService authService) {
    instance.authService = authService;
  }

  public static void injectProjectApi(GetMembershipJob instance, ProjectApi projectApi) {
    instance.projectApi = projectApi;
  }

  public static void injectSettings(GetMembershipJob instance, AppConfig settings) {
    instance.settings = settings;
  }
}
