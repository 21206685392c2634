/*
 * Builds a profile change job from the difference between two profiles that differ only in first
 * name. It runs the job against a local backend, then checks the PATCH it sends and the profile
 * its settings keep afterwards. The backend answers the profile path with the edited name Berta as
 * well.
 */
package de.lorletec.core.jobs.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.db.adapter.ProfileRecord;

import de.lorletec.BaseApp;
import de.lorletec.core.api.ApiFactory;
import de.lorletec.core.db.model.UserProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.LocalBackend;

/**
 * Saving the edited own profile as ProfileSettingsFragment.addJobs builds it (EditProfileActivity):
 * the changed first name goes out as a PATCH of api/profile/{id}, and the answered profile becomes the app's own profile.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileUpdateJobTest {

    @Test
    public void editedFirstNameIsPatchedAndStored() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            backend.answer("/", "{}").answer("/api/bodymeasurement", "[]")
                    .answer("/api/profile/p-1", "{\"_id\":\"p-1\",\"first_name\":\"Berta\",\"country\":\"at\"}");
            BaseApp app = (BaseApp) RuntimeEnvironment.getApplication();
            app.getSharedPreferences("new_prefs", Context.MODE_PRIVATE).edit()
                    .putString(ApiFactory.PREF_API_BASE_URL, backend.url()).commit();
            UserProfile current = profile("Anna");
            UserProfile edited = profile("Berta");
            // getProfileChanges compares current with edited; with only the first name differing,
            // the body holds a single replace operation.
            ProfileUpdateJob job = ProfileUpdateJob.createChangeJob(
                    ProfileUpdateJob.getProfileChanges(current, edited), current.id, "profile-edit");

            job.execute(app);

            String request = backend.requests.get(0);
            assertTrue(request, request.startsWith("PATCH /api/profile/p-1?"));
            // The logged request ends with a space and the body, a JSON Patch list with one
            // replace of /first_name.
            assertTrue(request, request.endsWith(" [{\"path\":\"/first_name\",\"op\":\"replace\",\"value\":\"Berta\"}]"));
            // After execute the job's settings hold a UserProfile whose first name is Berta.
            assertEquals("Berta", ((UserProfile) job.settings.getProfileInfo()).firstName);
        }
    }

    /**
     * Every call gives id p-1 and country at, so two profiles made here differ only in first name;
     * profileRecord gets an empty ProfileRecord rather than null.
     */
    private static UserProfile profile(String firstName) {
        UserProfile p = new UserProfile();
        p.id = "p-1";
        p.firstName = firstName;
        p.country = "at";
        p.profileRecord = new ProfileRecord();
        return p;
    }
}
