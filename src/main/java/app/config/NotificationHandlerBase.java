/*
 * Base of ActivityLauncher. Its one static hook takes a result caller, text, profile and callback,
 * and its body is empty.
 */
package app.config;

import de.lorletec.core.model.user.Profile;

public class NotificationHandlerBase {

    public static void handleNotification(androidx.activity.result.ActivityResultCaller appointment, String str, Profile profile, androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> callback) {
    }

}
