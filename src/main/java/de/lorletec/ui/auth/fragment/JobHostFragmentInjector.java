/*
 * Static setter that writes a BusManager into a LoginFragment's package-private busManager field.
 */
package de.lorletec.ui.auth.fragment;

import de.lorletec.core.jobs.BusManager;

public final class JobHostFragmentInjector {
    public static void setJobDispatcher(LoginFragment loginFragment, BusManager busManager) {
        loginFragment.busManager = busManager;
    }
}
