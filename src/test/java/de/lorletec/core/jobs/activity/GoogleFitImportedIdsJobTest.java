/*
 * Runs GoogleFitImportedIdsJob for profile p-1 with one session id and checks that the answer is
 * reduced to the set of ids already imported.
 */
package de.lorletec.core.jobs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import activity.request.SetResultRequest;
import de.lorletec.BaseApp;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.LocalBackend;
import testing.Member;

/** Which Google Fit sessions of the profile were imported already: their ids come back as a set. */
@RunWith(RobolectricTestRunner.class)
public class GoogleFitImportedIdsJobTest {

    @Test
    public void importedSessionIdsAreAskedForAndReturned() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            // The answer has two workouts: one with workout_import.id s-1 and one empty. Only the
            // first contributes an id, so the empty entry must yield nothing.
            backend.answer("/", "{}").answer("/api/profile/p-1/workouts", "{\"response\":[{\"workout_import\":{\"id\":\"s-1\"}},{}]}");
            BaseApp app = Member.pointAt(backend);
            GoogleFitImportedIdsJob job = new GoogleFitImportedIdsJob("p-1", new HashSet<>(List.of("s-1")), "import-1");

            // execute is called directly, so the event comes back without a queue or bus.
            SetResultRequest event = (SetResultRequest) job.execute(app);

            assertEquals(Set.of("s-1"), event.value);
            String request = backend.requests.get(backend.requests.size() - 1);
            // The asked-for id goes out as a workout_import.id filter on the profile's workouts
            // path.
            assertTrue(request, request.startsWith("GET /api/profile/p-1/workouts?") && request.contains("&workout_import.id=s-1"));
        }
    }
}
