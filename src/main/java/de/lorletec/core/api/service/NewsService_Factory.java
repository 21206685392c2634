/*
 * Builds NewsService instances for the dependency-injection container, pulling a NewsApi from the
 * supplied provider each time get is called.
 */
package de.lorletec.core.api.service;

import javax.inject.Provider;

import de.lorletec.core.api.interfaces.NewsApi;

import di.Factory;

public final class NewsService_Factory implements Factory<NewsService> {
  private final Provider<NewsApi> apiProvider;

  public NewsService_Factory(Provider<NewsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public NewsService get() {
    // A fresh NewsService is constructed on every call, because the factory caches nothing between
    // calls.
    return newInstance(apiProvider.get());
  }

  public static NewsService_Factory create(Provider<NewsApi> apiProvider) {
    return new NewsService_Factory(apiProvider);
  }

  public static NewsService newInstance(NewsApi api) {
    return new NewsService(api);
  }
}
