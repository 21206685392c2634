/*
 * Provides the Gson from AppModule.provideGson, which calls DefaultGson.build on each request;
 * nothing is cached here, so all configuration lives in DefaultGson.
 */
package app.di;

import com.google.gson.Gson;
import di.Factory;
import di.Preconditions;

public final class GsonProvider implements Factory<Gson> {
  private final AppModule module;

  public GsonProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGsonInstance(module);
  }

  public static GsonProvider create(AppModule module) {
    return new GsonProvider(module);
  }

  public static Gson provideGsonInstance(AppModule instance) {
    return Preconditions.checkProvidesNotNull(instance.provideGson());
  }
}
