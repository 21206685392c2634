/*
 * Hands out AuthApi objects: get() takes a session from retrofitProvider and calls the static
 * provideAuthApi, which asks ApiModule.createAuthApi for the implementation.
 */
package app.di;

import remote.AuthSession;
import de.lorletec.core.api.interfaces.AuthApi;
import di.Factory;
import di.Preconditions;
import javax.inject.Provider;

public final class AuthApiProvider implements Factory<AuthApi> {
  private final ApiModule module;

  private final Provider<AuthSession> retrofitProvider;

  public AuthApiProvider(ApiModule module, Provider<AuthSession> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthApi get() {
    return provideAuthApi(module, retrofitProvider.get());
  }

  public static AuthApiProvider create(ApiModule module,
      Provider<AuthSession> retrofitProvider) {
    return new AuthApiProvider(module, retrofitProvider);
  }

  /**
   * Being static, it can be called with a module and a session directly, with no provider
   * instance, and the result is passed through Preconditions.checkProvidesNotNull.
   */
  public static AuthApi provideAuthApi(ApiModule instance, AuthSession retrofit) {
    return Preconditions.checkProvidesNotNull(instance.createAuthApi(retrofit));
  }
}
