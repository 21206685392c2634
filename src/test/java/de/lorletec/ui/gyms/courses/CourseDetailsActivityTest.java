/*
 * Opens the member's course schedule and course details against a local backend, through four
 * scenarios. The first test books a course date from the schedule through two bookings dialogs,
 * then opens a course from its row and checks its comments. The other tests open details without a
 * course, which must close, and with courses built from JSON by
 * ActivityLauncher.openCourseDetails. These cover a course with no hours schedule and a shared
 * course whose one day has empty start times. Every screen is built by Robolectric from the intent
 * that the previous screen fired, and every test runs in its own backend.
 */
package de.lorletec.ui.gyms.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.config.ActivityLauncher;

import bookings.BookingsListDialog;

import de.lorletec.R;
import de.lorletec.api.modelnoproguard.courses.Course;
import de.lorletec.core.api.gson.DefaultGson;
import de.lorletec.ui.webview.WebViewActivity;


import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import testing.LocalBackend;
import testing.Member;

/**
 * The course schedule of the member's studio as the home screen's "plans" button opens it
 * (CoursesScheduleActivity.launch): the studio's courses, a date of a course booked from the
 * schedule, and a course's details as the tap on its row opens them (onScheduleInfoClick): the
 * course with its comments, its bookable slots and its studio, and no layout placeholder for its
 * buttons.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CourseDetailsActivityTest {

    /**
     * Runs after each test, also a failed one, so that one test's login state is not seen by the
     * next.
     */
    @After
    public void closeApp() throws Exception {
        Member.closeApp();
    }

    @Test
    public void scheduleBooksADateAndOpensACourseWithItsComments() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            // All answers are set before the login, since the schedule requests them as soon as it
            // is built.
            backend.answerAppSettings()
                    .answer("/api/profile/p-1", "{\"_id\":\"p-1\",\"references\":{}}")
                    .answer("/api/poi/gym1", "{\"_id\":\"gym1\",\"title\":\"Fit Nord\",\"project\":\"prj::a1566598-1ae3-4d4e-b977-fba1451fc36c\","
                            + "\"references\":{\"sub_project\":{\"id\":\"prj::nord\",\"settings\":{\"enableBooking\":true}}}}")
                    .answer("/auth/login", Member.LOGIN_AT_GYM1)
                    .answer("/api/booking", "[{\"_id\":\"b1\",\"target\":\"c1\",\"sub_target\":\"c1-s\",\"date\":\"2030-01-07T18:00:00.000Z\",\"total_tickets\":10}]")
                    .answer("/api/courses", "[" + course("c1", "Yoga", "18:00", "19:00") + "," + course("c2", "Spinning", "19:30", "20:15") + "]")
                    .answer("/api/courses/c1/comments", "{\"response\":[{\"_id\":\"a1\",\"body_str\":\"Great class\"},{\"_id\":\"a2\",\"body_str\":\"Too early\"}]}");
            // Member.logIn runs only once the answers above are in place.
            Member.logIn(backend);
            ComponentActivity home = Robolectric.buildActivity(ComponentActivity.class).setup().get();
            CoursesScheduleActivity.Companion.launch(home);
            CoursesScheduleActivity schedule = Robolectric.buildActivity(CoursesScheduleActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
            assertTrue(backend.requests.toString(), Member.idleUntil(() -> Member.texts(schedule).containsAll(Arrays.asList("Yoga", "Spinning"))));
            // The schedule must ask for the first page of courses filtered to the member's studio,
            // gym1.
            assertTrue(backend.requests.stream().anyMatch(r -> r.startsWith("GET /api/courses?") && r.contains("poi_id=gym1") && r.contains("page=1")));

            // the member picks the course's one date and confirms it, then books the picked dates
            // the row's button is looked up anew: the bookings' answer redraws the row in a new view
            View[] book = new View[1];
            // The view is looked up again on each poll and stored in the array, because the lambda
            // cannot assign a local variable and the row may be redrawn.
            assertTrue(Member.idleUntil(() -> (book[0] = schedule.findViewById(R.id.courseImage)) != null && book[0].getVisibility() == View.VISIBLE));
            book[0].performClick();
            // A null previous dialog accepts the first bookings dialog that shows.
            DialogFragment dates = dialog(schedule, null);
            RecyclerView rows = dates.requireView().findViewById(R.id.list);
            assertTrue(Member.idleUntil(() -> rows.getChildCount() == 1));
            // With exactly one row, tapping child 0 picks the only date.
            rows.getChildAt(0).performClick();
            dates.requireView().findViewById(R.id.confirmButton).performClick();
            // Confirming the dates leads to a second bookings dialog, which is told apart from the
            // first by identity; its confirm button starts the booking.
            dialog(schedule, dates).requireView().findViewById(R.id.confirmButton).performClick();
            Intent booking = shadowOf(schedule).getNextStartedActivity();
            // A null intent is mapped to null, so a booking that opens nothing fails the equality
            // with a message instead of throwing.
            assertEquals(WebViewActivity.class.getName(), booking == null ? null : booking.getComponent().getClassName());

            Member.clickRowOf(schedule, "Yoga");
            Intent intent = shadowOf(schedule).getNextStartedActivity();
            assertEquals(CourseDetailsActivity.class.getName(), intent.getComponent().getClassName());
            // The details screen is built from the exact intent the row tap fired, so it receives
            // the course the schedule passed.
            CourseDetailsActivity screen = Robolectric.buildActivity(CourseDetailsActivity.class, intent).setup().get();

            assertTrue(backend.requests.toString(), Member.idleUntil(() -> shows(screen, "Great class")));
            // no layout placeholder: the livestreams button shows only once the course has livestreams
            assertFalse(Member.texts(screen).toString(), shows(screen, "Activity course details"));
            RecyclerView comments = screen.findViewById(R.id.commentList);
            // The second comment may not be laid out yet, so the list is scrolled to its last
            // adapter item before the wait for "Too early".
            comments.scrollToPosition(comments.getAdapter().getItemCount() - 1);
            assertTrue(Member.idleUntil(() -> shows(screen, "Too early")));
        }
    }

    @Test
    public void aScreenOpenedWithoutACourseCloses() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            backend.answerAppSettings().answer("/auth/login", Member.LOGIN_AT_GYM1);
            Member.logIn(backend);
            // The intent names the screen but carries no course, and only create() runs: finishing
            // must already be under way after onCreate.
            ActivityController<CourseDetailsActivity> screen = Robolectric.buildActivity(CourseDetailsActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), CourseDetailsActivity.class)).create();
            assertTrue(screen.get().isFinishing());
            // Destroying the controller ends the half-started screen before the backend closes.
            screen.destroy();
        }
    }

    /** A course from a profile's stream comes without an hours schedule: its details open with its comments. */
    @Test
    public void aCourseWithoutAScheduleOpensWithItsComments() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            backend.answerAppSettings().answer("/auth/login", Member.LOGIN_AT_GYM1)
                    .answer("/api/courses/c3/comments", "{\"response\":[{\"_id\":\"a1\",\"body_str\":\"Great class\"}]}");
            Member.logIn(backend);
            ComponentActivity profile = Robolectric.buildActivity(ComponentActivity.class).setup().get();
            // The course JSON has only an id and a title, with no hours schedule.
            ActivityLauncher.openCourseDetails(profile, DefaultGson.build().fromJson("{\"_id\":\"c3\",\"title\":\"Pilates\"}", Course.class));
            CourseDetailsActivity screen = Robolectric.buildActivity(CourseDetailsActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
            assertTrue(Member.texts(screen).toString(), Member.idleUntil(() -> shows(screen, "Great class")));
        }
    }

    /** A day whose slots have no start times is left out of the schedule that sharing the course sends. */
    @Test
    public void sharingACourseLeavesOutADayWithoutStartTimes() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            // sharing asks for a confirmed account
            backend.answerAppSettings().answer("/auth/login", Member.LOGIN_AT_GYM1.replace("\"username\":\"anna\"", "\"username\":\"anna\",\"confirmed\":true"));
            Member.logIn(backend);
            ComponentActivity profile = Robolectric.buildActivity(ComponentActivity.class).setup().get();
            // Monday's slot has empty start and stop; Tuesday's is 18:00 to 19:00, so only the
            // Tuesday line should appear in the shared text.
            ActivityLauncher.openCourseDetails(profile, DefaultGson.build().fromJson("{\"_id\":\"c3\",\"title\":\"Pilates\",\"hours_schedule\":{"
                    + "\"monday\":[{\"uid\":\"c3-m\",\"start\":\"\",\"stop\":\"\"}],\"tuesday\":[{\"uid\":\"c3-t\",\"start\":\"18:00\",\"stop\":\"19:00\"}]}}", Course.class));
            CourseDetailsActivity screen = Robolectric.buildActivity(CourseDetailsActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
            // A click on this view is expected to start the share chooser.
            screen.findViewById(R.id.active_state).performClick();
            Intent share = shadowOf(screen).getNextStartedActivity();
            // The started intent is a chooser wrapping the share intent in EXTRA_INTENT, whose
            // EXTRA_TEXT holds the shared schedule.
            String text = share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
            assertTrue(text, text.contains("Tuesday: 18:00 - 19:00"));
            assertFalse(text, text.contains("Monday"));
        }
    }

    /**
     * Builds a course JSON at gym1 whose hours schedule repeats the same single slot, with uid
     * id-s, on all seven days.
     */
    private static String course(String id, String title, String start, String stop) {
        String slot = "[{\"uid\":\"" + id + "-s\",\"start\":\"" + start + "\",\"stop\":\"" + stop + "\"}]";
        return "{\"_id\":\"" + id + "\",\"poi_id\":\"gym1\",\"title\":\"" + title + "\",\"hours_schedule\":{\"monday\":" + slot
                + ",\"tuesday\":" + slot + ",\"wednesday\":" + slot + ",\"thursday\":" + slot + ",\"friday\":" + slot
                + ",\"saturday\":" + slot + ",\"sunday\":" + slot + "}}";
    }

    /** The bookings dialog that the schedule shows once it is not the given one. */
    private static DialogFragment dialog(CoursesScheduleActivity schedule, DialogFragment previous) {
        // The dialog's fragment tag is its class's simple name.
        String tag = BookingsListDialog.class.getSimpleName();
        assertTrue(Member.idleUntil(() -> {
            DialogFragment shown = (DialogFragment) schedule.getSupportFragmentManager().findFragmentByTag(tag);
            // Waits for a dialog that differs from the previous one by identity and whose view
            // exists, so requireView below cannot fail.
            return shown != null && shown != previous && shown.getView() != null;
        }));
        return (DialogFragment) schedule.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static boolean shows(Activity screen, String text) {
        // Matches by substring, so a text is found even inside a longer line.
        return Member.texts(screen).stream().anyMatch(t -> t.contains(text));
    }
}
