/*
 * Loads the members of shared membership ms-1 through MembershipJob, then adds a member while the
 * server answers the add with null. It checks that the stored member list still counts two. Both
 * steps run asynchronously and are awaited through flags in a two-element boolean array. The add
 * uses a second MembershipJob on the same screen, and the count is read again from the first job's
 * settings.
 */
package de.lorletec.core.jobs.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.activity.ComponentActivity;

import app.core.settings.UserProfile2;
import de.lorletec.BaseApp;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.user.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.LocalBackend;
import testing.Member;

/**
 * The members of a shared membership as the family members screen (MultimemberActivity) loads
 * them and adds one.
 */
@RunWith(RobolectricTestRunner.class)
public class MembershipJobTest {

    @Test
    public void addWithNoMemberInTheAnswerKeepsTheStoredMembers() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            backend.answer("/", "{}").answer("/api/membership/ms-1/members",
                    "[{\"profile\":\"p-1\",\"username\":\"anna\"},{\"profile\":\"p-2\",\"username\":\"bert\"}]");
            BaseApp app = Member.pointAt(backend);
            app.getPreferences().setLoggedIn();
            ComponentActivity screen = Robolectric.buildActivity(ComponentActivity.class).setup().get();
            MembershipJob job = new MembershipJob(screen);
            Profile signedIn = new Profile();
            signedIn._id = "p-1";
            job.settings.setProfile(new User(), signedIn);
            UserProfile profile = (UserProfile) job.settings.getProfileInfo();
            // membershipId on the profile info selects the api/membership/ms-1/members path.
            profile.membershipId = "ms-1";
            // done[0] marks the load and done[1] the add. It is an array because lambdas can only
            // capture effectively final locals.
            boolean[] done = new boolean[2];
            job.loadMemberships(members -> {
                done[0] = true;
                return kotlin.Unit.INSTANCE;
            });
            assertTrue(backend.requests.toString(), Member.idleUntil(() -> done[0]));
            // describeCount gives the count as text: two members from the list answer.
            assertEquals("2", profile.profileList.describeCount());

            // The server takes the new member but sends no member back.
            backend.answer("/api/membership/ms-1/members", "null");
            new MembershipJob(screen).addMember("ms-1", new UserProfile2("carl@example.com"), added -> {
                done[1] = true;
                return kotlin.Unit.INSTANCE;
            });
            assertTrue(backend.requests.toString(), Member.idleUntil(() -> done[1]));

            assertTrue(backend.requests.toString(), backend.requests.stream().anyMatch(r -> r.startsWith("POST /api/membership/ms-1/members")));
            // Still "2": after the null answer, the count read through the first job's settings is
            // unchanged.
            assertEquals("2", ((UserProfile) job.settings.getProfileInfo()).profileList.describeCount());
        }
    }
}
