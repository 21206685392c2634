/*
 * Provides the AuthSession that the API providers in this package depend on, by gathering a
 * Context, an AuthInterceptor, an OkHttpClient and a Gson from its four providers and passing them
 * to ApiModule.createRetrofit.
 */
package app.di;

import android.content.Context;

import com.google.gson.Gson;
import remote.AuthSession;
import api.AuthInterceptor;
import di.Factory;
import di.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class RetrofitProvider implements Factory<AuthSession> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AuthInterceptor> authInterceptorProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public RetrofitProvider(ApiModule module, Provider<Context> contextProvider,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * The four providers are queried in argument order on every call, and the module constructs a
   * new ApiFactory each time, so without scoping applied elsewhere two calls give two separate
   * session objects.
   */
  @Override
  public AuthSession get() {
    return provideRetrofit(module, contextProvider.get(), authInterceptorProvider.get(), clientProvider.get(), gsonProvider.get());
  }

  public static RetrofitProvider create(ApiModule module, Provider<Context> contextProvider,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    return new RetrofitProvider(module, contextProvider, authInterceptorProvider, clientProvider, gsonProvider);
  }

  public static AuthSession provideRetrofit(ApiModule instance, Context context,
      AuthInterceptor authInterceptor, OkHttpClient client, Gson gson) {
    return Preconditions.checkProvidesNotNull(instance.createRetrofit(context, authInterceptor, client, gson));
  }
}
