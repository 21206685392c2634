/*
 * Writes a ProfileApi and an AppConfig directly into a MembershipJob's api and settings fields,
 * one static method each.
 */
package de.lorletec.core.jobs.profile;

import app.contract.AppConfig;
import de.lorletec.core.api.interfaces.ProfileApi;

public final class MembershipJobInjector {
  public static void injectProfileApi(MembershipJob instance, ProfileApi api) {
    instance.api = api;
  }

  public static void injectSettings(MembershipJob instance, AppConfig settings) {
    instance.settings = settings;
  }
}
