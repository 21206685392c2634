package de.lorletec.core.api.service;

import javax.inject.Provider;

import de.lorletec.core.api.interfaces.ProjectApi;

import di.Factory;

public final class ProjectService_Factory implements Factory<ProjectService> {
  private final Provider<ProjectApi> apiProvider;

  public ProjectService_Factory(Provider<ProjectApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ProjectService get() {
    // Each get() resolves the provider and wraps it in a new ProjectService; the provider decides
    // whether the ProjectApi is shared.
    return newInstance(apiProvider.get());
  }

  public static ProjectService_Factory create(Provider<ProjectApi> apiProvider) {
    return new ProjectService_Factory(apiProvider);
  }

  public static ProjectService newInstance(ProjectApi api) {
    return new ProjectService(api);
  }
}
