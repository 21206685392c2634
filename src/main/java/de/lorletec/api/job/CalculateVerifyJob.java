/*
 * Sends one purchase's package name, order id, product id and purchase token to
 * UserRepository.verifyCalculate for a project id, and returns the CalculateResponse from the
 * reply's data. The ApiJob base runs loadResult and wraps the outcome in the CalculateVerifyEvent
 * that createResultEvent builds. That event carries the purchase token, so a subscriber can tell
 * which purchase the result belongs to. On failure, the event's showError decides from errorRes
 * and detail whether a message should be shown.
 */
package de.lorletec.api.job;

import android.content.Context;
import android.util.Log;

import de.lorletec.R;
import app.api.response.ApiError;
import app.util.EmptyUtils;
import de.lorletec.api.ApiException;
import de.lorletec.api.job.base.ApiJob;
import feedback.ResultHolder;
import data.UserRepository;
import calculate.CalculateResponse;
import calculate.CalculateVerifyRequest;

import java.util.List;

import javax.inject.Inject;

public class CalculateVerifyJob extends ApiJob<CalculateResponse> {

    @Inject
    UserRepository api;

    private final String packageName;
    private final String orderId;
    private final String productId;
    private final String purchaseToken;
    private final String appProjectId;

    /**
     * The order here differs from the request's: the constructor takes the order id first and the
     * package name fifth, while CalculateVerifyRequest receives the package name first. All five
     * are Strings, so callers must keep the positions straight.
     */
    public CalculateVerifyJob(String orderId, String productId, String purchaseToken, String projectId, String packageName, String eventId) {
        super(eventId);
        this.orderId = orderId;
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        this.appProjectId = projectId;
        this.packageName = packageName;
    }

    @Override
    protected ResultHolder<CalculateResponse> createResultEvent() {
        CalculateVerifyEvent event = new CalculateVerifyEvent(eventId);
        event.purchaseToken = purchaseToken;
        return event;
    }

    @Override
    protected void onError(Throwable throwable) {
        Log.e("DBG.CalculateVerifyJob", "Error while verifying Calculate subscription");
    }

    @Override
    protected CalculateResponse loadResult() {
        return (CalculateResponse) api.verifyCalculate(new CalculateVerifyRequest(packageName, orderId, productId, purchaseToken), appProjectId).data;
    }

    public static class CalculateVerifyEvent extends ResultHolder<CalculateResponse>  {

        public String purchaseToken;

        public CalculateVerifyEvent(String eventId) {
            super(eventId);
        }

        @Override
        public boolean showError(Context context) {
            boolean show;
            // Returns true only for codes 5063 and 5062, and only when a detail is present; every
            // other code hides the error.
            switch (errorRes) {
                case 5063: {
                    if (throwable instanceof ApiException) {
                        ApiException ae = (ApiException) throwable;
                        List<ApiError> errors = ae.error.errors;
                        if (!EmptyUtils.isEmptyCollection(errors)) {
                            // Detail becomes the localized verifyErrorPrefix, a space, then the
                            // errors' fields joined with ", ". When the list is empty, the detail
                            // that createErrorEvent set earlier is kept.
                            detail = context.getString(R.string.verifyErrorPrefix) + " " + ApiError.joinFields(errors, ", ");
                        }
                    }
                    show = !EmptyUtils.isEmptyString(detail);
                    break;
                } case 5062: {
                    // Here detail is whatever createErrorEvent chose, so this case shows only if
                    // that produced text.
                    show =  !EmptyUtils.isEmptyString(detail);
                    break;
                } default: {
                    show = false;
                    break;
                }
            }
            return show;
        }
    }
}
