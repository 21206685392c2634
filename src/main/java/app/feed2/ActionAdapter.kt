/*
 * Shows a row of action buttons in a RecyclerView, each bound from an ActionItem, with a separate
 * layout for the days item that shows two labelled counts instead of badges. The adapter keeps the
 * full default list and a working list mItems copied from it. Both lists hold the same ActionItem
 * objects, so enabled, title and count changes made through selectItem also stay in the default
 * list. selectItem first tries to update an entry already shown and, only when that item is absent
 * and being enabled, rebuilds mItems from the default list. Button text size is measured once per
 * adapter by the first view holder and reused by every later one.
 */
package app.feed2

import adapters2.RecyclerAdapterController
import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.autosize.AutoSizeText
import app.contract.ThemeView
import app.util.AndroidUtils
import app.util.ViewUtils2
import com.google.android.material.button.MaterialButton
import de.lorletec.R

/**
 * Adapter for action buttons
 *
 */
class ActionAdapter(val activity: Context, val configuration: ThemeView, private val mDefaultList: ArrayList<ActionItem>) : RecyclerAdapterController.BaseListAdapter<ActionItem, ActionAdapter.ActionViewHolder>(R.layout.row_feed_action) {

    private val density : Float = activity.resources.displayMetrics.density
    /**
     * Zero means not yet measured; the first ActionViewHolder sets it and later holders reuse the
     * stored value.
     */
    private var textSize = 0f
    private val spacing : Int = AndroidUtils.dpToPixels(activity, 4)

