/*
 * Base for queued API calls: a subclass supplies loadResult and createResultEvent, and execute
 * runs the load, then turns its value or any thrown error into a ResultHolder event posted on the
 * EventBus. For an ApiException, the error code, detail and field are taken from the API response.
 * HTTP 401 or code 4400 first triggers onUnauthorized, and code 4412 triggers onSpecialApiError.
 * The publishResult flag is shared by execute, publishEvent and subclasses: a job can post its own
 * event during the load and suppress the final one, and cancellation clears it too.
 */
package de.lorletec.api.job.base;

import android.content.Context;

import app.api.response.ApiResponse;
import org.greenrobot.eventbus.EventBus;
import app.injection.AdapterBinder;
import app.util.EmptyUtils;
import de.lorletec.api.ApiException;
import feedback.ApiError;
import feedback.ResultHolder;
import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import javax.inject.Inject;

public class ApiJob<T> extends Job {

    @Inject
    protected EventBus bus;


    protected String eventId;
    public Integer page;
    protected Integer limit;
    /**
     * Copied into every success event's errorCode.
     */
    protected int count;
    public JobParams jobParams;
    public boolean isSticky;

    public ApiJob() {
        // This constructor gives the job no group. The eventId constructor below uses eventId as
        // the job queue's group id, so jobs sharing an event id run one after another.
        super(new Params(0));
    }

    public ApiJob(JobParams params) {
        this(params.pageValue(), params.limit, params.eventId);
        this.tag = params.extra;
        this.jobParams = params;
    }

    public ApiJob(Integer page, Integer limit, String eventId) {
        this(eventId);
        this.page = page;
        this.limit = limit;

    }

    public ApiJob(String eventId) {
        super(new Params(0).setGroupId(eventId));
        this.eventId = eventId;
    }

    protected Object tag;

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public ApiJob setSticky(boolean sticky) {
        this.isSticky = sticky;
        return this;
    }

    /**
     * Loads the result.
     * @return the result
     */
    protected T loadResult() {
        return null;
    }

    protected T loadResultWithContext(Context context) {
        return loadResult();
    }

    /**
     * Creates the event that carries the result of this job.
     */
    protected ResultHolder<T> createResultEvent() {
        return null;
    }

    /**
     * Called if the API is responding with an unauthorized status code.
     */
    protected void onUnauthorized() {
    }

    /**
     * Called if the API call throws an error.
     */
    protected void onError(Throwable throwable) {
        throwable.printStackTrace();
    }


    // Called for the API error code 4412.
    protected void onSpecialApiError() {

    }

    /**
     * Posts the result to the bus, as a sticky event if it is flagged so.
     * @param result the result
     */
    protected void publishEvent(ApiError result) {
        if (result == null)
            return;
        // Once publishResult is cleared, success events are dropped, but events whose
        // hasException() is true are still posted.
        if (!publishResult && !result.hasException())
            return;
        // hasFailed holds the job's isSticky flag, since both event factories set it from
        // isSticky. Sticky jobs therefore post sticky events, which stay on the bus for later
        // subscribers.
        if (result.hasFailed)
            bus.postSticky(result);
        else
            bus.post(result);
    }

    protected void publishData(T data) {
        publishEvent(createSuccessEvent(data));
    }

    public boolean publishResult = true;

    @Override
    public void onAdded()
    {

    }

    /**
     * Executes the job with the job's context.
     */
    protected void runAndPublish() {
        // Passing a context injects dependencies first; the returned event is then posted.
        publishEvent(execute(getApplicationContext()));
    }

    @Override
    public void onRun() {
        // Called with no context, so AdapterBinder injection is skipped and the fields must
        // already be set. A null event means the result was suppressed or the subclass created no
        // holder.
        ApiError result = execute(null);
        if (null == result) return;

        publishEvent(result);
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return null;
    }


