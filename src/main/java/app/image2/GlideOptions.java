package app.image2;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Custom Glide options that we can reference in our code.<br>
 * Calls super and casts the result <em>to</em> this class.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {

    /**
     * Each override only narrows the return type to GlideOptions so calls chain without casts. The
     * cast throws ClassCastException if super returns an object of any other class.
     */
    @Override
    public GlideOptions apply(BaseRequestOptions<?> options) {
        return (GlideOptions) super.c(options);
    }

    @Override
    public GlideOptions autoClone() {
        return (GlideOptions) super.d();
    }

    @Override
    public GlideOptions centerCrop() {
        return (GlideOptions) super.g();
    }

    /**
     * clone casts as well, so a copy must itself be a GlideOptions. Cloneable is declared again on
     * this class.
     */
    @Override
    public GlideOptions clone() {
        return (GlideOptions) super.clone();
    }

    @Override
    public GlideOptions decode(Class<?> resourceClass) {
        return (GlideOptions) super.k(resourceClass);
    }

    @Override
    public GlideOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (GlideOptions) super.l(diskCacheStrategy);
    }

    @Override
    public GlideOptions dontAnimate() {
        return (GlideOptions) super.m();
    }

    @Override
    public GlideOptions dontTransform() {
        return (GlideOptions) super.n();
    }

    @Override
    public GlideOptions downsample(DownsampleStrategy downsampleStrategy) {
        return (GlideOptions) super.p(downsampleStrategy);
    }

    @Override
    public GlideOptions error(int resourceId) {
        return (GlideOptions) super.q(resourceId);
    }

    @Override
    public GlideOptions error(Drawable drawable) {
        return (GlideOptions) super.r(drawable);
    }

    @Override
    public GlideOptions fallback(Drawable drawable) {
        return (GlideOptions) super.s(drawable);
    }

    @Override
    public GlideOptions fitCenter() {
        return (GlideOptions) super.t();
    }

    @Override
    public GlideOptions optionalCenterCrop() {
        return (GlideOptions) super.d0();
    }

    @Override
    public GlideOptions optionalCenterInside() {
        return (GlideOptions) super.e0();
    }

    @Override
    public GlideOptions optionalCircleCrop() {
        return (GlideOptions) super.f0();
    }

    @Override
    public GlideOptions optionalFitCenter() {
        return (GlideOptions) super.g0();
    }

    /**
     * l0 takes a single size and m0 takes a width and a height. Both are forwarded unchanged,
     * including zero or negative values.
     */
    @Override
    public GlideOptions override(int size) {
        return (GlideOptions) super.l0(size);
    }

    @Override
    public GlideOptions override(int width, int height) {
        return (GlideOptions) super.m0(width, height);
    }

    @Override
    public GlideOptions placeholder(int priority) {
        return (GlideOptions) super.n0(priority);
    }

    @Override
    public GlideOptions placeholder(Drawable drawable) {
        return (GlideOptions) super.o0(drawable);
    }

    @Override
    public GlideOptions priority(Priority priority) {
        return (GlideOptions) super.p0(priority);
    }

    /**
     * Y ties the option to its value, so a value of the wrong type fails at compile time instead
     * of at load time.
     */
    @Override
    public <Y> GlideOptions set(Option<Y> option, Y y) {
        return (GlideOptions) super.v0(option, y);
    }

    @Override
    public GlideOptions format(DecodeFormat value) {
        return (GlideOptions) super.w0(value);
    }

    @Override
    public GlideOptions sizeMultiplier(float sizeMultiplier) {
        return (GlideOptions) super.x0(sizeMultiplier);
    }

    @Override
    public GlideOptions skipMemoryCache(boolean skipMemoryCache) {
        return (GlideOptions) super.y0(skipMemoryCache);
    }

    @Override
    public GlideOptions theme(Resources.Theme theme) {
        return (GlideOptions) super.z0(theme);
    }

    @Override
    public GlideOptions transform(Transformation<Bitmap> transformation) {
        return (GlideOptions) super.A0(transformation);
    }

    @Override
    public GlideOptions useAnimationPool(boolean isRequired) {
        return (GlideOptions) super.F0(isRequired);
    }
}
