/*
 * Sends one purchase to UserRepository.verifySubscription as PurchaseData, built from the stored
 * package name, order id, product id and token between two fixed strings. The result type is Void,
 * so a success event carries no value and only signals that the call returned; failures arrive as
 * error events built by ApiJob.execute. The purchase token rides on the event so subscribers can
 * match it to their purchase.
 */
package de.lorletec.api.job;

import android.util.Log;

import billing3.PurchaseData;
import de.lorletec.api.job.base.ApiJob;
import feedback.ResultHolder;
import data.UserRepository;

import javax.inject.Inject;

public class SubscriptionVerifyJob extends ApiJob<Void> {

    @Inject
    UserRepository api;

    private final String packageName;
    private final String orderId;
    private final String productId;
    private final String purchaseToken;
    private final String appProjectId;

    /**
     * Takes its arguments in the same order as CalculateVerifyJob's constructor.
     */
    public SubscriptionVerifyJob(String orderId, String productId, String purchaseToken, String projectId, String packageName, String eventId) {
        super(eventId);
        this.orderId = orderId;
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        this.appProjectId = projectId;
        this.packageName = packageName;
    }

    @Override
    protected ResultHolder<Void> createResultEvent() {
        SubscriptionVerifyEvent event = new SubscriptionVerifyEvent(eventId);
        event.purchaseToken = purchaseToken;
        return event;
    }

    @Override
    protected void onError(Throwable throwable) {
        Log.e("DBG.SubVerifyJob", "Error while verifying Calculate subscription");
    }

    @Override
    protected Void loadResult() {
        return (Void) api.verifySubscription(new PurchaseData("fn", packageName, orderId, productId, purchaseToken, "google")).data;
    }

    public static class SubscriptionVerifyEvent extends ResultHolder<Void>  {

        public String purchaseToken;

        public SubscriptionVerifyEvent(String eventId) {
            // No showError override, so ResultHolder's default decides whether an error is shown.
            super(eventId);
        }
    }
}
