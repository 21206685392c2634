/*
 * Provides an ExoPlayer renderer factory that keeps the inherited video and audio renderers and
 * drops the other kinds. Each overridden hook has an empty body, so it adds nothing to the out
 * list.
 */
package app.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.Renderer;

import com.google.android.exoplayer2.metadata.MetadataOutput;

import java.util.ArrayList;

import com.google.android.exoplayer2.text.TextOutput;

/* Builds no camera motion, text, metadata or miscellaneous renderers. */
public class VideoDisabledRenderersFactory extends DefaultRenderersFactory {
    public VideoDisabledRenderersFactory(Context context) {
        super(context);
    }

    @Override // com.google.android.exoplayer2.DefaultRenderersFactory
    protected void buildCameraMotionRenderers(Context context, int extensionRendererMode, ArrayList<Renderer> out) {
    }

    @Override // com.google.android.exoplayer2.DefaultRenderersFactory
    protected void buildTextRenderers(Context context, TextOutput output, Looper outputLooper, int extensionRendererMode, ArrayList<Renderer> out) {
    }

    @Override // com.google.android.exoplayer2.DefaultRenderersFactory
    protected void buildMiscellaneousRenderers(Context context, Handler eventHandler, int extensionRendererMode, ArrayList<Renderer> out) {
    }

    @Override // com.google.android.exoplayer2.DefaultRenderersFactory
    protected void buildMetadataRenderers(Context context, MetadataOutput output, Looper outputLooper, int extensionRendererMode, ArrayList<Renderer> out) {
    }
}
