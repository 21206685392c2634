/*
 * Dependency-injection factory for CourseService: get creates a new service on each call around
 * the provider's current CourseApi, and the static create and newInstance build the factory or the
 * service directly.
 */
package de.lorletec.core.api.service;

import javax.inject.Provider;

import de.lorletec.core.api.interfaces.CourseApi;

import di.Factory;

public final class CourseService_Factory implements Factory<CourseService> {
  private final Provider<CourseApi> apiProvider;

  public CourseService_Factory(Provider<CourseApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public CourseService get() {
    return newInstance(apiProvider.get());
  }

  public static CourseService_Factory create(Provider<CourseApi> apiProvider) {
    return new CourseService_Factory(apiProvider);
  }

  public static CourseService newInstance(CourseApi api) {
    return new CourseService(api);
  }
}
