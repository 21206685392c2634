/*
 * Supplies a PhotosApi for injection: get() fetches the AuthSession from its provider at call time
 * and passes it to providePhotosApi. That method builds the API through the ApiModule's
 * createPhotosApi and returns it through Preconditions.checkProvidesNotNull. Nothing is cached
 * between calls.
 */
package app.di;

import remote.AuthSession;
import de.lorletec.core.api.interfaces.PhotosApi;

import di.Factory;
import di.Preconditions;
import javax.inject.Provider;

public final class PhotosApiFactory implements Factory<PhotosApi> {
  private final ApiModule component;

  private final Provider<AuthSession> sessionProvider;

  public PhotosApiFactory(ApiModule component, Provider<AuthSession> sessionProvider) {
    this.component = component;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public PhotosApi get() {
    return providePhotosApi(component, sessionProvider.get());
  }

  public static PhotosApiFactory create(ApiModule component,
      Provider<AuthSession> sessionProvider) {
    return new PhotosApiFactory(component, sessionProvider);
  }

  public static PhotosApi providePhotosApi(ApiModule component, AuthSession session) {
    return Preconditions.checkProvidesNotNull(component.createPhotosApi(session));
  }
}
