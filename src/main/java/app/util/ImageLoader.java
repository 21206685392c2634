package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.contract.Callback;

/**
 * Requests go through a Glide RequestManager tied to the given fragment's or context's lifecycle.
 */
public class ImageLoader {

    private final com.bumptech.glide.RequestManager requestManager;
    private final imaging.LoadOptions requestOptions;

    public ImageLoader(Fragment fragment, imaging.LoadOptions requestOptions) {
        this.requestManager = com.bumptech.glide.Glide.with(fragment);
        this.requestOptions = requestOptions;
    }

    public ImageLoader(Context context, imaging.LoadOptions requestOptions) {
        this.requestManager = com.bumptech.glide.Glide.with(context);
        this.requestOptions = requestOptions;
    }

    public void load(String url, ImageView imageView) {
        requestManager.load(url).c(requestOptions).into(imageView);
    }

    public void loadWithCallback(String url, final Callback<Drawable> callback) {
        com.bumptech.glide.RequestBuilder<Drawable> request = requestManager.load(url).G0(new BitmapLoadListener<Drawable>() {
            @Override
            public boolean onResourceReady(Drawable resource, Object model) {
                // The drawable goes only to the callback, since no ImageView is involved.
                callback.onSuccess(resource);
                return true;
            }
        });
        // Options may be null in this method, whereas load() applies them without a check.
        if(requestOptions != null) {
            request.c(requestOptions).c1();
        }else{
            request.c1();
        }
    }
}
