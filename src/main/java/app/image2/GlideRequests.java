/*
 * RequestManager subclass that hands out GlideRequest builders and stores its default options as
 * GlideOptions. Overriding as is what makes the other as methods and the load methods return
 * GlideRequest, because RequestManager builds all of them through as; the remaining overrides only
 * narrow the declared return type. setRequestOptions converts whatever options arrive, so the
 * stored defaults are always a GlideOptions.
 */
package app.image2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.RequestManager;

import java.io.File;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Glide;

/**
 * <b>Extend</b> the RequestManager class so that its requests are GlideRequest instances.
 */
public class GlideRequests extends RequestManager {
    /**
     * Passes everything to RequestManager, which ties the requests it starts to the given
     * lifecycle and pauses and clears them as that lifecycle stops and ends.
     */
    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Options that are not GlideOptions are wrapped into GlideOptions first.
     */
    @Override
    protected void setRequestOptions(RequestOptions requestOptions) {
        // A plain RequestOptions is copied into a new GlideOptions through apply, so all of its
        // set fields carry over while the stored object has the GlideOptions type.
        if (requestOptions instanceof GlideOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new GlideOptions().apply(requestOptions));
        }
    }

    @Override
    public synchronized GlideRequests applyDefaultRequestOptions(RequestOptions o) {
        return (GlideRequests) super.applyDefaultRequestOptions(o);
    }

    @Override
    public <TranscodeType> GlideRequest<TranscodeType> as(Class<TranscodeType> resourceClass) {
        // Each call makes a new builder; the RequestBuilder constructor copies this manager's
        // default options into it.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    @Override
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @Override
    public GlideRequest<File> asFile() {
        return (GlideRequest<File>) super.asFile();
    }

    @Override
    public GlideRequest<Drawable> load(Uri resourceUri) {
        return (GlideRequest<Drawable>) super.load(resourceUri);
    }

    @Override
    public GlideRequest<Drawable> load(File file) {
        return (GlideRequest<Drawable>) super.load(file);
    }

    @Override
    public GlideRequest<Drawable> load(String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }

    @Override
    public synchronized GlideRequests setDefaultRequestOptions(RequestOptions options) {
        return (GlideRequests) super.setDefaultRequestOptions(options);
    }
}
