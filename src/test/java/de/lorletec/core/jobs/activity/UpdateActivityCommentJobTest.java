/*
 * Runs UpdateActivityCommentJob directly. It checks that the job reports TRUE and sends a JSON
 * Patch that replaces body_str of activity act-1.
 */
package de.lorletec.core.jobs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import activity.request.BooleanRequest;
import de.lorletec.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.LocalBackend;
import testing.Member;

/** An edited comment is patched onto its own activity. */
@RunWith(RobolectricTestRunner.class)
public class UpdateActivityCommentJobTest {

    @Test
    public void editedCommentIsPatchedOntoItsActivity() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            backend.answer("/", "{}");
            BaseApp app = Member.pointAt(backend);

            BooleanRequest event = (BooleanRequest) new UpdateActivityCommentJob("act-1", "Great class", "comment-1").execute(app);

            // The event's value is Boolean.TRUE, compared as an object rather than unboxed.
            assertEquals(Boolean.TRUE, event.value);
            String request = backend.requests.get(backend.requests.size() - 1);
            assertTrue(request, request.startsWith("PATCH /api/activity/act-1?"));
            // The body follows the request line after a space; it is a single replace operation
            // carrying the new comment text.
            assertTrue(request, request.endsWith(" [{\"op\":\"replace\",\"path\":\"/body_str\",\"value\":\"Great class\"}]"));
        }
    }
}
