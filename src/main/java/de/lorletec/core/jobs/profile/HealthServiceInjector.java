package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.HealthService;

public final class HealthServiceInjector {
  /**
   * Sets the healthService field of a BodyScanListJob directly, for injection without reflection.
   */
  public static void injectApi(BodyScanListJob instance, HealthService api) {
    instance.healthService = api;
  }
}
