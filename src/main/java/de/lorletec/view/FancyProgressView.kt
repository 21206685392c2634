/*
 * Draws a ring of 70 spokes, each made of an inner white tick and an outer tail whose color comes
 * from a looping white-to-gray gradient. A ValueAnimator, started when the view becomes visible,
 * counts an offset from 70 down to 0 every 2000 ms. onDraw shifts each spoke's color index by that
 * offset, so the gradient rotates around the ring. Spoke geometry is computed from the view's
 * width in onSizeChanged and reused on every draw, and the animator is cancelled when the view is
 * hidden or detached.
 */
package de.lorletec.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.vectordrawable.graphics.drawable.ArgbEvaluator
import kotlin.math.cos
import kotlin.math.sin

class FancyProgressView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    private var ringGap = 0f
    private var tailLength = 0f
    private var radius = 0f
    private var outerRadius = 0f
    private var centerX = 0f
    private var centerY = 0f

    private val linePaint = Paint()
    private val trackPaint = Paint()

    /**
     * One spoke every 2π/70 radians, about 5.14 degrees.
     */
    private val angleStep = Math.PI * 2 / 70

    private var offset = 0
    private var animator: ValueAnimator? = null

    private val delays = LongArray(70)
    private val colors = IntArray(70)

    init {
        linePaint.color = Color.WHITE
        // Stroke widths scale with screen density (1.5 and 4 density units) and fall back to fixed
        // pixel values when no context is given.
        linePaint.strokeWidth = (context?.resources?.displayMetrics?.let { it.density * 1.5 } ?: 5.0f).toFloat()
        linePaint.style = Paint.Style.STROKE
        linePaint.strokeCap = Paint.Cap.ROUND

        trackPaint.color = Color.DKGRAY
        trackPaint.strokeWidth = context?.resources?.displayMetrics?.let { it.density * 4 } ?: 10.0f
        trackPaint.style = Paint.Style.STROKE
        trackPaint.strokeCap = Paint.Cap.ROUND

        val delayStep = 2000L / 70
        for (i in 0 until 70) delays[i] = delayStep * i

        val argbEvaluator = ArgbEvaluator.getInstance()
        // Colors 0..34 blend white to dark gray and 35..69 blend back, so the colors next to index
        // 69 and index 0 are both near white and the loop has no seam; for example, i = 35 gives
        // fraction 0, which is pure dark gray.
        for (i in 0 until 35) {
            colors[i] = (argbEvaluator.evaluate(i / 35f, Color.WHITE, Color.DKGRAY) as Int)
        }
        for (i in 35 until 70) {
            colors[i] = (argbEvaluator.evaluate(i / 35f - 1, Color.DKGRAY, Color.WHITE) as Int)
        }
    }

    private fun startSweep() {
        animator?.cancel()
        // Cancelling first keeps a single running animator across repeated visibility changes, and
        // counting down moves the color pattern toward higher spoke indices.
        animator = ValueAnimator.ofInt(70, 0).apply {
            duration = 2000
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener { updateOffset(it) }
            start()
        }
    }

    private fun updateOffset(valueN: ValueAnimator) {
        val n = valueN.animatedValue as Int
        // Many frames share the same integer value, so a redraw is posted only when the step
        // changes, at most 70 times per cycle.
        if (n == offset) return
        offset = n
        postInvalidate()
    }

    private fun stopSweep() {
        animator?.also {
            it.cancel()
        }
        animator = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopSweep()
    }

    override fun onDraw(canvas: Canvas) {
        // The center stays 0 until onSizeChanged runs, so nothing is drawn before the first
        // layout.
        if (centerX == 0f || centerY == 0f) return

        val tempMaxRadius = outerRadius

        for (i in 0 until 70) {
            val angle: Double = i * angleStep
            val cos = cos(angle).toFloat()
            val sin = sin(angle).toFloat()

            val x1 = centerX + radius * cos
            val y1 = centerY + radius * sin

            val x2 = centerX + (radius + ringGap) * cos
            val y2 = centerY + (radius + ringGap) * sin

            val x3 = centerX + tempMaxRadius * cos
            val y3 = centerY + tempMaxRadius * sin

            val x4 = centerX + (tempMaxRadius + tailLength) * cos
            val y4 = centerY + (tempMaxRadius + tailLength) * sin

            // The offset ranges over 0..70, so offset + i can reach 139, and one subtraction
            // brings it back into 0..69; for example, offset 70 with i = 5 gives 75, which becomes
            // 5.
            var color = offset + i
            if (color >= 70) color -= 70
            trackPaint.color = colors[color]
            canvas.drawLine(x3, y3, x4, y4, trackPaint)
            canvas.drawLine(x1, y1, x2, y2, linePaint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        val width = w / 2f
        centerX = width
        centerY = h / 2f

        // All radii derive from half the width, while the height only sets the center. Example w =
        // 200: half-width is 100, the tail runs from 84 to 100, and the tick runs from 74.4 to
        // 80.8, leaving a 3.2 gap before the tail.
        outerRadius = width * 0.84000003f
        tailLength = width * 0.16f

        ringGap = width * 0.063999996f
        radius = outerRadius - ringGap - (width * 0.031999998f)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.VISIBLE) {
            startSweep()
        } else {
            stopSweep()
        }
    }
}
