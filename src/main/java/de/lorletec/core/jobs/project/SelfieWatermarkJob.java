/*
 * Looks up the logo cloudinary id of a project, falling back to its parent project. It stores the
 * id with a timestamp in the preferences and posts it as a sticky EventBus event. This job extends
 * the job queue's Job directly, so no result holder base publishes for it. Its api, bus and prefs
 * fields are filled by SelfieWatermarkJobInjector.
 */
package de.lorletec.core.jobs.project;

import de.lorletec.core.api.service.ProjectService;

import app.core.intro.Project;
import app.prefs.PreferenceStore;
import app.util.EmptyUtils;
import feedback.ResultHolder;

import org.joda.time.DateTime;

import org.greenrobot.eventbus.EventBus;

public class SelfieWatermarkJob extends com.birbit.android.jobqueue.Job {

    ProjectService api;
    EventBus bus;
    private String projectId;
    PreferenceStore prefs;

    public static class SelfieWatermarkEvent extends ResultHolder<String> {
        SelfieWatermarkEvent(String eventId) {
            super(eventId);
        }
    }

    protected SelfieWatermarkJob() {
        super(null);
    }

    @Override
    public void onAdded() {

    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {

    }

    @Override
    protected com.birbit.android.jobqueue.RetryConstraint shouldReRunOnThrowable(Throwable tr, int runCount, int maxRunCount) {
        return null;
    }

    @Override
    public void onRun() {
        ProjectSettingsLoadJob.ProjectSettingsLoadParams p = new ProjectSettingsLoadJob.ProjectSettingsLoadParams(null);
        p.projectId = projectId;
        // Only the parent id and the logo's cloudinary id are requested, which is all the fallback
        // below reads.
        p.fields = "parent,settings.logo.cloudinary_id";

        Project result = api.getProjectData(p);
        // The value stays empty when neither the project nor its parent yields a logo, and that
        // empty value is still stored and posted.
        String logo = "";
        if (result != null && result.settings != null && result.settings.logo != null) {
            logo = result.settings.logo.cloudinary_id;
        } else {
            // fall back to the logo of the parent project
            if (result != null && !EmptyUtils.isEmptyString(result.parent)) {
                p.projectId = result.parent;
                result = api.getProjectData(p);
                if (result != null && result.settings != null && result.settings.logo != null) {
                    logo = result.settings.logo.cloudinary_id;
                }
            }
        }

        prefs.edit().putString("SELFIE_WATERMARK", logo).putLong("LAST_GET_PRJ_DATA_TIME", DateTime.now().getMillis()).apply();
        bus.postSticky(new SelfieWatermarkEvent(logo));
    }
}
