// Stand-in for uCrop's UCropView (a fork; not served): a plain frame that shows the image it is given whole; no crop is made, so its state stays as set.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.crop.CropRegion;

public class UCropView extends FrameLayout {
    /** The image shown, when it was given as a Uri. */
    public Uri imageUri;
    private final GestureCropImageView cropImageView;
    private CropRegion state;

    public UCropView(Context context) {
        this(context, null);
    }

    public UCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cropImageView = new GestureCropImageView(context);
        addView(cropImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public GestureCropImageView getCropImageView() {
        return cropImageView;
    }

    /** The state last set, or a new one (no crop) when none was. */
    public CropRegion getState() {
        return state != null ? state : new CropRegion();
    }

    public void setState(CropRegion state) {
        this.state = state;
    }

    /** freeAspect sets the target aspect ratio: 0 (free) or -1. */
    public void setImageUri(Uri uri, boolean freeAspect, int width, int height, LoadListener listener) {
        imageUri = uri;
        cropImageView.setTargetAspectRatio(freeAspect ? 0f : -1f);
        cropImageView.setImageURI(uri);
        listener.onLoaded();
        listener.onShown();
    }

    public void setImageBitmap(Bitmap bitmap, LoadListener listener) {
        imageUri = null;
        cropImageView.setImageBitmap(bitmap);
        listener.onLoaded();
        listener.onShown();
    }

    public boolean isFreeAspect() {
        return cropImageView.getTargetAspectRatio() == 0f;
    }

    public interface LoadListener {
        void onLoaded();

        void onShown();
    }
}
