package de.lorletec.api.job;

import services.MainApi;
import app.contract.PreferenceStore;

public final class GetCalculateLinkJobInjector {
  public static void injectApi(GetCalculateLinkJob instance, MainApi api) {
    // Assigns the package-private field, so the class must stay in this package.
    instance.api = api;
  }

  public static void injectPrefs(GetCalculateLinkJob instance, PreferenceStore prefs) {
    instance.prefs = prefs;
  }
}
