package app.di;

import di.Factory;
import di.Preconditions;

/**
 * Needs only the module. Unlike the other factories here, no session is passed to
 * createHttpClient.
 */
public final class OkHttpClientFactory implements Factory<okhttp3.z_2> {
  private final ApiModule component;

  public OkHttpClientFactory(ApiModule component) {
    this.component = component;
  }

  @Override
  public okhttp3.z_2 get() {
    return provideOkHttpClient(component);
  }

  public static OkHttpClientFactory create(ApiModule component) {
    return new OkHttpClientFactory(component);
  }

  public static okhttp3.z_2 provideOkHttpClient(ApiModule component) {
    // A null client fails here.
    return Preconditions.checkNotNullFromProvides(component.createHttpClient());
  }
}
