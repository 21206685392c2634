/*
 * Dagger factory for ApiDateFormatter that takes a CountryProvider from its provider and wraps it.
 */
package app.image;

import country.CountryProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApiDateFormatterFactory implements Factory<ApiDateFormatter> {
  private final Provider<CountryProvider> apiProvider;

  public ApiDateFormatterFactory(Provider<CountryProvider> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ApiDateFormatter get() {
    // A new formatter is made on every get, around whatever provider instance is returned at that
    // moment.
    return newInstance(apiProvider.get());
  }

  public static ApiDateFormatterFactory create(Provider<CountryProvider> apiProvider) {
    return new ApiDateFormatterFactory(apiProvider);
  }

  public static ApiDateFormatter newInstance(CountryProvider api) {
    return new ApiDateFormatter(api);
  }
}
