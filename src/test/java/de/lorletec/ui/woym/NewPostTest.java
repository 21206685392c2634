package de.lorletec.ui.woym;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import de.lorletec.R;
import de.lorletec.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.LocalBackend;
import testing.Member;

/**
 * A new post from the community tab, as MainActivity.openWoym opens its editor: the editor shows
 * the post type and its Share button, and the text shared is posted to the member's global stream.
 */
@RunWith(RobolectricTestRunner.class)
public class NewPostTest {

    @Test
    public void postWrittenInTheEditorIsPosted() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            backend.answerAppSettings().answer("/api/profile/p-1/personal-stream", "{\"response\":[]}");
            Member.logIn(backend);
            MainActivity main = Member.openMainScreen();
            main.findViewById(R.id.tab5).performClick();
            Member.idleUntil(() -> main.findViewById(R.id.recyclerView) != null);

            main.openWoym(0);
            Intent opened = shadowOf(main).getNextStartedActivity();
            WOYMActivity editor = Robolectric.buildActivity(WOYMActivity.class, opened).setup().get();
            assertTrue(Member.texts(editor).toString(), Member.texts(editor).containsAll(java.util.List.of("Post", "Share")));

            RecyclerView rows = editor.findViewById(R.id.itemsList);
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            assertTrue(Member.idleUntil(() -> editor.findViewById(R.id.descrEdit) != null));
            ((EditText) editor.findViewById(R.id.descrEdit)).setText("Leg day done");
            editor.findViewById(R.id.woymActionButton).performClick();
            shadowOf(main).receiveResult(opened, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());

            assertTrue(backend.requests.toString(), Member.idleUntil(() -> backend.requests.stream().anyMatch(
                    r -> r.startsWith("POST /api/profile/p-1/global-status?") && r.contains("\"body_str\":\"Leg day done\""))));
        }
    }
}
