/*
 * Sets the two package-private dependencies of GetCalculateLinkJob: the UserRepository it requests
 * the link from, and the PreferenceStore whose subscriptions it adds or removes.
 */
package de.lorletec.api.job;

import data.UserRepository;
import app.prefs.PreferenceStore;

public final class GetCalculateLinkJobInjector {
  public static void injectApi(GetCalculateLinkJob instance, UserRepository api) {
    instance.api = api;
  }

  public static void injectPrefs(GetCalculateLinkJob instance, PreferenceStore prefs) {
    instance.prefs = prefs;
  }
}
