/*
 * Runs GetMembershipJob for signed-in profile p-1. It checks that the membership callback fires
 * and that the plan from the profile answer is stored on the job's profile info. The backend
 * answers the profile with a membership reference and a plan titled Gold. The test reads the
 * profile info back as a UserProfile and scans all requests for a GET of the profile whose query
 * names membership_status.
 */
package de.lorletec.core.jobs.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.activity.ComponentActivity;

import de.lorletec.BaseApp;
import de.lorletec.core.api.ApiFactory;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.user.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.LocalBackend;
import testing.Member;

/**
 * The member's membership as the membership screen loads it (MembershipFragment.loadMembership):
 * the membership fields of api/profile/{id} go into the signed-in profile and the screen is told.
 */
@RunWith(RobolectricTestRunner.class)
public class GetMembershipJobTest {

    @Test
    public void membershipIsLoadedIntoTheProfile() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            // Every other call gets an empty object, or an empty list where a list is read.
            backend.answer("/", "{}").answer("/api/membershipsettings", "[]")
                    .answer("/api/profile/p-1", "{\"_id\":\"p-1\",\"membership_status\":\"active\","
                    + "\"references\":{\"membership\":{\"_id\":\"m-1\",\"currency\":\"EUR\"},"
                    + "\"membership_membership_plan\":{\"_id\":\"plan-1\",\"title\":\"Gold\"}}}");
            BaseApp app = (BaseApp) RuntimeEnvironment.getApplication();
            app.getSharedPreferences("new_prefs", Context.MODE_PRIVATE).edit()
                    .putString(ApiFactory.PREF_API_BASE_URL, backend.url()).commit();
            app.getPreferences().setLoggedIn();
            ComponentActivity screen = Robolectric.buildActivity(ComponentActivity.class).setup().get();
            GetMembershipJob job = new GetMembershipJob(screen);
            Profile signedIn = new Profile();
            signedIn._id = "p-1";
            // The signed-in profile's id p-1 matches the api/profile/p-1 path answered above.
            job.settings.setProfile(new User(), signedIn);
            // A one-element array, because a Java lambda can only capture effectively final locals
            // but must set a flag the test reads afterward.
            boolean[] shown = new boolean[1];

            // reload(true) and both UI callbacks are set before run. The open-fees callback does
            // nothing here, and both return Unit because they are Kotlin functions.
            job.reload(true).setLoadMembershipUi(() -> {
                shown[0] = true;
                return kotlin.Unit.INSTANCE;
            }).setLoadOpenFeesUi(() -> kotlin.Unit.INSTANCE).run();
            Member.idleUntil(() -> shown[0]);

            assertTrue("membership shown", shown[0]);
            // Profile info is read back after the callback has fired, so it already holds the
            // loaded plan.
            UserProfile profile = (UserProfile) job.settings.getProfileInfo();
            assertEquals("Gold", profile.membershipPlanTitle);
            assertEquals("plan-1", profile.membershipPlanId);
            boolean asked = false;
            // Several requests may be sent. The loop ORs over all of them, so any one matching GET
            // satisfies the check.
            for (String request : backend.requests) {
                asked |= request.startsWith("GET /api/profile/p-1?") && request.contains("membership_status");
            }
            assertTrue(backend.requests.toString(), asked);
        }
    }
}
