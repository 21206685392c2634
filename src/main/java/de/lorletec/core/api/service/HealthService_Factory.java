/*
 * Dependency-injection factory for HealthService: get builds a new service on each call from the
 * provider's current HealthApi, and the static create and newInstance offer direct construction.
 */
package de.lorletec.core.api.service;

import javax.inject.Provider;

import de.lorletec.core.api.interfaces.HealthApi;

import di.Factory;

public final class HealthService_Factory implements Factory<HealthService> {
  private final Provider<HealthApi> apiProvider;

  public HealthService_Factory(Provider<HealthApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public HealthService get() {
    return newInstance(apiProvider.get());
  }

  public static HealthService_Factory create(Provider<HealthApi> apiProvider) {
    return new HealthService_Factory(apiProvider);
  }

  public static HealthService newInstance(HealthApi api) {
    return new HealthService(api);
  }
}
