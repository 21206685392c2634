/*
 * Supplies a CourseApi for injection: get() fetches the AuthSession from its provider at call time
 * and hands it to provideCourseApi. That method builds the API through the ApiModule's
 * createCourseApi and returns it through Preconditions.checkProvidesNotNull. No instance is kept
 * between calls.
 */
package app.di;

import remote.AuthSession;
import de.lorletec.core.api.interfaces.CourseApi;

import di.Factory;
import di.Preconditions;
import javax.inject.Provider;

public final class CourseApiFactory implements Factory<CourseApi> {
  private final ApiModule component;

  private final Provider<AuthSession> sessionProvider;

  public CourseApiFactory(ApiModule component, Provider<AuthSession> sessionProvider) {
    this.component = component;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public CourseApi get() {
    return provideCourseApi(component, sessionProvider.get());
  }

  public static CourseApiFactory create(ApiModule component,
      Provider<AuthSession> sessionProvider) {
    return new CourseApiFactory(component, sessionProvider);
  }

  public static CourseApi provideCourseApi(ApiModule component, AuthSession session) {
    return Preconditions.checkProvidesNotNull(component.createCourseApi(session));
  }
}
