/*
 * Sets the ThemeManager that SingleFragmentActivityNew uses in onPostViewCreated to tint its
 * toolbar.
 */
package de.lorletec.ui.base;

import app.core.ui.ThemeManager;

public final class SingleFragmentActivityNewInjector {
  public static void inject(SingleFragmentActivityNew target, ThemeManager presenterLocal) {
    target.presenter = presenterLocal;
  }
}
