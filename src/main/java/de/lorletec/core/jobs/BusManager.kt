package de.lorletec.core.jobs

import android.app.Activity
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.contract.Callback
import org.greenrobot.eventbus.EventBus
import feedback.ResultHolder
import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.JobManager
import com.birbit.android.jobqueue.TagConstraint
import java.util.UUID

/**
 * Binds one subscriber and one activity to an EventBus and a JobManager. While detached, jobs and
 * events are ignored.
 */
class BusManager(val bus: EventBus, val jobManager: JobManager) {

    /**
     * Activity of the attached lifecycle owner, used when handling events
     */
    private var activity: Activity? = null

    /**
     * Only the first binding counts. Once activity is set, later calls keep the earlier subscriber
     * and owner.
     */
    private fun bindLifecycle(subscriber: Any, lifecycleOwner: LifecycleOwner) {
        if (this.activity != null) return

        this.subscriber = subscriber
        when (lifecycleOwner) {
            is Activity -> this.activity = lifecycleOwner as Activity
            is Fragment -> this.activity = lifecycleOwner.requireActivity()
            else -> {
                // Other owners are rejected because activity can only be taken from an Activity or
                // a Fragment.
                throw IllegalArgumentException("lifecycleOwner must be either Activity or Fragment")
            }
        }

        // Registration follows the owner: registered on create and start, unregistered on stop.
        // Destroy cancels tagged jobs and detaches.
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                if (isDebugEnabled) Log.d("DBG.BusManager", "onCreate: $owner")
                registerSubscriber()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                if (isDebugEnabled) Log.d("DBG.BusManager", "onDestroy: $owner")
                release()
            }

            override fun onStart(owner: LifecycleOwner) {
                if (isDebugEnabled) Log.d("DBG.BusManager", "onStart: $owner")
                registerSubscriber()
            }

            override fun onStop(owner: LifecycleOwner) {
                if (isDebugEnabled) Log.d("DBG.BusManager", "onStop: $owner")
                unregisterSubscriber()
            }
        })

    }

    /**
     * This is called from attach, onCreate and onStart, so the isRegistered check keeps repeated
     * calls from registering twice. It does nothing while detached.
     */
    private fun registerSubscriber() {
        if (!detached) {
            val s = subscriber
            if (s != null && !bus.isRegistered(s)) {
                bus.register(s)
            }
        }
    }

    private fun unregisterSubscriber() {
        val s = subscriber
        if (s != null && bus.isRegistered(s)) {
            bus.unregister(s)
        }
    }

    // if event is received within this tag, correct action will be taken
    private var currentTag: String? = null

    // if this is never attached into a subscriber, no job will be run and no event will be processed
    private var detached = true

    private var subscriber: Any? = null

    /**
     * Created lazily. Until this is read, tag stays null, so events are matched against a null tag
     * and cancelJobsByTag cancels nothing.
     */
    val tag: String
        get() {
            if (this.currentTag == null) {
                this.currentTag = UUID.randomUUID().toString()
            }
            return this.currentTag!!
        }

    /**
     * Executes te event bus queue and delivers errors. Success results remain untouched.
     * @return true if event is handled. Handled event does nothing so it's a standard practice to use it inside if-else clause.
     * If it evaluates to true, then you don't need to handle it as it's already handled inside [JobManager] queue.
     */
    fun <T> post(event: ResultHolder<T>): Boolean {
        return postWithCallback(event)
    }

    /**
     * Executes te event bus queue and delivers errors. Success results remain untouched.
     * @param callback when there's an error, it's handled asynchronously depending on given UI. Result can be provided using this
     * callback to do some other work right after error is delivered asynchronously. If there's no callback, this makes no difference.
     * @return true if event is handled. Handled event does nothing so it's a standard practice to use it inside if-else clause.
     * If it evaluates to true, then you don't need to handle it as it's already handled inside [JobManager] queue.
     */
    fun <T> postWithCallback(event: ResultHolder<T>, callback: Callback<Boolean>? = null): Boolean {
        // While detached, the event counts as handled, so callers skip it.
        if (detached) {
            return true
        }

        // The callback only runs when the event has a matching error. Otherwise true is returned
        // and the callback is never invoked.
        val show = event.hasErrorIn(activity, currentTag)
        return if (show) {
            val result = event.showErrorDialog(activity)
            if (callback != null)
                callback!!.onSuccess(result)
            result
        } else true
    }

    /**
     * Displays the error if it's available and returns true if error was shown or if there was no error.
     *
     * @return true if error was shown or if success object is in holder.
     */
    fun <T> isEventDelivered(event: ResultHolder<T>): Boolean {
        if (detached) {
            return true
        }

        return  event.showErrorIfMatch(activity, currentTag)
    }

    fun enqueueJob(job: Job?) {
        if (job != null) {
            // Jobs offered while detached are dropped, not kept for later.
            if (!detached) jobManager.addJobInBackground(job)
        }
    }

    /**
     * @param lifecycleOwner to get a Context to show an error dialog if there's an error.
     * * Result is only delivered if an Activity/Fragment is in bus's activity field.
     *
     * @param subscriber     the object that is using the event bus, must be linked with user life-cycle.
     */
    fun attach(lifecycleOwner: LifecycleOwner, subscriber: Any) {
        if (isDebugEnabled) Log.d("DBG.BusManager", "attach: $lifecycleOwner")
        // Binding comes before detached is cleared, and registerSubscriber checks detached. Keep
        // this order so the subscriber is registered right away.
        bindLifecycle(subscriber, lifecycleOwner)
        detached = false
        registerSubscriber()
    }

    fun cancelJobsByTag() {
        val tag = this.currentTag
        if (tag != null) {
            jobManager.cancelJobsInBackground(null, TagConstraint.ANY, tag)
        }
    }

    fun release() {
        if (isDebugEnabled) Log.d("DBG.BusManager", "release: ")
        // cancel any running jobs and delete them from the queue
        cancelJobsByTag()
        // mark as detached so that no further jobs or events are processed
        detached = true
        // This runs after detached is set, so a later onStart finds detached true and does not
        // register again.
        unregisterSubscriber()
    }

    fun <T> removeStickyEvent(eventType: Class<T>) {
        bus.removeStickyEvent(eventType)
    }

    fun postDirect(event: Any) {
        bus.post(event)
    }

    companion object {

        private val isDebugEnabled = false

    }
}
