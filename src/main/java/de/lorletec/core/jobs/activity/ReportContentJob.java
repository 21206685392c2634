/*
 * Reports an activity, a media item, a profile or a notification by id, with a reason the user
 * types. showReportDialog asks for the reason in a multi-line text dialog and, on submit, adds a
 * ReportContentJob in the background. loadResult then picks the report call on the activity
 * service by target type, but only when prefs says the user is authenticated. The result holder
 * carries the target id and type back as label and count.
 */
package de.lorletec.core.jobs.activity;

import android.app.Activity;
import android.text.InputType;

import activity.request.NamedCountRequest;

import de.lorletec.R;
import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.ui.dialog.InputDialogBuilder;

import com.birbit.android.jobqueue.JobManager;

import feedback.ResultHolder;

/**
 * Job to report an activity, a media item, a profile or a notification
 */
public class ReportContentJob extends AuthenticatedJob<Void> {
    /**
     * Set by ReportContentJobInjector; prefs, read in loadResult, comes from
     * AuthenticatedJobInjector.
     */
    ActivityService activityService;

    private String targetId;
    private int targetType;
    private String reason;

    /**
     * C'Tor
     *
     * @param targetType 0 activity, 1 media, 2 profile, 3 notification
     */
    public ReportContentJob(String targetId, int targetType, String reason, String eventId) {
        super(eventId);
        this.targetId = targetId;
        this.targetType = targetType;
        this.reason = reason;
    }

    /**
     * eventsource becomes the event id of the queued job.
     */
    private static void enqueueReport(JobManager jobManager, String targetId, int targetType, String eventsource, String reason) {
        jobManager.addJobInBackground(new ReportContentJob(targetId, targetType, reason, eventsource));
    }

    public static void showReportDialog(final Activity activity, final String targetId, final int targetType,
                                        final JobManager jobManager, final String eventsource) {
        new InputDialogBuilder(activity)
                .setTitle(R.string.report_title)
                .setHint(R.string.report_hint)
                .setPositiveText(R.string.send)
                .setRequired(targetType == 2)
                .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                .show(reason -> enqueueReport(jobManager, targetId, targetType, eventsource, reason));
    }

    @Override
    protected ResultHolder<Void> createResultEvent() {
        NamedCountRequest result = new NamedCountRequest(eventId);
        // Listeners can tell which report finished from the label, the target id, and the count,
        // the target type.
        result.label = targetId;
        result.count = targetType;
        return result;
    }

    @Override
    protected Void loadResult() {
        if (prefs.isAuthenticated()) {
            // A type outside 0 to 3 matches no case and sends nothing; an unauthenticated user
            // also sends nothing, and null is returned either way.
            switch (targetType) {
                case 0:
                    activityService.reportActivity(targetId, reason);
                    break;
                case 1:
                    activityService.reportMedia(targetId, reason);
                    break;
                case 3:
                    activityService.reportNotification(targetId, reason);
                    break;
                case 2:
                    activityService.reportProfile(targetId, reason);
                    break;
            }
        }
        return null;
    }
}
