/*
 * Runs one page of the global community stream job against a local backend. It checks what the job
 * publishes on the default EventBus, not what it returns. The test registers itself as subscriber
 * only around execute and unregisters in a finally block, so a failure there does not leave it
 * registered. onStream keeps the event for the assertions that follow.
 */
package de.lorletec.core.jobs.profile.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import de.lorletec.core.api.ApiFactory;
import de.lorletec.ui.home.model.StreamItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.LocalBackend;

/** A page of the community feed, as HomeCommunityFragment's global stream tab loads it. */
@RunWith(RobolectricTestRunner.class)
public class StreamJobTest {

    /**
     * Stays null unless the job posts a StreamEvent while the test is registered.
     */
    private StreamEvent received;

    /**
     * Default posting mode delivers on the posting thread, so an event posted during execute is
     * stored before execute returns.
     */
    @Subscribe
    public void onStream(StreamEvent event) {
        received = event;
    }

    @Test
    public void globalStreamPageIsRequestedAndPublished() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (LocalBackend backend = new LocalBackend()) {
            // The feed is wrapped in a response envelope, matching the envelope=true that the
            // request carries.
            backend.answer("/api/profile/global-stream", "{\"response\":["
                    + "{\"_id\":\"act1\",\"activity_type\":\"status\",\"body_str\":\"Leg day done\",\"owner\":\"usr1\"},"
                    + "{\"_id\":\"act2\",\"activity_type\":\"status\",\"body_str\":\"New PR\",\"owner\":\"usr2\"}]}");
            app.getSharedPreferences("new_prefs", Context.MODE_PRIVATE).edit()
                    .putString(ApiFactory.PREF_API_BASE_URL, backend.url()).commit();

            // as HomeStreamController.createStreamJob builds it for the global tab (type 0),
            // with the page sizes WoymPagerAdapter makes
            StreamJob job = (StreamJob) StreamJob.builder("community").withFilter(false).withProfileId(null)
                    .withImageSizes(StreamItem.defaultImageSizes(app.getResources())).loadPage(1).withLimit(12).build();
            EventBus.getDefault().register(this);
            try {
                // The job's result goes out on the bus; execute itself returns null.
                assertNull(job.execute(app));
            } finally {
                EventBus.getDefault().unregister(this);
            }

            assertNotNull(received);
            assertNull(received.throwable);
            // The event's message carries the session id given to the builder.
            assertEquals("community", received.message);
            assertEquals(2, received.value.size());
            assertEquals("act1", received.value.get(0).id);
            // body_str shows up as the item's comment.
            assertEquals("Leg day done", received.value.get(0).comment);
            assertEquals("act2", received.value.get(1).id);
            String request = backend.requests.get(backend.requests.size() - 1);
            assertTrue(request, request.startsWith("GET /api/profile/global-stream?envelope=true"));
            // loadPage(1) and withLimit(12) become page=1 and limit=12.
            assertTrue(request, request.contains("&page=1&limit=12"));
        }
    }
}
