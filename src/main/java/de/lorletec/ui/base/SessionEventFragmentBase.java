package de.lorletec.ui.base;

import java.util.UUID;

import com.birbit.android.jobqueue.JobManager;

import androidx.viewbinding.ViewBinding;

/**
 * A {@link SessionEventFragment} with a job manager and a random session id.
 */
public abstract class SessionEventFragmentBase<B extends ViewBinding> extends SessionEventFragment<B> {

    protected JobManager eventDispatcher;
    protected String sessionId;

    public SessionEventFragmentBase() {
        // Fixed at construction, so each instance, including one recreated by the system, has its
        // own id.
        sessionId = UUID.randomUUID().toString();
    }
}
