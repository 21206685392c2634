/*
 * Stores the given BeaconRecord into the poiApi field of a PoiCheckoutWorkerJob by direct
 * assignment.
 */
package de.lorletec.api.job;

import data.BeaconRecord;

public final class PoiCheckoutWorkerJobInjector {
  public static void injectDependency(PoiCheckoutWorkerJob instance, BeaconRecord poiApi) {
    instance.poiApi = poiApi;
  }
}
