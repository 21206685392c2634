/*
 * Static helpers that write a theme manager, an image loader and a country provider straight into
 * a ConversationAdapter's fields. Each method overwrites exactly one field and does nothing else.
 */
package de.lorletec.ui.messages.adapters;

import country.CountryProvider;
import app.image2.ImageLoader;
import app.core.ui.ThemeManager;

public final class ConversationAdapterInjector {
    public static void setPaginator(ConversationAdapter adapter, ThemeManager layoutConfig) {
        adapter.layoutConfig = layoutConfig;
    }

    public static void setCurrentUser(ConversationAdapter adapter, ImageLoader imageLoader) {
        adapter.imageLoader = imageLoader;
    }

    public static void setRepository(ConversationAdapter adapter, CountryProvider dateFormatter) {
        adapter.dateFormatter = dateFormatter;
    }
}
