/*
 * Runs a login through LoginViewModel against LocalBackend, collecting the LogoutMessage values
 * the model passes to an observer bound to a bare ComponentActivity. It then checks the login
 * request and the token and profile id left in the app's preferences.
 */
package de.lorletec.core.jobs.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.activity.ComponentActivity;

import de.lorletec.BaseApp;
import de.lorletec.core.api.ApiFactory;
import de.lorletec.ui.auth.LoginViewModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.LocalBackend;
import testing.Member;

/**
 * The login screen's login (LoginViewModel runs LoginJob2): user name and password go to
 * auth/login, and the session's token and profile id are stored in the preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJob2Test {

    @Test
    public void loginStoresTheSession() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            // Every other call gets an empty object, or an empty list where a list is read.
            backend.answerAppSettings().answer("/auth/login", "{\"token\":\"tok-1\","
                    + "\"refreshToken\":\"ref-1\",\"userId\":\"u-1\",\"profileId\":\"p-1\","
                    + "\"user\":{\"username\":\"anna\"},"
                    + "\"profile\":{\"_id\":\"p-1\",\"country\":\"es\",\"first_name\":\"Anna\"}}");
            BaseApp app = (BaseApp) RuntimeEnvironment.getApplication();
            // commit writes synchronously, so the base URL is in place before the login starts.
            app.getSharedPreferences("new_prefs", Context.MODE_PRIVATE).edit()
                    .putString(ApiFactory.PREF_API_BASE_URL, backend.url()).commit();
            ComponentActivity screen = Robolectric.buildActivity(ComponentActivity.class).setup().get();
            LoginViewModel model = new LoginViewModel();
            List<LogoutMessage> results = new ArrayList<>();
            // The observer is tied to the screen's lifecycle. The lambda returns Unit because the
            // callback is a Kotlin function type.
            model.observe(screen, message -> {
                results.add(message);
                return kotlin.Unit.INSTANCE;
            });

            // The last two arguments are null and false. The login finishes asynchronously, so the
            // test idles until a message arrives.
            model.login(screen, "anna", "secret", null, false);
            assertTrue(backend.requests.toString(), Member.idleUntil(() -> !results.isEmpty()));

            // The first message must report isForAllDevices as true, which is read here as a
            // successful login.
            assertTrue("login succeeded", results.get(0).isForAllDevices());
            // The login is the first recorded request. Its query starts with the project
            // parameter, and its JSON body carries the user name and password in that order.
            assertTrue(backend.requests.get(0).startsWith("POST /auth/login?project="));
            assertTrue(backend.requests.get(0).contains("\"username\":\"anna\",\"password\":\"secret\""));
            // Token and profile id come from the answer's token and profileId fields.
            assertEquals("tok-1", app.getPreferences().getAuthToken());
            assertEquals("p-1", app.getPreferences().getProfileId());
        }
    }
}
