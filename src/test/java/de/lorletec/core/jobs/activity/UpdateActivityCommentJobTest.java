package de.lorletec.core.jobs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import activity.request.BooleanRequest;
import de.lorletec.BaseApp;
import de.lorletec.core.api.ApiFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.LocalBackend;

/** An edited comment is patched onto its own activity. */
@RunWith(RobolectricTestRunner.class)
public class UpdateActivityCommentJobTest {

    @Test
    public void editedCommentIsPatchedOntoItsActivity() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            backend.answer("/", "{}");
            BaseApp app = (BaseApp) RuntimeEnvironment.getApplication();
            app.getSharedPreferences("new_prefs", Context.MODE_PRIVATE).edit()
                    .putString(ApiFactory.PREF_API_BASE_URL, backend.url()).commit();

            BooleanRequest event = (BooleanRequest) new UpdateActivityCommentJob("act-1", "Great class", "comment-1").execute(app);

            assertEquals(Boolean.TRUE, event.value);
            String request = backend.requests.get(backend.requests.size() - 1);
            assertTrue(request, request.startsWith("PATCH /api/activity/act-1?"));
            assertTrue(request, request.endsWith(" [{\"op\":\"replace\",\"path\":\"/body_str\",\"value\":\"Great class\"}]"));
        }
    }
}
