package de.lorletec.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.lorletec.R;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.videos.VideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testing.LocalBackend;
import testing.Member;

/**
 * A member's videos: on another member's profile, opened from a community post's avatar, the video
 * count shows on screen and opens that member's videos.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ProfileVideosTest {

    @Test
    public void videoCountOpensTheMembersVideos() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            backend.answerAppSettings().answer("/api/bodymeasurement", "[]")
                    .answer("/api/profile/p-1/personal-stream", "{\"response\":[{\"_id\":\"a-1\",\"activity_type\":\"status\",\"body_str\":\"Leg day\",\"owner\":\"p-2\","
                            + "\"references\":{\"owner\":{\"_id\":\"p-2\",\"username\":\"ben.kurz\"}}}]}")
                    .answer("/api/profile/p-2", "{\"_id\":\"p-2\",\"first_name\":\"Ben\",\"last_name\":\"Kurz\"}")
                    .answer("/api/profile/p-2/photos?count=1", "0").answer("/api/profile/p-2/videos?count=1", "3")
                    // a member whose email is confirmed, as opening a profile asks
                    .answer("/auth/login", Member.LOGIN.replace("\"username\":\"anna\"", "\"username\":\"anna\",\"confirmed\":true"));
            Member.logIn(backend);
            MainActivity main = Member.openMainScreen();
            main.findViewById(R.id.tab5).performClick();
            assertTrue(Member.texts(main).toString(), Member.idleUntil(() -> Member.texts(main).contains("Leg day")));
            RecyclerView feed = main.findViewById(R.id.recyclerView);
            feed.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.avatarView).performClick();
            ProfileActivity screen = Robolectric.buildActivity(ProfileActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

            // the count that the backend gives, on screen with room to tap it
            TextView count = screen.findViewById(R.id.appointmentCountView);
            assertTrue(Member.texts(screen).toString(), Member.idleUntil(() -> "3".contentEquals(count.getText())));
            assertTrue(count.getHeight() > 0 && count.getGlobalVisibleRect(new Rect()));
            count.performClick();

            Intent videos = shadowOf(screen).getNextStartedActivity();
            assertEquals(VideoActivity.class.getName(), videos.getComponent().getClassName());
            assertEquals("p-2", videos.getStringExtra("PROFILE_ID"));
        }
    }
}
