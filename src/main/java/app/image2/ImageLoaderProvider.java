package app.image2;

import Xb.a_2;

import android.content.Context;

import di.b_2;

public final class ImageLoaderProvider implements b_2<ImageLoader> {
  private final a_2<Context> contextProvider;

  public ImageLoaderProvider(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageLoader get() {
    // A new ImageLoader is built on every get() from the current context. Nothing is cached here.
    return provideImageLoader(contextProvider.get());
  }

  public static ImageLoaderProvider create(a_2<Context> contextProvider) {
    return new ImageLoaderProvider(contextProvider);
  }

  public static ImageLoader provideImageLoader(Context context) {
    return new ImageLoader(context);
  }
}
