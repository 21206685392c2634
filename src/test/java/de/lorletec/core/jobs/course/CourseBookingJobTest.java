/*
 * Runs CourseBookingJob synchronously against a local backend and checks that bookings whose
 * sub_target is excluded for the course are dropped. The backend returns two bookings for course
 * crs1 and slot2 is excluded, so only b1 remains. The test also pins the query the job sends:
 * course booking type, no limit, a date lower bound, ticket and waiting-list flags, the selected
 * fields and sorting by date.
 */
package de.lorletec.core.jobs.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import de.lorletec.core.api.ApiFactory;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.LocalBackend;

/** The bookable slots of a course that CourseDetailsActivity loads for its booking dialog. */
@RunWith(RobolectricTestRunner.class)
public class CourseBookingJobTest {

    @Test
    public void courseSlotsAreLoadedWithoutTheDisabledSlot() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (LocalBackend backend = new LocalBackend()) {
            // b2 sits in slot2, the slot the exclusion must remove. b1 has 12 tickets with 5 sold.
            backend.answer("/api/booking", "["
                    + "{\"_id\":\"b1\",\"target\":\"crs1\",\"sub_target\":\"slot1\",\"total_tickets\":12,\"sold_tickets\":5},"
                    + "{\"_id\":\"b2\",\"target\":\"crs1\",\"sub_target\":\"slot2\",\"total_tickets\":8}]");
            // commit writes synchronously, so the base URL pointing at the local backend is in
            // place before execute runs.
            app.getSharedPreferences("new_prefs", Context.MODE_PRIVATE).edit()
                    .putString(ApiFactory.PREF_API_BASE_URL, backend.url()).commit();

            // as CourseDetailsActivity.queueBookingsJob builds it; course.disabledSlots has slot2
            Map<String, Set<String>> disabledSlots = Collections.singletonMap("crs1", Collections.singleton("slot2"));
            CourseBookingJob job = (CourseBookingJob) CourseBookingJob.newParams("course-details")
                    .setCourseId("crs1").setExcludedSubTargets(disabledSlots).build();

            // execute runs the job on the test thread and returns its result event, so no idling
            // is needed.
            CourseBookingJob.CourseBookingRequest event = (CourseBookingJob.CourseBookingRequest) job.execute(app);

            assertEquals(null, event.throwable);
            assertEquals(1, event.value.bookings.size());
            assertEquals("b1", event.value.bookings.get(0)._id);
            // Free tickets are derived as total minus sold: 12 - 5 = 7.
            assertEquals(7, event.value.bookings.get(0).total_tickets - event.value.bookings.get(0).sold_tickets);
            String request = backend.requests.get(backend.requests.size() - 1);
            // %24gte%3A is the URL-encoded form of "$gte:", so the date filter asks for bookings
            // from a lower bound onward. The bound itself follows the clock and is not checked.
            assertTrue(request, request.startsWith("GET /api/booking?booking_type=course&limit=0&target=crs1&date=%24gte%3A"));
            assertTrue(request, request.contains("&includeTickets=1&includeWaitingList=1&select=date%2Ctarget%2Csub_target"));
            assertTrue(request, request.contains("&sort=date"));
        }
    }
}
