/*
 * Job-queue job whose only work is setting the launcher icon badge to its counter value through
 * ShortcutBadger.
 */
package de.lorletec.core.jobs.device;

import me.leolin.shortcutbadger.ShortcutBadger;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.RetryConstraint;

/**
 * Every hook except onRun is empty, and t always returns null.
 */
public class LoggingRetryJob extends Job {
    private int counter;

    @Override
    public void onAdded() {
    }

    @Override
    protected void onCancel(final int attempt, final Throwable t) {
    }

    @Override
    public void onRun() {
        ShortcutBadger.applyCount(getApplicationContext(), counter);
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(final Throwable t, final int failureCount, final int cancelled) {
        return null;
    }

    /**
     * Being protected, it can be called only by subclasses or code in this package; the base Job
     * receives null instead of a Params object.
     */
    protected LoggingRetryJob() {
        super(null);
    }
}
