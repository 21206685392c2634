/*
 * Provides an ExoPlayer renderer factory that builds video renderers through the inherited
 * DefaultRenderersFactory code, since buildVideoRenderers is not overridden. Each hook overridden
 * with an empty body leaves the out list untouched. A player created with this factory has
 * renderers for video but none for sound, captions or timed metadata.
 */
package app.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.audio.AudioSink;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;

import com.google.android.exoplayer2.metadata.MetadataOutput;

import java.util.ArrayList;

import com.google.android.exoplayer2.text.TextOutput;

/* Builds no audio, camera motion, text, metadata or miscellaneous renderers. */
public class NoOpRenderersFactory extends DefaultRenderersFactory {
    public NoOpRenderersFactory(Context context) {
        super(context);
    }

    @Override // com.google.android.exoplayer2.DefaultRenderersFactory
    protected AudioSink buildAudioSink(Context context, boolean enableFloatOutput, boolean enableAudioTrackPlaybackParams, boolean enableOffload) {
        // This only delegates to the base class. The sink it returns is passed as the audioSink
        // argument to buildAudioRenderers below, which does nothing with it.
        return super.buildAudioSink(context, enableFloatOutput, enableAudioTrackPlaybackParams, enableOffload);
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

    @Override // com.google.android.exoplayer2.DefaultRenderersFactory
    protected void buildAudioRenderers(Context context, int extensionRendererMode, MediaCodecSelector mediaCodecSelector, boolean enableDecoderFallback, AudioSink audioSink, Handler eventHandler, AudioRendererEventListener eventListener, ArrayList<Renderer> out) {
    }
}