    /**
     * Tint for the days labels and for badges of inactive items: the theme's secondary tint when
     * theming is on, otherwise the gray color resource.
     */
    private val inactiveTint = if (configuration.isThemeEnabled()) {
        configuration.secondaryTintList
    } else {
        ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.gray))
    }

    private val activeTint = ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.actionColor))

    init {
        // Shallow copy: removals from mItems leave mDefaultList intact, but the ActionItem objects
        // are shared, so flag and count changes show up in both lists.
        mItems = ArrayList(mDefaultList)
    }

    override fun getLayoutId(viewType: Int): Int {
        return when (viewType) {
            1 -> R.layout.row_feed_action_days
            else -> super.getLayoutId(viewType)
        }
    }

    /**
     * Type 1 marks the days item, which getLayoutId maps to its own layout; a null item at the
     * position falls back to type 0.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItemAt(position)
        return if (item != null && item.itemId == R.string.days) {
            1
        } else {
            0
        }
    }

    override fun createViewHolderByConstructor(itemView: View, viewType: Int): ActionViewHolder {
        return ActionViewHolder(itemView)
    }

    /**
     * Pass null for enabled and a negative count to leave those values unchanged; title null also
     * keeps the current title.
     */
    fun selectItem(itemId: Int, enabled: Boolean?, primaryCount: Int, secondaryCount: Int, title: String?, notify: Boolean) {
        // When the item is not in mItems and is being enabled, the visible list is rebuilt in
        // default-list order, keeping items whose enabled flag is true and switching the target
        // on. A missing item with enabled false or null is ignored.
        if (!updateItem(itemId, enabled, title, primaryCount, secondaryCount, notify) && enabled == true) {
            val selected = ArrayList<ActionItem>()
            for (item in mDefaultList) {
                val sel = if (item.itemId == itemId) {
                    item.enabled = true
                    true
                } else {
                    item.enabled
                }
                if (sel) {
                    selected.add(item)
                }
            }
            mItems = selected as MutableList<ActionItem>
            // This second pass now finds the item and applies title and counts; notify is false
            // because the whole set is refreshed just below.
            updateItem(itemId, enabled, title, primaryCount, secondaryCount, false)

            if (notify) {
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Returns true once the item is found, whether it was updated or removed, and false only when
     * no shown item has itemId, which is what lets selectItem fall back to a rebuild. Only the
     * first match is handled.
     */
    private fun updateItem(itemId: Int, enabled: Boolean?, title: String?, primaryCount: Int, secondaryCount: Int, notify: Boolean) : Boolean {
        val count = mItems.size

        for (i in 0 until count) {
            val item = mItems[i]
            if (item.itemId == itemId) {
                var changed = false
                if (enabled != null && item.enabled != enabled) {
                    item.enabled = enabled
                    changed = true
                }
                // update other props only if item is enabled
                if (!item.enabled) {
                    // remove it
                    mItems.removeAt(i)
                    if (notify) {
                        notifyItemRemoved(i)
                    }
                    // Returning right after the removal means the loop never continues over the
                    // shifted indices; the removed item's title and counts stay as they were.
                    return true
                }

                if (title != null && item.title != title) {
                    item.title = title
                    changed = true
                }
                // -1: don't update
                if (primaryCount >= 0 && item.primaryCount != primaryCount) {
                    item.primaryCount = primaryCount
                    changed = true
                }
                if (secondaryCount >= 0 && item.secondaryCount != secondaryCount) {
                    item.secondaryCount = secondaryCount
                    changed = true
                }

                // One notifyItemChanged covers every changed field; an item with nothing changed
                // triggers no rebind.
                if (notify && changed) {
                    notifyItemChanged(i)
                }

                return true
            }
        }
        return false
    }

    inner class ActionViewHolder(itemView: View) : RecyclerAdapterController.BindableViewHolder<ActionItem>(itemView) {

        private val button = itemView.findViewById<MaterialButton>(R.id.action)
        private val secondaryLabel = itemView.findViewById<TextView>(R.id.subtitle)
        private val primaryLabel = itemView.findViewById<TextView>(R.id.primary_label)
        private val primaryBadge = itemView.findViewById<AppCompatTextView>(R.id.primary)
        private val secondaryBadge = itemView.findViewById<TextView>(R.id.secondary)
        private val divider = itemView.findViewById<View>(R.id.divider)

        init {

            if (textSize == 0f) {
                // 92 dp in pixels minus the 4 dp spacing and the button's horizontal compound
                // padding; at density 2 with 16 px padding on each side that is 184 - 8 - 32 = 144
                // px, used as both width bounds.
                val width = density * 92 - spacing - button.compoundPaddingLeft - button.compoundPaddingRight
                // The size is fitted against the titles in items2, or against an empty list when
                // it is null, and then applied to every button.
                textSize = AutoSizeText().computeAutoSize(button, items2?.map { it.title } ?: emptyList(), activity,  width,  width)
            }
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

            // Without theming, the labels keep the tint set in the layout.
            if (configuration.isThemeEnabled()) {
                // custom tinting
                if (primaryLabel != null) {
                    primaryLabel.backgroundTintList = inactiveTint
                }
                if (secondaryLabel != null) {
                    secondaryLabel.backgroundTintList = inactiveTint
                }
            }
        }

        override fun bindData(item: ActionItem, position: Int) {
            button.text = item.title
            button.setIconResource(item.iconResource)
            button.setOnClickListener(item.clickListener)

            if (item.itemId == R.string.days) {
                // special rendering of days
                if (primaryLabel != null) {
                    ViewUtils2.show(primaryLabel)
                }
                // Negative counts display as 0, e.g. primaryCount -1 gives the days string
                // followed by ": 0".
                primaryLabel?.text = itemView.resources.getString(R.string.days) + ": " + if (item.primaryCount < 0) {
                    0
                } else {
                    item.primaryCount
                }

                if (secondaryLabel != null) {
                    ViewUtils2.show(secondaryLabel)
                }
                secondaryLabel?.text = itemView.resources.getString(R.string.stats) + ": " + if (item.secondaryCount < 0) {
                    0
                } else {
                    item.secondaryCount
                }

                if (divider != null) {
                    ViewUtils2.show(divider)
                }

                // special auto size
                if (secondaryLabel != null) {
                    AutoSizeText.fitTextNoListener(secondaryLabel, primaryLabel)
                }
            } else {
                if (primaryBadge != null) {
                    // Badges are hidden when the count is zero or negative; their text and tint
                    // are then left as they were.
                    ViewUtils2.setVisible(primaryBadge, item.primaryCount > 0)
                }
                if (item.primaryCount > 0) {
                    primaryBadge?.backgroundTintList = if (item.active) {
                        activeTint
                    } else {
                        inactiveTint
                    }

                    // An alert item shows "!" in place of the number, but only while primaryCount
                    // is above 0.
                    if (item.alert) {
                        primaryBadge?.text = "!"
                    } else {
                        primaryBadge?.text = item.primaryCount.toString()
                    }
                }

                if (secondaryBadge != null) {
                    ViewUtils2.setVisible(secondaryBadge, item.secondaryCount > 0)
                }
                if (item.secondaryCount > 0) {
                    // The secondary badge uses the inactive tint no matter whether the item is
                    // active.
                    secondaryBadge?.backgroundTintList = inactiveTint
                    secondaryBadge?.text = item.secondaryCount.toString()
                }
            }
        }
    }

    companion object

}
