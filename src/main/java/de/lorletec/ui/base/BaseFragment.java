package de.lorletec.ui.base;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.JobManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import app.api.response.ErrorMessages;
import app.util.EmptyUtils;
import app.util.ViewUtils;

import feedback.ApiError;

import java.util.UUID;

import androidx.viewbinding.ViewBinding;

/**
 * Dispatches request jobs and keeps the host's progress bar in sync with the pending requests.
 */
public class BaseFragment<B extends ViewBinding> extends SessionEventFragment<B> {

    /**
     * number of pending requests at any time.
     * used to know when to dismiss loading dialog
     */
    protected int pendingRequests;

    /**
     * When true the indicator stays hidden, though pendingRequests is still counted.
     */
    protected boolean loadingDisabled;

    /**
     * Random identifier of this fragment's requests.
     */
    protected String requestId = UUID.randomUUID().toString();

    /**
     * Dispatches the service requests as jobs.
     */
    protected JobManager requestDispatcher;
    private boolean progressTintApplied;

    public static String formatMessage(Context context, String errorDetail, Integer defaultErrorRes, boolean showDefault) {
        return ErrorMessages.messageOrDefault(context, defaultErrorRes, errorDetail, showDefault);
    }

    /**
     * Null when the host is not a LoadingHost or is finishing, and every caller checks for it.
     */
    private ProgressBar getProgressBar() {
        Activity a = getActivity();
        if (a instanceof LoadingHost && !a.isFinishing()) {
            return ((LoadingHost) a).getProgressBar();
        }
        return null;
    }

    /**
     * Submits the specified <code>request</code> without running a progress dialog.
     */
    protected void submitRequest(Job request) {
        // Not counted in pendingRequests, so its completion must not be paired with
        // onRequestFinished.
        requestDispatcher.addJobInBackground(request);
    }

    /**
     * Submits the specified <code>request</code> and show a progress dialog.
     */
    protected void submitRequestWithProgress(Job request) {
        beginLoading();
        requestDispatcher.addJobInBackground(request);
    }

    /**
     * Submits the specified <code>request</code> and show a progress dialog based on
     * <code>showProgress</code>
     *
     * @param request      The request to perform
     * @param showProgress true if should start progress indicator
     */
    protected void submitRequestOptionally(Job request, boolean showProgress) {
        if (showProgress) {
            beginLoading();
        }
        requestDispatcher.addJobInBackground(request);
    }

    /**
     * Counts one pending request as finished and hides the loading indicator once none remain.
     */
    public void onRequestFinished() {
        --this.pendingRequests;
        // Hides at zero or below, so surplus finish calls leave the count negative but the
        // indicator hidden.
        if (this.pendingRequests <= 0) {
            this.hideLoading();
        }
    }

    protected boolean showErrorIfInvalid(ApiError error) {
        return showToastIfError(error.detail, error.errorRes, error.hasException());
    }

    /**
     * An empty message shows no toast and returns false.
     */
    protected boolean showToastIfError(String errorDetail, Integer defaultErrorRes, boolean showDefault) {
        String message = formatMessage(getContext(), errorDetail, defaultErrorRes, showDefault);
        if (!EmptyUtils.isEmptyString(message)) {
            Toast.makeText(this.getContext(), message, Toast.LENGTH_LONG).show();
            return true;
        }
        return false;
    }

    protected void hideLoading() {
        this.setLoadingVisible(false);
    }

    /**
     * @return true if <code>apiResponse</code> has no tag or a tag other than <code>tag</code>
     */
    protected boolean isNewValue(ApiError apiResponse, String tag) {
        return EmptyUtils.isEmptyString(apiResponse.message) || !tag.equals(apiResponse.message);
    }

    /**
     * If <code>apiResponse</code> carries <code>tag</code>, finishes the request and shows its error.
     *
     * @return the result of {@link #showErrorIfInvalid(ApiError)} for a matching tag, true otherwise
     */
    protected boolean checkAndHandleValue(ApiError apiResponse, String tag) {
        // Only a matching tag lowers pendingRequests. Other or missing tags return true with the
        // count untouched.
        if (!EmptyUtils.isEmptyString(apiResponse.message) && tag.equals(apiResponse.message)) {
            onRequestFinished();
            return showErrorIfInvalid(apiResponse);
        }
        return true;
    }

    /**
     * We do not use a menu so disable it
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setHasOptionsMenu(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The bar belongs to the host activity, so it is hidden here in case this fragment leaves
        // with requests still pending.
        ProgressBar progress = this.getProgressBar();
        if (progress != null && progress.getVisibility() == View.VISIBLE) {
            progress.setVisibility(View.GONE);
        }
    }

    /**
     * Tints the fragment's views with the session's theme; subclasses that are themed override it.
     */
    protected void applyTheme() {
    }

    /**
     * Reloads the fragment's ads; subclasses that show ads override it.
     */
    protected void refreshAdsImpl() {
    }

    /**
     * Counts a new pending request and shows the loading indicator.
     */
    public void beginLoading() {
        pendingRequests += 1;
        this.showLoading();
    }

    protected void setLoadingVisible(boolean value) {
        View progress = this.getProgressBar();
        if (progress != null) {
            tintProgress();
            // loadingDisabled forces GONE even when showing is requested.
            progress.setVisibility(value && !loadingDisabled ? View.VISIBLE : View.GONE);
        }
    }

    protected void showLoading() {
        this.setLoadingVisible(true);
    }

    protected void tintProgress() {
        if (!progressTintApplied) {
            // The flag is set before the lookup, so the tint is attempted on the first call only.
            progressTintApplied = true;
            ProgressBar progress = this.getProgressBar();
            if (progress != null) {
                ViewUtils.tintDrawableRes(progress.getIndeterminateDrawable(), 2131100563, getContext());
            }
        }
    }
}
