/*
 * Supplies a StatsRepository for injection: get() reads the AuthSession from its provider and
 * passes it to provideStatsRepository. That method obtains the repository from the ApiModule's
 * createSearchApi and returns it through Preconditions.checkProvidesNotNull. Every get() repeats
 * both steps, since no instance is kept.
 */
package app.di;

import remote.AuthSession;
import data.StatsRepository;

import di.Factory;
import di.Preconditions;
import javax.inject.Provider;

public final class StatsRepositoryFactory implements Factory<StatsRepository> {
  private final ApiModule component;

  private final Provider<AuthSession> sessionProvider;

  public StatsRepositoryFactory(ApiModule component, Provider<AuthSession> sessionProvider) {
    this.component = component;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public StatsRepository get() {
    return provideStatsRepository(component, sessionProvider.get());
  }

  public static StatsRepositoryFactory create(ApiModule component,
      Provider<AuthSession> sessionProvider) {
    return new StatsRepositoryFactory(component, sessionProvider);
  }

  public static StatsRepository provideStatsRepository(ApiModule component, AuthSession session) {
    return Preconditions.checkProvidesNotNull(component.createSearchApi(session));
  }
}
