/*
 * Runs a FutureVacationsJob whose first load throws an ApiException with code 4412, through the
 * app's JobManager read by reflection. Screen watches the job's results on the default EventBus.
 * The test expects an error event, a refresh-token request, and a later event carrying the trip
 * list answered by LocalBackend.
 */
package de.lorletec.core.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.api.response.ApiResponse;
import com.birbit.android.jobqueue.JobManager;

import de.lorletec.BaseApp;
import de.lorletec.api.ApiException;
import de.lorletec.core.jobs.vacations.FutureVacationsJob;
import de.lorletec.core.jobs.vacations.VacationPostsResult;
import de.lorletec.core.model.vacation.VacationPost;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.LocalBackend;
import testing.Member;

/** A job whose token has run out (API code 4412) refreshes the token and runs once more. */
@RunWith(RobolectricTestRunner.class)
public class AuthenticatedJobTest {

    /**
     * Gathers every VacationPostsResult posted on the bus. The copy-on-write list lets events be
     * added while the test thread streams over it.
     */
    public static class Screen {
        final List<VacationPostsResult> events = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onVacations(VacationPostsResult e) {
            events.add(e);
        }
    }

    @Test
    public void rerunAfterTokenRefreshPublishesItsResult() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            backend.answer("/", "{}").answer("/auth/refresh-token", "{\"authentication\":\"tok-2\",\"refreshToken\":\"ref-2\"}")
                    .answer("/api/profile/p-1/trip", "{\"response\":[{\"title\":\"Bali\",\"owner\":\"p-1\"}]}");
            BaseApp app = Member.pointAt(backend);
            // jobScheduler is a private field of BaseApp, so it is opened with reflection; its
            // value is cast to JobManager below.
            Field dispatcher = BaseApp.class.getDeclaredField("jobScheduler");
            dispatcher.setAccessible(true);
            Screen screen = new Screen();
            EventBus.getDefault().register(screen);
            // The first call meets the expired token, as the backend's 4412 answer reaches the job.
            FutureVacationsJob job = new FutureVacationsJob(FutureVacationsJob.createParams("vacation-block").setProfileId("p-1")) {
                // Counts calls to loadResult so that only the first one fails.
                int runs;

                @Override
                protected List<VacationPost> loadResult() {
                    // runs++ == 0 compares the old value, so the first call (0) throws with code
                    // 4412 and every later call loads from the backend.
                    if (runs++ == 0) {
                        ApiResponse<Void> expired = new ApiResponse<>();
                        expired.code = 4412;
                        throw new ApiException(expired);
                    }
                    return super.loadResult();
                }
            };

            ((JobManager) dispatcher.get(app)).addJobInBackground(job);
            // Waits for an event carrying an error, the first run's failure. The wait's outcome is
            // not asserted, so the checks below supply the failure messages.
            Member.idleUntil(() -> screen.events.stream().anyMatch(e -> e.throwable != null));

            assertTrue(backend.requests.toString(), backend.requests.stream().anyMatch(r -> r.startsWith("POST /auth/refresh-token")));
            // The rerun's event is the first one with a value, and it must hold the Bali trip from
            // the backend's answer.
            VacationPostsResult rerun = screen.events.stream().filter(e -> e.value != null).findFirst().orElse(null);
            assertTrue("events: " + screen.events.size() + ", requests: " + backend.requests, rerun != null);
            assertEquals("Bali", rerun.value.get(0).title);
        }
    }
}
