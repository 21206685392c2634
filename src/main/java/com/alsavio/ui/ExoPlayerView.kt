/*
 * A FrameLayout that stacks a SurfaceView for video, an ImageView thumbnail and, optionally, a
 * PlaybackControlView, and sizes the video area from a known aspect ratio according to a resize
 * mode. A BasicPlayer renders into the surface and reports back through Player.Listener. Those
 * callbacks decide when the thumbnail is hidden and how long the controller stays up. The ratio
 * comes first from a thumbnail drawable or a caller-given size, and later from the video itself.
 * onMeasure turns it into layoutWidth/layoutHeight for the children. Playing a URL sets the source
 * and loads the thumbnail, then starts or prepares playback from the image loader callback.
 */
package com.alsavio.ui

import de.lorletec.R
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.util.ImageLoader
import app.util.ViewUtils2
import com.google.android.exoplayer2.Player
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs
import com.google.android.exoplayer2.video.VideoSize
import player.BasicPlayer
import playback.UrlResolver

/**
 * The view listens to its own surface's clicks and to the player's events; setPlayer registers it,
 * and release/destroy unregister it.
 */
open class ExoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : FrameLayout(context,attrs,defStyle), View.OnClickListener, Player.Listener {

    /**
     * Lets one object receive player events, controller visibility changes and thumbnail sizes;
     * addListener registers it with all three sources.
     */
    interface ThumbnailListener: Player.Listener, PlaybackControlView.ControlViewListener {
        /**
         * Called with the loaded drawable's intrinsic size, or with 0, 0 when the thumbnail failed
         * to load; it does nothing unless overridden.
         */
        fun onThumbnailSizeChanged(width: Int, height: Int) {}
    }

    /**
     * Set by onRenderedFirstFrame and cleared before every new play, prepare or restart, so the
     * thumbnail stays until the new media shows a frame.
     */
    private var firstFrameRendered = false

    private var videoWidth = 0
    private var videoHeight = 0

    private var layoutWidth = 0
    private var layoutHeight = 0

    /**
     * Width divided by height, 0 until a size is known; resolveSize and onVideoSizeChanged depend
     * on it.
     */
    private var aspectRatio = 0f

    private var player: BasicPlayer? = null

    /**
     * The underlying Player taken from BasicPlayer in setPlayer; state queries and controller
     * decisions read it rather than the wrapper.
     */
    private var exoPlayer: Player? = null

    private var controller: PlaybackControlView? = null

    private var controllerAttached = false

    private var controllerReady = false

    private var clipPath: Path? = null

    /**
     * Created lazily by addListener; a copy-on-write list lets the thumbnail callback iterate
     * while listeners are being added.
     */
    private var listeners: CopyOnWriteArrayList<ThumbnailListener>? = null

    /* for debug only*/
    var mDebugUrl: String? = null

    // defaults
    private var hideTimeoutMs = 5000L

    private var autoPlay: Boolean = true

    @ResizeMode
    private var resizeMode = 2

    private var cornerRadius = 0f

    private  var surfaceView: SurfaceView? = null

    private var thumbnailView: ImageView? = null


    init {
        if (isInEditMode) {
            addPlaceholderView(context)
        } else {
            initViews(context, attrs)
        }
    }

