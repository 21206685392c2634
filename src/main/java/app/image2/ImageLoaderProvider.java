/*
 * Dagger factory that builds an ImageLoader from the injected Context provider; get creates a new
 * ImageLoader on every call, and the static provideImageLoader does the same without a factory
 * instance.
 */
package app.image2;

import javax.inject.Provider;

import android.content.Context;

import dagger.internal.Factory;

public final class ImageLoaderProvider implements Factory<ImageLoader> {
  private final Provider<Context> contextProvider;

  public ImageLoaderProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageLoader get() {
    return provideImageLoader(contextProvider.get());
  }

  public static ImageLoaderProvider create(Provider<Context> contextProvider) {
    return new ImageLoaderProvider(contextProvider);
  }

  public static ImageLoader provideImageLoader(Context context) {
    return new ImageLoader(context);
  }
}
