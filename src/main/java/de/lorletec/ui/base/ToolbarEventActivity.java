/*
 * Base activity that makes the toolbar from getToolbar its support action bar and subscribes
 * itself to an EventBus while eventBusEnabled is true. Registration is tried in onCreate and in
 * onStart, and isRegistered turns the repeat into a no-op. The bus is unregistered in onStop, so a
 * stopped activity gets no events until it starts again. The eventBus field has to be set before
 * onCreate, because registerEventBus and onStop use it directly.
 */
package de.lorletec.ui.base;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import java.util.UUID;

import org.greenrobot.eventbus.EventBusException;

import org.greenrobot.eventbus.EventBus;

import com.birbit.android.jobqueue.Job;

import logging.Logger;

import androidx.viewbinding.ViewBinding;

/**
 * A base activity that takes the toolbar and dispatches events
 */
@Deprecated
public class ToolbarEventActivity<B extends ViewBinding> extends BaseActivity<B> {

    protected EventBus eventBus;
    /**
     * Toolbar (acts as ActionBar as well)
     */
    protected Toolbar toolbar;
    protected ActionBar actionBar;

    protected String sessionId;
    /**
     * If false, the event bus is not registered
     */
    protected boolean eventBusEnabled = true;

    public ToolbarEventActivity() {
        // Each instance gets a new UUID, so an activity that the system recreates has a different
        // session id.
        sessionId = UUID.randomUUID().toString();
    }

    @Override
    protected void onPostViewCreated() {
        if (getConfiguration().isThemeEnabled()) {
            getConfiguration().tintToolbar(this, getToolbar(), isToolbarEnabled());
        }
    }

    /**
     * Dispatches an event on the activities job queue
     *
     * @param event the job to process
     */
    protected void dispatch(Job event) {
        enqueueJob(event);
    }

    protected void registerEventBus() {
        if (!eventBusEnabled) {
            return;
        }
        // EventBus throws EventBusException when the class and its superclasses have no @Subscribe
        // method; the exception is logged so that onCreate and onStart carry on.
        try {
            if (!eventBus.isRegistered(this)) {
                eventBus.register(this);
            }
        } catch (EventBusException e) {
            Logger.logError(e);
        }
    }

    protected Toolbar getToolbar() {
        return toolbar;
    }

    public void setActionBarTitle(CharSequence value) {
        if (actionBar != null) {
            actionBar.setSubtitle(value);
        }
    }

    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerEventBus();

        setSupportActionBar(getToolbar());
        // actionBar stays null if the activity ends up with no support action bar, and setTitle
        // then writes the window title instead.
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerEventBus();
    }

    @Override
    protected void onStop() {
        super.onStop();
        //only unregister if it was enabled
        if (eventBusEnabled) {
            eventBus.unregister(this);
        }
    }

    /**
     * Calls made before onCreate assigns actionBar, including calls during super.onCreate, also go
     * to super.
     */
    @Override
    public void setTitle(int titleId) {
        if (actionBar != null) {
            actionBar.setTitle(titleId);
        } else {
            super.setTitle(titleId);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        if (actionBar != null) {
            actionBar.setTitle(title);
        } else {
            super.setTitle(title);
        }
    }
}
