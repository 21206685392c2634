/*
 * A ConstraintLayout of media controls inflates its layout, reads a second attribute set to decide
 * which controls exist, and binds to one Player at a time. Player events reach the shared
 * ComponentListener, which calls the update methods. User input goes back to the player through
 * the same listener: clicks, scrubbing, the volume seek bar and media keys. Every update is gated
 * by show flags fixed in init and by isUnavailable, so nothing refreshes until the view is
 * visible, attached and has a player. setPlayer must run on the main thread, and detaching cancels
 * the self-reposting progress runnable.
 */
package com.alsavio.ui

import de.lorletec.R
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.Timeline
import controls.StringCharacteristic
import de.lorletec.view.VerticalSeekBar
import extensions.hide
import extensions.show
import extensions.showIf
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.Util
import java.util.Formatter
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

/**
 * attrs goes to the ConstraintLayout constructor, while playbackAttrs is read in init against the
 * playbackControlView styleable; when playbackAttrs is null every show flag stays false and the
 * whole view gets showIf(false).
 */
class PlaybackControlView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    playbackAttrs: AttributeSet?
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Every callback has an empty default body, so an implementation overrides only what it needs;
     * a listener added through addVisibilityListener receives all five, not just visibility
     * changes.
     */
    interface ControlViewListener {

        /**
         * Fired from notifyVisibilityChanged only when visibility differs from the last value
         * reported.
         */
        fun onVisibilityChanged(visibility: Int) {}

        /**
         * Receives the player's content position and content buffered position in milliseconds on
         * each updateProgress pass that passes its guards.
         */
        fun onProgressUpdated(position: Long, bufferedPosition: Long) {}

        /**
         * Fired by startPlayback after play() is issued from the button or a media key, not when
         * the player resumes on its own.
         */
        fun onPlaybackResumed() {}

        /**
         * Fired by pausePlayback after pause() is issued from the button or a media key, not when
         * the player pauses on its own.
         */
        fun onPlaybackPaused() {}

        /**
         * Fired only by the full-screen button click; setFullscreenState changes the state without
         * calling it.
         */
        fun onFullScreenChanged(isFullScreen: Boolean) {}
    }

    /**
     * The playback controls timeout in milliseconds, after which the controls are hidden
     * without user input.
     */
    var showTimeoutMs: Long = 3000L
        set(value) {
            field = value
            // Hide callbacks restart only while the controller reports visible, so setting a new
            // value on a hidden controller schedules nothing.
            if (isControllerVisible()) {
                controlsHelper.resetHideCallbacks()
            }
        }

    /**
     * One instance is the player listener, click listener, scrub listener and seek bar listener,
     * and the same instance is passed to removeListener when the player changes.
     */
    private val componentListener: ComponentListener = ComponentListener()
    /**
     * Notification loops iterate over a snapshot, so adding a listener inside a callback does not
     * disturb the loop in progress.
     */
    private val listeners = CopyOnWriteArrayList<ControlViewListener>()

    private var bufferingView: View? = null
    /**
     * Assigned once in init by findViewById and nullable, so every use goes through a safe call.
     */
    private val durationView: TextView?
    private val positionView: TextView?
    private val fullScreenButton: ImageView?
    private val progressBar: ExoProgressBar?
    private val playPauseButton: ImageView?
    private val fastForwardButton: View?
    private val rewindButton: View?
    private val volumeButton: ImageView?
    private var volumeSeekBar: VerticalSeekBar? = null

    /**
     * Play and pause icons are always loaded; the full-screen and volume icons below stay null
     * unless their feature flag was set in init.
     */
    private var playDrawable: Drawable? = null
    private var pauseDrawable: Drawable? = null
    private var fullScreenExitDrawable: Drawable? = null
    private var fullScreenEnterDrawable: Drawable? = null
    private var volumeOnDrawable: Drawable? = null
    private var volumeOffDrawable: Drawable? = null

    /**
     * Allocated in init only when showProgress is true.
     */
    private var window: Timeline.Window? = null
    private var period: Timeline.Period? = null
    /**
     * Posted by updateProgress to itself for periodic refreshes; it stays null when showProgress
     * is false.
     */
    private var updateProgressAction: Runnable? = null
    private var player: Player? = null

    /**
     * Non-null exactly when showTime was still true at the end of init, which is what the !! uses
     * in the time-formatting calls rely on.
     */
    private var formatBuilder: StringBuilder? = null
    private var formatter: Formatter? = null

    private val controlsHelper: StringCharacteristic

    private var isFullScreen = false
    private var isAttached = false
    /**
     * While true, updateProgress leaves positionView alone so the dragged position shown by the
     * scrub callbacks is not overwritten.
     */
    private var isScrubbing = false
    /**
     * Set by setVolumeControlEnabled(false) and checked in updateVolumeButton, so later player
     * events do not re-show the volume controls.
     */
    private var isHiddenByUser = false
    /**
     * If the stream has audio tracks. Defaults to true.
     */
    private var hasAudioTracks: Boolean = true
    /**
     * The visibility last reported to listeners, used by notifyVisibilityChanged to skip repeats.
     */
    private var lastVisibility: Int
    private var progressInline = false

    /**
     * Read once from playbackAttrs; all remain false unless showControls is true, and showTime
     * also needs showProgress and a non-inline bar.
     */
    private var showControls: Boolean = false
    private var showBuffering: Boolean = false
    private var showProgress: Boolean = false
    private var showTime: Boolean = false
    private var showVolume: Boolean = false
    private var showPrevNext: Boolean = false

    /**
     * Created the first time full screen is entered and reused afterwards; it is registered only
     * while full screen is on.
     */
    private var insetsListener: androidx.core.view.OnApplyWindowInsetsListener? = null

    /**
     * Order matters: the layout is inflated before any findViewById, attributes are read before
     * views are configured, and controlsHelper is built last, once all child views exist.
     */
    init {
        // Lets child controls such as the play/pause button take focus before this layout does.
        descendantFocusability = FOCUS_AFTER_DESCENDANTS
        // Default time text size in pixels; it also acts as the marker that no custom size was
        // read.
        var text = 14
        var showFullScreenButton = false
        LayoutInflater.from(context).inflate(R.layout.control_view, this)
        if (playbackAttrs != null) {
            // The typed array is recycled in the finally block even if reading an attribute
            // throws.
            val a = context.theme.obtainStyledAttributes(playbackAttrs, R.styleable.playbackControlView, 0, 0)
            try {
                showControls = a.getBoolean(R.styleable.playbackControlView_showControls, false)
                // Attributes are nested, so a child flag is read only when its parent is on; with
                // showControls false, a true showVolume in XML is never read.
                if(showControls){
                    showBuffering = a.getBoolean(R.styleable.playbackControlView_showBuffering, false)
                    showProgress = a.getBoolean(R.styleable.playbackControlView_showProgress, false)
                    if(showProgress) {
                        progressInline = a.getBoolean(R.styleable.playbackControlView_progressInline, false)
                        // For example progressInline=true with showTime=true in XML gives showTime
                        // false, because inline mode has no separate time labels.
                        showTime = !progressInline && a.getBoolean(R.styleable.playbackControlView_showTime, false)
                        if (showTime) {
                            //special case for text size
                            text = a.getDimensionPixelSize(R.styleable.playbackControlView_timeTextSize, 14)
                        }
                    }
                    showVolume = a.getBoolean(R.styleable.playbackControlView_showVolume, false)
                    showFullScreenButton = a.getBoolean(R.styleable.playbackControlView_showFullScreenButton, false)
                    showPrevNext = a.getBoolean(R.styleable.playbackControlView_showPrevNext, false)
                }
            } finally {
                a.recycle()
            }
        }
        // Applies the showControls flag to the whole control view.
        showIf(showControls)

        bufferingView = findViewById(R.id.buffering)
        durationView = findViewById(R.id.duration)
        positionView = findViewById(R.id.position)
        fullScreenButton = findViewById(R.id.fullScreen)
        progressBar = findViewById(R.id.progress)
        playPauseButton = findViewById(R.id.playPause)
        fastForwardButton = findViewById(R.id.fastForward)
        rewindButton = findViewById(R.id.rewind)
        volumeButton = findViewById(R.id.volume)
        volumeSeekBar = findViewById(R.id.volumeSeekBar)

        // Starts out shown; updateBufferingIndicator later switches it with the player state.
        if(showBuffering){
            bufferingView?.show()
        }

        // Without this flag the button gets no click listener and no icons, and its visibility is
        // left to the layout.
        if(showFullScreenButton){
            fullScreenExitDrawable = AppCompatResources.getDrawable(context, R.drawable.full_screen_exit)
            fullScreenEnterDrawable = AppCompatResources.getDrawable(context, R.drawable.full_screen_enter)
            fullScreenButton?.setOnClickListener { onFullScreenButtonClick(it) }
            fullScreenButton?.show()
        }

        if(showVolume) {
            volumeOnDrawable = AppCompatResources.getDrawable(context, R.drawable.volume_on)
            volumeOffDrawable = AppCompatResources.getDrawable(context, R.drawable.volume_off)
            // Besides showing the volume button and seek bar, this binds componentListener to
            // both.
            setVolumeControlsVisible(true)
        }

        if(showProgress) {
            progressBar?.show()
            if (progressInline) {
                showTime = false
            }
            window = Timeline.Window()
            period = Timeline.Period()
            // The runnable only calls updateProgress, which decides whether to post it again.
            updateProgressAction = Runnable { updateProgress() }
            if (progressInline) {
                progressBar?.enableInlineMode()
            }
            // Scrub start, move and stop from the progress bar are routed to componentListener.
            progressBar?.addListener(componentListener)
        }

        if(showTime) {
            formatBuilder = StringBuilder()
            // The Formatter writes into formatBuilder, which is handed with it to
            // Util.getStringForTime for every time label.
            formatter = Formatter(formatBuilder!!, Locale.getDefault())
            durationView?.show()
            positionView?.show()
            // getDimensionPixelSize already returned pixels, so a size such as 18 is applied with
            // COMPLEX_UNIT_PX; a result of exactly 14 keeps the layout's size.
            if (text != 14) {
                durationView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, text.toFloat())
                positionView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, text.toFloat())
            }
        }

        playDrawable = AppCompatResources.getDrawable(context, R.drawable.play)
        pauseDrawable = AppCompatResources.getDrawable(context, R.drawable.pause)
        controlsHelper = StringCharacteristic(this)
        // Captured after showIf, so the first notifyVisibilityChanged reports only a later change.
        lastVisibility = visibility
    }

    //region Controls

    fun addVisibilityListener(listener: ControlViewListener?) {
        // Null is ignored, but duplicates are not checked, so adding one listener twice notifies
        // it twice.
        listener ?: return
        listeners.add(listener)
    }

    fun setVolumeControlEnabled(enabled: Boolean) {
        // Stored so later updateVolumeButton calls respect the choice; enabling shows the controls
        // at once, even before tracks are checked again.
        isHiddenByUser = !enabled
        setVolumeControlsVisible(enabled)
    }

    fun showWithTimeout(timeout: Long) {
        // Passes the timeout straight to controlsHelper; unlike resetHideTimeout it does not check
        // showControls.
        controlsHelper.showWithTimeout(timeout)
    }

    fun hideController() {
        controlsHelper.hide()
    }

    fun isControllerVisible(): Boolean {
        return controlsHelper.isVisible()
    }

    fun isControllerFullyVisible(): Boolean {
        return controlsHelper.isFullyVisible()
    }

    fun showController() {
        controlsHelper.show()
    }

    /**
     * Shows the controls and starts the hide countdown again with the current showTimeoutMs.
     */
    fun resetHideTimeout() {
        // Controls turned off by the showControls attribute stay hidden.
        if (showControls) {
            controlsHelper.show()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // isAttached must be set before updateAllViews, because isUnavailable checks it and every
        // updater would otherwise return early.
        isAttached = true
        if (isControllerVisible()) {
            controlsHelper.resetHideCallbacks()
        }
        // This also restarts the progress loop when the player is already playing.
        updateAllViews()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isAttached = false
        // Stops the pending progress runnable so it does not keep re-posting while detached.
        updateProgressAction?.let { removeCallbacks(it) }
        controlsHelper.removeHideCallbacks()
    }

    //endregion

    fun releasePlayer(){
        // Only detaches the listener; button listeners stay bound, and onClick returns at once
        // because player is now null.
        player?.removeListener(componentListener)
        player = null
    }

    fun requestPlayPauseFocus() {
        playPauseButton?.requestFocus()
    }

    fun setFullscreenState(fullScreen: Boolean){
        // Updates the icon and insets handling without notifying listeners, unlike the button
        // click.
        isFullScreen = fullScreen
        updateFullScreenButton()
    }

    fun setPlayer(player: Player?) {
        // Assertions.checkState throws IllegalStateException when called off the main thread.
        Assertions.checkState(Looper.myLooper() == Looper.getMainLooper())
        // Passing the same instance again is a no-op, so listeners are not added twice.
        if (this.player === player) {
            return
        }
        // The old player is detached before the new one is stored, so events from the old player
        // stop reaching the views.
        this.player?.removeListener(componentListener)
        this.player = player
        if (player != null) {
            player.addListener(componentListener)
        }
        // The volume button gets the theme's borderless selectable background, resolved again each
        // time a different player is set.
        if (showVolume) {
            volumeButton?.isClickable = true
            val outValue = TypedValue()
            context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true)
            volumeButton?.setBackgroundResource(outValue.resourceId)
            volumeButton?.setOnClickListener(componentListener)
        }
        // Bound even when the new player is null; onClick then returns without acting.
        playPauseButton?.setOnClickListener(componentListener)
        if (showPrevNext) {
            fastForwardButton?.setOnClickListener(componentListener)
            rewindButton?.setOnClickListener(componentListener)
        }
        // With a null player each updater returns early through isUnavailable, so views keep their
        // last state.
        updateAllViews()
    }

    //region Playback Controls

    fun setProgressOffset(bottomMargin: Int){
        // Inside this ConstraintLayout subclass LayoutParams is ConstraintLayout.LayoutParams;
        // other params or an unchanged margin end the call without a relayout.
        if(!showProgress) return
        val params = progressBar?.layoutParams as? LayoutParams?:return
        if(params.bottomMargin == bottomMargin) return
        params.bottomMargin = bottomMargin
        progressBar?.layoutParams = params
    }

    private fun updatePlayPauseButton() {
        if (isUnavailable()) {
            return
        }
        // During buffering with playWhenReady true the pause icon is shown, since only ended, idle
        // or not-ready-to-play count as inactive.
        val shouldShowPauseButton = isPlaybackActive()
        playPauseButton?.setImageDrawable(if (shouldShowPauseButton) pauseDrawable else playDrawable)
    }

    private fun isPlaybackActive(): Boolean {
        val player = this.player
        return player != null
                && player.playbackState != Player.STATE_ENDED
                && player.playbackState != Player.STATE_IDLE
                && player.playWhenReady
    }

    private fun updateBufferingIndicator() {
        // The local showBuffering declared below shadows the field, which is checked here first.
        if (!showBuffering || isUnavailable()) {
            return
        }
        val player = this.player
        // The indicator shows only while buffering with playWhenReady true; buffering while paused
        // hides it.
        val showBuffering = player != null
                && player.playbackState == Player.STATE_BUFFERING
                && player.playWhenReady
        bufferingView?.showIf(showBuffering)
    }

    private fun updateProgress() {
        if (!showProgress || isUnavailable()) {
            return
        }
        val player = this.player
        var position: Long = 0
        var bufferedPosition: Long = 0
        if (player != null) {
            // Content positions are used, so the bar follows the main content rather than any
            // inserted ad.
            position = player.contentPosition
            bufferedPosition = player.contentBufferedPosition
        }
        // showTime true guarantees formatBuilder and formatter were created in init, which makes
        // the !! here hold.
        if (showTime && !isScrubbing) {
            positionView?.text = Util.getStringForTime(formatBuilder!!, formatter!!, position)
        }
        progressBar?.updatePosition(position, bufferedPosition)

        // Notify listeners.
        for (listener in listeners) {
            listener.onProgressUpdated(position, bufferedPosition)
        }

        // Cancel any pending updates and schedule a new one if necessary.
        removeCallbacks(updateProgressAction)
        val playbackState = if (player == null) Player.STATE_IDLE else player.playbackState
        // While playing, the next update lands near the next full media second. For example, at
        // position 12300 with a preferred delay of 1000, the time to the next second is 700; at
        // speed 2.0 that gives 350, raised to 500; at speed 0.5 it gives 1400, lowered to 1000.
        if (player != null && player.isPlaying) {
            var delayMs: Long
            // Falls back to 1000 ms when there is no progress bar.
            val mediaTimeDelayMs = progressBar?.getPreferredUpdateDelay() ?: 1000L
            val mediaTimeUntilNextFullSecondMs = 1000 - position % 1000
            val mediaDelayMs = Math.min(mediaTimeDelayMs, mediaTimeUntilNextFullSecondMs)
            delayMs = if (player.playbackParameters.speed > 0) {
                (mediaDelayMs / player.playbackParameters.speed).toLong()
            } else {
                // A speed of zero or below cannot be divided by, so a fixed 1000 ms is used.
                1000
            }
            // Keep updating the position at least every 1s.
            delayMs = Util.constrainValue(delayMs, 500, 1000)
            // If neither branch posts, the loop stops until onEvents, a seek or updateAllViews
            // calls updateProgress again.
            postDelayed(updateProgressAction, delayMs)
        } else if (player != null
            && player.playWhenReady
            && playbackState != Player.STATE_ENDED
            && playbackState != Player.STATE_IDLE) {
            // Update once per second while playback is expected.
            postDelayed(updateProgressAction, 1000)
        }
    }

    /**
     * Command numbers are passed to isCommandAvailable as written; forward and rewind visibility
     * changes only with showPrevNext, while seeking on the bar always follows its own command.
     */
    private fun updateNavigationButtons() {
        if (isUnavailable()) {
            return
        }
        val player = this.player ?: return
        if (showPrevNext) {
            fastForwardButton?.showIf(player.isCommandAvailable(12))
            rewindButton?.showIf(player.isCommandAvailable(11))
        }
        progressBar?.setSeekEnabled(player.isCommandAvailable(5))
    }

    /**
     * Entering full screen installs an insets listener that moves the full-screen and volume
     * buttons clear of the system bars; leaving resets both end margins to 0 and removes the
     * listener.
     */
    private fun updateFullScreenButton() {
        fullScreenButton?.setImageDrawable(if (isFullScreen) fullScreenExitDrawable else fullScreenEnterDrawable)
        if(isFullScreen) {
            if(insetsListener == null) {
                //insets are only listened to in full screen mode, the listener is removed in the else part
                insetsListener = androidx.core.view.OnApplyWindowInsetsListener { v, new ->
                    val insets = new.getInsets(WindowInsetsCompat.Type.systemBars())
                    // With no system bar insets the margins are left as they are; for example, a
                    // right inset of 48 px sets both end margins to 48.
                    if (insets != Insets.NONE) {
                        val fullScreenParams = fullScreenButton?.layoutParams as ConstraintLayout.LayoutParams
                        if (fullScreenParams.marginEnd != insets.right) {
                            fullScreenParams.marginEnd = insets.right
                            fullScreenButton?.layoutParams = fullScreenParams
                        }
                        val volumeParams = volumeButton?.layoutParams as ConstraintLayout.LayoutParams
                        if (volumeParams.marginEnd != insets.right) {
                            volumeParams.marginEnd = insets.right
                            volumeButton?.layoutParams = volumeParams
                        }
                    }
                    // Passes the insets on to the default handling, so child views still receive
                    // them.
                    ViewCompat.onApplyWindowInsets(v, new)
                }
            }
            ViewCompat.setOnApplyWindowInsetsListener(this, insetsListener)
        } else {
            (fullScreenButton?.layoutParams as ConstraintLayout.LayoutParams).marginEnd = 0
            (volumeButton?.layoutParams as ConstraintLayout.LayoutParams).marginEnd = 0
            ViewCompat.setOnApplyWindowInsetsListener(this, null)
        }
    }

    private fun onFullScreenButtonClick(view: View) {
        // Flips the state first, so the icon update and listeners see the new value.
        isFullScreen = !isFullScreen
        if(DEBUG) Log.d(TAG, "onFullScreenButtonClicked: isFullScreen ->: $isFullScreen")
        updateFullScreenButton()
        listeners.forEach { it.onFullScreenChanged(isFullScreen) }
    }

    private fun seekToPosition(position: Long) {
        val player = this.player?:return
        // Seeks within the current media item only; the updateProgress call then shows the new
        // position at once and reschedules the loop.
        seekToWindow(player, player.currentMediaItemIndex, position)
        updateProgress()
    }

    /**
     * Seeks [player] to [position] in the media item at index [window].
     */
    private fun seekToWindow(player: Player, window: Int, position: Long) {
        player.seekTo(window, position)
    }

    /**
     * Toggles the volume between muted and full.
     */
    private fun toggleVolume(player: Player) {
        // Any non-zero level, such as 0.4, goes to 0, and 0 goes to 1, so an earlier partial level
        // is not restored.
        if(player.volume == 0f) player.volume = 1f
        else player.volume = 0f
    }

    /**
     * Set the volume drawable and seek bar progress from the current volume
     */
    private fun updateVolumeButton() {
        if (!showVolume || isUnavailable()) return
        // The controls are shown only when the user has not disabled them and the tracks include
        // audio.
        if (!isHiddenByUser && hasAudioTracks) {
            setVolumeControlsVisible(true)
            val mute = player?.volume == 0f
            volumeButton?.setImageDrawable(if (mute) volumeOffDrawable else volumeOnDrawable)
            // Volume 0.0 to 1.0 is scaled to the seek bar's 0 to 100; 0.375 becomes 37 because
            // toInt truncates, and a null player gives 0.
            volumeSeekBar?.setProgressAndNotify((player?.volume?:0f).times(100).toInt(), false)
        } else {
            setVolumeControlsVisible(false)
        }
    }

    /**
     * Set visibility of audio controls (button and seek bar)
     */
    private fun setVolumeControlsVisible(isVisible: Boolean) {
        // The button's visibility serves as the current state, so repeated calls do nothing;
        // listeners are bound on show and cleared on hide, so a hidden seek bar cannot change the
        // volume.
        if(!showVolume) return
        if (isVisible) {
            if (volumeButton?.visibility == View.VISIBLE) return
            volumeButton?.show()
            volumeSeekBar?.show()

            volumeSeekBar?.setOnSeekBarChangeListener(componentListener)
            volumeButton?.setOnClickListener(componentListener)
        } else {
            if (volumeButton?.visibility != View.VISIBLE) return
            volumeButton?.hide()
            volumeSeekBar?.hide()

            volumeSeekBar?.setOnSeekBarChangeListener(null)
            volumeButton?.setOnClickListener(null)
        }
    }

    //endregion

    //region Player Controls Listener

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Media keys are tried first; any other key falls through to normal dispatch, such as
        // focus movement.
        return dispatchMediaKeyEvent(event) || super.dispatchKeyEvent(event)
    }

    /**
     * Handles a media key event on the current player.
     *
     * @param event The key event to be dispatched.
     * @return True if the key is a media key and a player is set, otherwise false.
     */
    fun dispatchMediaKeyEvent(event: KeyEvent): Boolean {
        val keyCode = event.keyCode
        val player = this.player
        // Non-media keys and a missing player return false and go on to super.dispatchKeyEvent.
        if (!isMediaKeyCode(keyCode) || player == null) return false
        if (event.action == KeyEvent.ACTION_DOWN) {
            // Fast forward and rewind act on every key-down, including auto-repeats, so holding
            // the key keeps seeking; the other keys act only on the first key-down.
            if (keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD) {
                if (player.playbackState != Player.STATE_ENDED) player.seekForward()
            } else if (keyCode == KeyEvent.KEYCODE_MEDIA_REWIND) {
                player.seekBack()
            } else if (event.repeatCount == 0) {
                when (keyCode) {
                    KeyEvent.KEYCODE_MEDIA_PLAY -> startPlayback(player)
                    KeyEvent.KEYCODE_HEADSETHOOK, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE ->
                        togglePlayback(player)
                    KeyEvent.KEYCODE_MEDIA_PAUSE -> pausePlayback(player)
                    KeyEvent.KEYCODE_MEDIA_NEXT -> player.seekToNext()
                    KeyEvent.KEYCODE_MEDIA_PREVIOUS -> player.seekToPrevious()
                }
            }
        }
        // Key-up events of media keys also return true, so they are consumed here and never reach
        // super.
        return true
    }

    fun notifyVisibilityChanged() {
        // Compares against the last reported value, so callers can invoke this freely without
        // duplicate callbacks.
        if (lastVisibility == visibility) return
        lastVisibility = visibility
        listeners.forEach { l -> l.onVisibilityChanged(visibility) }
    }

    private fun updateDuration() {
        if (!showProgress) return
        // Unlike the other updaters this does not check isUnavailable; its closing updateProgress
        // call does.
        val player = this.player?:return
        val duration = player.duration
        if (showTime) {
            durationView?.text = Util.getStringForTime(formatBuilder!!, formatter!!, duration)
        }
        progressBar?.setDuration(duration)
        updateProgress()
    }

    fun updateAllViews() {
        // Each updater checks its own guards, and updateDuration ends by calling updateProgress,
        // so one call refreshes every view and restarts the progress loop.
        updatePlayPauseButton()
        updateNavigationButtons()
        updateDuration()
        updateVolumeButton()
        updateBufferingIndicator()
    }

    private fun pausePlayback(player: Player) {
        player.pause()
        listeners.forEach { l -> l.onPlaybackPaused() }
    }

    private fun startPlayback(player: Player) {
        val playbackState = player.playbackState
        when (playbackState) {
            Player.STATE_IDLE -> {
                // An idle player must be prepared before play() can produce output.
                player.prepare()
            }
            Player.STATE_ENDED -> {
                // Seeking with C.TIME_UNSET goes to the default position of the current item, so
                // play after the end restarts that item.
                seekToWindow(player, player.currentMediaItemIndex, C.TIME_UNSET)
            }
        }
        player.play()
        listeners.forEach { l -> l.onPlaybackResumed() }
    }

    private fun togglePlayback(player: Player) {
        val playbackState = player.playbackState
        // Starts when idle, ended or not set to play; otherwise pauses, so buffering with
        // playWhenReady true counts as playing and is paused.
        if (playbackState == Player.STATE_IDLE
            || playbackState == Player.STATE_ENDED
            || !player.playWhenReady
        ) {
            startPlayback(player)
        } else {
            pausePlayback(player)
        }
    }

    /**
     * The eight key codes accepted by dispatchMediaKeyEvent.
     */
    @SuppressLint("InlinedApi")
    private fun isMediaKeyCode(keyCode: Int) =
            keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD
            || keyCode == KeyEvent.KEYCODE_MEDIA_REWIND
            || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
            || keyCode == KeyEvent.KEYCODE_HEADSETHOOK
            || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY
            || keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE
            || keyCode == KeyEvent.KEYCODE_MEDIA_NEXT
            || keyCode == KeyEvent.KEYCODE_MEDIA_PREVIOUS

    private fun isUnavailable(): Boolean {
        // Any one of hidden, detached or no player makes the view-updating methods return early.
        return (visibility != View.VISIBLE || !isAttached || player == null)
    }

    //endregion

    //region Helper Stuff

    // Internal classes.
    private inner class ComponentListener : Player.Listener, OnClickListener,
        ExoProgressBar.OnScrubListener, SeekBar.OnSeekBarChangeListener, PopupWindow.OnDismissListener {

        // OnScrubListener implementation.
        override fun onScrubStop(timeBar: ExoProgressBar, position: Long, canceled: Boolean) {
            // isScrubbing is cleared before the seek so the updateProgress call inside
            // seekToPosition may write positionView again; a canceled drag does not seek.
            isScrubbing = false
            if (!canceled) {
                seekToPosition(position)
            }
            controlsHelper.resetHideCallbacks()
        }

        /**
         * Hide callbacks are removed while the user drags, so the controls stay up during a scrub.
         */
        override fun onScrubStart(timeBar: ExoProgressBar, position: Long) {
            isScrubbing = true
            if (showTime) {
                positionView?.text = Util.getStringForTime(formatBuilder!!, formatter!!, position)
            }
            controlsHelper.removeHideCallbacks()
        }

        override fun onScrubMove(timeBar: ExoProgressBar, position: Long) {
            if (!showTime) return
            if(formatBuilder!= null && formatter!=null) {
                positionView?.text = Util.getStringForTime(formatBuilder!!, formatter!!, position)
            }
        }

        /**
         * Event numbers are checked as written; one batch can match several groups and then runs
         * several updaters in this order.
         */
        override fun onEvents(player: Player, events: Player.Events) {
            if (events.containsAny(4, 5))
                updatePlayPauseButton()
            if (events.containsAny(22, 30)) {
                updateVolumeButton()
            }
            if (events.containsAny(4, 5, 7))
                updateProgress()
            if (events.containsAny(8, 9, 11, 0, 16, 17, 13))
                updateNavigationButtons()
            if (events.containsAny(11,0,0))
                updateDuration()
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            // Buffering visibility depends on both playWhenReady and the playback state, so both
            // callbacks refresh it.
            updateBufferingIndicator()
        }

        override fun onPlaybackStateChanged(state: Int) {
            updateBufferingIndicator()
        }

        override fun onTracksChanged(tracks: Tracks) {
            // An empty Tracks leaves hasAudioTracks at its previous value.
            if (!showVolume || tracks.isEmpty) return
            // volume controls are only shown if one of the tracks is an audio track
            hasAudioTracks = false
            for (group in tracks.groups) {
                for (i in 0 until group.length) {
                    val mimeType = group.getTrackFormat(i).sampleMimeType
                    // A sample MIME type such as audio/mp4a-latm counts, while a null type is
                    // skipped.
                    if (mimeType != null && mimeType.startsWith("audio")) {
                        hasAudioTracks = true
                        // The break exits only the inner loop; later groups are still scanned, but
                        // the flag can only stay true.
                        break
                    }
                }
            }
            updateVolumeButton()
        }

        override fun onClick(view: View) {
            // With no player the click does nothing, not even a reset of the hide timer.
            val player = this@PlaybackControlView.player ?: return
            // Touching the player view should reset the timer.
            controlsHelper.resetHideCallbacks()
            if (fastForwardButton == view) {
                // Fast forward is ignored once playback has ended, matching the media-key
                // handling.
                if (player.playbackState != Player.STATE_ENDED) {
                    player.seekForward()
                }
            } else if (rewindButton == view) {
                player.seekBack()
            } else if (playPauseButton == view) {
                this@PlaybackControlView.togglePlayback(player)
            } else if (volumeButton == view) {
                this@PlaybackControlView.toggleVolume(player)
            }
        }

        override fun onDismiss() {
            // Dismissing a popup window restarts the hide timer.
            controlsHelper.resetHideCallbacks()
        }

        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            player?.apply {
                // Runs for both user drags and programmatic changes, since fromUser is not
                // checked; progress 50 sets volume 0.5.
                volume = progress / 100f
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
        }
    }

    // Static classes.
    companion object {

        /**
         * Compile-time false, so the Log.d call in onFullScreenButtonClick never runs unless this
         * is changed.
         */
        private const val DEBUG = false
        private const val TAG= "DBG.ExoControlView"
    }

    //endregion
}
