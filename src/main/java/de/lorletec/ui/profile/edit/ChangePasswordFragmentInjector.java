/*
 * Hands ChangePasswordFragment the AuthDataStore whose password is compared with the old entry.
 */
package de.lorletec.ui.profile.edit;

import app.prefs.AuthDataStore;

public final class ChangePasswordFragmentInjector {
  public static void injectDataSource(ChangePasswordFragment instance, AuthDataStore dataSource) {
    instance.dataSource = dataSource;
  }
}
