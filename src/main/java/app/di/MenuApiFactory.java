/*
 * Supplies a MenuApi for injection: get() takes the AuthSession from its provider and passes it to
 * provideMenuApi. That method builds the API through the ApiModule's createMenuApi and returns it
 * through Preconditions.checkProvidesNotNull. Each call repeats both steps, with nothing cached.
 */
package app.di;

import remote.AuthSession;
import de.lorletec.core.api.interfaces.MenuApi;

import di.Factory;
import di.Preconditions;
import javax.inject.Provider;

public final class MenuApiFactory implements Factory<MenuApi> {
  private final ApiModule component;

  private final Provider<AuthSession> sessionProvider;

  public MenuApiFactory(ApiModule component, Provider<AuthSession> sessionProvider) {
    this.component = component;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public MenuApi get() {
    return provideMenuApi(component, sessionProvider.get());
  }

  public static MenuApiFactory create(ApiModule component,
      Provider<AuthSession> sessionProvider) {
    return new MenuApiFactory(component, sessionProvider);
  }

  public static MenuApi provideMenuApi(ApiModule component, AuthSession session) {
    return Preconditions.checkProvidesNotNull(component.createMenuApi(session));
  }
}
