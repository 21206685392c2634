package images;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.image2.ImageLoader;

/**
 * Loads images from urls into views for one screen, tied to its fragment when there is one, else
 * to its context; round helpers load the picture untransformed.
 */
public class ImageHelper {
    private final Context context;
    private final Fragment fragment;
    private final boolean round;

    public ImageHelper(Context context, boolean round) {
        this.context = context;
        this.fragment = null;
        this.round = round;
    }

    public ImageHelper(ViewGroup parent, boolean round) {
        this(parent.getContext(), round);
    }

    public ImageHelper(Fragment fragment, boolean round) {
        this.context = null;
        this.fragment = fragment;
        this.round = round;
    }

    public void load(String url, ImageView target) {
        if (fragment != null) {
            ImageLoader.loadImageForFragment(fragment, url, target, round);
        } else {
            ImageLoader.loadImage(context, url, target, round);
        }
    }
}
