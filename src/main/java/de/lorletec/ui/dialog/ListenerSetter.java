/*
 * Holds one static method that stores an AppConfig in a MagiclineReferralDialog's settings field.
 */
package de.lorletec.ui.dialog;

import app.contract.AppConfig;

public final class ListenerSetter {

    public static void setListener(MagiclineReferralDialog dialog, AppConfig appConfig) {
        dialog.settings = appConfig;
    }

}
