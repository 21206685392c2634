/*
 * Runs a profile load job against a local HTTP backend and checks three things: the returned
 * profile, the query it sends and what it stores. The backend URL is written into the app's
 * preferences before the job is built, so the job's calls reach the local backend. The builder
 * then gets a channel, fields, include flags and the user id, and execute runs on the Robolectric
 * application within the test's own thread.
 */
package de.lorletec.core.jobs.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.api.request2.ProfileFlagRequest;

import de.lorletec.BaseApp;
import de.lorletec.core.api.ApiFactory;
import de.lorletec.core.model.user.Profile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.LocalBackend;

/**
 * The own profile's load as the profile screen builds it (ProfileActivity.loadProfileData): the
 * profile with its studio and membership comes from api/profile/{id} and is stored.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileLoadJobTest {

    @Test
    public void ownProfileIsLoadedAndStored() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            // Every other call gets an empty object, or an empty list where a list is read.
            backend.answer("/", "{}").answer("/api/bodymeasurement", "[]")
                    .answer("/api/profile/p-1", "{\"_id\":\"p-1\",\"first_name\":\"Anna\",\"country\":\"at\"}");
            BaseApp app = (BaseApp) RuntimeEnvironment.getApplication();
            // Points the API at the local backend through the base URL preference, written with
            // commit so it is in place before the job runs.
            app.getSharedPreferences("new_prefs", Context.MODE_PRIVATE).edit()
                    .putString(ApiFactory.PREF_API_BASE_URL, backend.url()).commit();
            ProfileLoadJob.ProfileLoadJobBuilder builder = ProfileLoadJob.newBuilder("profile-screen");
            builder.withChannel("pusher_channels").addField("services,poi", true);
            // Appends to the fields the builder already holds, so the include list becomes
            // services,poi and then the two membership entries, sent URL-encoded with %2C for each
            // comma.
            builder.setFieldsToLoad(builder.getFieldsToLoad() + ",membership,membership.membership_plan");
            ProfileLoadJob job = builder.setUpdateProfile(true).withUserId("p-1").createJob();

            ProfileFlagRequest event = (ProfileFlagRequest) job.execute(app);

            Profile profile = event.value;
            assertEquals("Anna", profile.first_name);
            // Only the prefix is matched, so further query parameters after detach=true do not
            // fail the check.
            assertTrue(backend.requests.get(0).startsWith("GET /api/profile/p-1?include=services%2Cpoi%2C"
                    + "membership%2Cmembership.membership_plan&exclude=profession_hours_schedule&detach=true"));
            // The answered country lands under LS_COUNTRY in the app's preferences, so the profile
            // was stored and not only returned.
            assertEquals("at", app.getPreferences().getPreferences().getString("LS_COUNTRY", null));
        }
    }
}
