// Stand-in for Movesense MDS's operation handler: no sensor is connected, so every request is answered with an error and subscriptions get no notification.
package com.elnoro.mds.internal.operation;

import android.os.Handler;

import com.elnoro.mds.MdsException;
import com.elnoro.mds.MdsNotificationListener;
import com.elnoro.mds.MdsResource;
import com.elnoro.mds.MdsResponseListener;
import com.elnoro.mds.MdsSubscription;
import com.elnoro.mds.SDSInternalWrapper;
import com.elnoro.mds.internal.workqueue.WorkQueueImpl;

/**
 * Each get, put, post, delete and sendNotification posts an MdsException to its listener on the
 * response handler, and does nothing when that listener is null; subscribe returns a do-nothing
 * subscription that never notifies, and resources are never registered.
 */
public class MdsOperationHandler {
    private final Handler responseHandler;

    public MdsOperationHandler(SDSInternalWrapper wrapper, Handler responseHandler, WorkQueueImpl requestQueue,
                               WorkQueueImpl responseQueue, boolean blockingOperations, int operationTimeoutMs) {
        this.responseHandler = responseHandler;
    }

    public void get(String uri, String contract, MdsResponseListener listener) {
        fail(uri, listener);
    }

    public void put(String uri, String contract, MdsResponseListener listener) {
        fail(uri, listener);
    }

    public void post(String uri, String contract, MdsResponseListener listener) {
        fail(uri, listener);
    }

    public void delete(String uri, String contract, MdsResponseListener listener) {
        fail(uri, listener);
    }

    public void sendNotification(String uri, String json, MdsResponseListener listener) {
        fail(uri, listener);
    }

    public MdsSubscription subscribe(String uri, String contract, MdsNotificationListener listener) {
        return () -> {
        };
    }

    public MdsSubscription subscribe(String uri, String contract, MdsNotificationListener listener,
                                     MdsResponseListener subscribeFinished) {
        fail(uri, subscribeFinished);
        return subscribe(uri, contract, listener);
    }

    public void registerResource(String uri, MdsResource resource) {
    }

    public void unregisterResource(String uri) {
    }

    private void fail(final String uri, final MdsResponseListener listener) {
        if (listener != null) {
            responseHandler.post(() -> listener.onError(new MdsException("No sensor connected for " + uri)));
        }
    }
}
