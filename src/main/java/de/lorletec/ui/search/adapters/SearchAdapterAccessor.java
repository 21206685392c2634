/*
 * Static setter that assigns a SearchAdapter's package-private image loader field.
 */
package de.lorletec.ui.search.adapters;

import app.image2.ImageLoader;

public final class SearchAdapterAccessor {

    public static void setImageLoader(SearchAdapter adapter, ImageLoader value) {
        adapter.imageLoader = value;
    }

}
