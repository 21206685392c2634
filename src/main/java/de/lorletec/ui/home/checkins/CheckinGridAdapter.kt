/*
 * Binds each checkin to a square cell of the grid. The first cell of every 13-cell row is left
 * blank as a label slot, and the other cells are colored by whether roomCount is positive. The
 * Boolean tag set here is what the decoration reads to choose offsets and bars.
 */
package de.lorletec.ui.home.checkins

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import adapters2.RecyclerAdapterController
import api.model.Checkin
import de.lorletec.R

/**
 * Adapter to show the checkins
 */
class CheckinGridAdapter(private val context: Context,
                         val colorFilled: ColorDrawable,
                         val colorEmpty: ColorDrawable
) : RecyclerAdapterController.BaseListAdapter<Checkin, RecyclerAdapterController.BindableViewHolder<Checkin>>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerAdapterController.BindableViewHolder<Checkin> {
        return GridViewHolder(viewGroup, R.layout.square_view)
    }

    companion object {
    }

    inner class GridViewHolder(group: ViewGroup, layoutId: Int) : RecyclerAdapterController.BindableViewHolder<Checkin>(group, layoutId) {

        private val cell: View = itemView.findViewById(R.id.background)

        init {
            // Registers the holder so that taps reach the listener set through
            // setOnItemClickListener.
            attachClickListener(this)
        }

        override fun bindData(item: Checkin, position: Int) {
            // check if this is the label cell
            if (position % 13 == 0) {
                cell.background = null
                cell.isClickable = false
            } else if (item.roomCount > 0) {
                cell.background = colorFilled
                // true marks a filled cell; false, below, marks an empty one that gets a gap above
                // it.
                cell.tag = true
                cell.isClickable = true
            } else {
                cell.background = colorEmpty
                cell.tag = false
                cell.isClickable = true
            }
        }
    }
}
