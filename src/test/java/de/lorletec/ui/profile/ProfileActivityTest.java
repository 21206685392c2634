package de.lorletec.ui.profile;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import de.lorletec.core.model.user.Profile;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.LocalBackend;
import testing.Member;

/** Another member's profile, opened as ProfileActivity.startProfile opens it: the screen loads it and takes their name as its title. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    @Test
    public void anotherMembersProfileShowsTheirName() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            backend.answer("/", "{}").answer("/api/country", "[]").answer("/api/membershipsettings", "[]")
                    .answer("/api/banners", "[]").answer("/api/bodymeasurement", "[]")
                    .answer("/api/profile/p-2", "{\"_id\":\"p-2\",\"username\":\"ben.kurz\",\"first_name\":\"Ben\",\"last_name\":\"Kurz\"}");
            Member.logIn(backend);
            Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
            Profile other = new Profile("p-2");

            ProfileActivity.Launcher.startProfile(feed, other, "p-1");
            Intent opened = shadowOf(feed).getNextStartedActivity();
            Activity screen = Robolectric.buildActivity(ProfileActivity.class, opened).setup().get();

            assertTrue(Member.texts(screen).toString(), Member.idleUntil(() -> "ben.kurz".equals(String.valueOf(screen.getTitle()))));
            List<String> asked = backend.requests;
            assertTrue(asked.toString(), asked.stream().anyMatch(r -> r.startsWith("GET /api/profile/p-2")));
        }
    }
}
