package de.lorletec.api.job;

/**
 * Posted when the notification of an activity has been marked as read at the backend.
 */
public class NotificationReadEvent {

    public final String activityId;

    public NotificationReadEvent(String activityId) {
        this.activityId = activityId;
    }
}
