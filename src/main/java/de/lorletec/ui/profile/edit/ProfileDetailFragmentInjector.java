/*
 * Hands a MembershipCancellationFragment the ServiceClient it reads from webUtils.
 */
package de.lorletec.ui.profile.edit;

import app.image.ServiceClient;

public final class ProfileDetailFragmentInjector {
  public static void injectListDataSource(MembershipCancellationFragment instance,
      ServiceClient listDataSource) {
    instance.webUtils = listDataSource;
  }
}
