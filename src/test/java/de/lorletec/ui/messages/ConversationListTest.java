/*
 * Starts ConversationListFragment in SingleFragmentActivityNew through its static start method,
 * captures that intent from a bare caller activity and builds the host by hand. The LocalBackend
 * answers the conversation list; after Member.idleUntil sees the titles, a row's container is
 * clicked and the next started intent must target ChatActivity.
 */
package de.lorletec.ui.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import de.lorletec.R;
import de.lorletec.ui.base.SingleFragmentActivityNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.LocalBackend;
import testing.Member;

/**
 * The chat list, as MainActivity opens it in its own screen: it lists the member's two
 * conversations under its words, and a tapped row opens that conversation.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationListTest {

    /**
     * %1$s reuses the first argument: String.format(CONVERSATION, 1, "Leg day crew") yields _id
     * conv1 and channel private-conv1.
     */
    private static final String CONVERSATION = "{\"conversation\":{\"_id\":\"conv%s\",\"title\":\"%s\",\"conversation_type\":\"group\",\"owner\":\"p-2\","
            + "\"pusher_channels\":[\"private-conv%1$s\"],\"members\":[\"p-1\",\"p-2\"]},\"conversationInfo\":{}}";

    @Test
    public void listShowsConversationsAndOpensOne() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            backend.answerAppSettings()
                    .answer("/api/conversations", "[" + String.format(CONVERSATION, 1, "Leg day crew") + "," + String.format(CONVERSATION, 2, "Yoga") + "]");
            Member.logIn(backend);
            Activity main = Robolectric.buildActivity(Activity.class).setup().get();

            SingleFragmentActivityNew.start(main, ConversationListFragment.class);
            Activity chats = Robolectric.buildActivity(SingleFragmentActivityNew.class, shadowOf(main).getNextStartedActivity()).setup().get();

            assertTrue(Member.texts(chats).toString(), Member.idleUntil(() -> Member.texts(chats).containsAll(
                    java.util.List.of("Messenger", "Leg day crew", "Yoga"))));
            // Checked once the list shows, so the screen is laid out without any text reading
            // Button.
            assertFalse(Member.texts(chats).toString(), Member.texts(chats).contains("Button"));

            RecyclerView rows = chats.findViewById(R.id.recyclerView);
            // Adapter position 0 is the first conversation; its holder exists only once the list
            // is laid out, which the wait above ensures.
            rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.container).performClick();
            Intent chat = shadowOf(chats).getNextStartedActivity();
            assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        }
    }
}
