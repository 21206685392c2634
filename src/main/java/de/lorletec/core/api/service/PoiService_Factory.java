/*
 * Creates PoiService objects for injection, fetching a PoiApi from the provider on each get call
 * and forwarding it to the PoiService constructor through newInstance.
 */
package de.lorletec.core.api.service;

import javax.inject.Provider;

import de.lorletec.core.api.interfaces.PoiApi;

import di.Factory;

public final class PoiService_Factory implements Factory<PoiService> {
  private final Provider<PoiApi> apiProvider;

  public PoiService_Factory(Provider<PoiApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PoiService get() {
    return newInstance(apiProvider.get());
  }

  public static PoiService_Factory create(Provider<PoiApi> apiProvider) {
    return new PoiService_Factory(apiProvider);
  }

  public static PoiService newInstance(PoiApi api) {
    return new PoiService(api);
  }
}
