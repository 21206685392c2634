package de.lorletec.ui.base;

import notification.BeaconEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import de.lorletec.ui.dialog.WorkoutInvitationDialog;

import org.greenrobot.eventbus.ThreadMode;

import androidx.viewbinding.ViewBinding;

/**
 * Basically the same as {@link SessionEventActivity}.
 * <p>
 * Registers on the event bus and shows the {@link WorkoutInvitationDialog} on beacon events.
 */
public class SessionEventFragment<B extends ViewBinding> extends AttachingFragment<B> {

    protected EventBus eventBus;

    protected boolean started;
    /**
     * Used to disable {@link #eventBus} completely
     */
    protected boolean eventBusEnabled = true;

    /**
     * Override this method to provide the event key for the error dispatching
     */
    protected String getEventKey() {
        return null;
    }

    protected void onFirstStart() {
    }

    @Override
    public void onStart() {
        super.onStart();
        //register to the event bus (action) if enabled
        if (eventBusEnabled && !eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        // onFirstStart runs only once per instance, not on later restarts.
        if (started) {
            return;
        }
        started = true;
        onFirstStart();
    }


    @Override
    public void onStop() {
        if (eventBusEnabled) {
            eventBus.unregister(this);
        }
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Registers earlier than onStart, before super.onViewCreated; onStart then skips the
        // already registered instance.
        if (eventBusEnabled && !eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Handles the {@link BeaconEvent} event
     *
     * @param event {@link BeaconEvent} event type to read the properties from
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWorkoutBeaconPopup(BeaconEvent event) {
        Activity activity = getActivity();
        // instanceof is false for a null activity, so neither a detached fragment nor a finishing
        // host shows the dialog.
        if (activity instanceof BaseActivity && !activity.isFinishing()) {
            ((BaseActivity) activity).showDialogFragment(WorkoutInvitationDialog.class,
                    event.beaconId, null, false, true, 0, 0L);
        }
    }
}
