package de.lorletec.core.jobs.course;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import de.lorletec.ui.gyms.courses.CoursesScheduleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.LocalBackend;
import testing.Member;

/**
 * The course schedule of the home studio as the home screen's "plans" button opens it
 * (HomeButtonsBlock: CoursesScheduleActivity.launch): the courses of the member's studio, each day's.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseScheduleJobTest {

    @Test
    public void scheduleShowsTheCoursesOfTheHomeStudio() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            backend.answerAppSettings()
                    .answer("/api/profile/p-1", "{\"_id\":\"p-1\",\"references\":{}}")
                    .answer("/api/poi/gym1", "{\"_id\":\"gym1\",\"title\":\"Fit Nord\",\"project\":\"prj::a1566598-1ae3-4d4e-b977-fba1451fc36c\"}")
                    .answer("/auth/login", Member.LOGIN.replace("\"last_name\":\"Berg\"", "\"last_name\":\"Berg\",\"poi\":\"gym1\",\"user\":\"u-1\",\"settings\":{}"))
                    .answer("/api/booking", "[]")
                    .answer("/api/courses", "[" + course("c1", "Yoga", "18:00", "19:00") + "," + course("c2", "Spinning", "19:30", "20:15") + "]");
            Member.logIn(backend);
            ComponentActivity home = Robolectric.buildActivity(ComponentActivity.class).setup().get();
            CoursesScheduleActivity.Companion.launch(home);
            Intent intent = shadowOf(home).getNextStartedActivity();

            CoursesScheduleActivity screen = Robolectric.buildActivity(CoursesScheduleActivity.class, intent).setup().get();

            assertTrue(backend.requests.toString(), Member.idleUntil(() -> Member.texts(screen).contains("Spinning")));
            assertTrue(Member.texts(screen).contains("Yoga"));
            assertTrue(backend.requests.stream().anyMatch(r -> r.startsWith("GET /api/courses?") && r.contains("poi_id=gym1") && r.contains("page=1")));
        }
    }

    private static String course(String id, String title, String start, String stop) {
        String slot = "[{\"uid\":\"" + id + "-s\",\"start\":\"" + start + "\",\"stop\":\"" + stop + "\"}]";
        return "{\"_id\":\"" + id + "\",\"poi_id\":\"gym1\",\"title\":\"" + title + "\",\"hours_schedule\":{\"monday\":" + slot
                + ",\"tuesday\":" + slot + ",\"wednesday\":" + slot + ",\"thursday\":" + slot + ",\"friday\":" + slot
                + ",\"saturday\":" + slot + ",\"sunday\":" + slot + "}}";
    }
}
