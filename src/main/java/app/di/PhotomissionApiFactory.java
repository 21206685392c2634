/*
 * Supplies a PhotomissionApi for injection. Each get() reads an AuthSession from the session
 * provider and calls the static providePhotomissionApi, which creates the API through the
 * ApiModule's createPhotomissionApi and returns it through Preconditions.checkProvidesNotNull. The
 * static create and provide methods can also be used without a factory instance.
 */
package app.di;

import remote.AuthSession;
import de.lorletec.core.api.interfaces.PhotomissionApi;

import di.Factory;
import di.Preconditions;
import javax.inject.Provider;

public final class PhotomissionApiFactory implements Factory<PhotomissionApi> {
  private final ApiModule component;

  private final Provider<AuthSession> sessionProvider;

  public PhotomissionApiFactory(ApiModule component, Provider<AuthSession> sessionProvider) {
    this.component = component;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public PhotomissionApi get() {
    return providePhotomissionApi(component, sessionProvider.get());
  }

  public static PhotomissionApiFactory create(ApiModule component,
      Provider<AuthSession> sessionProvider) {
    return new PhotomissionApiFactory(component, sessionProvider);
  }

  public static PhotomissionApi providePhotomissionApi(ApiModule component, AuthSession session) {
    return Preconditions.checkProvidesNotNull(component.createPhotomissionApi(session));
  }
}
