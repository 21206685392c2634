/*
 * Executes ConversationMessageJob for a private conversation and checks the request and the
 * result. The text must be posted to api/conversation/{id}/messages with the conversation type in
 * lower case and the text as body_str. The message the server answers with must come back in the
 * event along with the tag "chat".
 */
package de.lorletec.core.jobs.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import app.api.request2.UserActivityRequest;
import chat.ConversationType;
import de.lorletec.core.api.ApiFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.LocalBackend;

/** Sending a text message in a chat, as ChatActivity.sendMessage posts it. */
@RunWith(RobolectricTestRunner.class)
public class ConversationMessageJobTest {

    @Test
    public void textMessageIsPostedToTheConversationAndTheCreatedMessageDelivered() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (LocalBackend backend = new LocalBackend()) {
            // ApiResponse<T> calls get T itself as the body (app.api.ApiResponseAdapter)
            backend.answer("/api/conversation/conv1/messages",
                    "{\"_id\":\"msg1\",\"body_str\":\"See you at 6\",\"owner\":\"usr1\",\"target\":\"conv1\"}");
            // commit writes synchronously, so the post goes to the local backend.
            app.getSharedPreferences("new_prefs", Context.MODE_PRIVATE).edit()
                    .putString(ApiFactory.PREF_API_BASE_URL, backend.url()).commit();

            // as ChatActivity.sendMessage builds it for a private conversation
            ConversationMessageJob job = new ConversationMessageJob("conv1", ConversationType.PRIVATE, "See you at 6", "chat");

            // Runs on the test thread and returns the result event directly.
            UserActivityRequest event = (UserActivityRequest) job.execute(app);

            assertEquals(null, event.throwable);
            // The fourth constructor argument is the tag returned as the event's message.
            assertEquals("chat", event.message);
            assertEquals("msg1", event.value.getId());
            assertEquals("See you at 6", event.value.getBody());
            String request = backend.requests.get(backend.requests.size() - 1);
            assertTrue(request, request.startsWith("POST /api/conversation/conv1/messages?"));
            // ConversationType.PRIVATE is sent as the lower-case string "private".
            assertTrue(request, request.contains("\"conversation_type\":\"private\""));
            assertTrue(request, request.contains("\"body_str\":\"See you at 6\""));
        }
    }
}
