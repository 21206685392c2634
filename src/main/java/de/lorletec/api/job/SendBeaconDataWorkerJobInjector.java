package de.lorletec.api.job;

import data.BeaconRecord;
import data.DeviceApi2;

public final class SendBeaconDataWorkerJobInjector {
  public static void injectDependency(SendBeaconDataWorkerJob instance, BeaconRecord checkinApi) {
    // Sets checkinApi directly; the device API is set by its own method.
    instance.checkinApi = checkinApi;
  }

  public static void injectOtherDependency(SendBeaconDataWorkerJob instance, DeviceApi2 deviceApi) {
    // Separate from the method above, so each field can be set on its own.
    instance.deviceApi = deviceApi;
  }
}
