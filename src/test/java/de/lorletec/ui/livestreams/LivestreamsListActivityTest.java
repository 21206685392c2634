package de.lorletec.ui.livestreams;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import de.lorletec.core.model.courses.Livestream;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.LocalBackend;
import testing.Member;

/** The livestreams list, opened as the home feed's "Watch videos" opens it with the videos it loaded: it lists them. */
@RunWith(RobolectricTestRunner.class)
public class LivestreamsListActivityTest {

    @Test
    public void theFeedsVideosAreListed() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            backend.answerAppSettings();
            Member.logIn(backend);
            Activity home = Robolectric.buildActivity(Activity.class).setup().get();

            LivestreamsListActivity.startLivestreams(home, null,
                    new ArrayList<>(Arrays.asList(video("l1", "Evening Yoga", 2), video("l2", "Morning Spin", 1))),
                    3, "Watch videos");
            Activity screen = Robolectric.buildActivity(LivestreamsListActivity.class,
                    shadowOf(home).getNextStartedActivity()).setup().get();

            assertTrue(Member.texts(screen).toString(), Member.idleUntil(() ->
                    Member.texts(screen).containsAll(Arrays.asList("Watch videos", "Evening Yoga", "Morning Spin"))));
        }
    }

    private static Livestream video(String id, String title, int daysAgo) {
        Livestream video = new Livestream();
        video._id = id;
        video.title = title;
        video.livestream_date = new Date(System.currentTimeMillis() - daysAgo * 86_400_000L);
        return video;
    }
}
