/*
 * Lets dependency injection write the settings field of a register fragment from within this
 * package.
 */
package de.lorletec.ui.auth.fragment;

import app.contract.AppConfig;

public final class AccountFragmentInjector {
    public static void setConfigProvider(MagiclineRegisterFragment fragment, AppConfig configProvider) {
        fragment.settings = configProvider;
    }
}
