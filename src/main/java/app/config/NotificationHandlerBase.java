package app.config;

import de.lorletec.core.model.user.Profile;

public class NotificationHandlerBase {

    /**
     * The body is empty, so the callback is never invoked from here.
     */
    public static void handleNotification(de.lorletec.ui.notifications.NotificationItem appointment, String str, Profile profile, app.common.Callback<app.common.CallbackResult> callback) {
    }

}
