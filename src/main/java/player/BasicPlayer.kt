/*
 * Drives one looping ExoPlayer and tells a VolumeController about each change of play intent,
 * playback state or volume before applying it to the player. The constructor picks the renderers
 * from audioEnabled and remembers a volume, which is the player's own when audio is enabled and 0
 * otherwise. play(url) builds a MediaSource through mDataSource unless the same URI is already
 * loaded, then sets play intent and prepares. play, prepare and start do nothing until a source
 * has been set.
 */
package player

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.SurfaceView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.RenderersFactory
import datasource.DataSource
import app.injection.AdapterBinder
import playback.UrlResolver
import playback.VolumeController
import app.player.NoOpRenderersFactory
import app.player.VideoDisabledRenderersFactory
import com.google.android.exoplayer2.source.MediaSource

open class BasicPlayer(context: Context, audioEnabled: Boolean, volumeStream: Int) {
    companion object {
        private const val DEBUG = false
    }

    private val player: ExoPlayer
    private var mediaSource: MediaSource? = null
    private var volume = 0f
    private val volumeController: VolumeController
    private var url: String? = null
    /**
     * Must be assigned before setSource, or before play(url) is called with a new URI; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mDataSource: DataSource

    init {
        AdapterBinder.bind(this, context)

        if (DEBUG) {
            Log.d("DBG.ExoPlayerBasic", "NEW INSTANCE")
        }
        // Lazy preparation is off, so media sources start loading when prepare is called rather
        // than when they are first needed.
        player =
            ExoPlayer.Builder(context, createRenderersFactory(context, audioEnabled))
                .setUseLazyPreparation(false)
                .build()

        // Loops by default; setRepeatAll and setRepeatMode change this later.
        player.setRepeatMode(Player.REPEAT_MODE_ALL)
        volumeController = VolumeController(context, volumeStream)

        // This remembered volume is what setMuted(true) applies again.
        if (audioEnabled) {
            volume = player.volume
        } else {
            volume = 0f
        }
    }

    private fun createRenderersFactory(context: Context, audioEnabled: Boolean): RenderersFactory {
        if (DEBUG) {
            Log.d("DBG.ExoPlayerBasic", "getRenderersFactory audioEnabled: $audioEnabled")
        }
        return if (audioEnabled) {
            VideoDisabledRenderersFactory(context)
        } else {
            NoOpRenderersFactory(context)
        }
    }

    /**
     * Audio focus is requested before setMuted(true) restores the remembered volume.
     */
    private fun prepareAudioSession() {
        volumeController.setFocusType(2)
        volumeController.requestFocus()
    }

    /**
     * The controller sees the new intent together with the current playback state and volume
     * before the player changes.
     */
    private fun applyPlayState(playWhenReady: Boolean) {
        volumeController.onStateChanged(playWhenReady, player.playbackState, player.volume)
        player.playWhenReady = playWhenReady
    }

    private fun setVolume(volume: Float) {
        if (DEBUG) {
            Log.d("DBG.ExoPlayerBasic", "setVolume: $volume $url")
        }
        // The remembered volume is updated first, so the controller and the player both receive
        // the new value.
        this.volume = volume
        volumeController.onStateChanged(
            player.playWhenReady,
            player.playbackState,
            this.volume
        )
        player.volume = this.volume
    }

    fun stop(pause: Boolean, reset: Boolean) {
        if (DEBUG) {
            Log.d("DBG.ExoPlayerBasic", "stop: (pause = $pause) (reset = $reset) $url")
        }
        if (pause) pause()
        // STATE_IDLE is reported ahead of player.stop because stop moves the player to idle; when
        // pause is true, pause has already turned play intent off.
        volumeController.onStateChanged(player.playWhenReady, Player.STATE_IDLE, player.volume)
        player.stop()
        // Only the player's items are removed; the mediaSource field is kept, so play() or
        // prepare() can set it again.
        if (reset) player.clearMediaItems()
    }

    fun addListener(listener: Player.Listener) {
        player.addListener(listener)
    }

    fun clearPlayer() {
        player.clearVideoSurface()
    }

