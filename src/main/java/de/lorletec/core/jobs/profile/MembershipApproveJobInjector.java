/*
 * Static setters that write a ProfileApi, a Gson and an AppConfig into a MembershipApproveJob.
 * loadResult reads api and gson on every run, and settings only for action 0 or 1.
 */
package de.lorletec.core.jobs.profile;

import app.contract.AppConfig;
import com.google.gson.Gson;
import de.lorletec.core.api.interfaces.ProfileApi;

public final class MembershipApproveJobInjector {
  public static void injectApi(MembershipApproveJob instance, ProfileApi api) {
    instance.api = api;
  }

  public static void injectGson(MembershipApproveJob instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectSettings(MembershipApproveJob instance, AppConfig settings) {
    instance.settings = settings;
  }
}
