/*
 * Supplies a ConversationApi for injection. Each get() reads an AuthSession from the session
 * provider and calls the static provideConversationApi, which asks the ApiModule's
 * createConversationApi for the instance and returns it through
 * Preconditions.checkProvidesNotNull. The static create and provide methods can also be used
 * without holding a factory instance.
 */
package app.di;

import remote.AuthSession;
import de.lorletec.core.api.interfaces.ConversationApi;

import di.Factory;
import di.Preconditions;
import javax.inject.Provider;

public final class ConversationApiFactory implements Factory<ConversationApi> {
  private final ApiModule component;

  private final Provider<AuthSession> sessionProvider;

  public ConversationApiFactory(ApiModule component, Provider<AuthSession> sessionProvider) {
    this.component = component;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ConversationApi get() {
    return provideConversationApi(component, sessionProvider.get());
  }

  public static ConversationApiFactory create(ApiModule component,
      Provider<AuthSession> sessionProvider) {
    return new ConversationApiFactory(component, sessionProvider);
  }

  public static ConversationApi provideConversationApi(ApiModule component,
      AuthSession session) {
    return Preconditions.checkProvidesNotNull(component.createConversationApi(session));
  }
}
