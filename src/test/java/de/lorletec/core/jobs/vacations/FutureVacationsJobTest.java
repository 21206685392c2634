/*
 * Runs a future vacations job for profile p-1 against a local backend and checks the parsed trips
 * and the query sent. Fields and includes are given to the params builder as the home screen's
 * block gives them. execute returns the result event directly, and its value is the trip list
 * taken out of the response envelope.
 */
package de.lorletec.core.jobs.vacations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import de.lorletec.BaseApp;
import de.lorletec.core.api.ApiFactory;
import de.lorletec.core.model.vacation.VacationPost;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.LocalBackend;

/**
 * The future vacations as the vacation block of the home screen asks for them
 * (VacationBlock.loadVacation): the own profile's trips from now on, from api/profile/{id}/trip.
 */
@RunWith(RobolectricTestRunner.class)
public class FutureVacationsJobTest {

    @Test
    public void futureVacationsOfOwnProfileAreLoaded() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            // A single trip whose participants are plain ids, so participants.get(0) is the string
            // p-2.
            backend.answer("/", "{}").answer("/api/profile/p-1/trip",
                    "{\"response\":[{\"title\":\"Bali\",\"owner\":\"p-1\",\"participants\":[\"p-2\"]}]}");
            BaseApp app = (BaseApp) RuntimeEnvironment.getApplication();
            app.getSharedPreferences("new_prefs", Context.MODE_PRIVATE).edit()
                    .putString(ApiFactory.PREF_API_BASE_URL, backend.url()).commit();
            FutureVacationsJob job = (FutureVacationsJob) FutureVacationsJob.createParams("vacation-block")
                    .setProfileId("p-1")
                    .withFields("title,owner.username,trip_end,trip_start,poi.title")
                    .withInclude("owner,participants.profile,poi", true)
                    .build();

            VacationPostsResult event = (VacationPostsResult) job.execute(app);

            List<VacationPost> vacations = event.value;
            assertEquals(1, vacations.size());
            assertEquals("Bali", vacations.get(0).title);
            assertEquals("p-2", vacations.get(0).participants.get(0));
            String request = backend.requests.get(0);
            // Only the part up to trip_end= is matched, leaving its value unchecked.
            assertTrue(request, request.startsWith("GET /api/profile/p-1/trip?envelope=true&sort=trip_start&trip_end="));
            // The include list is sent URL-encoded, commas as %2C, followed by detach=true.
            assertTrue(request, request.contains("include=owner%2Cparticipants.profile%2Cpoi&detach=true"));
        }
    }
}
