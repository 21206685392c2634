/*
 * Static setter that gives LinkAccountsDialogFragment its job queue through the package-private
 * accountRepository field.
 */
package de.lorletec.ui.auth.fragment;

import com.birbit.android.jobqueue.JobManager;

public final class LinkAccountsDialogFragmentInjector {
    public static void setAccountRepository(LinkAccountsDialogFragment fragment, JobManager accountRepository) {
        fragment.accountRepository = accountRepository;
    }
}
