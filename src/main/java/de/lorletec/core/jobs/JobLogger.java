package de.lorletec.core.jobs;

import com.birbit.android.jobqueue.log.CustomLogger;
import timber.log.Timber;

/**
 * Only the two e methods produce output, and both go to Timber.e, the one without a Throwable
 * passing null. d and v drop their messages.
 */
public class JobLogger implements CustomLogger {
    @Override
    public boolean isDebugEnabled() {
        return false;
    }

    @Override
    public void d(String format, Object... args) {

    }

    @Override
    public void v(String format, Object... args) {

    }

    @Override
    public void e(String format, Object... args) {
        e(null, format, args);
    }

    @Override
    public void e(Throwable t, String format, Object... args) {
        Timber.e(t, format, args);
    }
}
