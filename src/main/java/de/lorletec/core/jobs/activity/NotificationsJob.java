/*
 * Performs one of four notification actions for a profile, chosen by the action field of its
 * params: fetch a page, mark one as read, delete one, or reset all. Callers build
 * NotificationsJobParams with newParams and the fluent setters, and createJob wraps them in the
 * job. The same params object travels back inside the NotificationsJobRequest result, so the
 * result carries its action and settings with it. Only the fetch action returns a list; the others
 * return null.
 */
package de.lorletec.core.jobs.activity;

import api.RequestBodies;
import me.leolin.shortcutbadger.ShortcutBadger;
import com.google.gson.Gson;
import de.lorletec.BaseApp;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import feedback.ResultHolder;
import image.NotificationsProcessor;
import notification.NotificationItem;
import app.notify.NotificationHelper;
import okhttp3.RequestBody;
import api.model.SortOrder;

import java.util.List;

public class NotificationsJob extends AuthenticatedJob<List<NotificationItem>> {

    ProfileService profileService;
    Gson gson;

    /**
     * The id inherited from JobParamsBuilder is a profile id for actions 0 and 3 and a
     * notification id for actions 1 and 2.
     */
    public static class NotificationsJobParams extends JobParamsBuilder {
        public Long lastReceived;
        public NotificationsProcessor notificationsProcessor;
        /**
         * 0 fetches, 1 marks as read, 2 deletes and 3 resets; an int defaults to 0, so params
         * built without setAction fetch.
         */
        public int action;

        public NotificationsJobParams(String eventId) {
            super(eventId);
        }

        @Override
        public NotificationsJob createJob() {
            return new NotificationsJob(this);
        }

        public NotificationsJobParams setLastReceived(Long lastReceived) {
            this.lastReceived = lastReceived;
            return this;
        }

        public NotificationsJobParams setNotificationsProcessor(NotificationsProcessor notificationsProcessor) {
            this.notificationsProcessor = notificationsProcessor;
            return this;
        }

        public NotificationsJobParams setAction(int action) {
            this.action = action;
            return this;
        }
    }

    public NotificationsJob(NotificationsJobParams jobParams) {
        super(jobParams);
    }

    public static NotificationsJobParams newParams(String eventId) {
        return new NotificationsJobParams(eventId);
    }

    /**
     * @return null if {@link BaseApp#isGermanMarket()}, else the comma-separated fields to load
     */
    private String notificationFields() {
        return BaseApp.isGermanMarket() ? null : "notification_read,activity_type,references,created,target,status,media.photo,media.image,media.video," +
                "name,body_str,body_num,settings,sub_type,relations,owner";
    }

    private List<NotificationItem> fetchNotifications(String profileId, NotificationsProcessor notificationsProcessor, Long lastReceived, Integer page) {
        // Requests the page newest first and hands the raw page, the profile id and lastReceived
        // to the processor, whose output is the returned list.
        return notificationsProcessor.process(profileService.getNotificationsAfterTime(profileId, notificationFields(), page, limit, SortOrder.CREATED_DESC), profileId, lastReceived);
    }

    private void resetNotifications(String profileId, Long lastReceived) {
        // remove all displayed notifications
        NotificationHelper.clearAllNotifications(getApplicationContext());
        // Writes lastReceived into the profile's notifications_last_received field as a JSON body.
        RequestBody body = RequestBodies.createJsonBody("notifications_last_received", lastReceived, gson);
        profileService.updateProfile(profileId, body, true);
        // Zeroes the stored count and the launcher badge so they match the cleared notifications.
        prefs.edit().putInt("NOTIFICATIONS_COUNT", 0).apply();
        ShortcutBadger.applyCount(getApplicationContext(), 0);
    }

    @Override
    protected ResultHolder<List<NotificationItem>> createResultEvent() {
        // The constructor only accepts NotificationsJobParams, so this cast of the base field
        // holds.
        return new NotificationsJobRequest((NotificationsJobParams) jobParams);
    }

    @Override
    protected List<NotificationItem> loadResult() {
        NotificationsJobParams jobParams = (NotificationsJobParams) this.jobParams;
        // Any other action value leaves publishResult unchanged and returns null.
        switch (jobParams.action) {
            case 0:
                return fetchNotifications(jobParams.id, jobParams.notificationsProcessor, jobParams.lastReceived, jobParams.page);
            case 1:
                profileService.markNotificationAsRead(jobParams.id);
                // Mark-read and delete clear publishResult, while reset leaves it set and so ends
                // with a null list as its result.
                publishResult = false;
                break;
            case 2:
                profileService.deleteNotification(jobParams.id);
                publishResult = false;
                break;
            case 3:
                resetNotifications(jobParams.id, jobParams.lastReceived);
                break;
        }
        return null;
    }

    public static class NotificationsJobRequest extends ResultHolder<List<NotificationItem>> {

        public NotificationsJobParams params;

        /**
         * Result event that carries the given job params.
         *
         * @param jobParams the job params
         */
        public NotificationsJobRequest(NotificationsJobParams jobParams) {
            // Takes page and event id from the params so the holder matches the page that was
            // requested.
            super(jobParams.page, jobParams.eventId);
            this.params = jobParams;
        }
    }
}
