/*
 * Assigns a ProfileAdapter's image loader through its package-private field.
 */
package app.feed2;

import app.image2.ImageLoader;

public final class ProfileAdapterHelper {

    public static void setLoader(ProfileAdapter instance, ImageLoader loader) {
        instance.loader = loader;
    }
}
