/*
 * Sets the prefs field of an AutopaymentHintDialog to the given PreferenceStore.
 */
package de.lorletec.ui.dialog;

import app.prefs.PreferenceStore;

public final class ConsentDialogInjector {
    public static void injectState(AutopaymentHintDialog target, PreferenceStore value) {
        target.prefs = value;
    }
}
