// Stand-in for PhotoView (com.github.chrisbanes.photoview, not served): a plain ImageView that shows its image whole; no zoom gestures.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** There is no zoom, so the image is never scaled past its fit. */
    public void setMaximumScale(float maximumScale) {
    }
}
