/*
 * Supplies RestApi implementations: the AuthSession from retrofitProvider is passed to
 * ApiModule.createRestApi via the static provideRestApi.
 */
package app.di;

import remote.AuthSession;
import remote.RestApi;
import di.Factory;
import di.Preconditions;
import javax.inject.Provider;

public final class RestApiProvider implements Factory<RestApi> {
  private final ApiModule module;

  private final Provider<AuthSession> retrofitProvider;

  public RestApiProvider(ApiModule module, Provider<AuthSession> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * The class holds only the module and the provider; every call repeats the session lookup and
   * the module call.
   */
  @Override
  public RestApi get() {
    return provideRestApi(module, retrofitProvider.get());
  }

  public static RestApiProvider create(ApiModule module,
      Provider<AuthSession> retrofitProvider) {
    return new RestApiProvider(module, retrofitProvider);
  }

  public static RestApi provideRestApi(ApiModule instance, AuthSession retrofit) {
    return Preconditions.checkProvidesNotNull(instance.createRestApi(retrofit));
  }
}
