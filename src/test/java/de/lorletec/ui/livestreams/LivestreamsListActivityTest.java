/*
 * The test walks through four screens: the course schedule, the course page, the livestream list
 * and its filter. Each screen is built by hand from the intent the one before it started. The
 * backend answers with a studio whose sub-project enables livestreams, a Yoga course there every
 * day and two livestreams of that course set a day ahead. The test checks that the course page's
 * livestreams button shows. It checks that the list shows both streams and that every livestream
 * query asks for course c1. It also checks that opening the filter sends a categories query naming
 * the studio's project and sub-project.
 */
package de.lorletec.ui.livestreams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import de.lorletec.R;
import de.lorletec.ui.gyms.courses.CourseDetailsActivity;
import de.lorletec.ui.gyms.courses.CoursesScheduleActivity;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testing.LocalBackend;
import testing.Member;

/**
 * A course's livestreams, opened as the course page's livestreams button opens them (the course
 * from the schedule of the member's studio): the list asks for the livestreams of that course and
 * lists them, and its filter asks for the categories of the studio's project.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class LivestreamsListActivityTest {

    @Test
    public void theCoursesLivestreamsAreListed() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            // The course gets the same slot on every weekday, so it shows in the schedule on
            // whatever day the test runs.
            String slot = "[{\"uid\":\"c1-s\",\"start\":\"18:00\",\"stop\":\"19:00\"}]";
            // The gym answer carries both ids the filter later asks for: the project, and the
            // sub-project whose settings turn livestreams on.
            backend.answerAppSettings()
                    .answer("/api/profile/p-1", "{\"_id\":\"p-1\",\"references\":{}}")
                    .answer("/api/poi/gym1", "{\"_id\":\"gym1\",\"title\":\"Fit Nord\",\"project\":\"prj::a1566598-1ae3-4d4e-b977-fba1451fc36c\","
                            + "\"references\":{\"sub_project\":{\"id\":\"prj::nord\",\"settings\":{\"enableLivestream\":true}}}}")
                    .answer("/auth/login", Member.LOGIN_AT_GYM1)
                    .answer("/api/booking", "[]")
                    .answer("/api/courses", "[{\"_id\":\"c1\",\"poi_id\":\"gym1\",\"title\":\"Yoga\",\"hours_schedule\":{\"monday\":" + slot
                            + ",\"tuesday\":" + slot + ",\"wednesday\":" + slot + ",\"thursday\":" + slot + ",\"friday\":" + slot
                            + ",\"saturday\":" + slot + ",\"sunday\":" + slot + "}}]")
                    .answer("/api/livestream", "[" + stream("l1", "Evening Yoga") + "," + stream("l2", "Morning Yoga") + "]")
                    .answer("/api/act?activity_type=watched", "[]");
            Member.logIn(backend);
            ComponentActivity home = Robolectric.buildActivity(ComponentActivity.class).setup().get();
            // The schedule is launched from a bare host activity and built from the intent that
            // host started.
            CoursesScheduleActivity.Companion.launch(home);
            CoursesScheduleActivity schedule = Robolectric.buildActivity(CoursesScheduleActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
            assertTrue(Member.idleUntil(() -> Member.texts(schedule).contains("Yoga")));
            // Tapping the Yoga row starts the course page, which is built from the schedule's next
            // started intent.
            Member.clickRowOf(schedule, "Yoga");
            Activity course = Robolectric.buildActivity(CourseDetailsActivity.class, shadowOf(schedule).getNextStartedActivity()).setup().get();

            // the livestreams button shows once the course has livestreams
            View livestreams = course.findViewById(R.id.activity_course_details_joinButton);
            // The button can show only after the livestream answer has arrived, so the test polls
            // for it.
            assertTrue(backend.requests.toString(), Member.idleUntil(() -> livestreams.getVisibility() == View.VISIBLE));
            livestreams.performClick();
            Intent intent = shadowOf(course).getNextStartedActivity();
            // The intent must name LivestreamsListActivity before the list screen is built from
            // it.
            assertEquals(LivestreamsListActivity.class.getName(), intent.getComponent().getClassName());
            Activity screen = Robolectric.buildActivity(LivestreamsListActivity.class, intent).setup().get();

            assertTrue(Member.texts(screen).toString(), Member.idleUntil(() ->
                    Member.texts(screen).containsAll(Arrays.asList("Evening Yoga", "Morning Yoga"))));
            // Every livestream query with a query string must carry course=c1. Requests with other
            // paths pass this check unchanged.
            assertTrue(backend.requests.toString(), backend.requests.stream().allMatch(r -> !r.startsWith("GET /api/livestream?") || r.contains("course=c1")));

            // the filter lists the categories of the studio's project
            screen.findViewById(R.id.buttonAction).performClick();
            Intent filter = shadowOf(screen).getNextStartedActivity();
            assertEquals(LivestreamsFilterActivity.class.getName(), filter.getComponent().getClassName());
            // Building the filter screen is enough to send its categories query; its activity is
            // not kept.
            Robolectric.buildActivity(LivestreamsFilterActivity.class, filter).setup();
            // The requests are URL-decoded before matching, since the project ids hold colons. The
            // ampersands on both sides make the project and sub_project match whole parameters in
            // the middle of the query.
            assertTrue(backend.requests.toString(), Member.idleUntil(() -> backend.requests.stream().map(r -> URLDecoder.decode(r, StandardCharsets.UTF_8))
                    .anyMatch(r -> r.startsWith("GET /api/categories?") && r.contains("&project=prj::a1566598-1ae3-4d4e-b977-fba1451fc36c&sub_project=prj::nord&"))));
        }
    }

    /** A livestream of the course tomorrow, as the list asks for it (with its parent). */
    private static String stream(String id, String title) {
        // The date is set a day ahead and cut to whole seconds, so Instant.toString prints it in
        // ISO-8601 with no fraction of a second. The parent carries the title that the list shows.
        return "{\"_id\":\"" + id + "\",\"references\":{\"parent\":{\"_id\":\"" + id + "-p\",\"title\":\"" + title + "\"}},\"media\":{},"
                + "\"livestream_date\":\"" + Instant.now().plus(1, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS) + "\"}";
    }
}
