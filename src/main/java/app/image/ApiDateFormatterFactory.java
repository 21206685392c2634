package app.image;

import formatting.CountryProvider;

/**
 * Each get() creates a new ApiDateFormatter from the provider's current value. Nothing is cached.
 */
public final class ApiDateFormatterFactory implements g7.b_2<ApiDateFormatter> {
  private final Xb.a_2<CountryProvider> apiProvider;

  public ApiDateFormatterFactory(Xb.a_2<CountryProvider> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ApiDateFormatter get() {
    return newInstance(apiProvider.get());
  }

  public static ApiDateFormatterFactory create(Xb.a_2<CountryProvider> apiProvider) {
    return new ApiDateFormatterFactory(apiProvider);
  }

  public static ApiDateFormatter newInstance(CountryProvider api) {
    return new ApiDateFormatter(api);
  }
}
