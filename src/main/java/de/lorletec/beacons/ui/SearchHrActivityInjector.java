/*
 * Assigns a ServiceProvider to SearchHrActivity's package-private presenter field, which
 * checkBluetooth later reads.
 */
package de.lorletec.beacons.ui;

import app.contract.ServiceProvider;

public final class SearchHrActivityInjector {

    public static void setPresenter(
        SearchHrActivity activity,
        ServiceProvider presenter
    ) {
        activity.presenter = presenter;
    }
}
