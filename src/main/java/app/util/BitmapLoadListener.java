package app.util;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * A Glide request listener that only hears about a loaded resource. A failed load is left to
 * Glide (its error placeholder); onLoaded returns true when it has used the resource itself, so
 * that Glide does not set it on its target too.
 */
public abstract class BitmapLoadListener<T> implements RequestListener<T> {

    public boolean onLoaded(T resource, Object model) { return false; }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<T> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(T resource, Object model, Target<T> target, DataSource dataSource, boolean isFirstResource) {
        return onLoaded(resource, model);
    }
}
