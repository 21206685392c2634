/*
 * Produces a new PhotosService on each get call by taking a PhotosApi from its provider, while
 * create and newInstance are static entry points.
 */
package de.lorletec.core.api.service;

import javax.inject.Provider;

import de.lorletec.core.api.interfaces.PhotosApi;

import di.Factory;

public final class PhotosService_Factory implements Factory<PhotosService> {
  private final Provider<PhotosApi> apiProvider;

  public PhotosService_Factory(Provider<PhotosApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PhotosService get() {
    return newInstance(apiProvider.get());
  }

  public static PhotosService_Factory create(Provider<PhotosApi> apiProvider) {
    return new PhotosService_Factory(apiProvider);
  }

  /**
   * Needs no provider, so a caller that already holds a PhotosApi can build the service directly.
   */
  public static PhotosService newInstance(PhotosApi api) {
    return new PhotosService(api);
  }
}
