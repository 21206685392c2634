package de.lorletec.ui.gyms.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import de.lorletec.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.LocalBackend;
import testing.Member;

/**
 * A course's details as the course schedule opens them (CourseSchedulesFragment.onScheduleInfoClick,
 * the tap on a course's row): the course with its comments, its bookable slots and its studio,
 * and no layout placeholder for its buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailsActivityTest {

    @Test
    public void courseFromTheScheduleOpensWithItsComments() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            String slot = "[{\"uid\":\"c1-s\",\"start\":\"18:00\",\"stop\":\"19:00\"}]";
            backend.answerAppSettings()
                    .answer("/api/profile/p-1", "{\"_id\":\"p-1\",\"references\":{}}")
                    .answer("/api/poi/gym1", "{\"_id\":\"gym1\",\"title\":\"Fit Nord\",\"project\":\"prj::a1566598-1ae3-4d4e-b977-fba1451fc36c\"}")
                    .answer("/auth/login", Member.LOGIN.replace("\"last_name\":\"Berg\"", "\"last_name\":\"Berg\",\"poi\":\"gym1\",\"user\":\"u-1\",\"settings\":{}"))
                    .answer("/api/booking", "[]")
                    .answer("/api/courses", "[{\"_id\":\"c1\",\"poi_id\":\"gym1\",\"title\":\"Yoga\",\"desc\":\"Calm flow\",\"hours_schedule\":{\"monday\":" + slot
                            + ",\"tuesday\":" + slot + ",\"wednesday\":" + slot + ",\"thursday\":" + slot + ",\"friday\":" + slot
                            + ",\"saturday\":" + slot + ",\"sunday\":" + slot + "}}]")
                    .answer("/api/courses/c1/comments", "{\"response\":[{\"_id\":\"a1\",\"body_str\":\"Great class\"},{\"_id\":\"a2\",\"body_str\":\"Too early\"}]}");
            Member.logIn(backend);
            ComponentActivity home = Robolectric.buildActivity(ComponentActivity.class).setup().get();
            CoursesScheduleActivity.Companion.launch(home);
            CoursesScheduleActivity schedule = Robolectric.buildActivity(CoursesScheduleActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
            assertTrue(Member.idleUntil(() -> Member.texts(schedule).contains("Yoga")));

            clickRowOf(schedule.getWindow().getDecorView(), "Yoga");
            Intent intent = shadowOf(schedule).getNextStartedActivity();
            assertEquals(CourseDetailsActivity.class.getName(), intent.getComponent().getClassName());
            CourseDetailsActivity screen = Robolectric.buildActivity(CourseDetailsActivity.class, intent).setup().get();

            assertTrue(backend.requests.toString(), Member.idleUntil(() -> shows(screen, "Great class")));
            // no layout placeholder: the livestreams button shows only once the course has livestreams
            assertFalse(Member.texts(screen).toString(), shows(screen, "Activity course details"));
            RecyclerView comments = screen.findViewById(R.id.commentList);
            comments.scrollToPosition(comments.getAdapter().getItemCount() - 1);
            assertTrue(Member.idleUntil(() -> shows(screen, "Too early")));
        }
    }

    private static boolean shows(Activity screen, String text) {
        return Member.texts(screen).stream().anyMatch(t -> t.contains(text));
    }

    /** Clicks the clickable row that holds the text, as a member taps a course. */
    private static void clickRowOf(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v = found.get(0); v != null; v = (View) v.getParent()) {
            if (v.isClickable()) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no row holds " + text);
    }
}