    // true restores the saved volume, false mutes
    fun setMuted(muted: Boolean) {
        // The true path requests focus and then reapplies the remembered volume. The false path
        // saves the current volume only when it is above 0, so muting twice keeps it: at 0.7,
        // false saves 0.7 and sets 0; a second false sees 0 and keeps 0.7; then true restores 0.7.
        if (muted) {
            prepareAudioSession()
            setVolume(volume)
        } else {
            // save the last volume if it's greater than 0
            if (player.volume > 0f) {
                volume = player.volume
            }
            volumeController.abandonFocus()
            mute()
        }
    }

    fun getPlayer(): ExoPlayer {
        return player
    }

    fun isNotPlaying(): Boolean {
        return player.playWhenReady.not()
    }

    fun isLoading(): Boolean {
        return player.isPlaying
    }

    fun mute() {
        if (DEBUG && player.volume != 0f) {
            Log.d("DBG.ExoPlayerBasic", "mute: $url")
        }
        player.volume = 0f
    }

    fun pause() {
        // Returning when play intent is already off stops the controller from being notified a
        // second time.
        if (isNotPlaying()) return
        if (DEBUG) {
            Log.d("DBG.ExoPlayerBasic", "pause: $url")
        }
        applyPlayState(false)
    }

    fun play(url: String?, autostart: Boolean = true, reset: Boolean = true) {
        // A null or empty URL leaves the current source and state untouched.
        if (url.isNullOrEmpty()) {
            return
        }
        // the same uri is already loaded: play it without resetting the position
        var isSame = false
        val dataSource = mediaSource
        if (dataSource != null) {
            val tag = dataSource.mediaItem.localConfiguration
            // The current source's URI is compared with the parsed URL; on a match,
            // play(autostart, false) keeps the position whatever reset was passed.
            if (tag != null && tag.uri.equals(Uri.parse(url))) {
                isSame = true
            }
        }
        if (isSame) {
            play(autostart, false)
        } else {
            setSource(url)
            play(autostart, reset)
        }
    }

    fun play(autostart: Boolean = true, reset: Boolean = true) {
        if (mediaSource == null) return
        if (DEBUG) {
            Log.d("DBG.ExoPlayerBasic", "play: $url autostart $autostart")
        }
        // Play intent is set before prepare, so with autostart the player starts as soon as it is
        // ready.
        applyPlayState(autostart)
        prepare(reset)
    }

    fun prepare(resetPosition: Boolean) {
        if (mediaSource == null) return
        if (DEBUG) {
            Log.d("DBG.ExoPlayerBasic", "prepare: $url")
        }
        // Buffering is reported ahead of prepare, which moves the player into that state.
        volumeController.onStateChanged(player.playWhenReady, Player.STATE_BUFFERING, player.volume)
        // When resetPosition is false, the current playback position is kept.
        player.setMediaSource(mediaSource!!, resetPosition)
        player.prepare()
    }

    fun release() {
        if (DEBUG) {
            Log.d("DBG.ExoPlayerBasic", "release: $url")
        }
        // Audio focus is given up before the player is stopped and released.
        volumeController.abandonFocus()
        player.stop()
        player.clearVideoSurface()
        player.release()
    }

    fun removeListener(listener: Player.Listener) {
        player.removeListener(listener)
    }

    fun resume() {
        // Returns early when play intent is already on, so the controller is not notified again.
        if (player.playWhenReady) {
            return
        }
        if (DEBUG) {
            Log.d("DBG.ExoPlayerBasic", "resume: $url")
        }
        applyPlayState(true)
    }

    fun setRepeatAll(repeatAll: Boolean) {
        player.setRepeatMode(if (repeatAll) Player.REPEAT_MODE_ALL else Player.REPEAT_MODE_OFF)
    }

    fun setRepeatMode(repeatMode: Int) {
        player.setRepeatMode(repeatMode)
    }

    fun setSource(url: String) {
        // this.url is only read by the debug log calls in this class.
        this.url = UrlResolver.resolve(url)
        mediaSource = mDataSource.createSource(url)
    }

    fun setVideoSurface(surfaceView: SurfaceView) {
        player.setVideoSurfaceView(surfaceView)
    }

    fun start() {
        if (DEBUG) {
            Log.d("DBG.ExoPlayerBasic", "start: $url")
        }
        // Prepares from the start without changing play intent.
        prepare(true)
    }
}
