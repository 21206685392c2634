/*
 * Assigns the UserRepository that CalculateVerifyJob.loadResult calls, writing the package-private
 * field directly.
 */
package de.lorletec.api.job;

import data.UserRepository;

public final class CalculateVerifyJobInjector {
  public static void injectApi(CalculateVerifyJob instance, UserRepository api) {
    instance.api = api;
  }
}
