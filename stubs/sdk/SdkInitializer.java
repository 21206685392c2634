// Stand-in for the third-party SDK set-up that the app starts with (no such SDK is served here): there is nothing to set up.
package sdk;

import android.app.Application;

public class SdkInitializer {

    public static void init(Application application) {
    }
}
