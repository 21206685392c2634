/*
 * Stores the given AuthDataStore in an IntegrationsFragment's authDataStore field.
 */
package de.lorletec.ui.profile.edit;

import app.prefs.AuthDataStore;

public final class SettingsFragmentInjector {
  public static void injectDataSource(IntegrationsFragment instance,
      AuthDataStore dataSource) {
    instance.authDataStore = dataSource;
  }
}
