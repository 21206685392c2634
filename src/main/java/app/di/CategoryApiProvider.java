/*
 * Gives out CategoryApi implementations built by ApiModule.createCategoryApi from the AuthSession
 * that retrofitProvider returns; get() forwards both to the static provideCategoryApi.
 */
package app.di;

import remote.AuthSession;
import de.lorletec.core.api.interfaces.CategoryApi;
import di.Factory;
import di.Preconditions;
import javax.inject.Provider;

public final class CategoryApiProvider implements Factory<CategoryApi> {
  private final ApiModule module;

  private final Provider<AuthSession> retrofitProvider;

  public CategoryApiProvider(ApiModule module, Provider<AuthSession> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * The session is fetched when get() runs, not when the constructor runs, so building this
   * provider does not build a session.
   */
  @Override
  public CategoryApi get() {
    return provideCategoryApi(module, retrofitProvider.get());
  }

  public static CategoryApiProvider create(ApiModule module,
      Provider<AuthSession> retrofitProvider) {
    return new CategoryApiProvider(module, retrofitProvider);
  }

  public static CategoryApi provideCategoryApi(ApiModule instance, AuthSession retrofit) {
    return Preconditions.checkProvidesNotNull(instance.createCategoryApi(retrofit));
  }
}
