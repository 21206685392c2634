package de.lorletec.ui.messages;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import de.lorletec.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.LocalBackend;
import testing.Member;

/**
 * A conversation opened by its id, as ChatActivity.startWithTarget opens it: the other member's
 * name is the title, the messages show under their day, its menu has no participant items, and a
 * text sent by the message field's send icon is posted to the conversation.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    private static final String MESSAGE = "{\"_id\":\"m%s\",\"body_str\":\"%s\",\"owner\":\"p-2\",\"target\":\"conv1\",\"created\":\"2026-12-01T10:0%1$s:00.000Z\"}";

    @Test
    public void conversationShowsItsMessagesAndSendsOne() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            backend.answerAppSettings()
                    .answer("/api/conversation/conv1", "{\"_id\":\"conv1\",\"conversation_type\":\"private\",\"owner\":\"p-2\","
                            + "\"pusher_channels\":[\"private-conv1\"],\"members\":[\"p-1\",\"p-2\"],\"references\":{\"members\":["
                            + "{\"_id\":\"p-1\",\"username\":\"anna\"},{\"_id\":\"p-2\",\"username\":\"ben.kurz\"}]}}")
                    .answer("/api/conversation/conv1/messages", "[" + String.format(MESSAGE, 1, "Hi Anna") + "," + String.format(MESSAGE, 2, "Training at 6?") + "]");
            Member.logIn(backend);
            Activity list = Robolectric.buildActivity(Activity.class).setup().get();

            ChatActivity.startWithTarget(list, "conv1");
            ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();

            assertTrue(Member.texts(chat).toString(), Member.idleUntil(() -> Member.texts(chat).containsAll(
                    java.util.List.of("ben.kurz", "Tue, Dec 1", "Hi Anna", "Training at 6?"))));
            // a one-to-one chat's menu offers the other member's items, and none of a group's participants
            Menu menu = ((Toolbar) chat.findViewById(R.id.toolbar)).getMenu();
            assertTrue(Member.idleUntil(() -> menu.findItem(R.id.menu_report_user).isVisible()));
            for (int item : new int[] {R.id.menu_participants, R.id.menu_participants_add, R.id.menu_participants_remove}) {
                assertFalse(String.valueOf(menu.findItem(item).getTitle()), menu.findItem(item).isVisible());
            }

            EditText field = chat.findViewById(R.id.txt_message);
            field.setText("See you");
            long now = SystemClock.uptimeMillis();
            int x = field.getWidth() - 5;
            field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
            field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 5, 0));
            assertTrue(backend.requests.toString(), Member.idleUntil(() -> backend.requests.stream().anyMatch(
                    r -> r.startsWith("POST /api/conversation/conv1/messages?") && r.contains("\"body_str\":\"See you\""))));
        }
    }
}
