/*
 * Static setters that write into BankDataJob's package-private dependency fields from outside the
 * job, one field per method. Each overwrites the field, and loadResult reads all four.
 */
package de.lorletec.core.jobs.profile;

import app.contract.AppConfig;
import app.prefs.AuthDataStore;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.interfaces.ProjectApi;

public final class BankDataInjector {
  public static void setApi(BankDataJob target, ProfileApi api) {
    target.api = api;
  }

  public static void setAuthDataStore(BankDataJob target, AuthDataStore authDataStore) {
    target.authDataStore = authDataStore;
  }

  public static void setProjectApi(BankDataJob target, ProjectApi projectApi) {
    target.projectApi = projectApi;
  }

  public static void setSettings(BankDataJob target, AppConfig settings) {
    target.settings = settings;
  }
}
