/*
 * Checks the chat screen in three flows, each against a LocalBackend answering fixed JSON per path
 * after Member.logIn. Screens are never launched for real: a caller activity starts ChatActivity,
 * and the test builds it from the shadow's next started intent, keeping the ActivityController
 * where it needs recreate to stand in for turning the phone. Every check that depends on network
 * results goes through Member.idleUntil and, where it concerns what was sent, inspects
 * backend.requests, whose entries start with the method and path and, for a POST, include the
 * body. Member.closeApp runs after each test.
 */
package de.lorletec.ui.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import de.lorletec.R;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.base.SingleFragmentActivityNew;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import testing.LocalBackend;
import testing.Member;

/**
 * A conversation opened by its id, as ChatActivity.startWithTarget opens it: the other member's
 * name is the title, the messages show under their day, and a text sent by the message field's
 * send icon is posted to the conversation. A chat opened from the main screen's messenger offers
 * in its menu just the items of its kind: a one-to-one chat's or a group's, delete for the chat's
 * owner and leave for the others; leaving closes the chat with its words. The owner's Remove
 * participants dialog, turned with the phone, still removes the member taken out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ChatActivityTest {

    /**
     * The first argument fills both the id and, through %1$s, the minute: String.format(MESSAGE,
     * 1, "Hi Anna") gives _id "m1" created at 10:01 on Dec 1, so both messages share the asserted
     * day header; only single-digit ids give a well-formed time.
     */
    private static final String MESSAGE = "{\"_id\":\"m%s\",\"body_str\":\"%s\",\"owner\":\"p-2\",\"target\":\"conv1\",\"created\":\"2026-12-01T10:0%1$s:00.000Z\"}";

    @After
    public void closeApp() throws Exception {
        // Runs after every test, passed or failed, so the next test starts from whatever state
        // Member.closeApp leaves.
        Member.closeApp();
    }

    @Test
    public void conversationShowsItsMessagesAndSendsOne() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            // A private conversation owned by p-2 whose references give both usernames; the
            // expected title is the other member's username.
            backend.answerAppSettings()
                    .answer("/api/conversation/conv1", "{\"_id\":\"conv1\",\"conversation_type\":\"private\",\"owner\":\"p-2\","
                            + "\"pusher_channels\":[\"private-conv1\"],\"members\":[\"p-1\",\"p-2\"],\"references\":{\"members\":["
                            + "{\"_id\":\"p-1\",\"username\":\"anna\"},{\"_id\":\"p-2\",\"username\":\"ben.kurz\"}]}}")
                    .answer("/api/conversation/conv1/messages", "[" + String.format(MESSAGE, 1, "Hi Anna") + "," + String.format(MESSAGE, 2, "Training at 6?") + "]");
            Member.logIn(backend);
            // A bare activity serves only as the caller whose started intent is captured.
            Activity list = Robolectric.buildActivity(Activity.class).setup().get();

            ChatActivity.startWithTarget(list, "conv1");
            // The controller is kept so the same chat can be recreated further down.
            ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, shadowOf(list).getNextStartedActivity()).setup();
            ChatActivity chat = controller.get();

            assertTrue(Member.texts(chat).toString(), Member.idleUntil(() -> Member.texts(chat).containsAll(
                    List.of("ben.kurz", "Tue, Dec 1", "Hi Anna", "Training at 6?"))));

            EditText field = chat.findViewById(R.id.txt_message);
            field.setText("See you");
            long now = SystemClock.uptimeMillis();
            // The touch lands five pixels inside the field's right edge and top, where the send
            // icon is expected, and needs the field's laid-out width.
            int x = field.getWidth() - 5;
            // A DOWN followed by an UP at the same point and time makes a tap on the icon rather
            // than a click on the field.
            field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
            field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 5, 0));
            // The recorded POST carries its JSON body, so the typed words are matched inside it.
            assertTrue(backend.requests.toString(), Member.idleUntil(() -> backend.requests.stream().anyMatch(
                    r -> r.startsWith("POST /api/conversation/conv1/messages?") && r.contains("\"body_str\":\"See you\""))));

            // turned, the chat keeps its conversation and shows its messages again
            ChatActivity turned = controller.recreate().get();
            // The recreated activity must not finish itself and must reload the messages from the
            // same conversation id.
            assertTrue(Member.texts(turned).toString(), Member.idleUntil(() -> !turned.isFinishing() && Member.texts(turned).contains("Hi Anna")));
        }
    }

    @Test
    public void eachChatsMenuOffersWhatItsKindAllows() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            // Two list entries, each a conversation with an empty conversationInfo: a private one
            // owned by p-2 and a group owned by p-1 that has a title but no member references.
            backend.answerAppSettings().answer("/api/conversations", "[{\"conversation\":{\"_id\":\"conv1\",\"conversation_type\":\"private\","
                    + "\"owner\":\"p-2\",\"pusher_channels\":[\"private-conv1\"],\"members\":[\"p-1\",\"p-2\"],\"references\":{\"members\":["
                    + "{\"_id\":\"p-1\",\"username\":\"anna\"},{\"_id\":\"p-2\",\"username\":\"ben.kurz\"}]}},\"conversationInfo\":{}},"
                    + "{\"conversation\":{\"_id\":\"conv2\",\"title\":\"Leg day crew\",\"conversation_type\":\"group\",\"owner\":\"p-1\","
                    + "\"pusher_channels\":[\"private-conv2\"],\"members\":[\"p-1\",\"p-2\",\"p-3\"]},\"conversationInfo\":{}}]");
            Member.logIn(backend);
            MainActivity main = Member.openMainScreen();
            // The click on roundedImageView is expected to start the messenger, hosted in
            // SingleFragmentActivityNew.
            main.findViewById(R.id.roundedImageView).performClick();
            Activity chats = Robolectric.buildActivity(SingleFragmentActivityNew.class, shadowOf(main).getNextStartedActivity()).setup().get();
            assertTrue(Member.texts(chats).toString(), Member.idleUntil(() -> Member.texts(chats).containsAll(List.of("ben.kurz", "Leg day crew"))));

            // a one-to-one chat that Ben started: his profile, block and report, and leave, not delete
            ChatActivity chat = assertMenu(chats, "ben.kurz", List.of("View profile", "Leave conversation", "Block user", "Report user"));
            // leaving it, once confirmed, is sent to the backend and closes the chat with its words
            ((Toolbar) chat.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_leave_conversation, 0);
            // The positive button confirms the leave dialog; without it no request is sent.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Finishing is awaited first, so the leave request and the toast have happened by the
            // checks after it.
            assertTrue(backend.requests.toString(), Member.idleUntil(() -> chat.isFinishing()));
            assertTrue(backend.requests.toString(), backend.requests.stream().anyMatch(r -> r.startsWith("GET /api/conversation/conv1/leave?")));
            assertEquals("You left the conversation", ShadowToast.getTextOfLatestToast());
            // a group that the member started: its participants, add and remove, and delete, not leave
            assertMenu(chats, "Leg day crew", List.of("Delete conversation", "Remove participants", "Participants", "Add participants"));
        }
    }

    @Test
    public void turnedRemoveParticipantsDialogStillRemovesTheMember() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            backend.answerAppSettings()
                    .answer("/api/conversation/conv2", "{\"_id\":\"conv2\",\"title\":\"Leg day crew\",\"conversation_type\":\"group\",\"owner\":\"p-1\","
                            + "\"pusher_channels\":[\"private-conv2\"],\"members\":[\"p-1\",\"p-2\",\"p-3\"],\"references\":{\"members\":["
                            + "{\"_id\":\"p-1\",\"username\":\"anna\"},{\"_id\":\"p-2\",\"username\":\"ben.kurz\"},{\"_id\":\"p-3\",\"username\":\"carla\"}]}}");
            Member.logIn(backend);
            Activity list = Robolectric.buildActivity(Activity.class).setup().get();
            ChatActivity.startWithTarget(list, "conv2");
            ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, shadowOf(list).getNextStartedActivity()).setup();
            ChatActivity chat = controller.get();
            assertTrue(Member.texts(chat).toString(), Member.idleUntil(() -> Member.texts(chat).contains("Leg day crew")));
            ((Toolbar) chat.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_participants_remove, 0);
            // The chooser is a dialog fragment found by its tag, the same tag the chooser helper
            // below looks up.
            assertTrue(Member.idleUntil(() -> chat.getSupportFragmentManager().findFragmentByTag("chat_chooser_tag") != null));

            // Recreating with the dialog open checks that the fragment manager restores the
            // chooser into the new activity.
            ChatActivity turned = controller.recreate().get();
            // Waits for both the restored chooser and its p-3 row, since the view may still be
            // missing right after recreation.
            assertTrue(Member.idleUntil(() -> chooser(turned) != null && Member.texts(chooser(turned)).contains("carla")));
            View root = chooser(turned);
            RecyclerView rows = root.findViewById(R.id.chatChooserRecyclerView);
            // Only laid-out rows are searched; unchecking the p-3 row's box, and no other, is what
            // picks that member for removal, as the kick request for p-3 shows.
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (Member.texts(rows.getChildAt(i)).contains("carla")) {
                    ((CheckBox) rows.getChildAt(i).findViewById(R.id.select)).setChecked(false);
                }
            }
            // This text view confirms the chooser.
            root.findViewById(R.id.chatChooserThirdTextView).performClick();

            assertTrue(backend.requests.toString(), Member.idleUntil(() -> backend.requests.stream().anyMatch(r -> r.startsWith("GET /api/conversation/conv2/kick/p-3"))));
        }
    }

    /** The view of the chat's open member chooser, or null. */
    private static View chooser(ChatActivity chat) {
        // Returns null both when no fragment has the tag and when the fragment has no view yet.
        DialogFragment chooser = (DialogFragment) chat.getSupportFragmentManager().findFragmentByTag("chat_chooser_tag");
        return chooser == null ? null : chooser.getView();
    }

    /** Opens the chat of the list's row and asserts the titles of its menu's visible items. */
    private static ChatActivity assertMenu(Activity chats, String row, List<String> visible) {
        RecyclerView rows = chats.findViewById(R.id.recyclerView);
        // Clicks the container of every laid-out row whose texts include the given words.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (Member.texts(rows.getChildAt(i)).contains(row)) {
                rows.getChildAt(i).findViewById(R.id.container).performClick();
            }
        }
        // Builds the chat from the intent the last row click started.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(chats).getNextStartedActivity()).setup().get();
        Menu menu = ((Toolbar) chat.findViewById(R.id.toolbar)).getMenu();
        List<String> shown = new ArrayList<>();
        // The condition rebuilds the visible titles from scratch on every call, so repeated waits
        // never pile up old titles.
        Member.idleUntil(() -> {
            shown.clear();
            for (int i = 0; i < menu.size(); i++) {
                if (menu.getItem(i).isVisible()) {
                    shown.add(String.valueOf(menu.getItem(i).getTitle()));
                }
            }
            // List equality also checks the menu's order of items.
            return shown.equals(visible);
        });
        // idleUntil's result is ignored; this assertion reports the expected and the actual titles
        // when they differ.
        assertEquals(visible, shown);
        return chat;
    }
}
