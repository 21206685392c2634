package app.image2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.l_2;

import java.io.File;

import l1.j_2;
import l1.p_2;

import o1.i_2;

/**
 * <b>Extend</b> the l_2 class so that its requests are GlideRequest instances.
 */
public class GlideRequests extends l_2 {
    public GlideRequests(com.bumptech.glide.c_2 glide, j_2 lifecycle, p_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Options that are not GlideOptions are wrapped into GlideOptions first.
     */
    @Override
    protected void C(i_2 requestOptions) {
        // Only GlideOptions reach super.C, so anything this class stores there matches the casts
        // in GlideOptions. Any other options are first passed through c on a new GlideOptions.
        if (requestOptions instanceof GlideOptions) {
            super.C(requestOptions);
        } else {
            super.C(new GlideOptions().c(requestOptions));
        }
    }

    /**
     * synchronized locks this manager for the call, as on B below.
     */
    @Override
    public synchronized GlideRequests a(i_2 o) {
        return (GlideRequests) super.a(o);
    }

    @Override
    public <TranscodeType> GlideRequest<TranscodeType> d(Class<TranscodeType> resourceClass) {
        // Builds a GlideRequest from the superclass fields a and b and this manager. The casts in
        // l, m, n, u, v and w throw ClassCastException if super returns anything else.
        return new GlideRequest<>(a, this, resourceClass, b);
    }

    @Override
    public GlideRequest<Bitmap> l() {
        return (GlideRequest<Bitmap>) super.l();
    }

    @Override
    public GlideRequest<Drawable> m() {
        return (GlideRequest<Drawable>) super.m();
    }

    @Override
    public GlideRequest<File> n() {
        return (GlideRequest<File>) super.n();
    }

    @Override
    public GlideRequest<Drawable> u(Uri resourceUri) {
        return (GlideRequest<Drawable>) super.u(resourceUri);
    }

    @Override
    public GlideRequest<Drawable> v(File file) {
        return (GlideRequest<Drawable>) super.v(file);
    }

    @Override
    public GlideRequest<Drawable> w(String string) {
        return (GlideRequest<Drawable>) super.w(string);
    }

    @Override
    public synchronized GlideRequests B(i_2 options) {
        return (GlideRequests) super.B(options);
    }
}
