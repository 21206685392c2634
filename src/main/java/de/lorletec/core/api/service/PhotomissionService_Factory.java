/*
 * Supplies PhotomissionService objects to the injection framework: get asks the PhotomissionApi
 * provider for an api and hands it to newInstance, which calls the constructor.
 */
package de.lorletec.core.api.service;

import javax.inject.Provider;

import de.lorletec.core.api.interfaces.PhotomissionApi;

import di.Factory;

public final class PhotomissionService_Factory implements Factory<PhotomissionService> {
  private final Provider<PhotomissionApi> apiProvider;

  public PhotomissionService_Factory(Provider<PhotomissionApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PhotomissionService get() {
    return newInstance(apiProvider.get());
  }

  /**
   * The provider is only stored here and is not called, so no api is obtained until get runs.
   */
  public static PhotomissionService_Factory create(Provider<PhotomissionApi> apiProvider) {
    return new PhotomissionService_Factory(apiProvider);
  }

  public static PhotomissionService newInstance(PhotomissionApi api) {
    return new PhotomissionService(api);
  }
}
