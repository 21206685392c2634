/*
 * Fetches a link for a project and mirrors the outcome into the subscriptions stored in
 * PreferenceStore. A reply with a URL marks the product as subscribed, while no reply, an empty
 * URL or any error removes it. When asked to acknowledge purchases and the reply needs
 * acknowledgement, the job publishes the response itself, stops ApiJob.execute from publishing
 * again, and hands the reply's acknowledgement tokens to a new BillingManager. Both constructor
 * flags are copied onto GetCalculateLinkEvent so subscribers can see how the job was run.
 */
package de.lorletec.api.job;

import android.content.Context;
import android.util.Log;

import app.api.response.ApiError;
import de.lorletec.R;
import app.prefs.PreferenceStore;
import app.util.EmptyUtils;
import billing.BillingManager;
import de.lorletec.api.ApiException;
import de.lorletec.api.job.base.ApiJob;
import feedback.ResultHolder;
import data.UserRepository;
import calculate.CalculateResponse;

import java.util.List;

import javax.inject.Inject;

public class GetCalculateLinkJob extends ApiJob<CalculateResponse> {

    @Inject
    UserRepository api;
    @Inject
    PreferenceStore prefs;

    private final String appProjectId;
    private final String productId;
    private final boolean acknowledgePurchases;
    /**
     * When true, onError skips its log line; the flag is also passed on to the event.
     */
    private final boolean updateUiStateOnly;

    public GetCalculateLinkJob(String productId, String projectId, String eventId, boolean acknowledgePurchases, boolean updateUiStateOnly) {
        super(eventId);
        this.acknowledgePurchases = acknowledgePurchases;
        this.productId = productId;
        this.appProjectId = projectId;
        this.updateUiStateOnly = updateUiStateOnly;
    }

    @Override
    protected ResultHolder<CalculateResponse> createResultEvent() {
        GetCalculateLinkEvent event = new GetCalculateLinkEvent(eventId);
        event.acknowledgePurchases = acknowledgePurchases;
        event.updateUiStateOnly = updateUiStateOnly;
        return event;
    }

    @Override
    protected void onError(Throwable throwable) {
        // Runs before execute builds the error event, so any failed request leaves the product
        // unsubscribed.
        prefs.removeSubscription(productId);
        if (!updateUiStateOnly) {
            Log.e("DBG.GetCalculateLinkJob", "Error while getting Calculate link");
        }
    }

    @Override
    protected CalculateResponse loadResult() {
        CalculateResponse calculateResponse = (CalculateResponse) api.getCalculateLink(appProjectId).data;
        // A null reply or an empty URL is not treated as an error. The subscription is dropped,
        // and because publishResult stays true, a success event with a null value is still posted.
        if (calculateResponse == null || EmptyUtils.isEmptyString(calculateResponse.url)) {
            prefs.removeSubscription(productId);
            return null;
        }

        prefs.addSubscription(productId);

        if (acknowledgePurchases && calculateResponse.needsAcknowledgement()) {
            // publishData goes through publishEvent while publishResult is still true, so the
            // event is posted here. Only afterwards is the flag cleared, which makes execute
            // return null for the null returned below.
            publishData(calculateResponse);

            // The result has been published already; keep execute() from publishing it again
            publishResult = false;
            // Billing is initialized only after subscribers have already received the response.
            new BillingManager(getApplicationContext()).initialize(calculateResponse.ack_purchase_tokens);

            return null;
        }

        return calculateResponse;
    }

    public static class GetCalculateLinkEvent extends ResultHolder<CalculateResponse> {

        public boolean acknowledgePurchases;
        public boolean updateUiStateOnly;

        public GetCalculateLinkEvent(String eventId) {
            super(eventId);
        }

        @Override
        public boolean showError(Context context) {
            // Without a throwable nothing is shown, even if errorRes is set.
            if (null == throwable) {
                return false;
            }

            boolean show;
            switch (errorRes) {
                case 5063: {
                    if (throwable instanceof ApiException) {
                        ApiException ae = (ApiException) throwable;
                        List<ApiError> errors = ae.error.errors;
                        if (!EmptyUtils.isEmptyCollection(errors)) {
                            detail = context.getString(R.string.linkErrorPrefix) + " " + ApiError.joinFields(errors, ", ");
                        }
                    }
                    // The prefixed detail is built first so that super.showError sees it.
                    show = super.showError(context);
                    break;
                } case 5062: {
                    show = super.showError(context);
                    break;
                } default: {
                    // Other codes clear the value as well as hiding the error, so subscribers read
                    // no response from this event.
                    value = null;
                    show = false;
                    break;
                }
            }
            return show;
        }
    }
}
