/*
 * Hands out UserApi implementations built by ApiModule.createUserApi from the AuthSession that
 * retrofitProvider supplies, through the static provideUserApi.
 */
package app.di;

import remote.AuthSession;
import de.lorletec.core.api.interfaces.UserApi;
import di.Factory;
import di.Preconditions;
import javax.inject.Provider;

public final class UserApiProvider implements Factory<UserApi> {
  private final ApiModule module;

  private final Provider<AuthSession> retrofitProvider;

  public UserApiProvider(ApiModule module, Provider<AuthSession> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call fetches the session and runs the module method again; this class holds only the
   * module and the provider.
   */
  @Override
  public UserApi get() {
    return provideUserApi(module, retrofitProvider.get());
  }

  public static UserApiProvider create(ApiModule module,
      Provider<AuthSession> retrofitProvider) {
    return new UserApiProvider(module, retrofitProvider);
  }

  public static UserApi provideUserApi(ApiModule instance, AuthSession retrofit) {
    return Preconditions.checkProvidesNotNull(instance.createUserApi(retrofit));
  }
}
