/*
 * Queues a routine job on the app's job manager, the way a screen would enqueue it, and waits for
 * the result event on the default EventBus. The job manager is read by reflection from BaseApp's
 * private jobScheduler field. The Screen subscriber records the event, and Member.idleUntil waits
 * for it to arrive. After that, the parsed routines and the request sent to the local backend are
 * checked.
 */
package de.lorletec.core.jobs.routines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.birbit.android.jobqueue.JobManager;

import de.lorletec.BaseApp;
import de.lorletec.core.api.ApiFactory;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.LocalBackend;
import testing.Member;

/** The routines of a category, as RoutineCategoryDetailActivity loads them for its profile. */
@RunWith(RobolectricTestRunner.class)
public class RoutineJobTest {

    /**
     * Stands in for the screen that receives the routines result.
     */
    public static class Screen {
        /**
         * volatile because addJobInBackground runs the job away from the test's thread, and the
         * event may be posted there while the test reads it.
         */
        volatile RoutineJob.RoutinesResult event;

        @Subscribe
        public void onGetRoutinesJobEvent(RoutineJob.RoutinesResult e) {
            event = e;
        }
    }

    @Test
    public void routinesOfTheProfilesCategoryAreLoaded() throws Exception {
        try (LocalBackend backend = new LocalBackend().answer("/api/routine/all", "["
                + "{\"id\":\"r1\",\"title\":\"Morning stretch\",\"routine_category\":\"cat7\",\"reminder\":true},"
                + "{\"id\":\"r2\",\"title\":\"Drink water\",\"routine_category\":\"cat7\"}]")) {
            BaseApp app = (BaseApp) RuntimeEnvironment.getApplication();
            app.getSharedPreferences("new_prefs", Context.MODE_PRIVATE).edit()
                    .putString(ApiFactory.PREF_API_BASE_URL, backend.url()).commit();
            // BaseApp keeps its JobManager in a private field named jobScheduler; reflection
            // reaches it without a getter.
            Field dispatcher = BaseApp.class.getDeclaredField("jobScheduler");
            dispatcher.setAccessible(true);
            Screen screen = new Screen();
            // Registered before the job is queued, so the result cannot be posted before anyone
            // listens.
            EventBus.getDefault().register(screen);

            // the activity: enqueueJob(RoutineJob.newParams(sessionId).withId(category id).build())
            ((JobManager) dispatcher.get(app)).addJobInBackground(
                    RoutineJob.newParams("routine-session").withId("cat7").build());
            // The wait's boolean is ignored; assertNotNull below reports a missing event with a
            // readable message.
            Member.idleUntil(() -> screen.event != null);

            assertNotNull("the routines result event", screen.event);
            // A null throwable means the job reported no error.
            assertEquals(null, screen.event.throwable);
            assertEquals(2, screen.event.value.size());
            assertEquals("r1", screen.event.value.get(0).id);
            assertEquals("Morning stretch", screen.event.value.get(0).title);
            assertTrue(screen.event.value.get(0).reminder);
            assertEquals("Drink water", screen.event.value.get(1).title);
            String request = backend.requests.get(0);
            assertTrue(request, request.startsWith("GET /api/routine/all?"));
            assertTrue(request, request.contains("routine_category=cat7"));
            // The category id becomes routine_category, and limit=20 comes from the job, since the
            // params set no limit.
            assertTrue(request, request.contains("limit=20"));
        }
    }
}
