package de.lorletec.core.jobs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import activity.request.ActivityListDayRequest;
import de.lorletec.BaseApp;
import de.lorletec.core.api.ApiFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.LocalBackend;

/** The media attended at one gym: the gym goes out as the parent and its two entries come back. */
@RunWith(RobolectricTestRunner.class)
public class AttendedMediaJobTest {

    @Test
    public void attendedMediaOfTheGymAreLoaded() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            backend.answer("/", "{}").answer("/api/activity", "{\"response\":[{\"_id\":\"a1\"},{\"_id\":\"a2\"}]}");
            BaseApp app = (BaseApp) RuntimeEnvironment.getApplication();
            app.getSharedPreferences("new_prefs", Context.MODE_PRIVATE).edit()
                    .putString(ApiFactory.PREF_API_BASE_URL, backend.url()).commit();

            ActivityListDayRequest event = (ActivityListDayRequest) new AttendedMediaJob("gym1", 1, 20, "media-1").execute(app);

            assertEquals(2, event.value.size());
            String request = backend.requests.get(backend.requests.size() - 1);
            assertTrue(request, request.startsWith("GET /api/activity?"));
            assertTrue(request, request.contains("&parent=gym1&page=1&limit=20"));
        }
    }
}
