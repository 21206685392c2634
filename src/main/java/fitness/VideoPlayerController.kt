/*
 * Plays videos on one ExoPlayerView, either a given video or an entry picked by index from the
 * list set through setVideos. Both play paths pass URL, thumbnail, size and one shared ImageLoader
 * to playUrlInternal. A listener added at construction reports thumbnail size changes to the
 * callback stored by playVideo.
 */
package fitness

import app.contract.VoidCallback

import app.util.AndroidUtils
import app.util.ImageLoader

import android.content.Context

import com.alsavio.ui.ExoPlayerView

import de.lorletec.core.model.VideoSimple

import com.bumptech.glide.request.RequestOptions

import java.util.ArrayList

class VideoPlayerController(context: Context, mPlayer: ExoPlayerView) {
    private val playerView: ExoPlayerView = mPlayer
    private var videoList: ArrayList<VideoSimple>? = null
    private var currentIndex: Int = -1
    private var currentVideo: VideoSimple? = null
    private var callback: VoidCallback? = null
    /**
     * Built once with fitCenter and a screen-width override, then reused by every play call.
     */
    private val mediaSourceFactory: ImageLoader = ImageLoader(context, RequestOptions().fitCenter().override(AndroidUtils.getScreenWidth(context.resources), Int.MIN_VALUE))

    init {
        // playItem keeps the stored callback, so later size changes still reach the callback from
        // the latest playVideo.
        playerView.addListener(object : ExoPlayerView.ThumbnailListener {
            override fun onThumbnailSizeChanged(width: Int, height: Int) {
                callback?.onSuccess()
            }
        })
    }

    /**
     * With three videos, index 1 gives 2 and index 2 wraps to 0; no list, or the initial -1, gives
     * 0.
     */
    fun getNextIndex() = if (!videoList.isNullOrEmpty() && currentIndex + 1 < videoList!!.size) currentIndex + 1 else 0

    fun isNewVideo(newVideo: VideoSimple): Boolean {
        // When nothing has played yet, any video counts as new; otherwise the URLs are compared
        // case-sensitively.
        val currentVideo = currentVideo ?: return true
        return !currentVideo.url.equals(newVideo.url, ignoreCase = false)
    }

    val isPlaying get() = playerView.isPlaying()
    val isPaused get() = playerView.isPlayingAd()

    fun pause() {
        playerView.pausePlayer()
    }

    fun playVideo(video: VideoSimple?, endScreen: Boolean, callback: VoidCallback?) {
        this.currentVideo = video
        this.callback = callback
        playerView.playUrlInternal(video!!.url, video.thumbUrl, video.width, video.height, mediaSourceFactory, endScreen, true)
    }

    fun playAt(index: Int) {
        playItem(index, false)
    }

    fun hideController() {
        playerView.stopAndReset()
    }

    fun reset() {
        playerView.hideThumb()
        playerView.resetPlayer()
    }

    fun resume() {
        playerView.recreatePlayer()
    }

    fun setCurrentIndex(currentIndex: Int) {
        this.currentIndex = currentIndex
    }

    fun setVideos(videos: ArrayList<VideoSimple>?) {
        videoList = videos
    }

    fun setRepeatMode(mode: Int) {
        playerView.setRepeatMode(mode)
    }

    fun setVisibility(visibility: Int) {
        playerView.visibility = visibility
    }

    fun playItem(index: Int, endScreen: Boolean) {
        if (videoList.isNullOrEmpty()) return

        this.currentIndex = index
        // The index must lie within the list. Both fields are set before the URL check, so an
        // entry with an empty URL becomes current without being played.
        this.currentVideo = this.videoList!![index]

        currentVideo ?: return

        if (currentVideo?.url.isNullOrEmpty()) return
        playerView.playUrlInternal(currentVideo!!.url, currentVideo!!.thumbUrl, currentVideo!!.width, currentVideo!!.height, mediaSourceFactory, endScreen, true)
    }

    fun releasePlayer() {
        playerView.release()
    }
}
