/*
 * Supplies an OkHttpClient for injection. get() needs no session and simply calls
 * provideOkHttpClient, which takes the client from the ApiModule's createHttpClient and returns it
 * through Preconditions.checkProvidesNotNull.
 */
package app.di;

import di.Factory;
import di.Preconditions;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule component;

  public OkHttpClientFactory(ApiModule component) {
    this.component = component;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(component);
  }

  public static OkHttpClientFactory create(ApiModule component) {
    return new OkHttpClientFactory(component);
  }

  public static OkHttpClient provideOkHttpClient(ApiModule component) {
    return Preconditions.checkProvidesNotNull(component.createHttpClient());
  }
}
