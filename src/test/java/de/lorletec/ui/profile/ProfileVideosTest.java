package de.lorletec.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import de.lorletec.R;
import de.lorletec.core.model.user.Profile;
import de.lorletec.ui.videos.VideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.LocalBackend;
import testing.Member;

/** A member's videos: on another member's profile the video count opens that member's videos. */
@RunWith(RobolectricTestRunner.class)
public class ProfileVideosTest {

    @Test
    public void videoCountOpensTheMembersVideos() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            backend.answerAppSettings().answer("/api/bodymeasurement", "[]")
                    .answer("/api/profile/p-2", "{\"_id\":\"p-2\",\"first_name\":\"Ben\",\"last_name\":\"Kurz\"}");
            Member.logIn(backend);
            Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
            ProfileActivity.Launcher.startProfile(feed, new Profile("p-2"), "p-1");
            ProfileActivity screen = Robolectric.buildActivity(ProfileActivity.class,
                    shadowOf(feed).getNextStartedActivity()).setup().get();
            Member.idleUntil(() -> Member.texts(screen).contains("Ben Kurz"));

            screen.findViewById(R.id.appointmentCountView).performClick();

            Intent videos = shadowOf(screen).getNextStartedActivity();
            assertEquals(VideoActivity.class.getName(), videos.getComponent().getClassName());
            assertEquals("p-2", videos.getStringExtra("PROFILE_ID"));
        }
    }
}
