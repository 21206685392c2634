package playback

import android.content.Context
import android.media.AudioManager
import com.google.android.exoplayer2.Player

/**
 * Audio focus of one player on the given audio stream: held while the player plays with sound,
 * given back when it pauses, stops, ends or is muted.
 */
class VolumeController(context: Context, private val streamType: Int) {

    private val audioManager = context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
    private var focusType = AudioManager.AUDIOFOCUS_GAIN
    private var hasFocus = false
    private val focusListener = AudioManager.OnAudioFocusChangeListener { change ->
        if (change == AudioManager.AUDIOFOCUS_LOSS) {
            hasFocus = false
        }
    }

    /**
     * One of AudioManager's AUDIOFOCUS_GAIN kinds (2 asks for it for a short while).
     */
    fun setFocusType(focusType: Int) {
        this.focusType = focusType
    }

    @Suppress("DEPRECATION")
    fun requestFocus() {
        if (hasFocus || audioManager == null) return
        hasFocus = audioManager.requestAudioFocus(focusListener, streamType, focusType) ==
                AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    @Suppress("DEPRECATION")
    fun abandonFocus() {
        if (!hasFocus || audioManager == null) return
        audioManager.abandonAudioFocus(focusListener)
        hasFocus = false
    }

    /**
     * Called with the state the player goes to: focus is asked for when it will play with sound,
     * and given back otherwise.
     */
    fun onStateChanged(playWhenReady: Boolean, playbackState: Int, volume: Float) {
        val audible = playWhenReady && volume > 0f &&
                playbackState != Player.STATE_IDLE && playbackState != Player.STATE_ENDED
        if (audible) requestFocus() else abandonFocus()
    }
}
