/*
 * Assigns an image loader directly to an avatar adapter's loader field.
 */
package avatars;

import app.image2.ImageLoader;

public final class AvatarAdapterBinder {

    public static void setImageLoader(AvatarAdapter adapter, ImageLoader il) {
        adapter.imageLoader = il;
    }

}
