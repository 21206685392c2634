/*
 * Supplies a PoiApi for injection. get() takes the current AuthSession from its provider and hands
 * it to providePoiApi, which creates the API through the ApiModule's createPoiApi and returns it
 * through Preconditions.checkProvidesNotNull. Each call repeats both steps.
 */
package app.di;

import remote.AuthSession;
import de.lorletec.core.api.interfaces.PoiApi;

import di.Factory;
import di.Preconditions;
import javax.inject.Provider;

public final class PoiApiFactory implements Factory<PoiApi> {
  private final ApiModule component;

  private final Provider<AuthSession> sessionProvider;

  public PoiApiFactory(ApiModule component, Provider<AuthSession> sessionProvider) {
    this.component = component;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public PoiApi get() {
    return providePoiApi(component, sessionProvider.get());
  }

  public static PoiApiFactory create(ApiModule component,
      Provider<AuthSession> sessionProvider) {
    return new PoiApiFactory(component, sessionProvider);
  }

  public static PoiApi providePoiApi(ApiModule component, AuthSession session) {
    return Preconditions.checkProvidesNotNull(component.createPoiApi(session));
  }
}
