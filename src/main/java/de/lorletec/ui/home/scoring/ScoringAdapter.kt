/*
 * Binds Profile items into scoring list rows. Each row shows an avatar, a numbered name, a POI
 * title and the fitpoint count. The row flagged as selected gets a highlight background and may
 * show its own rank instead of the list index. Images load through the injected loader, and theme
 * colors come from the ThemeView passed in.
 */
package de.lorletec.ui.home.scoring

import adapters2.RecyclerAdapterController
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.Keep
import app.contract.ThemeView
import de.lorletec.R
import de.lorletec.core.model.user.Profile
import app.image2.ImageLoader
import app.injection.AdapterBinder
import javax.inject.Inject

class ScoringAdapter(private val context: Activity, val configuration: ThemeView) : RecyclerAdapterController.BaseListAdapter<Profile, ScoringAdapter.ViewHolder>(R.layout.item_scoring) {

    @Inject
    lateinit var glideUtils: ImageLoader

    private var highlightDrawable = ColorDrawable(Color.parseColor("#5087CFFF"))

    init {
        // glideUtils is a lateinit injected field that the next line reads, and reading it before
        // it is set throws, so the bind call has to come first.
        AdapterBinder.bind(this, context)
        glideUtils.initRequestManager(context)
    }

    inner class ViewHolder @Keep constructor(itemView: View) : RecyclerAdapterController.BindableViewHolder<Profile>(itemView) {

        private val avatarView = itemView.findViewById<View>(R.id.imageView1) as ImageView
        private val nameView = itemView.findViewById<View>(R.id.textView1) as TextView
        private val poiView = itemView.findViewById<View>(R.id.textView2) as TextView
        private val pointsView = itemView.findViewById<View>(R.id.textView4) as TextView

        init {
            // The theme color is applied once per holder when it is created, not on each bind.
            if (configuration.isThemeEnabled()) {
                poiView.setTextColor(configuration.primaryColor)
            }
        }

        override fun bindData(item: Profile, position: Int) {
            // re-apply the current layout params of the name and points views
            val nameLayoutParams = nameView.layoutParams as RelativeLayout.LayoutParams
            val pointsLayoutParams = pointsView.layoutParams as RelativeLayout.LayoutParams

            nameView.layoutParams = nameLayoutParams
            pointsView.layoutParams = pointsLayoutParams

            glideUtils.load(item.getAvatar(glideUtils.thumbHeight), avatarView)
            pointsView.text = item.fitpoint_number.toString()
            // Adapter positions start at 0, so index 0 is shown as rank 1. A selected item at
            // index 2 whose position is 17 shows "17." instead of "3.".
            var position = (position + 1).toString()
            if (item.selected) {
                itemView.background = highlightDrawable
                if (item.position > 0) {
                    position = item.position.toString()  // if it is the selected one we have to set the position from the value object
                }
            } else {
                // Holders are reused, so a highlight left from an earlier selected row must be
                // cleared here.
                itemView.background = null
            }
            nameView.text = position + ". " + item.fullName
            poiView.text = item.poiTitle
        }
    }
}