    private fun initViews(context: Context, attrs: AttributeSet?) {
        var createPlayer = true
        var useController = true

        var attrThumb: Drawable? = null

        // Without attributes the defaults above stay: create a player, autoplay, use a controller,
        // resize mode 2, no corners.
        if (attrs != null) {
            val a = context.theme.obtainStyledAttributes(
                attrs, R.styleable.exoPlayerView,
                0, 0
            )

            resizeMode = a.getInt(R.styleable.exoPlayerView_resizeMode, resizeMode)
            createPlayer = a.getBoolean(R.styleable.exoPlayerView_createPlayer, createPlayer)
            autoPlay = a.getBoolean(R.styleable.exoPlayerView_autoPlay, autoPlay)
            cornerRadius = a.getDimensionPixelSize(R.styleable.exoPlayerView_corners, 0).toFloat()

            useController = a.getBoolean(R.styleable.exoPlayerView_useController, useController)

            // load thumb bitmap
            attrThumb = a.getDrawable(R.styleable.exoPlayerView_thumbnail)

            // The hide timeout is read only when a controller will exist.
            if (useController) {
                hideTimeoutMs =
                    a.getInteger(R.styleable.exoPlayerView_hideTimeout, 5000)
                        .toLong()
            }

            a.recycle()
        }

        /* video view */
        surfaceView = SurfaceView(context)
        // Children are added bottom to top: the surface at index 0, the thumbnail over it, and the
        // controller last so it draws on top.
        surfaceView!!.id = View.generateViewId()
        surfaceView!!.setOnClickListener(this)
        surfaceView!!.isClickable = false
        addView(surfaceView, 0,getDefaultViewLp())

        /* thumbnail view */
        thumbnailView = ImageView(context)
        thumbnailView!!.scaleType = ImageView.ScaleType.CENTER_CROP
        thumbnailView!!.isClickable = false

        if (attrThumb != null) {
            thumbnailView!!.setImageDrawable(attrThumb)
            // A drawable given in XML supplies the aspect ratio before any video or thumbnail URL
            // is known.
            setVideoSize(attrThumb.getIntrinsicWidth(), attrThumb.getIntrinsicHeight())
        }

        addView(thumbnailView, getDefaultViewLp())

        /* we use click handler to show controller */
        descendantFocusability = FOCUS_AFTER_DESCENDANTS

        isClickable = true

        if (useController) {
            addController(context,attrs)
        }
        // With createPlayer false no player is attached, and the controller, if any, is shown
        // without a timeout.
        initPlayer(context,createPlayer)
    }

    private fun shouldShowController(): Boolean {
        // Without a player the controller counts as needing to stay up.
        val exoPlayer = this.exoPlayer ?: return true

        val playbackState = exoPlayer.playbackState

        // With a player, the controller is pinned only when the timeline is not empty and playback
        // is idle, ended or not set to play.
        return (controllerAttached
                && !exoPlayer.currentTimeline.isEmpty
                && ((playbackState == Player.STATE_IDLE || playbackState == Player.STATE_ENDED) || !(exoPlayer != null && exoPlayer.playWhenReady)))
    }

    private fun applyControllerTimeout(show: Boolean) {
        // A zero timeout keeps the controller from hiding; otherwise the XML hideTimeoutMs
        // applies, and the hide timer restarts either way.
        controller?.showTimeoutMs = if (show) 0L else hideTimeoutMs
        controller?.resetHideTimeout()
    }

    private fun addController(context: Context,attrs:AttributeSet?) {
        controller = PlaybackControlView(context, null, 0, attrs)
        addView(controller, getDefaultViewLp())
        controllerReady = true
        controllerAttached = true
    }

    /**
     * Returns true only when a hidden controller was brought up without being fully visible;
     * performClick then consumes the click.
     */
    private fun onControllerTap(): Boolean {
        if (controller != null && exoPlayer != null) {
            if (!controller!!.isControllerVisible()) {
                val showIndefinitely = !controller!!.isControllerFullyVisible()
                updateControllerVisibility(true)
                return showIndefinitely
            } else if (controllerReady ) {
                controller!!.showWithTimeout(-1)
            }
        }
        return false
    }


    private fun addPlaceholderView(context: Context) {
        val placeholderView = ImageView(context)

        val icon = ContextCompat.getDrawable(context, R.drawable.placeholder)

        placeholderView.setImageDrawable(icon)
        placeholderView.setBackgroundColor(ContextCompat.getColor(context, R.color.placeholderBackground))

        addView(placeholderView)
    }

    private fun initPlayer(context: Context, useExo:Boolean) {
        if (useExo) {
            setPlayer(BasicPlayer(context,autoPlay, 0))
        } else {
            showControllerIndefinitely()
        }
    }

