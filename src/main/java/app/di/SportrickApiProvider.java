/*
 * Provides SportrickApi objects for injection: get() pulls an AuthSession from retrofitProvider
 * and calls the static provideSportrickApi, which asks ApiModule.createSportrickApi for the
 * implementation.
 */
package app.di;

import remote.AuthSession;
import de.lorletec.core.api.interfaces.SportrickApi;
import di.Factory;
import di.Preconditions;
import javax.inject.Provider;

public final class SportrickApiProvider implements Factory<SportrickApi> {
  private final ApiModule module;

  private final Provider<AuthSession> retrofitProvider;

  public SportrickApiProvider(ApiModule module, Provider<AuthSession> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SportrickApi get() {
    return provideSportrickApi(module, retrofitProvider.get());
  }

  public static SportrickApiProvider create(ApiModule module,
      Provider<AuthSession> retrofitProvider) {
    return new SportrickApiProvider(module, retrofitProvider);
  }

  /**
   * The module's return value goes through Preconditions.checkProvidesNotNull before reaching the
   * caller; the module keeps no state between calls.
   */
  public static SportrickApi provideSportrickApi(ApiModule instance,
      AuthSession retrofit) {
    return Preconditions.checkProvidesNotNull(instance.createSportrickApi(retrofit));
  }
}
