package de.lorletec.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import org.greenrobot.eventbus.EventBus;

import app.api.response.ErrorMessages;

import app.util.EmptyUtils;
import app.util.EqualityUtils;

import feedback.ApiError;

import androidx.viewbinding.ViewBinding;

/**
 * Base class for the ErrorHandlingActivity.
 * All activities that are listening to the EventBus for errors in connection with the API should extend this class.
 */
public abstract class ErrorHandlingActivity<B extends ViewBinding> extends BaseActivity<B> {

    /**
     * the pending count for a set of requests
     */
    protected int pendingCount = 0;
    /**
     * The eventBus to receive messages
     */
    protected EventBus eventBus;
    protected boolean isEventBusPaused;
    /**
     * If true, {@link #eventBus} is neither registered nor unregistered by this class.
     */
    protected boolean isEventBusDisabled;

    /**
     * Override this method to provide the event key for the error dispatching
     */
    protected String getEventKey() {
        return null;
    }

    public static String getErrorMessage(Context context, String detail, Integer errorRes, boolean excep) {
        return ErrorMessages.messageOrDefault(context, errorRes, detail, excep);
    }

    public static boolean isInvalidResponse(ApiError e, String eventKey) {
        // True when the error carries no key or a key other than the expected one. eventKey must
        // not be null, since equals is called on it.
        return EmptyUtils.isEmptyString(e.message) || !eventKey.equals(e.message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //
        // if finished in super we abort here
        if (isFinishing()) {
            return;
        }
        // Also called in onStart; registerEventBus skips an instance that is already registered,
        // so there is no second registration.
        registerEventBus();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Needed because onStop unregisters; each restart registers again.
        registerEventBus();
    }

    /**
     * Registers on the {@link #eventBus} unless disabled or already registered.
     */
    protected void registerEventBus() {
        if (isEventBusDisabled) {
            return;
        }
        // only register if set up
        if (eventBus != null && !eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    /**
     * Shows the error message if not empty
     */
    protected boolean showErrorIfAny(ApiError e) {
        return showErrorMessage(e.detail, e.errorRes, e.hasException());
    }

    /**
     *
     * @param detail error text
     */
    protected boolean showErrorMessage(String detail, Integer errorRes, boolean excep) {
        // Toasts only a non-empty message and reports whether one was shown.
        String errorMessage = getErrorMessage(this, detail, errorRes, excep);
        if (!EmptyUtils.isEmptyString(errorMessage)) {
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
            return true;
        }
        return false;
    }

    @Deprecated
    protected boolean showErrorMessage(String detail, boolean excep) {
        return showErrorMessage(detail, null, excep);
    }

    // =========================================================================
    //  Event
    // =========================================================================

    /**
     * Only handles the correct error (eventKey)
     */
    protected boolean handleError(ApiError e, String eventKey) {
        // An error for another key counts as handled and shows nothing; for a matching key, the
        // result of showError decides.
        return !EqualityUtils.stringsEqual(eventKey, e.message) || e.showError(this);
    }

    public void onAllResponsesDone() {

    }

    /**
     * Checks if the response for the given key matches the error key to handle it.
     * @return true if response has be handled, false otherwise
     */
    public boolean handleResponse(ApiError error, String expectedEventKey) {
        return handleResponse(error, expectedEventKey, null);
    }

    /**
     * Checks if the response for the given key matches the error key to handle it.
     *
     * @return true if response has be handled, false otherwise
     */
    protected boolean handleResponse(ApiError error, String expectedEventKey, ErrorCallback callback) {
        // An error meant for another key is reported as handled and leaves the pending count
        // untouched.
        if (isInvalidResponse(error, expectedEventKey)) {
            return true;
        }

        // Every matching response decrements, with or without an error. The callback runs only
        // when a message was actually shown.
        decrementPending();
        if (showErrorIfAny(error)) {
            if (callback != null) {
                callback.onError();
            }
            return true;
        }

        return false;
    }

    protected void incrementPending() {
        pendingCount++;
        onPendingChanged();
    }

    protected void decrementPending() {
        // Fires whenever the count drops to zero or below. For example, with 2 pending: 2 → 1 does
        // not fire, 1 → 0 fires.
        if (--pendingCount <= 0) {
            onAllResponsesDone();
        }
        onPendingChanged();
    }

    protected void showErrorOnly(ApiError error) {
        // Goes through the deprecated overload, so errorRes is not passed on.
        showErrorMessage(error.detail, error.hasException());
    }

    public void onPendingChanged() {
        //By default does nothing
        //Activities with progressBar should override this method
    }

    @Override
    protected void onStop() {
        // Mirrors registerEventBus: a disabled or null bus is never touched, and unregistering
        // happens before super.onStop.
        if (!isEventBusDisabled) {
            if (eventBus != null) {
                if (eventBus.isRegistered(this)) {
                    eventBus.unregister(this);
                }
            }
        }
        super.onStop();
    }

    public interface ErrorCallback {

        void onError();
    }
}
