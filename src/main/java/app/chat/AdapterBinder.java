/*
 * Assigns the given image loader to an adapter's package-visible imageLoader field.
 */
package app.chat;

import app.image2.ImageLoader;

public final class AdapterBinder {

    public static void setImageLoader(ConversationMessageAdapter adapter,
                             ImageLoader imageLoader) {
        adapter.imageLoader = imageLoader;
    }

}
