/*
 * Assigns the activity's package-private bleManager field from outside its class.
 */
package de.cyvifen.ui;

import app.contract.ServiceProvider;

public final class ActivityFieldSetter {

    public static void setBleManager(CardioCoockpitActivity activity, ServiceProvider bleManager) {
        activity.bleManager = bleManager;
    }
}
