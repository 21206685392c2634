/*
 * Schedules one-time WorkManager jobs that need a network connection, and reads back their state.
 * enqueueWork builds every request, and the two shorter helpers call it with REPLACE. The returned
 * id, passed on as a string, lets observeWorkById report the finished work's output once.
 */
package de.lorletec.api.utils

import android.content.Context
import android.os.Build
import androidx.lifecycle.LifecycleOwner
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import app.contract.Callback
import app.extensions.toContext
import java.util.UUID

object WorkScheduler {

    @JvmStatic
    fun enqueueWork(
        context: Context?,
        workerClass: Class<out ListenableWorker>,
        inputData: Data?,
        tag: String?,
        existingWorkPolicy: ExistingWorkPolicy?
    ): UUID {
        // Each request waits for a connected network.
        val builder = OneTimeWorkRequest.Builder(workerClass).setConstraints(networkConstraints())
        if (Build.VERSION.SDK_INT >= 31) {
            // From API 31 the work asks to run expedited, and runs as normal work when the
            // expedited quota is used up.
            builder.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
        }
        if (inputData != null) builder.setInputData(inputData)
        if (tag != null) builder.addTag(tag)
        val instance = WorkManager.getInstance(context!!)
        val build = builder.build()
        // The unique name is the worker's simple class name, so there is one chain per worker
        // class. REPLACE drops a job of that class that is still pending or running.
        instance.enqueueUniqueWork(workerClass.simpleName, existingWorkPolicy!!, build)
        return build.id
    }

    @JvmStatic
    fun enqueue(context: Context?, workerClass: Class<out ListenableWorker>) {
        enqueueWork(context, workerClass, null, null, ExistingWorkPolicy.REPLACE)
    }

    @JvmStatic
    fun enqueueWithInput(
        context: Context?,
        workerClass: Class<out ListenableWorker>,
        inputData: Data?
    ) {
        enqueueWork(context, workerClass, inputData, null, ExistingWorkPolicy.REPLACE)
    }

    /**
     * returns the progress data of the first unfinished work with the specified tag.
     * Assumes that there is only one worker per tag.
     */
    @JvmStatic
    fun getOutputByTag(context: Context, tag: String): Data? {
        val workInfos = WorkManager.getInstance(context).getWorkInfosByTag(tag)
        try {
            // get() blocks the calling thread until WorkManager answers. Any failure is printed,
            // and the method returns null.
            val list = workInfos.get()
            if (!list.isNullOrEmpty()) {
                for (info in list) {
                    if (!info.state.isFinished) {
                        // Returns the progress data, not the output data, of the first work that
                        // has not yet succeeded, failed or been cancelled.
                        return info.progress
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }


    @JvmStatic
    fun networkConstraints(): Constraints {
        return Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
    }

    fun observeWorkById(activity: LifecycleOwner, workerId: String?, cb: Callback<Data>?) {
        if (workerId.isNullOrEmpty()) return
        // A workerId that is not a valid UUID makes fromString throw.
        val id = UUID.fromString(workerId)
        val workInfoLiveData = WorkManager.getInstance(activity.toContext()).getWorkInfoByIdLiveData(id)

        workInfoLiveData.observe(activity) { workInfo ->
            if (workInfo?.state?.isFinished == true) {
                // Removing the observers on a finished state makes the callback fire once. This
                // also happens for failed or cancelled work, whose outputData is passed to
                // onSuccess.
                workInfoLiveData.removeObservers(activity)
                cb?.onSuccess(workInfo.outputData)
            }
        }
    }
}
