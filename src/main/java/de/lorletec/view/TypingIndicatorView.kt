/*
 * Draws a rounded black box holding three white dots whose radii pulse between a minimum and a
 * maximum. A one-second repeating animator, started when the view becomes visible and cancelled
 * when it is hidden or detached, sweeps phase from 1 to 0. Each draw offsets every dot's phase by
 * a third of a cycle, so the dots peak one after another. All sizes derive from the view's size in
 * onSizeChanged.
 */
package de.lorletec.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

class TypingIndicatorView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    /**
     * Supplies the two-argument constructor that layout inflation looks up, since default
     * arguments alone do not create that JVM signature.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private val dotPaint = Paint().apply { color = Color.WHITE }
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK }
    private val bounds = RectF(0f, 0f, 0f, 0f)

    private var minDotRadius = 0f
    private var maxDotRadius = 0f
    private var cornerRadius = 0f
    private var dotSpacing = 0f
    private var startX = 0f
    private var centerY = 0f
    private var phase = 0f
    private var animator: ValueAnimator? = null

    private fun startBounce() {
        animator?.cancel()
        animator = ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 1000L
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { updatePhase(it) }
            start()
        }
    }

    private fun updatePhase(animation: ValueAnimator) {
        phase = animation.animatedValue as Float
        postInvalidate()
    }

    private fun stopBounce() {
        animator?.also {
            it.cancel()
        }
        animator = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopBounce()
    }

    override fun onDraw(canvas: Canvas) {
        // minDotRadius stays 0 until onSizeChanged runs, so draws before layout are skipped.
        if (width == 0 || height == 0 || minDotRadius == 0f) return

        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, backgroundPaint)
        for (i in 0..2) {
            val r: Float = computeDotRadius(i, phase)
            val cx = startX + i * dotSpacing
            canvas.drawCircle(cx, centerY, r, dotPaint)
        }
    }

    /**
     * Triangle waveform per dot with phase offset.
     */
    private fun computeDotRadius(i: Int, t: Float): Float {
        // Example at phase 0.5: dot 0 has progress 0.5 and is at maximum radius, dot 1 at 0.833 is
        // shrinking, and dot 2 at 0.167 is growing.
        val progress = (t + i * 0.33333334f) % 1f
        return if (progress < 0.5f) {
            minDotRadius + (maxDotRadius - minDotRadius) * (progress * 2)
        } else {
            maxDotRadius - (maxDotRadius - minDotRadius) * ((progress - 0.5f) * 2)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Example w = 300: radii run from 12 to 18, the corner radius is 54, and the dots sit at x
        // = 100, 150 and 200, centred because the middle dot falls at w / 2.
        minDotRadius = width * 0.04f
        maxDotRadius = width * 0.06f

        cornerRadius = width * 0.18f

        bounds.set(0f, 0f, w.toFloat(), h.toFloat())

        dotSpacing = w / 6f
        startX = w / 3f
        centerY = h / 2f
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.VISIBLE) {
            startBounce()
        } else {
            stopBounce()
        }
    }
}
