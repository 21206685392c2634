/*
 * Lists the user's personal-data export requests, lets the user ask for a new one, and downloads a
 * finished export to a zip file. Work runs as background jobs through eventDispatcher, and the
 * results return as events to the three @Subscribe handlers on the main thread, each of which
 * ignores responses that fail isInvalidResponse for this sessionId. While any export is open or in
 * progress, the list is reloaded every 5 seconds through refreshHandler; onPause stops that loop
 * and onResume restarts it. showingProgress and hasPendingExports are the state shared by the list
 * handler, the request handler and the refresh scheduling.
 */
package de.lorletec.ui.profile;

import app.deeplink.NotificationHelper;

import app.util.AndroidUtils;
import app.util.ViewUtils;
import app.util.EmptyUtils;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.api.request2.DataExportListRequest;
import app.api.request2.DataExportRequest2;
import app.core.ui.ThemeManager;
import adapters2.RecyclerAdapterController;
import files.FileUtils;

import de.lorletec.R;
import de.lorletec.core.jobs.privacy.ExportFileRequest;
import de.lorletec.core.jobs.privacy.ExportUserDataJob;
import de.lorletec.core.jobs.profile.DataExportJob;
import de.lorletec.core.jobs.profile.DataExportRequestsJob;
import de.lorletec.core.model.user.DataExportRequest;
import de.lorletec.databinding.ActivityExportPersonalDataBinding;
import de.lorletec.ui.base.ErrorHandlingActivity;
import de.lorletec.ui.base.QueuedEventActivity;
import de.lorletec.ui.profile.adapters.ExportPrivacyDataAdapter;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import androidx.transition.TransitionManager;

/**
 * Request data export
 */

public class ExportPersonalDataActivity extends QueuedEventActivity<ActivityExportPersonalDataBinding> {

    /**
     * Theme source read in onPostViewCreated and handed to the list adapter; its colors are
     * applied only when its theme is enabled.
     */
    ThemeManager exportState;

    /**
     * Wraps the recycler view; each list response replaces its data, and a new export request
     * inserts into it.
     */
    private RecyclerAdapterController<DataExportRequest, ExportPrivacyDataAdapter.ExportPrivacyDataViewHolder> adapter;
    private Handler refreshHandler;
    private Runnable refreshRunnable;
    /**
     * Whether firstTextView is currently shown, kept so the layout transition runs only when that
     * visibility actually flips.
     */
    private boolean showingProgress;
    /**
     * True while some export is open or in progress, and the only condition under which
     * scheduleRefresh posts another reload.
     */
    private boolean hasPendingExports;

    @Override
    public String getScreenName() {
        return "Export Personal Data";
    }

    @Override
    protected void onPostViewCreated() {
        if (exportState.isThemeEnabled()) {
            exportState.applySecondaryTint(this, binding.toolbar);
            ViewUtils.applyColors(exportState.secondaryColor, exportState.buttonTextColor,
                    binding.actionButton);
            ViewUtils.applyColors(exportState.primaryColor, exportState.buttonTextColor,
                    binding.firstTextView);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(binding.toolbar);

        // toolbar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.export_personal_data_title);
        }

        // Creating the list also issues the first list request, so data starts loading during
        // onCreate.
        setupList();
    }

    private void setupList() {
        ExportPrivacyDataAdapter listAdapter = new ExportPrivacyDataAdapter(getResources(), exportState);
        listAdapter.setHasStableIds(true);
        adapter = new RecyclerAdapterController<>(binding.recyclerView, listAdapter);
        adapter.setOnItemClickListener(this::onItemClick);

        loadExportList();
    }

