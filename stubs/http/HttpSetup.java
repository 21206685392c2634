// Stand-in for the outside HTTP set-up that the app starts with (not served): the app's own OkHttp client needs nothing more here.
package http;

import android.app.Application;
import android.content.SharedPreferences;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public class HttpSetup {

    public static void init(Application application, Provider<OkHttpClient> client, SharedPreferences preferences) {
    }
}
