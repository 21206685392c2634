/*
 * Sets the ServiceClient that a MembershipSuspensionsFragment reads from its webUtils field.
 */
package de.lorletec.ui.profile.edit;

import app.image.ServiceClient;

public final class AboutFragmentInjector {
  public static void injectListDataSource(MembershipSuspensionsFragment instance,
      ServiceClient listDataSource) {
    instance.webUtils = listDataSource;
  }
}
