package de.lorletec.ui.woym;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.LocalBackend;
import testing.Member;

/**
 * A post's details opened by its id, as a tapped post in the feed opens them: the post is loaded
 * and the screen takes its type's title.
 */
@RunWith(RobolectricTestRunner.class)
public class PostDetailsTest {

    @Test
    public void postOpenedByIdIsLoadedUnderItsTitle() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            backend.answerAppSettings()
                    .answer("/api/activity/act1", "{\"_id\":\"act1\",\"activity_type\":\"status\",\"body_str\":\"Post 1\",\"owner\":\"p-2\","
                            + "\"created\":\"2026-12-01T10:00:00.000Z\",\"references\":{\"owner\":{\"_id\":\"p-2\",\"username\":\"ben.kurz\"}}}");
            Member.logIn(backend);
            Activity feed = Robolectric.buildActivity(Activity.class).setup().get();

            WOYMDetailActivity.openById(feed, "act1");
            WOYMDetailActivity details = Robolectric.buildActivity(WOYMDetailActivity.class, shadowOf(feed).getNextStartedActivity()).setup().get();

            assertTrue(Member.texts(details).toString(), Member.idleUntil(() -> Member.texts(details).contains("Progress pic")));
            assertTrue(backend.requests.toString(), backend.requests.stream().anyMatch(r -> r.startsWith("GET /api/activity/act1?")));
        }
    }
}
