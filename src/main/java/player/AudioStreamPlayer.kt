/*
 * Plays an audio stream from a URL through one ExoPlayer. The init block builds the player, a
 * media source factory whose HTTP requests carry a user agent built from userAgentAppId, and the
 * starting volume. load stores the parsed URI and hands it to prepareAudioSource, which builds
 * mAudioSource and prepares the player; stopAndReset reuses that same source. After release the
 * player and factory are null, so later calls reach no player and the getters return 0f or false.
 */
package player

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.util.Util

class AudioStreamPlayer(context: Context?, userAgentAppId: String, volume: Float) {
    private lateinit var mAudioSource: MediaSource
    private var uri: Uri? = null
    private var player: ExoPlayer? = null
    private var mediaSourceFactory: DefaultMediaSourceFactory? = null

    private fun setUri(url: String) {
        this.uri = Uri.parse(url)
    }

    fun getVolume(): Float {
        return player?.volume ?: 0f
    }

    val isReady: Boolean
        get() = player?.run {
            // True only when the source has buffered and is ready, play intent is off and no
            // suppression reason is set, so it is false both while playing and while still
            // buffering.
            playbackState == Player.STATE_READY && !playWhenReady && playbackSuppressionReason == 0
        } ?: false

    val isPlaying: Boolean
        get() = player?.playWhenReady ?: false

    fun pausePlayback() {
        player?.playWhenReady = false
    }

    fun prepareAudioSource() {
        // Does nothing before load has set a URI or after release has cleared the factory.
        uri?.let { originalUri ->
            mediaSourceFactory?.let {
                val mediaItem = MediaItem.Builder().setUri(originalUri).build()
                mAudioSource = it.createMediaSource(mediaItem)
                // Passing true moves playback back to the start of the new item.
                player?.setMediaSource(mAudioSource, true)
                player?.prepare()
            }
        }
    }

    fun load(url: String) {
        setUri(url)
        prepareAudioSource()
    }

    /**
     * Only the player and factory are cleared; uri and mAudioSource keep their values.
     */
    fun release() {
        player?.let {
            it.release()
            player = null
            mediaSourceFactory = null
        }
    }

    fun stopAndReset() {
        // Stopping and clearing items, then setting the same source again and preparing, leaves
        // the player paused at the start, so a later resumePlayback plays from the beginning.
        player?.stop()
        player?.clearMediaItems()
        player?.playWhenReady = false
        // mAudioSource is lateinit: before load() has built a source there is nothing to set again.
        if (::mAudioSource.isInitialized) {
            player?.setMediaSource(mAudioSource, true)
            player?.prepare()
        }
    }

    fun resumePlayback() {
        player?.playWhenReady = true
    }

    fun setPlayWhenReady(playWhenReady: Boolean) {
        player?.playWhenReady = playWhenReady
    }

    fun setVolume(volume: Float) {
        player?.volume = volume
    }

    init {
        val bandwidthMeter = DefaultRenderersFactory(context!!)

        player = ExoPlayer.Builder(context, bandwidthMeter).build()
        // With play intent on from the start, the first load begins playing as soon as the source
        // is ready.
        player?.playWhenReady = true

        val defaultHttpFactoryBuilder =
            DefaultHttpDataSource.Factory()
                .setUserAgent(Util.getUserAgent(context, userAgentAppId))
        val defaultDataSource = DefaultDataSource.Factory(context, defaultHttpFactoryBuilder)
        mediaSourceFactory = DefaultMediaSourceFactory(defaultDataSource)

        // set volume from outside
        player?.volume = volume
    }
}
