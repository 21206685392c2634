/*
 * Supplies a NewsApi for injection. get() reads an AuthSession from the provider on each call and
 * hands it to provideNewsApi, which builds the API through the ApiModule's createNewsApi and
 * returns it through Preconditions.checkProvidesNotNull. No instance is kept by the factory.
 */
package app.di;

import remote.AuthSession;
import de.lorletec.core.api.interfaces.NewsApi;

import di.Factory;
import di.Preconditions;
import javax.inject.Provider;

public final class NewsApiFactory implements Factory<NewsApi> {
  private final ApiModule component;

  private final Provider<AuthSession> sessionProvider;

  public NewsApiFactory(ApiModule component, Provider<AuthSession> sessionProvider) {
    this.component = component;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public NewsApi get() {
    return provideNewsApi(component, sessionProvider.get());
  }

  public static NewsApiFactory create(ApiModule component,
      Provider<AuthSession> sessionProvider) {
    return new NewsApiFactory(component, sessionProvider);
  }

  public static NewsApi provideNewsApi(ApiModule component, AuthSession session) {
    return Preconditions.checkProvidesNotNull(component.createNewsApi(session));
  }
}
