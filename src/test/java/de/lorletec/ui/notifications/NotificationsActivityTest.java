package de.lorletec.ui.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.lorletec.R;
import de.lorletec.ui.woym.WOYMDetailActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testing.LocalBackend;
import testing.Member;

/**
 * The notifications inbox, as the home toolbar opens it: the member's notifications listed, a tapped
 * one opens its post, an unread one's More button opens its options, a read one's Delete button
 * deletes it and an unread one's Mark as read button marks it read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class NotificationsActivityTest {

    @Test
    public void tappedNotificationOpensItsPost() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            backend.answerAppSettings()
                    .answer("/api/p-1/personal-stream", "["
                            + "{\"_id\":\"a-1\",\"activity_type\":\"status\",\"body_str\":\"Leg day done!\",\"created\":\"2026-12-16T10:00:00.000Z\","
                            + "\"owner\":\"p-2\"},"
                            + "{\"_id\":\"a-2\",\"notification_read\":[\"p-1\"],\"activity_type\":\"status\",\"body_str\":\"Yoga at six\",\"created\":\"2026-12-15T10:00:00.000Z\","
                            + "\"owner\":\"p-3\"}]");
            Member.logIn(backend);
            // the main screen's bell opens the inbox
            Activity home = Member.openMainScreen();
            home.findViewById(R.id.menuContainer).performClick();
            Activity inbox = Robolectric.buildActivity(NotificationsActivity.class, shadowOf(home).getNextStartedActivity())
                    .setup().visible().get();
            RecyclerView list = Member.find(inbox.getWindow().getDecorView(), RecyclerView.class);
            assertTrue(Member.texts(inbox).toString(), Member.idleUntil(() -> Member.texts(inbox).containsAll(
                    Arrays.asList("Leg day done!", "Yoga at six"))));

            // the member taps the notification itself: its card, which holds its words
            View card = null;
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (row.findViewById(R.id.card) != null
                        && "Leg day done!".contentEquals(((TextView) row.findViewById(R.id.subtitle)).getText())) {
                    card = row.findViewById(R.id.card);
                }
            }
            assertTrue("the notification's card holds its text and can be tapped", card != null && card.getHeight() > 0);
            card.performClick();
            Intent opened = shadowOf(inbox).getNextStartedActivity();
            assertEquals(WOYMDetailActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals("a-1", opened.getStringExtra("EXTRA_TARGET_ID"));

            // the unread one's More button opens its options, the read one's Delete button deletes it
            tap(inbox, "More");
            assertTrue(Member.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                    && Member.texts(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView())
                    .containsAll(Arrays.asList("Delete notification", "Report spam"))));
            tap(inbox, "Delete");
            assertTrue(backend.requests.toString(), Member.idleUntil(() -> !Member.texts(inbox).contains("Yoga at six")
                    && backend.requests.stream().anyMatch(r -> r.startsWith("GET /api/activity/a-2/delete-notification"))));

            // the unread one's Mark as read button marks it read
            tap(inbox, "Mark as read");
            assertTrue(backend.requests.toString(), Member.idleUntil(() -> !Member.texts(inbox).contains("Mark as read")
                    && backend.requests.stream().anyMatch(r -> r.startsWith("GET /api/activity/a-1/read-notification"))));
        }
    }

    /** Taps the inbox's button that shows just these words. */
    private static void tap(Activity inbox, String words) {
        ArrayList<View> found = new ArrayList<>();
        inbox.getWindow().getDecorView().findViewsWithText(found, words, View.FIND_VIEWS_WITH_TEXT);
        View button = found.stream().filter(v -> words.contentEquals(((TextView) v).getText())).findFirst().orElse(null);
        assertTrue(words + " in " + Member.texts(inbox), button != null && button.isShown() && button.getHeight() > 0);
        button.performClick();
    }
}
