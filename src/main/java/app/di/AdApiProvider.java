/*
 * Builds AdApi objects for injection: the session from retrofitProvider goes to
 * ApiModule.createAdApi through the static provideAdApi, which both get() and outside callers can
 * use.
 */
package app.di;

import remote.AuthSession;
import de.lorletec.core.api.interfaces.AdApi;
import di.Factory;
import di.Preconditions;
import javax.inject.Provider;

public final class AdApiProvider implements Factory<AdApi> {
  private final ApiModule module;

  private final Provider<AuthSession> retrofitProvider;

  public AdApiProvider(ApiModule module, Provider<AuthSession> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AdApi get() {
    return provideAdApi(module, retrofitProvider.get());
  }

  public static AdApiProvider create(ApiModule module,
      Provider<AuthSession> retrofitProvider) {
    return new AdApiProvider(module, retrofitProvider);
  }

  /**
   * The module's result passes through Preconditions.checkProvidesNotNull before it is returned to
   * the caller.
   */
  public static AdApi provideAdApi(ApiModule instance, AuthSession retrofit) {
    return Preconditions.checkProvidesNotNull(instance.createAdApi(retrofit));
  }
}
