package app.image2;

import X0.g_2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.h_2;
import com.bumptech.glide.k_2;
import com.bumptech.glide.l_2;
import com.bumptech.glide.load.resource.bitmap.o_2;
import com.bumptech.glide.m_2;

import java.io.File;

/**
 * Request builder that calls super and casts the result to this class.
 */
public class GlideRequest<TranscodeType> extends k_2<TranscodeType> implements Cloneable {

    /**
     * Package-private, so only code in app.image2 can create instances. GlideRequests.d is the
     * builder that does so.
     */
    GlideRequest(com.bumptech.glide.c_2 glide, l_2 requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Every override only narrows the return type. The cast checks just the raw class GlideRequest
     * at runtime. TranscodeType is erased and not verified, so a mismatched type argument surfaces
     * later as a ClassCastException.
     */
    @Override
    public GlideRequest<TranscodeType> e0() {
        return (GlideRequest<TranscodeType>) super.e0();
    }

    @Override
    public GlideRequest<TranscodeType> f0() {
        return (GlideRequest<TranscodeType>) super.f0();
    }

    @Override
    public GlideRequest<TranscodeType> g0() {
        return (GlideRequest<TranscodeType>) super.g0();
    }

    @Override
    public GlideRequest<TranscodeType> l0(int size) {
        return (GlideRequest<TranscodeType>) super.l0(size);
    }

    @Override
    public GlideRequest<TranscodeType> m0(int width, int height) {
        return (GlideRequest<TranscodeType>) super.m0(width, height);
    }

    @Override
    public GlideRequest<TranscodeType> n0(int priority) {
        return (GlideRequest<TranscodeType>) super.n0(priority);
    }

    @Override
    public GlideRequest<TranscodeType> o0(Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.o0(drawable);
    }

    @Override
    public GlideRequest<TranscodeType> p0(h_2 priority) {
        return (GlideRequest<TranscodeType>) super.p0(priority);
    }

    @Override
    public <Y> GlideRequest<TranscodeType> v0(g_2<Y> option, Y y) {
        return (GlideRequest<TranscodeType>) super.v0(option, y);
    }

    @Override
    public GlideRequest<TranscodeType> w0(X0.e_2 value) {
        return (GlideRequest<TranscodeType>) super.w0(value);
    }

    @Override
    public GlideRequest<TranscodeType> x0(float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.x0(sizeMultiplier);
    }

    @Override
    public GlideRequest<TranscodeType> y0(boolean skipMemoryCache) {
        return (GlideRequest<TranscodeType>) super.y0(skipMemoryCache);
    }

    @Override
    public GlideRequest<TranscodeType> z0(Resources.Theme theme) {
        return (GlideRequest<TranscodeType>) super.z0(theme);
    }

    /**
     * Accepts any k_2 with the same TranscodeType, not only a GlideRequest. The result is still
     * cast to GlideRequest.
     */
    @Override
    public GlideRequest<TranscodeType> g1(k_2<TranscodeType> request) {
        return (GlideRequest<TranscodeType>) super.g1(request);
    }

    @Override
    public GlideRequest<TranscodeType> A0(X0.l_2<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.A0(transformation);
    }

    /**
     * Varargs: the array is passed on whole and in the order given. A call with no arguments
     * passes an empty array, not null.
     */
    @Override
    public GlideRequest<TranscodeType> E0(X0.l_2<Bitmap>... transformations) {
        return (GlideRequest<TranscodeType>) super.E0(transformations);
    }

    /**
     * The wildcard allows transition options declared for any supertype of TranscodeType.
     */
    @Override
    public GlideRequest<TranscodeType> h1(m_2<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequest<TranscodeType>) super.h1(transitionOptions);
    }

    @Override
    public GlideRequest<TranscodeType> F0(boolean isRequired) {
        return (GlideRequest<TranscodeType>) super.F0(isRequired);
    }

    /**
     * G0 and U0 both take a request listener. ImageLoader attaches its listeners through U0.
     */
    @Override
    public GlideRequest<TranscodeType> G0(o1.h_2<TranscodeType> requestListener) {
        return (GlideRequest<TranscodeType>) super.G0(requestListener);
    }

    @Override
    public GlideRequest<TranscodeType> c(o1.a_2<?> options) {
        return (GlideRequest<TranscodeType>) super.c(options);
    }

    @Override
    public GlideRequest<TranscodeType> g() {
        return (GlideRequest<TranscodeType>) super.g();
    }

    @Override
    public GlideRequest<TranscodeType> h() {
        return (GlideRequest<TranscodeType>) super.h();
    }

    /**
     * The copy is cast like every other result, so it must come back as a GlideRequest.
     */
    @Override
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest<TranscodeType>) super.clone();
    }

    @Override
    public GlideRequest<TranscodeType> k(Class<?> resourceClass) {
        return (GlideRequest<TranscodeType>) super.k(resourceClass);
    }

    @Override
    public GlideRequest<TranscodeType> l(Z0.a_2 diskCacheStrategy) {
        return (GlideRequest<TranscodeType>) super.l(diskCacheStrategy);
    }

    @Override
    public GlideRequest<TranscodeType> n() {
        return (GlideRequest<TranscodeType>) super.n();
    }

    @Override
    public GlideRequest<TranscodeType> p(o_2 downsampleStrategy) {
        return (GlideRequest<TranscodeType>) super.p(downsampleStrategy);
    }

    @Override
    public GlideRequest<TranscodeType> q(int resourceId) {
        return (GlideRequest<TranscodeType>) super.q(resourceId);
    }

    @Override
    public GlideRequest<TranscodeType> r(Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.r(drawable);
    }

    @Override
    public GlideRequest<TranscodeType> s(Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.s(drawable);
    }

    @Override
    public GlideRequest<TranscodeType> U0(o1.h_2<TranscodeType> requestListener) {
        return (GlideRequest<TranscodeType>) super.U0(requestListener);
    }

    /**
     * V0, W0, X0 and Y0 are overloads chosen by static type at compile time. A String or File held
     * in an Object variable goes to X0, not Y0 or W0.
     */
    @Override
    public GlideRequest<TranscodeType> V0(Uri resourceUri) {
        return (GlideRequest<TranscodeType>) super.V0(resourceUri);
    }

    @Override
    public GlideRequest<TranscodeType> W0(File file) {
        return (GlideRequest<TranscodeType>) super.W0(file);
    }

    @Override
    public GlideRequest<TranscodeType> X0(Object o) {
        return (GlideRequest<TranscodeType>) super.X0(o);
    }

    @Override
    public GlideRequest<TranscodeType> Y0(String string) {
        return (GlideRequest<TranscodeType>) super.Y0(string);
    }

    @Override
    public GlideRequest<TranscodeType> d0() {
        return (GlideRequest<TranscodeType>) super.d0();
    }
}
