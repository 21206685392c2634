/*
 * Static helper that stores the given AppConfig in the fragment's settings field.
 */
package de.lorletec.ui.home.checkins;

import app.contract.AppConfig;

public final class CheckinFieldBinder {

    public static void bindTarget(CheckinHistoryFragment o, AppConfig source) {
        o.settings = source;
    }
}
