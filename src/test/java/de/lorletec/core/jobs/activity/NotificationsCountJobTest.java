/*
 * Points the app at LocalBackend through the API base URL preference and runs
 * NotificationsCountJob directly. It then checks the returned count, the count kept in the app's
 * preferences, and the query of the last request.
 */
package de.lorletec.core.jobs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import conversation.UnreadCountRequest;
import de.lorletec.BaseApp;
import de.lorletec.core.api.ApiFactory;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.LocalBackend;

/**
 * The unread notifications badge as MainActivityBase.fetchNotificationCount asks for it: the count of
 * the profile's notifications since the last one received comes back and is kept in the preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsCountJobTest {

    @Test
    public void unreadCountIsLoadedAndKept() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            // The answer is a bare number, 7, not a JSON object.
            backend.answer("/", "{}").answer("/api/p-1/personal-stream", "7");
            BaseApp app = (BaseApp) RuntimeEnvironment.getApplication();
            app.getSharedPreferences("new_prefs", Context.MODE_PRIVATE).edit()
                    .putString(ApiFactory.PREF_API_BASE_URL, backend.url()).commit();
            // The date is sent as the lower bound of the created filter.
            NotificationsCountJob job = new NotificationsCountJob("p-1", new Date(1700000000000L), "session-1");

            UnreadCountRequest event = (UnreadCountRequest) job.execute(app);

            assertEquals(Integer.valueOf(7), event.value);
            assertEquals(7, app.getPreferences().getNotificationsCount());
            String request = backend.requests.get(backend.requests.size() - 1);
            // The created filter is $gt: followed by the date as an ISO-8601 UTC instant with
            // milliseconds, URL-encoded: $ becomes %24 and each : becomes %3A.
            assertTrue(request, request.startsWith("GET /api/p-1/personal-stream?count=true&exclude=own"
                    + "&notifications=true&created=%24gt%3A2023-11-14T22%3A13%3A20.000Z"));
        }
    }
}
