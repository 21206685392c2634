/*
 * Draws a rounded, softly blurred outline around each visible RecyclerView child whose selected
 * tag is true, in a color that contrasts with the one passed in.
 */
package app.feed2

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.AndroidUtils
import app.util.ColorUtils
import de.lorletec.R

class SelectionDecoration(context: Context, color: Int) : RecyclerView.ItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Corner radius of 8 dp, used for both the x and y radii.
     */
    private val radius = AndroidUtils.dpToPixelsFloat(context, 8)

    init {
        val strokeWidth = AndroidUtils.dpToPixelsFloat(context, 2)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        // The SOLID blur keeps the stroke opaque and adds a soft outer halo, with a blur radius
        // equal to the stroke width.
        paint.maskFilter = BlurMaskFilter(strokeWidth, BlurMaskFilter.Blur.SOLID)
        paint.color = ColorUtils.contrastingTextColor(color)
    }

    /**
     * Draws a rounded border around each child tagged as selected
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val count = parent.childCount
        for (i in 0 until count) {
            val child = parent.getChildAt(i)
            // A missing or non-Boolean tag counts as not selected. The outline follows the child's
            // bounds and, since onDraw runs before the children are drawn, it sits beneath them.
            if (child.getTag(R.id.selected) as? Boolean == true) {
                canvas.drawRoundRect(child.left.toFloat(), child.top.toFloat(), child.right.toFloat(), child.bottom.toFloat(), radius, radius, paint)
            }
        }
    }

    companion object
}
