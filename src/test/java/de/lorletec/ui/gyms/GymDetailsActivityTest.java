package de.lorletec.ui.gyms;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import de.lorletec.core.model.gyms.Poi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.LocalBackend;
import testing.Member;

/** A gym's details, opened as the gym list opens them: the screen loads the gym by its id and shows it. */
@RunWith(RobolectricTestRunner.class)
public class GymDetailsActivityTest {

    @Test
    public void theGymIsLoadedAndShown() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            backend.answer("/", "{}").answer("/api/country", "[]").answer("/api/membershipsettings", "[]")
                    .answer("/api/banners", "[]")
                    .answer("/api/poi/gym1", "{\"_id\":\"gym1\",\"title\":\"Fit Nord\",\"checkins_number\":7}");
            Member.logIn(backend);
            Activity list = Robolectric.buildActivity(Activity.class).setup().get();

            GymDetailsActivity.startWithPoi(list, new Poi("Fit", "gym1"));
            Activity screen = Robolectric.buildActivity(GymDetailsActivity.class,
                    shadowOf(list).getNextStartedActivity()).setup().get();

            assertTrue(Member.texts(screen).toString(), Member.idleUntil(() -> Member.texts(screen).contains("Fit Nord")));
            assertTrue(backend.requests.toString(), backend.requests.stream().anyMatch(r -> r.startsWith("GET /api/poi/gym1?")));
        }
    }
}