    private void loadExportList() {
        // The response arrives as a DataExportListRequest in onListExportUserDataEvent; this
        // method is also the refresh runnable, so every poll is one new job.
        eventDispatcher.addJobInBackground(new DataExportRequestsJob(sessionId));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListExportUserDataEvent(DataExportListRequest event) {
        // On a failed or foreign response the method returns before scheduleRefresh, so polling
        // stops until onResume or a new export request restarts it.
        if (ErrorHandlingActivity.isInvalidResponse(event, sessionId) || event.hasException()) {
            // it failed
            return;
        }

        // An empty or missing list leaves showProgress false; the views are only made visible
        // here, never hidden.
        boolean showProgress = !EmptyUtils.isEmptyCollection(event.value);
        if (showProgress) {
            binding.secondTextView.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        }

        adapter.setData(event.value);

        hasPendingExports = false;
        if (showProgress) {
            // progress is shown while any export is not done yet
            boolean first = false;
            // hasPendingExports turns true only for "open" or "inprogress". Example: statuses
            // "done" and "failed" give first true and hasPendingExports false, so the progress
            // text shows but no refresh is scheduled.
            for (DataExportRequest r : event.value) {
                // Statuses are compared in lowercase, so "Done" and "DONE" both count as done.
                String status = r.status.toLowerCase();
                first = first || !status.equals("done");
                hasPendingExports = hasPendingExports || status.equals("open") || status.equals("inprogress");

                if (first && hasPendingExports) {
                    // both flags are known, no need to look further
                    break;
                }
            }
            showProgress = first;
        }

        if (showProgress != showingProgress) {
            // it changed
            showingProgress = showProgress;
            TransitionManager.beginDelayedTransition(binding.linearLayout);
            binding.firstTextView.setVisibility(showingProgress ? View.VISIBLE : View.GONE);
        }

        // Called after every accepted response, so each reload re-arms the next one while exports
        // remain pending.
        scheduleRefresh();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Every menu item is reported as handled, not only Up.
        return true;
    }

    @Override
    protected ActivityExportPersonalDataBinding createBinding(LayoutInflater inflater) {
        // The button listener is attached at inflation, and the binding is stored in the field as
        // well as returned.
        binding = ActivityExportPersonalDataBinding.inflate(inflater);
        binding.actionButton.setOnClickListener(this::onRequestButtonClick);
        return binding;
    }

    private void onItemClick(DataExportRequest item, int position, View view, RecyclerView.ViewHolder holder) {
        startDownload(item);
    }

    private void startDownload(DataExportRequest item) {
        // A null file means no target could be created; the download is then skipped without any
        // notification.
        final File file = FileUtils.createFile(this, "PersonalData", ".zip", Environment
                .DIRECTORY_DOWNLOADS);
        if (file == null) {
            return;
        }

        // The same trailing arguments, including 6364, are passed to the start, error and
        // completion notifications.
        NotificationHelper.showNotificationSimple(this,
                getString(R.string.personal_data_download_started), file.getName(),
                null, false, 6364);
        // queue download job
        dispatch(new ExportUserDataJob(item.id, file, sessionId));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadExportUserDataEvent(ExportFileRequest event) {
        if (ErrorHandlingActivity.isInvalidResponse(event, sessionId)) {
            return;
        }
        // A failed download produces a notification carrying the job's error message, unlike the
        // list and request handlers, which return silently.
        if (event.hasException()) {
            String message = event.getErrorMessage(this);
            NotificationHelper.showNotificationSimple(this, getString(R.string.personal_data_download_error),
                    message, null, false, 6364);
            return;
        }

        if (event.isOk()) {
            // notification offers an action to open the downloaded archive
            String label = getString(R.string.download_again);
            // FLAG_CANCEL_CURRENT cancels any existing matching PendingIntent with request code 0,
            // so the action opens the file from this download.
            PendingIntent action = PendingIntent.getActivity(this, 0, AndroidUtils.createFileViewIntent(this, event.file,
                    label, "application/zip"), AndroidUtils.addLayoutFlags(PendingIntent.FLAG_CANCEL_CURRENT));
            NotificationCompat.Action downloadAction = new NotificationCompat.Action(R.drawable.ic_download, label, action);
            NotificationHelper.showNotificationSimple(this, getString(R.string.personal_data_download_complete),
                    event.file.getName(), downloadAction, false, 6364);
        }
    }

    private void onRequestButtonClick(View view) {
        requestExport();
    }

    private void requestExport() {
        final String id = sessionId;
        // The result comes back as DataExportRequest2 in onRequestExportUserDataEvent.
        eventDispatcher.addJobInBackground(new DataExportJob(id));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestExportUserDataEvent(DataExportRequest2 event) {
        if (ErrorHandlingActivity.isInvalidResponse(event, sessionId) || event.hasException()) {
            return;
        }

        binding.secondTextView.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.VISIBLE);

        // The new request is inserted, and the list is scrolled to position 0 so that it is
        // visible.
        adapter.insertItem(event.value, true);
        binding.recyclerView.scrollToPosition(0);

        TransitionManager.beginDelayedTransition(binding.linearLayout);

        // Progress and pending state are set without reading the new item's status; the next list
        // response recomputes both from the returned statuses.
        binding.firstTextView.setVisibility(View.VISIBLE);
        showingProgress = true;
        hasPendingExports = true;

        scheduleRefresh();
    }

    private void scheduleRefresh() {
        // Cancelling first keeps at most one reload queued, even when a list response and a new
        // request both schedule one.
        cancelRefresh();

        if (!hasPendingExports) {
            return;
        }

        if (refreshHandler == null) {
            // The Handler is created on first need; the no-argument Handler binds to the calling
            // thread's Looper, here the main thread, because every caller runs there.
            refreshHandler = new Handler();
        }

        refreshHandler.postDelayed(getRefreshRunnable(), 5000);
    }

    private Runnable getRefreshRunnable() {
        // The runnable is cached so that removeCallbacks in cancelRefresh gets the same instance
        // that postDelayed queued.
        if (refreshRunnable == null) {
            refreshRunnable = this::loadExportList;
        }

        return refreshRunnable;
    }

    private void cancelRefresh() {
        if (refreshHandler != null) {
            // refreshHandler is created in scheduleRefresh just before the runnable, so whenever
            // it is non-null refreshRunnable is set too.
            refreshHandler.removeCallbacks(refreshRunnable);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        cancelRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts polling only if the last known state had pending exports.
        scheduleRefresh();
    }

    public static void start(Activity activity) {
        // The activity is opened for a result with request code 231.
        activity.startActivityForResult(new Intent(activity, ExportPersonalDataActivity.class), 231);
    }
}
