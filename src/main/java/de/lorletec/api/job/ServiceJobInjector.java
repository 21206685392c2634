/*
 * Gives a CheckinStatisticsJob its UserRepository by writing the job's api field directly.
 */
package de.lorletec.api.job;

import data.UserRepository;

public final class ServiceJobInjector {
  public static void injectService(CheckinStatisticsJob instance, UserRepository api) {
    instance.api = api;
  }
}
