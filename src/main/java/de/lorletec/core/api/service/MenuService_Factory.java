/*
 * Dependency-injection factory for MenuService: each get call wraps the MenuApi the provider
 * returns in a new service, and the static create and newInstance build the factory or the service
 * directly.
 */
package de.lorletec.core.api.service;

import javax.inject.Provider;

import de.lorletec.core.api.interfaces.MenuApi;

import di.Factory;

public final class MenuService_Factory implements Factory<MenuService> {
  private final Provider<MenuApi> apiProvider;

  public MenuService_Factory(Provider<MenuApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MenuService get() {
    return newInstance(apiProvider.get());
  }

  public static MenuService_Factory create(Provider<MenuApi> apiProvider) {
    return new MenuService_Factory(apiProvider);
  }

  public static MenuService newInstance(MenuApi api) {
    return new MenuService(api);
  }
}
