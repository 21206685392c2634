/*
 * Produces AlbumApi for injection by passing an AuthSession from retrofitProvider to
 * ApiModule.createAlbumApi; the static create and the constructor are interchangeable ways to
 * build this provider.
 */
package app.di;

import remote.AuthSession;
import de.lorletec.core.api.interfaces.AlbumApi;
import di.Factory;
import di.Preconditions;
import javax.inject.Provider;

public final class AlbumApiProvider implements Factory<AlbumApi> {
  private final ApiModule module;

  private final Provider<AuthSession> retrofitProvider;

  public AlbumApiProvider(ApiModule module, Provider<AuthSession> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Pulls a fresh value from retrofitProvider on each call and calls the module again, keeping no
   * instance itself.
   */
  @Override
  public AlbumApi get() {
    return provideAlbumApi(module, retrofitProvider.get());
  }

  public static AlbumApiProvider create(ApiModule module,
      Provider<AuthSession> retrofitProvider) {
    return new AlbumApiProvider(module, retrofitProvider);
  }

  public static AlbumApi provideAlbumApi(ApiModule instance, AuthSession retrofit) {
    return Preconditions.checkProvidesNotNull(instance.createAlbumApi(retrofit));
  }
}
