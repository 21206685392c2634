package de.lorletec.core.jobs.activity;

import me.leolin.shortcutbadger.ShortcutBadger;
import app.contract.AppConfig;
import conversation.UnreadCountRequest;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;
import feedback.ResultHolder;
import app.util.EmptyUtils;

import java.util.Date;

public class NotificationsCountJob extends AuthenticatedJob<Integer> {

    ProfileService profileService;
    AppConfig settings;

    private String profileId;
    private long createdAfterTime;

    /**
     * Retrieves the count of unread notifications for the given profile.
     * If no profile id was provided the default profile from {@link AppConfig} is used.
     *
     * @param profileId      the profile id or empty to use the current user
     * @param notificationsLastReceived last received date or null for none
     * @param eventId        the id of the result event
     */
    public NotificationsCountJob(String profileId, Date notificationsLastReceived, String eventId) {
        super(eventId);
        this.profileId = profileId;
        // A missing date becomes 0, which is passed as the lower time bound.
        this.createdAfterTime = notificationsLastReceived != null ? notificationsLastReceived.getTime() : 0;
    }

    @Override
    protected ResultHolder<Integer> createResultEvent() {
        return new UnreadCountRequest(eventId);
    }

    @Override
    protected Integer loadResult() {
        // no profile id given: count for the current user without publishing the result
        if (EmptyUtils.isEmptyString(profileId)) {
            publishResult = false;
            // Overwriting profileId means a second loadResult on this job skips this branch.
            profileId = settings.getProfileId();
            // Replaces the constructor's time with the stored profile's time, which is also 0 when
            // unset.
            createdAfterTime = settings.getProfileInfo().getNotificationLastReceived() != null ? settings.getProfileInfo().getNotificationLastReceived().getTime() : 0;
        }
        int cnt = profileService.getNotificationsCount(profileId, createdAfterTime);
        // The count is cached in prefs whether or not the launcher badge is supported.
        prefs.setNotificationsCount(cnt);

        if (ShortcutBadger.isBadgeCounterSupported(getApplicationContext())) {
            ShortcutBadger.applyCount(getApplicationContext(), cnt);
        }

        return cnt;
    }

    /**
     * The no-argument form takes the current-user path in loadResult, so it publishes nothing.
     */
    public NotificationsCountJob() {
        this("", null, "");
    }
}
