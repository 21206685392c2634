/*
 * Static helper that writes an ImageLoader directly into a GroupCreateAdapter's imageLoader field.
 */
package de.lorletec.ui.messages.adapters;

import app.image2.ImageLoader;

public final class GroupCreateAdapterInjector {
    public static void setCurrentUser(GroupCreateAdapter adapter, ImageLoader imageLoader) {
        adapter.imageLoader = imageLoader;
    }
}
