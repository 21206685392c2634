/*
 * Assigns the given BeaconRecord provider straight to the service's apiProvider field from outside
 * the service.
 */
package de.lorletec.beacons;

import di.Provider;
import data.BeaconRecord;

public final class ServiceCallbackSetter {
    public static void setResultCallback(BleBeaconsService bleBeaconsService, Provider<BeaconRecord> provider) {
        bleBeaconsService.apiProvider = provider;
    }
}
