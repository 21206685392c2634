package de.lorletec.api.job;

import services.MainApi;

public final class CalculateVerifyJobInjector {
  /**
   * Assigns the package-private field, so this class must stay in the job's package.
   */
  public static void injectApi(CalculateVerifyJob instance, MainApi api) {
    instance.api = api;
  }
}
