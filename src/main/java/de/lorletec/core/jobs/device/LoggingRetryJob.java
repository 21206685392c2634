package de.lorletec.core.jobs.device;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.RetryConstraint;
/**
 * Every hook except o is empty, and t always returns null.
 */
public class LoggingRetryJob extends Job {
    private int counter;

    @Override
    public void m() {
    }

    @Override
    protected void n(final int attempt, final Throwable t) {
    }

    @Override
    public void o() {
        tc.b_2.a(b(), counter);
    }

    @Override
    protected RetryConstraint t(final Throwable t, final int failureCount, final int cancelled) {
        return null;
    }

    protected LoggingRetryJob() {
        super(null);
    }
}
