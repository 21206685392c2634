/*
 * Fills the two dependencies of a SendBeaconDataWorkerJob, one method per field: a BeaconRecord
 * into checkinApi and a DeviceRepository into deviceApi, each by direct field assignment.
 */
package de.lorletec.api.job;

import data.BeaconRecord;
import data.DeviceRepository;

public final class SendBeaconDataWorkerJobInjector {
  public static void injectDependency(SendBeaconDataWorkerJob instance, BeaconRecord checkinApi) {
    instance.checkinApi = checkinApi;
  }

  public static void injectOtherDependency(SendBeaconDataWorkerJob instance, DeviceRepository deviceApi) {
    instance.deviceApi = deviceApi;
  }
}
