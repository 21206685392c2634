package app.image2;

import X0.g_2;
import X0.l_2;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.h_2;
import com.bumptech.glide.load.resource.bitmap.o_2;

import o1.i_2;

/**
 * Custom Glide options that we can reference in our code.<br>
 * Calls super and casts the result <em>to</em> this class.
 */
public final class GlideOptions extends i_2 implements Cloneable {

    /**
     * Each override only narrows the return type to GlideOptions so calls chain without casts. The
     * cast throws ClassCastException if super returns an object of any other class.
     */
    @Override
    public GlideOptions c(o1.a_2<?> options) {
        return (GlideOptions) super.c(options);
    }

    @Override
    public GlideOptions d() {
        return (GlideOptions) super.d();
    }

    @Override
    public GlideOptions g() {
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
    public GlideOptions k(Class<?> resourceClass) {
        return (GlideOptions) super.k(resourceClass);
    }

    @Override
    public GlideOptions l(Z0.a_2 diskCacheStrategy) {
        return (GlideOptions) super.l(diskCacheStrategy);
    }

    @Override
    public GlideOptions m() {
        return (GlideOptions) super.m();
    }

    @Override
    public GlideOptions n() {
        return (GlideOptions) super.n();
    }

    @Override
    public GlideOptions p(o_2 downsampleStrategy) {
        return (GlideOptions) super.p(downsampleStrategy);
    }

    @Override
    public GlideOptions q(int resourceId) {
        return (GlideOptions) super.q(resourceId);
    }

    @Override
    public GlideOptions r(Drawable drawable) {
        return (GlideOptions) super.r(drawable);
    }

    @Override
    public GlideOptions s(Drawable drawable) {
        return (GlideOptions) super.s(drawable);
    }

    @Override
    public GlideOptions t() {
        return (GlideOptions) super.t();
    }

    @Override
    public GlideOptions d0() {
        return (GlideOptions) super.d0();
    }

    @Override
    public GlideOptions e0() {
        return (GlideOptions) super.e0();
    }

    @Override
    public GlideOptions f0() {
        return (GlideOptions) super.f0();
    }

    @Override
    public GlideOptions g0() {
        return (GlideOptions) super.g0();
    }

    /**
     * l0 takes a single size and m0 takes a width and a height. Both are forwarded unchanged,
     * including zero or negative values.
     */
    @Override
    public GlideOptions l0(int size) {
        return (GlideOptions) super.l0(size);
    }

    @Override
    public GlideOptions m0(int width, int height) {
        return (GlideOptions) super.m0(width, height);
    }

    @Override
    public GlideOptions n0(int priority) {
        return (GlideOptions) super.n0(priority);
    }

    @Override
    public GlideOptions o0(Drawable drawable) {
        return (GlideOptions) super.o0(drawable);
    }

    @Override
    public GlideOptions p0(h_2 priority) {
        return (GlideOptions) super.p0(priority);
    }

    /**
     * Y ties the option to its value, so a value of the wrong type fails at compile time instead
     * of at load time.
     */
    @Override
    public <Y> GlideOptions v0(g_2<Y> option, Y y) {
        return (GlideOptions) super.v0(option, y);
    }

    @Override
    public GlideOptions w0(X0.e_2 value) {
        return (GlideOptions) super.w0(value);
    }

    @Override
    public GlideOptions x0(float sizeMultiplier) {
        return (GlideOptions) super.x0(sizeMultiplier);
    }

    @Override
    public GlideOptions y0(boolean skipMemoryCache) {
        return (GlideOptions) super.y0(skipMemoryCache);
    }

    @Override
    public GlideOptions z0(Resources.Theme theme) {
        return (GlideOptions) super.z0(theme);
    }

    @Override
    public GlideOptions A0(l_2<Bitmap> transformation) {
        return (GlideOptions) super.A0(transformation);
    }

    @Override
    public GlideOptions F0(boolean isRequired) {
        return (GlideOptions) super.F0(isRequired);
    }
}
