package de.lorletec.ui.woym;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import de.lorletec.R;
import de.lorletec.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testing.LocalBackend;
import testing.Member;

/**
 * A new post from My feed on the community tab, as the feed's header row opens its editor: the
 * editor shows the post type and its Share button, an empty post is not shared, and the text
 * shared is posted to the member's profile and shows on top of My feed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class NewPostTest {

    @Test
    public void postWrittenInTheEditorIsPosted() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            backend.answerAppSettings().answer("/api/profile/p-1/personal-stream", "{\"response\":[]}")
                    .answer("/api/profile/p-1/status", "{\"response\":{\"_id\":\"act9\",\"activity_type\":\"status\",\"body_str\":\"Leg day done\","
                            + "\"owner\":\"p-1\",\"created\":\"2026-12-03T10:00:00.000Z\"}}");
            Member.logIn(backend);
            MainActivity main = Member.openMainScreen();
            main.findViewById(R.id.tab5).performClick();
            assertTrue(Member.idleUntil(() -> main.findViewById(R.id.avatarContainer) != null));
            assertTrue(Member.texts(main).toString(), Member.texts(main).containsAll(java.util.List.of("My feed", main.getString(R.string.new_post_hint))));

            main.findViewById(R.id.avatarContainer).performClick();
            Intent opened = shadowOf(main).getNextStartedActivity();
            WOYMActivity editor = Robolectric.buildActivity(WOYMActivity.class, opened).setup().get();
            assertTrue(Member.texts(editor).toString(), Member.texts(editor).containsAll(java.util.List.of("Post", "Share")));

            // nothing written: Share keeps the editor open
            editor.findViewById(R.id.woymActionButton).performClick();
            assertFalse(editor.isFinishing());

            RecyclerView rows = editor.findViewById(R.id.itemsList);
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            assertTrue(Member.idleUntil(() -> editor.findViewById(R.id.descrEdit) != null));
            ((EditText) editor.findViewById(R.id.descrEdit)).setText("Leg day done");
            editor.findViewById(R.id.woymActionButton).performClick();
            assertTrue(editor.isFinishing());
            shadowOf(main).receiveResult(opened, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());

            assertTrue(backend.requests.toString(), Member.idleUntil(() -> backend.requests.stream().anyMatch(
                    r -> r.startsWith("POST /api/profile/p-1/status?") && r.contains("\"body_str\":\"Leg day done\""))));
            assertTrue(Member.texts(main).toString(), Member.idleUntil(() -> Member.texts(main).contains("Leg day done")));
        }
    }
}