    protected ResultHolder<T> createErrorEvent(Throwable e, int errorRes, String detail, String errorMessage) {
        ResultHolder<T> result = createResultEvent();
        if (result == null)
            return null;

        // extra receives tag only when jobParams exists, so a tag set through setTag alone is not
        // copied.
        if (jobParams != null)
            result.extra = tag;
        result.hasFailed = isSticky;
        result.throwable = e;
        result.errorRes = errorRes;
        result.errorMessage = errorMessage;

        // Detail is chosen in this order: the given detail, else the ApiException's resolved
        // message, else the throwable's localized message, else null when no throwable is given.
        if (!EmptyUtils.isEmptyString(detail)) {
            result.detail = detail;
        } else if (e instanceof ApiException)
            result.detail = getErrorMessage((ApiException) e);
        else
            result.detail = (e == null ? null : e.getLocalizedMessage());
        return result;
    }

    protected String getErrorMessage(ApiException exception) {
        return exception.resolveMessage(getApplicationContext());
    }

    protected ResultHolder<T> createEventFromApiError(Throwable ex, ApiResponse response) {
        int errorRes;
        String detail;
        String field = null;

        if (!EmptyUtils.isEmptyCollection(response.errors)) {
            // Only the first listed error is used.
            app.api.response.ApiError apiError = (app.api.response.ApiError) response.errors.get(0);
            // Example: response code 4400 with a first error whose code is zero and whose message
            // is empty gives errorRes 4400 and the response message as detail. A non-zero error
            // code takes precedence over the response code.
            errorRes = EmptyUtils.isZero(apiError.code) ? response.code : apiError.code;
            detail = EmptyUtils.isEmptyString(apiError.message) ? response.message : apiError.message;
            // The path, or the field when the path is empty, is passed on as the event's
            // errorMessage.
            field = EmptyUtils.isEmptyString(apiError.path) ? apiError.field : apiError.path;
        } else {
            errorRes = response.code;
            detail = response.message;
        }
        ResultHolder<T> result = createErrorEvent(ex, errorRes, detail, field);
        // richError is set only when the subclass created an event.
        if (result != null)
            result.richError = response.desc_obj;
        return result;
    }

    protected ResultHolder<T> createSuccessEvent(T value) {
        ResultHolder<T> result = createResultEvent();
        if (result == null)
            return null;

        if(jobParams != null)
            result.extra = tag;
        result.hasFailed = isSticky;
        result.value = value;
        result.errorCode=count;

        return result;
    }

    /**
     * Executes the api job and returns the event for its result or error,
     * or null if nothing is to be published.
     */
    public ApiError execute(Context context) {
        if (context != null) {
            AdapterBinder.inject(this, context);
        }
        T result;
        try {
            result = loadResultWithContext(context);
            // Cancellation is checked after the load, so a cancelled job still makes the call but
            // publishes nothing. It also leaves publishResult false for any later publishEvent.
            if (isCancelled() || (jobParams != null && jobParams.cancelled))
            {
                publishResult = false;
                return null;
            }
            // A subclass that cleared publishResult during loadResult gets null here, so no second
            // event is produced.
            return publishResult ? createSuccessEvent(result)
                    : null;
        } catch (Throwable e) {
            // onError runs for every throwable, API or not, before the error is mapped to an
            // event.
            onError(e);
            if (e instanceof ApiException) {
                ApiResponse response = ((ApiException) e).error;
                int code = response.code;
                // Code 4412 skips the unauthorized check, even when the HTTP status is 401.
                if(code == 4412)  {
                    onSpecialApiError();
                } else {
                    if (response.httpCode == 401 || code == 4400) {
                        onUnauthorized();
                        // Rewriting the code makes unauthorized responses reach the event as 4400
                        // unless the first listed error has its own non-zero code. For example,
                        // HTTP 401 with code 5000 and no errors yields errorRes 4400.
                        response.code = 4400;
                    }
                }

                return createEventFromApiError(e, response);
            } else {
                // Non-API failures get errorRes 0, and their detail falls back to the throwable's
                // localized message.
                return createErrorEvent(e, 0, null, null);
            }
        }
    }

}
