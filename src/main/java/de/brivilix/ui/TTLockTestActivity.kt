/*
 * Requests Bluetooth and location permissions on creation. Once status 0 arrives, it prepares the
 * lock client's Bluetooth service and loads the lock list into a RecyclerView through
 * KeysListAdapter. Row clicks come back through KeysListAdapter.Callback: lock and unlock call
 * controlLock with this activity as the ControlLockCallback, and key assignment runs a LockKeyJob.
 * Each path shows the progress bar first, then hides it and clears the adapter's pending flag when
 * the result or failure arrives. onDestroy stops the Bluetooth service and releases the permission
 * helper.
 */
package de.brivilix.ui

import adapters2.RecyclerAdapterController
import android.os.Bundle
import android.util.Log
import android.widget.ProgressBar
import de.lorletec.R
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.extensions.showLongToast
import app.extensions.showShortToast
import app.profile.LockKeyJob
import app.util.hideView
import app.util.showView
import bluetooth.permission.BluetoothPermissionChecker
import com.ttlock.bl.sdk.api.TTLockClient
import com.ttlock.bl.sdk.callback.ControlLockCallback
import com.ttlock.bl.sdk.entity.ControlLockResult
import com.ttlock.bl.sdk.entity.LockError
import model.KeyInfo
import model.LockInfo

class TTLockTestActivity : AppCompatActivity(), KeysListAdapter.Callback, ControlLockCallback {

    private var permissionHelper: BluetoothPermissionChecker? = null
    private var statusText: TextView? = null
    private var recyclerView: RecyclerView? = null
    private var progressBar: ProgressBar? = null

    private var adapter: KeysListAdapter? = null
    private var listBinder: RecyclerAdapterController<LockInfo, KeysListAdapter.LockViewHolder>? = null

    /**
     * Set from the lock-list result and passed on when a key is assigned; it stays null until that
     * result arrives, and assignment then receives an empty string.
     */
    private var groupName : String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_three)
        statusText = findViewById(R.id.textView)
        recyclerView = findViewById(R.id.recyclerView)
        progressBar = findViewById(R.id.progressBar)

        adapter = KeysListAdapter(this)
        listBinder = RecyclerAdapterController(recyclerView!!, adapter!!)

        // The permission request comes last because its callback uses listBinder, statusText and
        // progressBar, which must already be assigned.
        setupPermissionHelper()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopBluetoothService()
        permissionHelper?.release()
    }

    private fun setupPermissionHelper() {
        permissionHelper = BluetoothPermissionChecker(this)
        permissionHelper?.requestBluetoothAndLocation {
            onPermissionStatus(it)
        }
    }

    private fun onPermissionStatus(status: Int?) {
        // Status values without a branch, including null, leave the screen unchanged; each refusal
        // branch releases the helper and shows a toast naming what must be granted or enabled.
        when(status) {
            // all permissions granted
            0 -> {
                // The Bluetooth service is prepared before the job is built and is stopped again
                // in onDestroy.
                TTLockClient.getDefault().prepareBTService(applicationContext)
                LockKeyJob(this)
                    .onFinished {
                        progressBar?.let { hideView(it) }
                    }.onResult {
                        statusText?.text = "Locks list:"
                        groupName = it.groupName
                        // A result with no locks shows an empty list instead of failing.
                        listBinder?.setData(it.locks ?: emptyList())
                    }
            }
            3, 2 -> {
                permissionHelper?.release()
                showLongToast(this, "Bluetooth Permissions must be granted")
            }
            7, 6 -> {
                permissionHelper?.release()
                showLongToast(this, "Location Permissions must be granted")
            }
            11, 10 -> {
                permissionHelper?.release()
                showLongToast(this, "Location service must be enabled")
            }
        }
    }

    private fun stopBluetoothService() {
        TTLockClient.getDefault().stopBTService()
    }

    companion object {
        private const val DEBUG = false
    }

    override fun onUnlockClick(item: KeyInfo) {
        if (DEBUG) Log.d("DBG.TTLockTestActivity", "onUnLockClick: $item")
        // The progress bar stays visible until onControlLockSuccess or onFail runs; the adapter
        // has already disabled this row's buttons.
        showView(progressBar)
        TTLockClient.getDefault().controlLock(
            3, item.lockData, item.lockMac, this)
    }

    /**
     * Both outcomes of controlLock end the same way: the progress bar is hidden and resetPending
     * re-enables every row's buttons.
     */
    override fun onControlLockSuccess(result: ControlLockResult?) {
        showShortToast(this, R.string.something_went_wrong)
        hideView(progressBar)
        adapter?.resetPending()
    }

    override fun onFail(error: LockError?) {
        showShortToast(this, "Error: " + error?.description)
        hideView(progressBar)
        adapter?.resetPending()
    }

    /**
     * On success, the adapter receives the returned locks and updates the matching row; onFinished
     * then clears the pending flag whether or not a lock came back.
     */
    override fun onAssignKey(item: LockInfo) {
        showView(progressBar)
        LockKeyJob(this)
            .configure(item, groupName ?: "") { lockInfo ->
                adapter?.onKeyAssigned(lockInfo.locks)
                showShortToast(this, "Key assigned")
            }
            .onFinished {
                progressBar?.let { hideView(it) }
                // A failed assignment brings no lock, so the buttons re-enable here.
                adapter?.resetPending()
            }
            .execute()
    }

    override fun onLockClick(item: KeyInfo) {
        if (DEBUG) Log.d("DBG.TTLockTestActivity", "onLockClick: $item")
        showView(progressBar)
        TTLockClient.getDefault().controlLock(
            6, item.lockData, item.lockMac, this)
    }
}
