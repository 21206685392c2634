/*
 * Assigns a LivestreamsUsersAdapter's image loader from outside, through its package-private
 * field.
 */
package de.lorletec.ui.livestreams.adapters;

import app.image2.ImageLoader;

public final class AdapterImageLoaderSetter {

    public static void setImageLoader(LivestreamsUsersAdapter adapter, ImageLoader imageLoader) {
        adapter.imageLoader = imageLoader;
    }

}
