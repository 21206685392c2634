/*
 * Supplies ShopApi implementations, turning the AuthSession from retrofitProvider into one through
 * ApiModule.createShopApi inside the static provideShopApi.
 */
package app.di;

import remote.AuthSession;
import de.lorletec.core.api.interfaces.ShopApi;
import di.Factory;
import di.Preconditions;
import javax.inject.Provider;

public final class ShopApiProvider implements Factory<ShopApi> {
  private final ApiModule module;

  private final Provider<AuthSession> retrofitProvider;

  public ShopApiProvider(ApiModule module, Provider<AuthSession> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ShopApi get() {
    return provideShopApi(module, retrofitProvider.get());
  }

  /**
   * Equivalent to the constructor; neither the module nor the provider is called here, so creating
   * the provider builds no session.
   */
  public static ShopApiProvider create(ApiModule module,
      Provider<AuthSession> retrofitProvider) {
    return new ShopApiProvider(module, retrofitProvider);
  }

  public static ShopApi provideShopApi(ApiModule instance,
      AuthSession retrofit) {
    return Preconditions.checkProvidesNotNull(instance.createShopApi(retrofit));
  }
}
