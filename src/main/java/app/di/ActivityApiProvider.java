/*
 * Supplies ActivityApi instances: get() fetches an AuthSession from retrofitProvider and hands it,
 * with the module, to the static provideActivityApi, which calls ApiModule.createActivityApi.
 */
package app.di;

import remote.AuthSession;
import de.lorletec.core.api.interfaces.ActivityApi;
import di.Factory;
import di.Preconditions;
import javax.inject.Provider;

public final class ActivityApiProvider implements Factory<ActivityApi> {
  private final ApiModule module;

  private final Provider<AuthSession> retrofitProvider;

  public ActivityApiProvider(ApiModule module, Provider<AuthSession> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Nothing is cached, so every call asks the provider for a session again and runs the module
   * method anew.
   */
  @Override
  public ActivityApi get() {
    return provideActivityApi(module, retrofitProvider.get());
  }

  public static ActivityApiProvider create(ApiModule module,
      Provider<AuthSession> retrofitProvider) {
    return new ActivityApiProvider(module, retrofitProvider);
  }

  public static ActivityApi provideActivityApi(ApiModule instance, AuthSession retrofit) {
    return Preconditions.checkProvidesNotNull(instance.createActivityApi(retrofit));
  }
}
