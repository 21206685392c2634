/*
 * Sets the ServiceClient that a MembershipFragment reads from its webUtils field.
 */
package de.lorletec.ui.profile.edit;

import app.image.ServiceClient;

public final class PrivateProfileFragmentInjector {
  public static void injectListDataSource(MembershipFragment instance,
      ServiceClient listDataSource) {
    instance.webUtils = listDataSource;
  }
}
