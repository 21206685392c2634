/*
 * Assigns the image loader that StreamAdapter's view holders use for avatars.
 */
package app.profile.stream;

import app.image2.ImageLoader;

public final class StreamAdapterBinder {

    public static void injectImageLoader(StreamAdapter adapter, ImageLoader imageLoader) {
        adapter.imageLoader = imageLoader;
    }
}