    /**
     * Results go to layoutWidth/layoutHeight, the exact size measureChildren gives the surface.
     * For modes 2 and 3 with a ratio of 16:9 and width 1080, height is 1080 / 1.777 = 607; if the
     * available height is 500, it becomes 500 and the width 888. Passing height 0 skips the
     * shrink, because 0 is outside 1 until layoutHeight.
     */
    private fun resolveSize(width: Int, height: Int) {
        when (resizeMode) {
            // fit the width, shrinking to the available height when it is smaller
            2, 3 -> {
                layoutWidth = width
                layoutHeight = (width / aspectRatio).toInt()
                if (height in 1..<layoutHeight) {
                    layoutHeight = height
                    layoutWidth = (height * aspectRatio).toInt()
                }
            }

            // zoom to cover the whole view
            4 -> {
                // With a view of 1080x1920 (ratio 0.5625) and a 16:9 video, the video is wider, so
                // the layout becomes 3413x1920 and overflows the view sideways.
                val viewAspectRatio = measuredWidth.toFloat() / measuredHeight
                if (aspectRatio > viewAspectRatio) {
                    layoutWidth = (measuredHeight * aspectRatio).toInt()
                    layoutHeight = measuredHeight
                } else {
                    layoutWidth = measuredWidth
                    layoutHeight = (measuredWidth / aspectRatio).toInt()
                }
            }

            else -> {
                layoutWidth = width
                layoutHeight = height
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var isMeasured = false
        // Mode 4 with exact specs on both axes takes the given size and lets the thumbnail fill
        // the whole view instead of matching the video size.
        if (resizeMode == 1) {
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
        } else if (resizeMode == 4
            && MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
            && MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
        ) {
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
            isMeasured = true
        } else {
            val width = MeasureSpec.getSize(widthMeasureSpec)

            // When the height is unbounded or nothing has been resolved yet, a first pass driven
            // by the width alone gives mode 2 a height to request.
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || layoutHeight == 0) {
                resolveSize(width, 0)
            }

            // Only mode 2 forces its own height, equal to the resolved video height, so the view
            // wraps the video.
            if (resizeMode == 2) {
                val hSpec = MeasureSpec.makeMeasureSpec(layoutHeight, MeasureSpec.EXACTLY)
                setMeasuredDimension(widthMeasureSpec, hSpec)
            } else {
                setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
            }
        }

        // The second pass uses the final measured size, so the video fits what the parent actually
        // granted.
        resolveSize(measuredWidth, measuredHeight)

        measureChildren(isMeasured)
    }

    private fun dispatchControllerKeyEvent(event: KeyEvent): Boolean {
        return controller?.dispatchMediaKeyEvent(event) ?: false
    }

    private fun showControllerIndefinitely() {
        controller?.showWithTimeout(-1)
    }

    private fun getDefaultViewLp(): FrameLayout.LayoutParams {
        val params = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        params.gravity = Gravity.CENTER
        return params
    }

    @SuppressLint("InlinedApi")
    private fun isDpadKey(keyCode: Int): Boolean {
        return keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_UP_RIGHT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || keyCode == KeyEvent.KEYCODE_DPAD_DOWN_RIGHT || keyCode == KeyEvent.KEYCODE_DPAD_DOWN || keyCode == KeyEvent.KEYCODE_DPAD_DOWN_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_UP_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_CENTER
    }

    /**
     * The three conditions arrive through separate callbacks in any order, so each callback
     * re-checks them all.
     */
    private fun hideThumbIfReady(playWhenReady: Boolean?, playbackState: Int?) {
        if (firstFrameRendered && (playWhenReady == true) && (playbackState == Player.STATE_READY)) {
            hideThumb()
        }
    }

    /*
     * showTimeoutMs controls only Controller hiding, it does not effects it's visibility
     * updateControllerVisibility(true) resets Controller hide timer
     */
    private fun updateControllerVisibility(show: Boolean) {
        if (controller == null) return

        // A controller already pinned with a non-positive timeout gets its timeout re-evaluated,
        // so it can start hiding again once playback resumes.
        val updateTimeout =
            controller!!.isControllerVisible() && controller!!.showTimeoutMs <= 0

        val shouldShow = shouldShowController()

        // Only a visible, pinned controller that should no longer stay, and no show request,
        // leaves its timeout unchanged.
        if (show || updateTimeout || shouldShow) {
            applyControllerTimeout(shouldShow)
        }
    }

    private fun measureChildren(ignoreSurfaceMeasurements: Boolean) {
        val width = layoutWidth
        val height = layoutHeight

        // Until both a size and a ratio are known, no child is measured in this pass.
        if (width == 0 || height == 0) {
            return
        }

        val videoWSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
        val videoHSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)

        val wSpec = MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY)
        val hSpec = MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)

        val count = childCount

        for (i in 0..<count) {
            val child = getChildAt(i)

            // The surface always gets the video-sized specs; the thumbnail matches it unless mode
            // 4 measured exactly, and every other child fills the view.
            if (child == surfaceView) {
                child.measure(videoWSpec, videoHSpec)
            } else if (child == thumbnailView) {
                if (ignoreSurfaceMeasurements) {
                    child.measure(wSpec, hSpec)
                } else {
                    child.measure(videoWSpec, videoHSpec)
                }
            } else {
                child.measure(wSpec, hSpec)
            }
        }
    }

    private fun setVideoSize(w: Int, h: Int) {
        videoWidth = w
        videoHeight = h
        aspectRatio = w.toFloat() / h
    }

    private fun restartPlayback() {
        firstFrameRendered = false
        player?.play()
    }

    /**
     * Unlike release, this also detaches the controller from its player and drops every registered
     * ThumbnailListener.
     */
    fun destroy() {
        player?.removeListener(this)
        player?.clearPlayer()
        player = null

        controller?.releasePlayer()
        listeners?.clear()
    }

    fun stopAndReset() {
        stop()
        // Clears firstFrameRendered before playing again, so the thumbnail hides only on the next
        // rendered frame.
        restartPlayback()
    }

    fun pausePlayer() {
        player?.resume()
    }

    fun recreatePlayer() {
        // Only acts when autoplay was off: it turns autoplay on and replaces any current player
        // with a new autoplaying BasicPlayer.
        if (autoPlay) return

        autoPlay = true
        if (player != null) release()

        setPlayer(BasicPlayer(this.context, autoPlay, 0))
    }

    fun showThumb() {
        if (DEBUG && !ViewUtils2.isVisible(thumbnailView!!)) {
            Log.d(TAG, "showThumb: $mDebugUrl $this")
        }
        thumbnailView?.let { ViewUtils2.show(it) }
    }

    fun startPlayer() {
        player?.start()
    }

    fun stop(disconnectSurfaceView: Boolean = false, reset: Boolean = false) {
        player?.stop(disconnectSurfaceView, reset)
    }

    /**
     * The listener is registered only with the current player; one set later through setPlayer
     * does not receive it.
     */
    fun addListener(listener: ThumbnailListener) {
        player?.addListener(listener)
        controller?.addVisibilityListener(listener)

        if (listeners == null) {
            listeners = CopyOnWriteArrayList()
        }

        listeners!!.add(listener)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (DEBUG) Log.d(
            TAG,
            "onPlaybackStateChanged: $mDebugUrl ${UrlResolver.stateName(playbackState)} $this"
        )

        hideThumbIfReady(exoPlayer?.playWhenReady, playbackState)
        // Passing false lets the controller's timeout follow the new state without forcing it to
        // show.
        updateControllerVisibility(false)
    }

    override fun onRenderedFirstFrame() {
        if (DEBUG) Log.d(
            TAG,
            "onRenderedFirstFrame $mDebugUrl ${exoPlayer?.playWhenReady} $this"
        )

        firstFrameRendered = true
        hideThumbIfReady(exoPlayer?.playWhenReady, exoPlayer?.playbackState)
    }

    fun setAutoPlay(play: Boolean) {
        this.autoPlay = play

        // The mute state and volume control follow the autoplay flag directly.
        player?.setMuted(play)
        controller?.setVolumeControlEnabled(play)
    }

    fun showControllerForMs(ms: Long) {
        // Zero hides the controller at once; any other value is handed to showWithTimeout.
        if (ms == 0L) {
            controller?.hideController()
        } else {
            controller?.showWithTimeout(ms)
        }

    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val isDpadKey = isDpadKey(event.keyCode)


        // During an ad every key goes straight to the normal view dispatch, bypassing the
        // controller.
        if (exoPlayer != null && exoPlayer!!.isPlayingAd) {
            return super.dispatchKeyEvent(event)
        }

        if (isDpadKey && controller != null) {
            // A d-pad key only brings up the hidden controller.
            if (!controller!!.isControllerVisible()) {
                updateControllerVisibility(true)
                return true
            }
        }

        // The controller sees the key first; the normal dispatch runs only if the controller did
        // not take it.
        val dispatched: Boolean =
            dispatchControllerKeyEvent(event) || super.dispatchKeyEvent(event)

        // Any handled key or d-pad press restarts the controller's hide timer.
        if (dispatched || isDpadKey) {
            if (controller != null) {
                updateControllerVisibility(true)
            }
        }

        return dispatched
    }

    override fun draw(canvas: Canvas) {
        val editClipPath = clipPath
        // The rounded clip path is built only in onSizeChanged, so drawing stays unclipped until a
        // size change happens with a non-zero radius.
        if (cornerRadius == 0f || editClipPath == null) {
            super.draw(canvas)
        } else {
            canvas.save()
            canvas.clipPath(editClipPath)
            super.draw(canvas)
            canvas.restore()
        }
    }

    fun hideController() {
        controller?.hideController()
    }

    fun hideThumb() {
        if (DEBUG && thumbnailView != null && thumbnailView!!.visibility != INVISIBLE) {
            Log.d(TAG, "hideThumb: $mDebugUrl $this")
        }

        thumbnailView?.let { ViewUtils2.hide(it) }
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        hideThumbIfReady(playWhenReady, exoPlayer?.playbackState)
        updateControllerVisibility(false)
    }

 fun isPlaying(): Boolean {
        // Reports false when there is no player.
        return  player?.isNotPlaying()?.not()?:false
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        // Sizes are ignored until the first frame has rendered, and when the size is unknown or
        // unchanged.
        if (VideoSize.UNKNOWN == videoSize || !firstFrameRendered || (videoWidth == videoSize.width && videoHeight == videoSize.height)) return

        if (DEBUG) Log.d(
            TAG,
            "onVideoSizeChanged $mDebugUrl ${videoSize.width} x ${videoSize.height}"
        )

        videoWidth = videoSize.width
        videoHeight = videoSize.height
        val aspectRatio = videoWidth.toFloat() / videoHeight.toFloat()

        if (aspectRatio != this.aspectRatio) {
            // From 16:9 (1.777) to 1.75 the ratio is 1.0158, a deviation of 0.0158, above 0.01, so
            // layout runs again. From an unknown ratio of 0 the deviation is 1, which always
            // triggers layout.
            val ratioA = (this.aspectRatio) / aspectRatio
            val deviation = abs(ratioA - 1)
            this.aspectRatio = aspectRatio

            if (deviation > 0.01) {
                requestLayout()
            }
        }
    }

    fun isPlayingAd(): Boolean {
        return exoPlayer?.isPlayingAd?:false
    }

    fun loadThumbnail(
        thumbUri: String?, videoWidth: Int, videoHeight: Int,
        imageLoader: ImageLoader?, startPlayback: Boolean, prepare: Boolean
    ) {
        // Non-positive sizes keep the earlier ratio, for example one taken from an XML drawable.
        if (videoWidth > 0 && videoHeight > 0) {
            setVideoSize(videoWidth, videoHeight)
        }

        // With no URL, view or loader this returns before the callback, so neither playback start
        // nor prepare happens here.
        if (thumbUri.isNullOrEmpty() || thumbnailView == null || imageLoader == null) {
            return
        }

        if (this.mDebugUrl == null) {
            this.mDebugUrl = UrlResolver.shortUrl(thumbUri)
        }

        val view = this

        imageLoader.loadWithCallback(thumbUri) { drawable ->
            if (drawable != null) {
                // The loaded image's intrinsic size replaces the caller-given size as the ratio
                // source.
                setVideoSize(drawable.intrinsicWidth, drawable.intrinsicHeight)
                if (DEBUG) Log.d(
                    TAG,
                    "loadThumb.  end: " + UrlResolver.shortUrl(thumbUri) + " w:" + view.videoWidth + " h:" + view.videoHeight + " a:" + aspectRatio + " " + view
                )
                thumbnailView?.setImageDrawable(drawable)
                listeners?.forEach {
                    it.onThumbnailSizeChanged(view.videoWidth, view.videoHeight)
                }
            } else {
                listeners?.forEach { it.onThumbnailSizeChanged(0, 0) }
            }


            // Runs after the image is loaded or has failed: either play at once, or just prepare
            // and wait for a later start; both clear firstFrameRendered first.
            if (startPlayback) {
                restartPlayback()
            } else if (prepare) {
                firstFrameRendered = false
                player?.prepare(true)
            }
        }
    }

    override fun onClick(view: View?) {
        onControllerTap()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The rounded path is rebuilt for the new bounds and reused between size changes; with a
        // zero radius it is left as it is.
        if (cornerRadius != 0f) {
            val rect = RectF(0f, 0f, w.toFloat(), h.toFloat())
            val path = clipPath
            if (path == null) {
                clipPath = Path()
            } else {
                path.reset()
            }
            clipPath?.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
        }
    }

    override fun onTrackballEvent(event: MotionEvent?): Boolean {
        if (controller == null || exoPlayer == null) {
            return false
        }

        updateControllerVisibility(true)

        return true
    }

    override fun performClick(): Boolean {
        // A click that only revealed the controller stops here; otherwise normal click handling
        // runs.
        if (onControllerTap()) return true
        return super.performClick()
    }

    fun release() {
        player?.removeListener(this)
        player?.release()
        player = null
    }

    fun setCorners(corners: Float) {
        cornerRadius = corners
        invalidate()
    }

   fun setFullscreenState(b: Boolean) {
        controller?.setFullscreenState(b)
    }


    fun setPlayInLoop(repeatAll: Boolean) {
        player?.setRepeatAll(repeatAll)
    }

    fun setPlayer(newPlayer: BasicPlayer?) {
        // Setting the same instance again does nothing, so listeners are not added twice.
        if (player == newPlayer) {
            return
        }

        player?.removeListener(this)
        player = newPlayer

        player?.addListener(this)

        // Requires the surface created in initViews, so this must not run before initViews has
        // finished.
        player?.setVideoSurface(surfaceView!!)

        val newExoPlayer = player?.getPlayer()

        // exoPlayer must be set before the visibility update below, because shouldShowController
        // reads it.
        exoPlayer = newExoPlayer

        controller?.setPlayer(newExoPlayer)

        updateControllerVisibility(true)
    }

    fun setProgressOffset(offset: Int) {
        controller?.setProgressOffset(offset)
    }

    fun setRepeatMode(repeatMode: Int) {
        player?.setRepeatMode(repeatMode)
    }

    fun setResizeMode(@ResizeMode mode: Int) {
        // Layout runs again only when the mode actually changes.
        if (resizeMode == mode) return
        resizeMode = mode
        requestLayout()
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // The surface is given the same visibility explicitly, along with the frame.
        surfaceView?.setVisibility(visibility)
    }

    fun resetPlayer() {
        player?.pause()
    }

    fun playMedia(url: String?) {
        mDebugUrl = UrlResolver.shortUrl(url)

        if (DEBUG) Log.d(
            TAG,
            "play: $mDebugUrl $this"
        )

        // Clearing this keeps the thumbnail up until the new URL renders a frame.
        firstFrameRendered = false
        player?.play(url)
    }

    fun playUrl(
        url: String, thumbUrl: String?, videoWidth: Int, videoHeight: Int,
        imageLoader: ImageLoader?
    ) {
        playUrl(url, thumbUrl, videoWidth, videoHeight, imageLoader, true)
    }

    fun playUrl(
        url: String, thumbUrl: String?, videoWidth: Int, videoHeight: Int,
        imageLoader: ImageLoader?, startPlayback: Boolean
    ) {
        // The same flag drives both starting and preparing, so playback is either started at once
        // or left unprepared.
        playUrlInternal(
            url,
            thumbUrl,
            videoWidth,
            videoHeight,
            imageLoader,
            startPlayback,
            startPlayback
        )
    }

    fun playUrlInternal(
        url: String, thumbUrl: String?, videoWidth: Int, videoHeight: Int,
        imageLoader: ImageLoader?, startPlayback: Boolean, prepare: Boolean
    ) {
        mDebugUrl = UrlResolver.shortUrl(url)

        if (DEBUG) {
            Log.d(
                TAG,
                "play: $mDebugUrl autostart $startPlayback autoPrepare $prepare"
            )
        }

        // The source is set before the thumbnail load, whose callback may start or prepare
        // playback.
        player?.setSource(url)

        loadThumbnail(
            thumbUrl, videoWidth, videoHeight, imageLoader, startPlayback,
            prepare
        )
    }

    companion object {
        /**
         * Every debug log in the class is behind this constant.
         */
        private const val DEBUG = false

        private const val TAG = "DBG.ExoPlayerView"
    }
}
