/*
 * Hands ChangeEmailFragment the AuthDataStore that it passes on to its EmailEditAdapter.
 */
package de.lorletec.ui.profile.edit;

import app.prefs.AuthDataStore;

public final class ChangeEmailFragmentInjector {
  public static void injectDataSource(ChangeEmailFragment instance, AuthDataStore dataSource) {
    instance.dataSource = dataSource;
  }
}
