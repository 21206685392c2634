/*
 * Supplies a SolariumQrWorkerJob with the UserRepository it keeps as solariumApi and a Provider of
 * Gson. The job holds the provider rather than a Gson instance, so obtaining an instance is left
 * to the job calling get() when it needs one.
 */
package de.lorletec.api.job;

import data.UserRepository;
import javax.inject.Provider;

import com.google.gson.Gson;

public final class SolariumQrWorkerJobInjector {
  public static void injectDependency(SolariumQrWorkerJob instance, UserRepository solariumApi) {
    instance.solariumApi = solariumApi;
  }

  public static void injectGson(SolariumQrWorkerJob instance, Provider<Gson> gsonProvider) {
    instance.gsonProvider = gsonProvider;
  }
}
