/*
 * Recycler list of option rows whose layout and click behaviour depend on an integer mode. Mode 0
 * shows four fixed entries built from string resources. Mode 1 shows subtitle, description and
 * note texts. Any other mode shows labels with an optional subtitle. The listener must be a
 * Fragment, because it is cast for injection of settings, and it receives both row clicks and
 * action clicks.
 */
package app.profile.edit

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import adapters2.RecyclerAdapterController
import app.contract.AppConfig
import app.injection.AdapterBinder
import app.util.ViewUtils2
import de.lorletec.R

class OptionListAdapter(val listener: OptionItemListener) :
    RecyclerAdapterController.BaseListAdapter<OptionListAdapter.OptionItem, OptionListAdapter.OptionViewHolder>(R.layout.view_option_item) {

    /**
     * Filled by AdapterBinder.inject in init. Reading it earlier throws
     * UninitializedPropertyAccessException, and each view holder reads it when created.
     */
    lateinit var settings: AppConfig
    /**
     * 0 shows the default entries, 1 is the note/subtitle layout; any other value uses the label
     * layout with optional subtitles.
     */
    var mode = 0

    init {
        // Default items are built first; the cast on the next line throws ClassCastException if
        // the listener is not a Fragment.
        populateDefaultItems()
        AdapterBinder.inject(this, listener as Fragment)
    }

    override fun createViewHolderByConstructor(view: View?, viewType: Int): OptionViewHolder =
        OptionViewHolder(view!!)

    /**
     * Removes the first item whose title equals the argument. A null argument or no match leaves
     * the list unchanged. Items built from a string resource have a null title, so they never
     * match.
     */
    fun selectItemByTitle(title: String?) {
        if (title == null) {
            return
        }
        val currentItems = getItems2()
        val index = currentItems.indexOfFirst { it.title == title }
        if (index >= 0) {
            removeAt(index)
        }
    }

    /**
     * Returns true only when the mode was not 0 and has now been reset to 0 with the default
     * entries restored.
     */
    fun resetMode(): Boolean {
        if (mode != 0) {
            applyMode(0)
            return true
        }
        return false
    }

    /**
     * The mode is applied first, so for mode 0 the default entries are built and then replaced by
     * newItems.
     */
    fun applyModeWithItems(newMode: Int, newItems: List<OptionItem>?) {
        applyMode(newMode)
        setItems(newItems)
    }

    /**
     * Only mode 0 rebuilds the list and notifies; other modes change the field alone and take
     * effect on the next bind.
     */
    fun applyMode(newMode: Int) {
        mode = newMode
        if (newMode == 0) {
            populateDefaultItems()
            notifyDataSetChanged()
        }
    }

    /**
     * The four entries get kinds 1, 4, 5 and 6, in that order.
     */
    private fun populateDefaultItems() {
        val items = ArrayList<OptionItem>()
        this.items = items
        items.add(OptionItem(R.string.strPrograms).apply { kind = 1 })
        items.add(OptionItem(R.string.strAutomatic).apply { kind = 4 })
        items.add(OptionItem(R.string.title_personal_start_page).apply { kind = 5 })
        items.add(OptionItem(R.string.settings).apply { kind = 6 })
    }

    /**
     * Built either from a string resource or from plain description text. A labelRes of 0 tells
     * bindValue to show the description instead.
     */
    class OptionItem {
        var labelRes: Int = 0
            private set
        var title: String? = null
        var description: String? = null
            private set
        var subtitle: String? = null
        var note: String? = null
        var kind: Int = 0

        constructor(labelRes: Int) {
            this.labelRes = labelRes
        }

        constructor(description: String?) {
            this.description = description
        }

        companion object
    }

    interface OptionItemListener {
        fun onItemClick(item: OptionItem)
        fun onItemAction(position: Int, item: OptionItem)
    }

    /**
     * Inner class, so binding and click handling read the adapter's current mode, items, settings
     * and listener.
     */
    inner class OptionViewHolder(itemView: View) :
        RecyclerAdapterController.BindableViewHolder<OptionItem>(itemView) {

        private val titleView: TextView? = itemView.findViewById(R.id.title)
        private val detailView: TextView? = itemView.findViewById(R.id.detail)
        private val actionView: TextView? = itemView.findViewById(R.id.info)
        private val container: View? = itemView.findViewById(R.id.container)
        private val noteView: TextView? = itemView.findViewById(R.id.info_right)

        init {
            this@OptionListAdapter.attachClickListener(this@OptionViewHolder)
            val clickListener = View.OnClickListener { v ->
                onContainerClick(this@OptionViewHolder, this@OptionListAdapter, v)
            }
            container?.setOnClickListener(clickListener)
            // Requires settings to be injected already, which the adapter's init guarantees before
            // any holder exists.
            settings.session.applyColors(actionView)
            val actionClickListener = View.OnClickListener { v ->
                onActionClick(this@OptionViewHolder, this@OptionListAdapter, v)
            }
            actionView?.setOnClickListener(actionClickListener)
        }

        private fun onContainerClick(holder: OptionViewHolder, adapter: OptionListAdapter, view: View) {
            // A holder not currently bound reports a negative position, so such clicks are
            // dropped.
            val position = holder.bindingAdapterPosition
            if (position >= 0) {
                val items = adapter.getItems2()
                if (items != null && items.isNotEmpty()) {
                    val item = adapter.getItemAt(position) ?: return
                    adapter.listener.onItemClick(item)
                }
            }
        }

        private fun onActionClick(holder: OptionViewHolder, adapter: OptionListAdapter, view: View) {
            val position = holder.bindingAdapterPosition
            if (position >= 0) {
                val items = adapter.getItems2()
                if (items != null && items.isNotEmpty()) {
                    val item = adapter.getItemAt(position) ?: return
                    // Further taps on the action view are ignored until the row is bound again,
                    // which sets it clickable at the start of bindValue.
                    holder.actionView?.isClickable = false
                    adapter.listener.onItemAction(position, item)
                }
            }
        }

        override fun bindValue(item: OptionItem) {
            val isIndexMode = mode == 1
            val adapterFocused = mode == 0

            // Rows respond to taps only in modes 0 and 1.
            container?.isClickable = adapterFocused || isIndexMode

            if (adapterFocused) {
                actionView?.setText(R.string.title_add_program)
            } else {
                actionView?.setText(R.string.program_show_selected_hint)
            }

            actionView?.isClickable = true
            noteView?.let { ViewUtils2.setVisible(it, isIndexMode) }

            // In mode 1, a non-empty note becomes the title, and the detail shows subtitle and
            // description on two lines. Without a note, subtitle and description fill title and
            // detail.
            if (isIndexMode) {
                detailView?.let { ViewUtils2.show(it) }

                val itemNote = item.note
                if (itemNote != null && itemNote.isNotEmpty()) {
                    noteView?.let { ViewUtils2.show(it) }
                    titleView?.text = item.note
                    detailView?.text = "${item.subtitle}\n${item.description}"
                } else {
                    noteView?.let { ViewUtils2.hide(it) }
                    titleView?.text = item.subtitle
                    detailView?.text = item.description
                }
            } else {
                // Resource-based items show their label; description-based items show their
                // description text.
                if (item.labelRes != 0) {
                    titleView?.setText(item.labelRes)
                } else {
                    titleView?.setText(item.description)
                }

                // Only in modes other than 0 and 1 can a non-empty subtitle show the detail line.
                // It returns early, so the hide below is skipped.
                if (!adapterFocused) {
                    val itemSubtitle = item.subtitle
                    if (itemSubtitle != null && itemSubtitle.isNotEmpty()) {
                        detailView?.let { ViewUtils2.show(it) }
                        detailView?.setText(item.subtitle)
                        return
                    }
                }
                detailView?.let { ViewUtils2.hide(it) }
            }
        }
    }
}
