/*
 * Sets Glide's app-wide defaults: a memory cache sized for twenty screens of pixels and capped at
 * half of the app's memory class, retention of active resources, and requests without animation
 * that show a light gray placeholder while loading and a placeholder image on error.
 */
package de.lorletec.core.glide;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.bumptech.glide.load.engine.cache.LruResourceCache;

import com.bumptech.glide.GlideBuilder;

import de.lorletec.R;

import com.bumptech.glide.module.AppGlideModule;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;

public class GlideModule extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        super.applyOptions(context, builder);
        int threads = 6;

        builder.setLogLevel(threads)
                .setIsActiveResourceRetentionAllowed(true)
                .setMemoryCache(new LruResourceCache(new MemorySizeCalculator.Builder(context)
                        .setMemoryCacheScreens(20f)
                        .setMaxSizeMultiplier(0.5f)
                        .build()
                        .getMemoryCacheSize()))
                .setDefaultRequestOptions(new RequestOptions()
                        .dontAnimate()
                        .placeholder(new ColorDrawable(Color.LTGRAY))
                        .error(R.drawable.placeholder_image));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false makes Glide skip scanning the manifest for module declarations.
        return false;
    }

}
