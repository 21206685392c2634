/*
 * Handles taps on action buttons of shown notifications. Each intent is parsed into a
 * NotificationSpec, ignored when its text is empty, and then dispatched by style. Checkout actions
 * go straight to ApiFactory2. Chat replies, train-together answers, waiting-list actions and, by
 * default, comment posts are queued as background jobs. The JobManager is injected lazily, and if
 * it is still missing the action is dropped.
 */
package de.lorletec.core.notifications;

import com.birbit.android.jobqueue.JobManager;

import app.util.EmptyUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.config.ActivityLauncher;
import app.model.ContentCategory;
import app.model.ObjectType;
import app.notification.NotificationAction;
import app.notification.NotificationSpec;
import app.notification.NotificationStyle;
import app.notify.NotificationHelper;
import app.injection.AdapterBinder;
import api.ApiFactory2;

import de.lorletec.core.jobs.activity.ActivityPostJob;
import de.lorletec.core.jobs.profile.ConversationMessageJob;
import de.lorletec.core.jobs.profile.TrainTogetherJob;

/**
 * Handles the actions chosen on notifications in the notification center.
 */
public class NotificationActionsBroadcast extends BroadcastReceiver {

    /**
     * Set by NotificationActionsBroadcastInjector; null until injectReceiver runs.
     */
    JobManager jobManager;


    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationSpec spec = NotificationHelper.parseNotificationIntent(context, intent);
        // Every branch below passes spec.text on, as the reply text, partner id, checkout value or
        // comment id.
        if (spec == null || EmptyUtils.isEmptyString(spec.text)) {
            return;
        }

        if (NotificationStyle.checkout.equals(spec.style)) {
            // Handled before injection, so checkout works without a JobManager. Only
            // checkout_leave sets the leave flag; any other checkout action sends false.
            ApiFactory2.enqueuePoiCheckout(context, NotificationAction.checkout_leave.equals(spec.action), spec.text, null);
            return;
        }

        if (jobManager == null) {
            AdapterBinder.injectReceiver(this, context);
        }
        if (jobManager == null) {
            return;
        }

        if (NotificationStyle.chat.equals(spec.style)) {
            // The reply text is posted to the conversation given by spec.id and spec.tag.
            jobManager.addJobInBackground(new ConversationMessageJob(spec.text, spec.id, spec.tag));

        } else if (NotificationStyle.train2gether.equals(spec.style)) {
            // Any action other than accept is sent as decline, with spec.text as the partner's id.
            TrainTogetherJob.TrainTogetherParams params = TrainTogetherJob.newParams("")
                    .setPage(2)
                    .setTag(spec.action.equals(NotificationAction.accept) ? "accept" : "decline");
            params.targetId = spec.text;
            jobManager.addJobInBackground(params.createJob());
        } else if (NotificationStyle.waiting_list.equals(spec.style)) {
            // Waiting-list handling is delegated with the whole spec.
            ActivityLauncher.enqueueCourseJob(jobManager, spec);

        } else {
            // Every other style is treated as a comment action on spec.id, with spec.text as the
            // id sent.
            jobManager.addJobInBackground(ActivityPostJob.builder("")
                    .targetId(spec.id)
                    .category(ContentCategory.ACTIVITY)
                    .type(ObjectType.COMMENT)
                    .tag(spec.tag)
                    .id(spec.text)
                    .createJob());
        }
    }
}
