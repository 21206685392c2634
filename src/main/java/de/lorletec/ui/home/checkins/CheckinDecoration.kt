/*
 * Decorates a 13-column grid of checkin cells. getItemOffsets gives every cell small side insets
 * and gives empty cells a gap above them. onDraw fills bars in the divider color, but in the first
 * cell of each row after the first it draws a right-aligned row number instead. Cells are told
 * apart by their Boolean view tag. setMonthCount must run before the data arrives so that row
 * numbers use the right total.
 */
package de.lorletec.ui.home.checkins

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import extensions.DimensionUtils

/**
 * Draws a bar above each grid cell and the row number in the first cell of each row.
 */
class CheckinDecoration(context: Context, private val verticalOffset: Int, color: Int) : RecyclerView.ItemDecoration() {

    private val separatorDrawable: Drawable = ColorDrawable(color)
    private val sideInset: Int = DimensionUtils.dpToPx(context, 1.5f)

    private val bounds = Rect()
    private val textPaint: Paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Distance the row number is pulled in from the cell's right edge and down from its top; for a
     * 28 px text size it is 11.2 px.
     */
    private val textOffset: Float

    init {
        textPaint.color = Color.BLACK
        textPaint.textSize = DimensionUtils.spToPx(context, 14).toFloat()
        textOffset = textPaint.textSize / 2.5f
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views without an adapter position, such as ones being removed, keep zero offsets.
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        if (view.tag == false) {
            // only empty cells get a gap above them
            outRect.top = verticalOffset
        }
        outRect.left = sideInset
        outRect.right = sideInset
    }

    private var monthCount: Int = 0
    private var totalItems: Int = 0

    /**
     * Draws the bar above each cell, or the row number in the first cell of a row.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)

            parent.getDecoratedBoundsWithMargins(child, bounds)
            val columnEnd = bounds.right
            // Every 13th position from 13 onward starts a row and holds its label; position 0
            // falls through and gets a bar.
            if (position <= 0 || position % 13 != 0) {
                // not a row label cell - draw the bar
                val top = (if (child.tag == true) child.top + verticalOffset else child.top - verticalOffset)
                separatorDrawable.setBounds(bounds.left, top, columnEnd, child.top)
                separatorDrawable.draw(canvas)
            } else {
                // Rows are numbered downward: with a month count of 5, totalItems is 65, so
                // position 13 shows 4 and position 52 shows 1.
                val text = ((totalItems - position) / 13).toString()
                val textStart = columnEnd - textPaint.measureText(text)
                canvas.drawText(text, textStart - textOffset, bounds.top + textOffset, textPaint)
            }
        }
    }

    fun setMonthCount(monthCount: Int) {
        this.monthCount = monthCount
        this.totalItems = monthCount * 13
    }
}
