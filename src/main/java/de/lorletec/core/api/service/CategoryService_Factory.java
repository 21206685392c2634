/*
 * Dependency-injection factory for CategoryService: get builds a new service on every call from
 * the CategoryApi the provider supplies at that moment, and the static create and newInstance
 * build the factory or the service without an instance.
 */
package de.lorletec.core.api.service;

import javax.inject.Provider;

import de.lorletec.core.api.interfaces.CategoryApi;

import di.Factory;

public final class CategoryService_Factory implements Factory<CategoryService> {
  private final Provider<CategoryApi> apiProvider;

  public CategoryService_Factory(Provider<CategoryApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public CategoryService get() {
    return newInstance(apiProvider.get());
  }

  public static CategoryService_Factory create(Provider<CategoryApi> apiProvider) {
    return new CategoryService_Factory(apiProvider);
  }

  public static CategoryService newInstance(CategoryApi api) {
    return new CategoryService(api);
  }
}
