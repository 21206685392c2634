/*
 * Supplies a ProjectApi for injection: get() reads an AuthSession from its provider and calls
 * provideProjectApi with it. That method creates the API through the ApiModule's createProjectApi
 * and returns it through Preconditions.checkProvidesNotNull. The session is fetched anew on every
 * call, so nothing is cached.
 */
package app.di;

import remote.AuthSession;
import de.lorletec.core.api.interfaces.ProjectApi;

import di.Factory;
import di.Preconditions;
import javax.inject.Provider;

public final class ProjectApiFactory implements Factory<ProjectApi> {
  private final ApiModule component;

  private final Provider<AuthSession> sessionProvider;

  public ProjectApiFactory(ApiModule component, Provider<AuthSession> sessionProvider) {
    this.component = component;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ProjectApi get() {
    return provideProjectApi(component, sessionProvider.get());
  }

  public static ProjectApiFactory create(ApiModule component,
      Provider<AuthSession> sessionProvider) {
    return new ProjectApiFactory(component, sessionProvider);
  }

  public static ProjectApi provideProjectApi(ApiModule component, AuthSession session) {
    return Preconditions.checkProvidesNotNull(component.createProjectApi(session));
  }
}
