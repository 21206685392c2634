/*
 * Sets CommentsAdapter's package-private image loader, session store and date formatter from
 * outside the class, as the fields the adapter reads while it is being constructed and bound.
 */
package de.lorletec.ui.comments;

import app.image2.ImageLoader;
import app.prefs.PreferenceStore;

import country.CountryProvider;

public final class CommentsAdapterInjector {
    public static void setImageLoader(CommentsAdapter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void setSession(CommentsAdapter instance, PreferenceStore session) {
        instance.session = session;
    }

    public static void setDateFormatter(CommentsAdapter instance, CountryProvider dateFormatter) {
        instance.dateFormatter = dateFormatter;
    }
}
