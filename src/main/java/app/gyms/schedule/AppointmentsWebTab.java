/*
 * Shows a web page for a profile's appointments inside a container supplied from outside the
 * pager, not inside the pager page itself. Creating the view queues an AppointmentCheckJob. Its
 * result reaches AppointmentsSubscriber on the main thread and either reports the tab as empty or
 * sets up the WebView client. suspend moves the inflated browser layout into the shared container
 * and loads the URL, and resume hides that container; both need the container field set before
 * they run.
 */
package app.gyms.schedule;

import app.image.ServiceClient;
import app.autoplay.AutoplayController;
import de.lorletec.R;
import de.lorletec.core.jobs.vacations.AppointmentCheckJob;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppointmentsWebTab extends StreamFragment {
    /**
     * Set by ProfileTabAdapter when it builds this page; suspend and resume dereference both it
     * and its parent.
     */
    public ViewGroup container;
    /**
     * Package-private so AppointmentsWebTabHelper can inject it; loadPage calls it, so it must be
     * set before any page load.
     */
    ServiceClient urlProvider;
    private View rootView2;

    private WebView webView;
    private ProgressBar progressBar3;
    @Override
    public void refresh() {

    }

    @Override
    public boolean handleBack() {
        // Reloads the poster URL instead of stepping back through WebView history, and returning
        // true marks the back press as handled.
        loadPage(0);
        return true;
    }

    private void loadWebPage() {
        ServiceClient.configureWebView(webView, new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String s, Bitmap bitmap) {
                // The progress bar is hidden as soon as any page starts loading, not when it
                // finishes.
                progressBar3.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void loadPage(int direction) {
        // The direction argument is not used; the URL depends only on userId.
        String url = urlProvider.getPosterUrl(userId);
        webView.loadUrl(url);
    }

    @Override
    protected Object createEventSubscriber() {
        return new AppointmentsSubscriber();
    }

    /** Public, as EventBus calls its handlers by reflection, which the JVM checks. */
    public class AppointmentsSubscriber {
            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onAppointmentsJobEvent(AppointmentCheckJob.AppointmentCheckResult event) {
                // Returns early when the job reported an error for this context and requestId, so
                // the tab neither empties nor loads.
                if (event.showErrorIfMatchContext(context, requestId))
                    return;

                // Boolean.TRUE.equals treats a null value like false, so both cases end in
                // onEmpty.
                if (!Boolean.TRUE.equals(event.value)) {
                    listener.onEmpty(mode);
                } else {
                    loadWebPage();
                }

            }

    }


    @Override
    public void suspend() {
        container.setVisibility(View.VISIBLE);
        View v2 = (View) container.getParent();
        v2.setVisibility(View.VISIBLE);

        // Adds and loads only when the container is empty or holds a different view; if rootView2
        // is already shown, nothing is reloaded.
        if(container.getChildCount()==0) {
            container.addView(rootView2);
            loadPage(0);
        }else if(container.getChildAt(0)!=rootView2) {
            container.removeAllViews();
            container.addView(rootView2);
            loadPage(0);
        }
    }

    @Override
    public void resume() {
        container.setVisibility(View.GONE);
        View v2 = (View) container.getParent();
        v2.setVisibility(View.GONE);
    }


    @Override
    protected void inflateLayout(Context context, ViewGroup container) {
        // The pager receives this empty placeholder from instantiateItem; the visible content
        // lives in rootView2.
        rootView = new View(context);

        // Inflated without attaching so suspend can add it to the external container later; the
        // cast requires an Activity context.
        rootView2 = ((Activity) context).getLayoutInflater().inflate(R.layout.fragment_browser, (ViewGroup) container, false);
        webView = (WebView) rootView2.findViewById(R.id.webView1);
        progressBar3 = (ProgressBar) rootView2.findViewById(R.id.progressBar3);
    }

    @Override
    protected void setupAdapter() {

    }

    @Override
    public void onCreateView(Context context, ViewGroup container, AutoplayController callbacks) {
        super.onCreateView(context, container, callbacks);

        // requestId lets showErrorIfMatchContext match the result event to this tab; userId is
        // passed as the course id.
        AppointmentCheckJob app = AppointmentCheckJob.createParams(requestId).setCourseId(userId).createJob();
        jobQueue.addJobInBackground(app);
    }

}
