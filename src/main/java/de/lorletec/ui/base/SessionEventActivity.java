package de.lorletec.ui.base;

import org.greenrobot.eventbus.EventBus;

import android.os.Bundle;

import java.util.UUID;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.Job;

import androidx.viewbinding.ViewBinding;

/**
 * Starts the job manager and event bus to be able to dispatch events using a specific session
 */
public class SessionEventActivity<B extends ViewBinding> extends AttachingActivityFragment<B> {

    EventBus eventBus;
    JobManager eventDispatcher;

    protected String sessionId;
    /**
     * If true, the event bus is not registered
     */
    protected boolean eventBusDisabled;

    /**
     * This is a convenient way to register on the eventBus.
     * This instance will have an ID of a session,
     * so the user can dispatch events to it by the session
     *
     * @see #getSessionId()
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // eventBus must be set by now; AttachingActivityFragment injects in onAttach, which runs
        // before onCreate. The second call in onStart is skipped while still registered.
        super.onCreate(savedInstanceState);
        registerEventBus();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Needed because onStop unregisters.
        registerEventBus();
    }

    @Override
    public void onStop() {
        super.onStop();

        //only unregister if it was enabled
        if (eventBusDisabled) {
            return;
        }

        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
    }

    /**
     * Dispatches an event on the job manager
     *
     * @param event the job to process
     */
    protected void dispatch(Job event) {
        eventDispatcher.addJobInBackground(event);
    }

    /**
     * Registers on the {@link EventBus} with the session id unless disabled or already registered.
     */
    protected void registerEventBus() {
        if (eventBusDisabled) {
            return;
        }
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    protected String getSessionId() {
        // Created once and then kept, so registration and session dispatch use the same id for
        // this instance's lifetime.
        if (sessionId == null) {
            sessionId = UUID.randomUUID().toString();
        }
        return sessionId;
    }
}
