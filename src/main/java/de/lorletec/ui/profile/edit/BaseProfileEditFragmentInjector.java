/*
 * Sets the PreferenceStore and AppConfig that BaseProfileEditFragment reads in onCreate, so both
 * must be in place before it runs.
 */
package de.lorletec.ui.profile.edit;

import app.contract.AppConfig;
import app.prefs.PreferenceStore;

public final class BaseProfileEditFragmentInjector {
  public static void injectSession(BaseProfileEditFragment instance, PreferenceStore session) {
    instance.session = session;
  }

  public static void injectUserStore(BaseProfileEditFragment instance, AppConfig userStore) {
    instance.userStore = userStore;
  }
}
