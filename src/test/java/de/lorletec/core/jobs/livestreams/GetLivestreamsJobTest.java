/*
 * Queues GetLivestreamsJob through the app's own job manager, as the livestreams list does. The
 * result arrives on the default EventBus at a subscriber that keeps only events tagged
 * "livestreams-tag". The backend returns two livestreams: l1, which has a date and a parent titled
 * "Evening Yoga", and l2, which has no date and a category reference. Only l1 reaches the regular
 * list, titled with its parent's title and in one month group. The GET carries the sort, include
 * and limit parameters.
 */
package de.lorletec.core.jobs.livestreams;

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

/** The livestreams list's first request, as LivestreamsFragment.loadLivestreams posts it. */
@RunWith(RobolectricTestRunner.class)
public class GetLivestreamsJobTest {

    /**
     * Subscriber standing in for the screen. The field is volatile because it is written on the
     * thread that posts the event and read by the polling test thread.
     */
    public static class Screen {
        volatile GetLivestreamsJob.GetLivestreamsTask event;

        @Subscribe
        public void onGetLivestreamsEvent(GetLivestreamsJob.GetLivestreamsTask e) {
            // Other events of this type on the bus are ignored unless their tag matches the name
            // given with withLName below.
            if (e.matchesField("livestreams-tag")) {
                event = e;
            }
        }
    }

    @Test
    public void standaloneLivestreamsAreListedWithTheirParentsTitle() throws Exception {
        try (LocalBackend backend = new LocalBackend().answer("/api/livestream", "["
                + "{\"_id\":\"l1\",\"livestream_date\":\"2026-12-20T18:00:00.000Z\","
                + "\"references\":{\"parent\":{\"_id\":\"p1\",\"title\":\"Evening Yoga\"}}},"
                + "{\"_id\":\"l2\",\"references\":{\"parent\":{\"_id\":\"p2\",\"title\":\"Program\"},"
                + "\"categories\":[{\"_id\":\"c1\",\"title\":\"Series\"}]}}]")) {
            BaseApp app = (BaseApp) RuntimeEnvironment.getApplication();
            app.getSharedPreferences("new_prefs", Context.MODE_PRIVATE).edit()
                    .putString(ApiFactory.PREF_API_BASE_URL, backend.url()).commit();
            // jobScheduler is a private field of BaseApp. Reflection reaches the JobManager the
            // app itself uses, so the job runs on the app's queue instead of being executed
            // directly.
            Field dispatcher = BaseApp.class.getDeclaredField("jobScheduler");
            dispatcher.setAccessible(true);
            Screen screen = new Screen();
            // Registered before the job is queued, so the result event cannot be posted while no
            // subscriber exists.
            EventBus.getDefault().register(screen);

            // loadLivestreams: no category, no filter model, the livestreams tab's own request
            GetLivestreamsJob.GetLivestreamsParams params = GetLivestreamsJob.newParams("request")
                    .setFetchFullResult(true);
            params.withInclude("parent", true).withIFlag().withSelect("project,status,parent.title,refId,livestream_date")
                    .withQ("livestream_date").withLimit(0);
            // Mirrors loadLivestreams with no category, filter or activity. setLoadPrograms is
            // called again with false in the chain below.
            params.setLoadPrograms(true).setCategories(null).applyFilter(null).setActivityId(null);
            params.setMarkWatched(true);
            ((JobManager) dispatcher.get(app)).addJobInBackground(params.setLoadLivestreams(true)
                    .setLoadOnDemand(false).setLoadPrograms(false).withLName("livestreams-tag").createJob());
            // addJobInBackground returns at once, so the test polls until the subscriber has
            // stored the event.
            Member.idleUntil(() -> screen.event != null);

            assertNotNull("the list's result event", screen.event);
            assertEquals(null, screen.event.throwable);
            assertEquals(1, screen.event.value.regular.size());
            assertEquals("l1", screen.event.value.regular.get(0)._id);
            assertEquals("Evening Yoga", screen.event.value.regular.get(0).title);
            // One month group, matching the single dated livestream l1.
            assertEquals(1, screen.event.value.regularMonths.size());
            String request = backend.requests.get(0);
            assertTrue(request, request.startsWith("GET /api/livestream?"));
            assertTrue(request, request.contains("sort=livestream_date"));
            assertTrue(request, request.contains("include=parent"));
            assertTrue(request, request.contains("limit=0"));
        }
    }
}
