/*
 * Wraps a Glide RequestManager bound to a Fragment or Context together with one shared
 * RequestOptions. It starts image requests either straight into an ImageView or as a background
 * submit that hands the loaded Drawable to a callback.
 */
package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.contract.Callback;

public class ImageLoader {

    private final com.bumptech.glide.RequestManager requestManager;
    private final com.bumptech.glide.request.RequestOptions requestOptions;

    public ImageLoader(Fragment fragment, com.bumptech.glide.request.RequestOptions requestOptions) {
        // Binding to the fragment ties the lifetime of each request to that fragment's lifecycle.
        this.requestManager = com.bumptech.glide.Glide.with(fragment);
        this.requestOptions = requestOptions;
    }

    public ImageLoader(Context context, com.bumptech.glide.request.RequestOptions requestOptions) {
        this.requestManager = com.bumptech.glide.Glide.with(context);
        this.requestOptions = requestOptions;
    }

    public void load(String url, ImageView imageView) {
        // requestOptions is applied as given here, whereas loadWithCallback skips apply when it is
        // null.
        requestManager.load(url).apply(requestOptions).into(imageView);
    }

    public void loadWithCallback(String url, final Callback<Drawable> callback) {
        com.bumptech.glide.RequestBuilder<Drawable> request = requestManager.load(url).listener(new BitmapLoadListener<Drawable>() {
            @Override
            public boolean onLoaded(Drawable resource, Object model) {
                callback.onSuccess(resource);
                return true;
            }
        });
        if(requestOptions != null) {
            // submit starts the load with no view target, so the drawable reaches the caller only
            // through onLoaded.
            request.apply(requestOptions).submit();
        }else{
            request.submit();
        }
    }
}
