/*
 * Copies the given image loader into the target adapter's imageLoader field.
 */
package data;

import app.image2.ImageLoader;

public final class FieldAssigner {

    public static void assign(WoymEditorAdapter target, ImageLoader imageLoader) {
        target.imageLoader = imageLoader;
    }
}
