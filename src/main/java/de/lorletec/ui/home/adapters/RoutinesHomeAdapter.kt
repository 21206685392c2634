/*
 * Shows routine day entries as tiles on the home screen, each with a title, description, icon and
 * an action button. setItems stores the list, and markDoneRoutines sets loaded on the first
 * unfinished day of each run of equal ids, then redraws every row. Each ViewHolder styles its
 * views once when it is created, and rebinds the done or not-done look on every bind. Clicks go to
 * itemClickListener, and markRoutineDone marks one day done, which moves the loaded flag on to the
 * next unfinished day.
 */
package de.lorletec.ui.home.adapters

import adapters2.RecyclerAdapterController
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import app.contract.ThemeView
import de.lorletec.R
import images.ImageHelper
import app.model2.Dimensions
import app.routine.RoutineDayEntry
import app.util.AndroidUtils
import app.util.ViewStyler
import app.util.ViewUtils
import app.util.ViewUtils2

/**
 * The routines' adapter for the Home screen
 */
class RoutinesHomeAdapter(private val fragment: Fragment, private val configuration: ThemeView)
    : RecyclerAdapterController.BaseListAdapter<RoutineDayEntry, RoutinesHomeAdapter.ViewHolder>(
    R.layout.item_routines_square_home) {

    private val imageHelper = ImageHelper(fragment, true)

    /**
     * Padding sizes and the corner radius are converted from dp once, so every ViewHolder reuses
     * the same pixel values.
     */
    private val spacingSmall: Int = AndroidUtils.dpToPixels(fragment.resources, 2)

    private val spacingMedium: Int = AndroidUtils.dpToPixels(fragment.resources, 4)

    private val cornerRadius = AndroidUtils.dpToPixels(fragment.resources, 8)

    /**
     * Label line for the status text; the day number is appended after the newline, so day 3 shows
     * as the label above 3.
     */
    private val dayPrefix: String = fragment.getString(R.string.day) + '\n'

    private val imageSize: Dimensions = AndroidUtils.getPixelSize(fragment.resources, 150, R.dimen.image_size_article_big)
    /**
     * Saturation 0 removes all colour; this one filter instance is shared by all rows and put on
     * the icon of done entries.
     */
    private val grayscaleFilter = ColorMatrix().run {
        setSaturation(0f)
        ColorMatrixColorFilter(this)
    }

    init {
        mItems = ArrayList()
    }

    /**
     * Finds its views and sets padding, corners, tint and click handlers only when created;
     * bindValue changes content and state.
     */
    inner class ViewHolder @Keep constructor(itemView: View) : RecyclerAdapterController.BindableViewHolder<RoutineDayEntry>(itemView) {
        private val titleContainer: View = itemView.findViewById(R.id.content_container)
        private val actionButton: MaterialButton = itemView.findViewById(R.id.button_action)
        private val imageView: ImageView = itemView.findViewById(R.id.image_view)
        private val statusText: TextView = itemView.findViewById(R.id.status_text)
        private val subtitleText: TextView = itemView.findViewById(R.id.title_desc_text)
        private val titleText: TextView = itemView.findViewById(R.id.title_text)
        private val iconView: AppCompatImageView = itemView.findViewById(R.id.title_icon_view)

        init {
            ViewStyler.setPaddingAndRadius(imageView, spacingSmall, spacingMedium, spacingSmall, spacingSmall, cornerRadius)
            ViewStyler.setPaddingAndRadius(statusText, spacingSmall, spacingMedium, spacingSmall, spacingSmall, cornerRadius)
            // Tints with the theme's primary colour only when the theme is enabled; otherwise the
            // layout's own colours stay.
            if (configuration.isThemeEnabled()) {
                ViewUtils.tintBackgrounds(configuration.primaryColor, imageView, statusText)
                ViewUtils.tintButton(configuration.primaryColor, actionButton)
            }
            // Row clicks look the entry up through getItem and report position -1, unlike the
            // action button, which passes the real position.
            itemView.setOnClickListener { v ->
                if (itemClickListener == null) {
                    return@setOnClickListener
                }
                val item = getItem(this) ?: return@setOnClickListener
                itemClickListener?.onItemClick(item, -1, v, this)
            }
            actionButton.setOnClickListener { v ->
                if (itemClickListener == null) {
                    return@setOnClickListener
                }
                val list = mItems ?: return@setOnClickListener
                if (list.isEmpty()) {
                    return@setOnClickListener
                }
                // bindingAdapterPosition can be negative or stale while the list changes, so it is
                // checked against the current bounds before indexing.
                val pos = bindingAdapterPosition
                if (pos < 0 || pos > mItems!!.size - 1) {
                    return@setOnClickListener
                }
                val item = mItems!![pos] ?: return@setOnClickListener
                itemClickListener?.onItemClick(item, pos, v, this)
            }
        }

        /**
         * Rows are recycled, so both branches set every alpha, filter, text and enabled state;
         * leaving one out would carry a done row's look onto another entry.
         */
        override fun bindValue(item: RoutineDayEntry) {
            ViewUtils2.show(actionButton)
            titleText.text = item.title
            subtitleText.text = item.shortDesc
            imageHelper.load(item.getImageUrl(imageSize), iconView)

            // The done and loaded flags are also stored as tags on the row view, for code that
            // only holds the view.
            itemView.setTag(R.id.action, item.is_done)
            itemView.setTag(R.id.info, item.loaded)
            if (item.is_done) {
                ViewUtils2.hide(statusText)
                ViewUtils2.show(imageView)
                iconView.colorFilter = grayscaleFilter
                imageView.alpha = 0.85f
                actionButton.alpha = 0.8f
                iconView.alpha = 0.6f
                titleText.alpha = 0.6f
                subtitleText.alpha = 0.6f
                actionButton.setText(R.string.routine_do_again)
                actionButton.isEnabled = false
            } else {
                ViewUtils2.hide(imageView)
                ViewUtils2.show(statusText)
                statusText.text = dayPrefix + item.day
                iconView.colorFilter = null
                imageView.alpha = 1.0f
                iconView.alpha = 1.0f
                titleText.alpha = 1.0f
                subtitleText.alpha = 1.0f
                actionButton.alpha = 1.0f
                actionButton.setText(R.string.routine_today)
                actionButton.isEnabled = true
            }
        }
    }

    // flags the first not yet done day of each routine
    private fun markDoneRoutines() {
        if (mItems.isNullOrEmpty()) {
            return
        }
        // Relies on entries of one routine sitting next to each other: a change of id resets done,
        // so only the first not-done entry of each run gets loaded. For ids A, A, A with is_done
        // true, false, false, loaded becomes false, true, false.
        var prevId: String? = null
        var done = false
        for (i in mItems) {
            if (prevId != i?.id) {
                prevId = i?.id
                done = false
            }
            if (i != null && !i.is_done && !done) {
                done = true
                i.loaded = true
            } else {
                i.loaded = false
            }
        }
        // Any row's loaded flag may have changed, so the whole list is redrawn.
        notifyDataSetChanged()
    }

    /**
     * Keeps the given list itself, not a copy, and writes loaded into its entries.
     */
    override fun setItems(items: List<RoutineDayEntry>) {
        this.mItems = items
        markDoneRoutines()
    }

    fun getConfiguration(): ThemeView {
        return configuration
    }

    fun markRoutineDone(id: String?, day: Int) {
        // Does nothing for a null or empty id or an empty adapter. Only the first entry matching
        // both id and day is set done; the pass then moves loaded on, so finishing day 1 of
        // routine A flags A's day 2.
        if (id.isNullOrEmpty() || isEmpty2()) {
            return
        }
        val match = mItems.indexOfFirst { entry -> entry?.id == id && entry.day == day }
        if (match >= 0) {
            val item = mItems.get(match)
            item?.is_done = true
            markDoneRoutines()
        }
    }
}
