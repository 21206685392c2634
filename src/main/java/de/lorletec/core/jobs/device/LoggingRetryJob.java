package de.lorletec.core.jobs.device;

import J0.i_2;
import J0.q_2;

/**
 * Every hook except o is empty, and t always returns null.
 */
public class LoggingRetryJob extends i_2 {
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
    protected q_2 t(final Throwable t, final int failureCount, final int cancelled) {
        return null;
    }

    protected LoggingRetryJob() {
        super(null);
    }
}
