/*
 * Runs AttendedMediaJob directly through execute against LocalBackend and checks both the parsed
 * answer and the query string of the last recorded request.
 */
package de.lorletec.core.jobs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import activity.request.ActivityListDayRequest;
import de.lorletec.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.LocalBackend;
import testing.Member;

/** The media attended at one gym: the gym goes out as the parent and its two entries come back. */
@RunWith(RobolectricTestRunner.class)
public class AttendedMediaJobTest {

    @Test
    public void attendedMediaOfTheGymAreLoaded() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            backend.answer("/", "{}").answer("/api/activity", "{\"response\":[{\"_id\":\"a1\"},{\"_id\":\"a2\"}]}");
            BaseApp app = Member.pointAt(backend);

            // gym1 goes out as the parent, and 1 and 20 as page and limit. execute returns the
            // result event directly, without a job queue.
            ActivityListDayRequest event = (ActivityListDayRequest) new AttendedMediaJob("gym1", 1, 20, "media-1").execute(app);

            assertEquals(2, event.value.size());
            // The last recorded request is taken to be the job's own.
            String request = backend.requests.get(backend.requests.size() - 1);
            assertTrue(request, request.startsWith("GET /api/activity?"));
            // The three parameters are expected in this order and after at least one other
            // parameter, as the leading & shows.
            assertTrue(request, request.contains("&parent=gym1&page=1&limit=20"));
        }
    }
}
