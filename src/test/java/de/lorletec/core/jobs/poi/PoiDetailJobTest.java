package de.lorletec.core.jobs.poi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import app.api.request.PoiRequest;
import de.lorletec.core.api.ApiFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.LocalBackend;

/** Loading one gym's details, as GymDetailsActivity.loadProjectData asks for its gym id. */
@RunWith(RobolectricTestRunner.class)
public class PoiDetailJobTest {

    @Test
    public void loadsTheGymByItsIdAndDeliversIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (LocalBackend backend = new LocalBackend()) {
            backend.answer("/api/poi/gym1",
                    "{\"_id\":\"gym1\",\"title\":\"Fit Nord\",\"checkins_number\":7}");
            app.getSharedPreferences("new_prefs", Context.MODE_PRIVATE).edit()
                    .putString(ApiFactory.PREF_API_BASE_URL, backend.url()).commit();

            PoiDetailJob.PoiDetailJobParams params = PoiDetailJob.createParams("details").enableCheckins();
            params.withId("gym1")
                    .withPopulate("manager_profile,services,sub_project,sub_sub_project", true)
                    .withInclude("device,seo,custom_styles,manager_photo,pusher_channels")
                    .withIncludeFlags(true);

            PoiRequest event = (PoiRequest) params.build().execute(app);

            assertEquals(null, event.throwable);
            assertEquals("gym1", event.value.getId());
            assertEquals("Fit Nord", event.value.title);
            assertEquals(7, event.value.checkins_number);
            String request = backend.requests.get(backend.requests.size() - 1);
            assertTrue(request, request.startsWith("GET /api/poi/gym1"));
        }
    }
}
