/*
 * Callbacks for image selection with its position, an anchor view, and changes to the comment and
 * purchase flags.
 */
package de.lorletec.ui.image;

import android.view.View;

import de.lorletec.model.common.Image;

public interface GalleryImageListener {
    void onImageSelected(Image image, int position);

    View getAnchorView();

    void onStateChanged(boolean allowComment, boolean allowPurchase);
}
