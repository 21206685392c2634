/*
 * Stores the given JobsPresenter in a ContactDataFragment's mCache field.
 */
package de.lorletec.ui.profile.edit;

import app.core.callback.JobsPresenter;

public final class AccountFragmentInjector {
  public static void injectDataSource(ContactDataFragment instance, JobsPresenter cache) {
    instance.mCache = cache;
  }
}
