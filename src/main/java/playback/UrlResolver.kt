package playback

import android.net.Uri
import com.google.android.exoplayer2.Player

/**
 * Short names for the players' debug logs: a media URL and a playback state.
 */
object UrlResolver {

    /**
     * The URL as the player loads it, without surrounding blanks.
     */
    @JvmStatic
    fun resolve(url: String?): String? = url?.trim()

    /**
     * The last path segment of the URL (the file name), or the URL itself when it has none.
     */
    @JvmStatic
    fun shortUrl(url: String?): String? {
        if (url.isNullOrEmpty()) return url
        return Uri.parse(url).lastPathSegment ?: url
    }

    @JvmStatic
    fun stateName(state: Int): String = when (state) {
        Player.STATE_IDLE -> "IDLE"
        Player.STATE_BUFFERING -> "BUFFERING"
        Player.STATE_READY -> "READY"
        Player.STATE_ENDED -> "ENDED"
        else -> "UNKNOWN($state)"
    }
}
