/*
 * Loads an image URL into an ImageView, taking a no-argument VoidCallback.
 */
package app.contract;

import android.widget.ImageView;

public interface ImageLoader {

    void loadWithCallback(String url, ImageView target, VoidCallback voidCallback);
}
