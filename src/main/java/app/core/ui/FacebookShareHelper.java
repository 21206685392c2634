package app.core.ui;

import android.content.Intent;

import com.facebook.CallbackManager;

/**
 * Creates the callback session of a Facebook share and hands it the share screen's result.
 */
public class FacebookShareHelper {

    public static CallbackManager createSession() {
        return CallbackManager.Factory.create();
    }

    /**
     * The manager is null when the share never started; the result is then dropped.
     */
    public static void handleResult(CallbackManager callbackManager, int requestCode, int resultCode, Intent data) {
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }
}
