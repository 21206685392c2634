package de.lorletec.ui.base;

import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.JobManager;

import app.util.EmptyUtils;

import androidx.viewbinding.ViewBinding;

/**
 * Activity that dispatches jobs for requests and can hold a queue of pending jobs.
 */
public abstract class QueuedEventActivity<B extends ViewBinding> extends BaseProgressActivity<B> {

    public JobManager eventDispatcher;

    protected ConcurrentLinkedQueue<Job> pendingEvents;

    /**
     * Used for session id when creating jobs
     */
    protected String sessionId;

    public QueuedEventActivity() {
        // One id per instance; a recreated activity gets a new one.
        sessionId = UUID.randomUUID().toString();
    }

    /**
     * Dispatches an event on the activities job manager
     *
     * @param event the job to process
     */
    protected void dispatch(Job event) {
        dispatch2(event, true);
    }

    /**
     * Dispatches an event on the activities job manager
     *
     * @param event the job to process
     * @param enqueue whether the job is counted as a pending request
     */
    protected void dispatch2(Job event, boolean enqueue) {
        // The count is raised before the job is handed over, so a response handled in between
        // still finds it counted.
        if (enqueue) {
            incrementPending();
        }
        eventDispatcher.addJobInBackground(event);
    }

    /**
     * Dispatches pending jobs.
     *
     * @return true if an event was dispatched, false otherwise
     */
    protected boolean dispatchNextPending() {
        // Sends at most one job per call; callers repeat it to drain the queue.
        if (EmptyUtils.isEmptyCollection(pendingEvents)) {
            return false;
        }

        Job event = pendingEvents.poll();
        // poll returns null if the queue emptied after the check above.
        if (event != null) {
            eventDispatcher.addJobInBackground(event);
            return true;
        }

        return false;
    }

    public JobManager getEventDispatcher() {
        return eventDispatcher;
    }

    /**
     * Dispatches the next pending job.
     * Sets the pending count to the size of pending jobs.
     *
     * @return true if a job has been dispatched, false otherwise
     */
    protected boolean dispatchAllPending() {
        if (EmptyUtils.isEmptyCollection(pendingEvents)) {
            return false;
        }

        onPendingChanged();
        // Counts every queued job, including the one dispatched next. For example, 3 queued gives
        // a count of 3, with 1 sent and 2 still queued.
        pendingCount = pendingEvents.size();

        return dispatchNextPending();
    }
}
