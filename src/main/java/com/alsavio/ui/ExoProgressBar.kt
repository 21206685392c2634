/*
 * Draws a media time bar and turns touch drags into scrub events. The owner passes in the
 * duration, the playback position and the buffered position through setDuration and
 * updatePosition. onDraw maps these times to x positions with xFor, and onTouchEvent maps touches
 * back to times with timeFor. During a drag the bar shows scrubPosition instead of position.
 * stopScrubbing ends the drag, takes over the new position unless the drag was canceled, and tells
 * the listeners. A drag also ends as canceled when seeking is turned off or the duration becomes
 * unknown.
 */
package com.alsavio.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.google.android.exoplayer2.C
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The playback time bar of PlaybackControlView: played and buffered parts over a track, and, while
 * seeking is enabled, a scrubber that the user drags to a new position. In inline mode it is a
 * thin line without a scrubber.
 */
class ExoProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnScrubListener {
        fun onScrubStart(timeBar: ExoProgressBar, position: Long)

        fun onScrubMove(timeBar: ExoProgressBar, position: Long)

        fun onScrubStop(timeBar: ExoProgressBar, position: Long, canceled: Boolean)
    }

    /**
     * Copy-on-write, so a listener may add a listener during a callback without a
     * ConcurrentModificationException.
     */
    private val listeners = CopyOnWriteArrayList<OnScrubListener>()
    private val density = resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x33FFFFFF }
    private val bufferedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xCCFFFFFF.toInt() }
    private val playedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    /**
     * Until a positive duration is set, every time maps to the start of the bar and touches are
     * ignored.
     */
    private var duration = C.TIME_UNSET
    private var position = 0L
    private var bufferedPosition = 0L
    private var scrubPosition = 0L
    private var scrubbing = false
    private var seekEnabled = true
    private var inline = false

    fun addListener(listener: OnScrubListener) {
        listeners.add(listener)
    }

    fun enableInlineMode() {
        inline = true
        invalidate()
    }

    fun setSeekEnabled(enabled: Boolean) {
        seekEnabled = enabled
        if (!enabled && scrubbing) stopScrubbing(true)
        invalidate()
    }

    fun setDuration(duration: Long) {
        this.duration = duration
        if (scrubbing && (duration == C.TIME_UNSET || duration <= 0)) stopScrubbing(true)
        invalidate()
    }

    fun updatePosition(position: Long, bufferedPosition: Long) {
        this.position = position
        this.bufferedPosition = bufferedPosition
        invalidate()
    }

    /**
     * The time that one pixel of the bar stands for (the longest wait that still moves the bar),
     * Long.MAX_VALUE while the duration or the width is unknown.
     */
    fun getPreferredUpdateDelay(): Long {
        // Example: a bar 300 px wide at density 2 is 150 dp; with a duration of 60000 ms the delay
        // is 60000 / 150 = 400 ms.
        val widthDp = (barWidth() / density).toLong()
        return if (widthDp == 0L || duration == C.TIME_UNSET || duration <= 0) Long.MAX_VALUE else duration / widthDp
    }

    private fun barHeight(): Float = (if (inline) 2f else 4f) * density

    /**
     * With no scrubber, the radius is 0 and barWidth subtracts nothing, so the track reaches into
     * the space the knob would have used.
     */
    private fun scrubberRadius(): Float = if (inline || !seekEnabled) 0f else 6f * density

    private fun barWidth(): Float = width - paddingLeft - paddingRight - 2 * scrubberRadius()

    private fun xFor(time: Long): Float {
        val start = paddingLeft + scrubberRadius()
        if (duration == C.TIME_UNSET || duration <= 0) return start
        // The time is clamped to 0..duration, so a position past the end stops at the end of the
        // bar. Example: duration 10000 on a 200 px bar puts time 2500 at start + 50.
        return start + barWidth() * (time.coerceIn(0L, duration).toFloat() / duration)
    }

    private fun timeFor(x: Float): Long {
        if (duration == C.TIME_UNSET || duration <= 0 || barWidth() <= 0f) return 0L
        // The inverse of xFor, clamped so that a finger past either end reads 0 or the full
        // duration. Example: on the same bar, x = start + 100 gives 0.5 × 10000 = 5000 ms.
        val fraction = ((x - paddingLeft - scrubberRadius()) / barWidth()).coerceIn(0f, 1f)
        return (fraction * duration).toLong()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The wanted height is twice the larger of the knob radius and the bar height, plus the
        // vertical padding. Example: at density 2, not inline, the radius 12 beats the bar height
        // 8, giving 24 px plus padding.
        val wanted = (2 * maxOf(scrubberRadius(), barHeight())).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(wanted, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // In inline mode the bar sits on the bottom edge; otherwise it is centred vertically.
        val centerY = if (inline) height - barHeight() / 2 else height / 2f
        val top = centerY - barHeight() / 2
        val bottom = centerY + barHeight() / 2
        val start = paddingLeft + scrubberRadius()
        canvas.drawRect(start, top, start + barWidth(), bottom, trackPaint)
        // The track, then the buffered part, then the played part are painted in that order, so
        // the played part covers the buffered part.
        canvas.drawRect(start, top, xFor(bufferedPosition), bottom, bufferedPaint)
        val shown = if (scrubbing) scrubPosition else position
        val playedEnd = xFor(shown)
        canvas.drawRect(start, top, playedEnd, bottom, playedPaint)
        if (scrubberRadius() > 0f) {
            canvas.drawCircle(playedEnd, centerY, scrubberRadius(), playedPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled || !seekEnabled || inline || duration == C.TIME_UNSET || duration <= 0) {
            return false
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Stops a scrolling parent from taking over the gesture during the drag;
                // stopScrubbing releases this again.
                parent?.requestDisallowInterceptTouchEvent(true)
                scrubbing = true
                scrubPosition = timeFor(event.x)
                listeners.forEach { it.onScrubStart(this, scrubPosition) }
                invalidate()
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // A move, up or cancel without an earlier down on this view is not handled.
                if (!scrubbing) return false
                scrubPosition = timeFor(event.x)
                listeners.forEach { it.onScrubMove(this, scrubPosition) }
                invalidate()
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (!scrubbing) return false
                scrubPosition = timeFor(event.x)
                // ACTION_UP takes over the final position; ACTION_CANCEL reports canceled and
                // leaves position unchanged.
                stopScrubbing(event.actionMasked == MotionEvent.ACTION_CANCEL)
                return true
            }
        }
        return false
    }

    private fun stopScrubbing(canceled: Boolean) {
        scrubbing = false
        parent?.requestDisallowInterceptTouchEvent(false)
        // Sets the position here so the bar does not jump back before the next updatePosition
        // call.
        if (!canceled) position = scrubPosition
        listeners.forEach { it.onScrubStop(this, scrubPosition, canceled) }
        invalidate()
    }
}
