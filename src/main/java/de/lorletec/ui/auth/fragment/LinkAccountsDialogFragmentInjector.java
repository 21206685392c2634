package de.lorletec.ui.auth.fragment;

import J0.k_2;

public final class LinkAccountsDialogFragmentInjector {
    /**
     * Sets the accountRepository that linkAccount hands its job to.
     */
    public static void setAccountRepository(LinkAccountsDialogFragment fragment, k_2 accountRepository) {
        fragment.accountRepository = accountRepository;
    }
}
