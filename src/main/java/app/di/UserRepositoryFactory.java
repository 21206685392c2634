/*
 * Supplies a UserRepository for injection. get() takes the AuthSession from its provider at call
 * time and hands it to provideUserRepository, which obtains the repository from the ApiModule's
 * createExtraApi and returns it through Preconditions.checkProvidesNotNull. Nothing is cached
 * between calls.
 */
package app.di;

import remote.AuthSession;
import data.UserRepository;

import di.Factory;
import di.Preconditions;
import javax.inject.Provider;

public final class UserRepositoryFactory implements Factory<UserRepository> {
  private final ApiModule component;

  private final Provider<AuthSession> sessionProvider;

  public UserRepositoryFactory(ApiModule component, Provider<AuthSession> sessionProvider) {
    this.component = component;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public UserRepository get() {
    return provideUserRepository(component, sessionProvider.get());
  }

  public static UserRepositoryFactory create(ApiModule component,
      Provider<AuthSession> sessionProvider) {
    return new UserRepositoryFactory(component, sessionProvider);
  }

  public static UserRepository provideUserRepository(ApiModule component, AuthSession session) {
    return Preconditions.checkProvidesNotNull(component.createExtraApi(session));
  }
}
