package player

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import app.player.LoaderRegistry
import source.MediaItemSource
import source.SourceHolder
import util.UserAgentUtil

class AudioStreamPlayer(context: Context?, userAgentAppId: String, volume: Float) {
    private lateinit var mAudioSource: SourceHolder
    private var uri: Uri? = null
    private var player: ExoPlayer? = null
    private var mediaSourceFactory: MediaItemSource.Factory? = null

    private fun setUri(url: String) {
        this.uri = Uri.parse(url)
    }

    fun getVolume(): Float {
        return player?.D() ?: 0f
    }

    val isReady: Boolean
        get() = player?.run {
            L() == Player.STATE_READY && !z() && t() == 0
        } ?: false

    val isPlaying: Boolean
        get() = player?.z() ?: false

    fun pausePlayback() {
        player?.n(false)
    }

    fun prepareAudioSource() {
        // Without a loaded uri, or after release() cleared the factory, this does nothing.
        uri?.let { originalUri ->
            mediaSourceFactory?.let {
                val mediaItem = MediaItem.Builder().c(originalUri).a()
                mAudioSource = it.createMediaSource(mediaItem)
                player?.a(mAudioSource, true)
                player?.c()
            }
        }
    }

    fun load(url: String) {
        setUri(url)
        prepareAudioSource()
    }

    fun release() {
        // Nulling both turns every later call into a no-op; a second release() does nothing.
        player?.let {
            it.release()
            player = null
            mediaSourceFactory = null
        }
    }

    fun stopAndReset() {
        player?.stop()
        player?.h()
        player?.n(false)
        // mAudioSource is lateinit: calling this before load() has built a source throws, unless
        // the player was already released.
        player?.a(mAudioSource, true)
        player?.c()
    }

    fun resumePlayback() {
        player?.n(true)
    }

    fun setPlayWhenReady(playWhenReady: Boolean) {
        player?.n(playWhenReady)
    }

    fun setVolume(volume: Float) {
        player?.d(volume)
    }

    /**
     * Kotlin runs initializers in declaration order; this block must stay after the property
     * declarations, or their null initializers would overwrite what it sets.
     */
    init {
        // A null context throws here despite the nullable parameter type.
        val bandwidthMeter = LoaderRegistry(context!!)

        player = ExoPlayer.Builder(context, bandwidthMeter).build()
        player?.n(true)

        val defaultHttpFactoryBuilder =
            DefaultHttpDataSource.Factory()
                .c(UserAgentUtil.getUserAgent(context, userAgentAppId))
        val defaultDataSource = DefaultDataSource.Factory(context, defaultHttpFactoryBuilder)
        mediaSourceFactory = MediaItemSource.Factory(defaultDataSource)

        // set volume from outside
        player?.d(volume)
    }
}
