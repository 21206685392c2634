/*
 * Shows one row per lock, listing its keys with lock and unlock buttons or, when the lock has no
 * keys, a single button to assign one. Clicks are passed to the Callback. One adapter-wide pending
 * flag disables buttons while a command runs, so the owner must call resetPending or onKeyAssigned
 * when that work ends. onKeyAssigned copies freshly returned keys into the matching stored lock
 * before rebinding every row.
 */
package de.brivilix.ui

import adapters2.RecyclerAdapterController
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import de.lorletec.R
import app.util.hideView
import app.util.showView
import java.text.SimpleDateFormat
import model.KeyInfo
import model.LockInfo

class KeysListAdapter(val callback: Callback) :
    RecyclerAdapterController.BaseListAdapter<LockInfo, KeysListAdapter.LockViewHolder>(
        R.layout.layout_two) {

    /**
     * Formats both validity bounds of each key to minute precision, and one instance is shared by
     * all rows.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
    /**
     * Shared by every row: while it is true, each rebind draws the lock, unlock and assign buttons
     * disabled, so rows rebound during a pending action cannot start another.
     */
    private var actionPending: Boolean = false

    interface Callback {
        fun onUnlockClick(item: KeyInfo)
        fun onAssignKey(item: LockInfo)
        fun onLockClick(item: KeyInfo)
    }

    override fun createViewHolderByConstructor(view: View, viewType: Int): LockViewHolder {
        return LockViewHolder(view)
    }

    /**
     * Called after a lock command or a key assignment ends; rebinding all rows re-enables their
     * buttons.
     */
    fun resetPending() {
        actionPending = false
        notifyDataSetChanged()
    }

    /**
     * Uses only the first lock in the result and finds the stored lock with the same lockId. A
     * null list returns at once, and when no stored lock matches, nothing changes and the flag
     * stays set until resetPending.
     */
    fun onKeyAssigned(locks: List<LockInfo>?) {
        val lockInfo = locks?.let { it[0] } ?: return
        val index = mItems.indexOfFirst { it.lockId == lockInfo.lockId}
        if(index != -1) {
            if (DEBUG) Log.d("DBG.TTKeysListAdapter", "onKeyAssigned: $locks index: $index")
            mItems[index].keys = lockInfo.keys
            actionPending = false
            notifyDataSetChanged()
        }
    }

    inner class LockViewHolder(view: View) : RecyclerAdapterController.BindableViewHolder<LockInfo>(view) {
        private val lockName: TextView = view.findViewById(R.id.textView)
        private val keysContainer: LinearLayout = view.findViewById(R.id.keysContainer)
        private val assignButton: Button = view.findViewById(R.id.assignButton)

        init {
            // Sets the flag and then rebinds every row, so the other rows' assign and key buttons
            // come back disabled as well.
            assignButton.setOnClickListener {
                getItem2(this)?.also {
                    actionPending = true
                    assignButton.isEnabled = false
                    callback.onAssignKey(it)
                    notifyDataSetChanged()
                }
            }
        }

        /**
         * Holders are recycled, so the container is emptied before key rows for the new lock are
         * inflated; otherwise rows from the previous lock would stay on screen beneath the new
         * ones.
         */
        override fun bindValue(item: LockInfo) {
            // Header: Lock name
            lockName.text = "Lock: ${item.lockAlias} (Id: ${item.lockId})"

            // Clear previous key rows
            keysContainer.removeAllViews()

            // Add rows for each key
            item.keys.let {
                // A null key list and an empty one are treated alike: the assign button is shown,
                // and its enabled state follows the shared flag.
                if (it.isNullOrEmpty()) {
                    showView(assignButton)
                    assignButton.isEnabled = !actionPending
                } else {
                    hideView(assignButton)
                    it.forEach { key ->
                        val row = LayoutInflater.from(itemView.context)
                            .inflate(R.layout.layout_one, keysContainer, false)
                        val title = row.findViewById<TextView>(R.id.textView)
                        val sub = row.findViewById<TextView>(R.id.validityText)
                        title.text = "Key ID: ${key.keyId}${key.typeLabel()}${key.modeLabel()}"
                        sub.text =
                            "Valid from: ${dateFormat.format(key.validFrom())} to ${dateFormat.format(key.validTo())}"
                        val lockButton = row.findViewById<Button>(R.id.lockButton)
                        val unlockButton = row.findViewById<Button>(R.id.unlockButton)
                        lockButton.isEnabled = !actionPending
                        unlockButton.isEnabled = !actionPending
                        // A lock or unlock click disables only this row's two buttons at once;
                        // other rows pick up the flag at their next rebind, for instance after
                        // resetPending.
                        lockButton.setOnClickListener {
                            actionPending = true
                            lockButton.isEnabled = false
                            unlockButton.isEnabled = false
                            callback.onLockClick(key)
                        }
                        unlockButton.setOnClickListener {
                            actionPending = true
                            lockButton.isEnabled = false
                            unlockButton.isEnabled = false
                            callback.onUnlockClick(key)
                        }

                        keysContainer.addView(row)
                    }
                }
            }
        }
    }

    companion object {
        private const val DEBUG = false
    }
}
