/*
 * The test gives a local backend a canned answer for each path it will be asked, then logs the
 * member in and opens the main screen. It opens the trainer, waits for the workout query, taps the
 * start button and waits for the coach's first message. Each wait polls through Member.idleUntil.
 * Its failure message carries the requests the backend got or the texts on the screen.
 */
package de.lorletec.ui.home;

import static org.junit.Assert.assertTrue;


import androidx.fragment.app.Fragment;

import de.lorletec.R;
import de.lorletec.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.LocalBackend;
import testing.Member;

/**
 * The AI trainer, as the training page's card opens it for a member who agreed to AI profiling:
 * it asks whether a plan exists, and its start button opens the coach's conversation.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainingAiFragmentTest {

    @Test
    public void startOpensTheCoachConversation() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            // The login answer is the usual member's, with has_ai_profiling set true after
            // last_name, and the messages path carries the conversation's _id c-1 from the answer
            // before it.
            backend.answerAppSettings().answer("/api/workout", "[]")
                    .answer("/api/conversation/fn-workout", "{\"_id\":\"c-1\",\"initialMessage\":\"Ready for your plan?\"}")
                    .answer("/api/conversation/c-1/messages", "[]")
                    .answer("/auth/login", Member.LOGIN.replace("\"last_name\":\"Berg\"", "\"last_name\":\"Berg\",\"has_ai_profiling\":true"));
            Member.logIn(backend);
            MainActivity main = Member.openMainScreen();

            main.openTrainingAi();
            // page() looks the container up anew on each poll, so it sees the fragment that
            // replaces the one shown before.
            assertTrue(Member.idleUntil(() -> page(main) instanceof TrainingAiFragment));
            // The trainer's workout query must carry profile=p-1; the query string that follows
            // the path is matched only by that part.
            assertTrue(backend.requests.toString(), Member.idleUntil(
                    () -> backend.requests.stream().anyMatch(r -> r.startsWith("GET /api/workout?") && r.contains("profile=p-1"))));

            // The trainer's start button has the id button in its view.
            page(main).requireView().findViewById(R.id.button).performClick();
            assertTrue(Member.texts(main).toString(),
                    Member.idleUntil(() -> Member.texts(main).contains("Ready for your plan?")));
        }
    }

    /**
     * Returns whichever fragment stands in container view2 now, or null if none does.
     */
    private static Fragment page(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.view2);
    }
}
