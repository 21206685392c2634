/*
 * Drives the routine flow against a local backend. The training tab opens with one routine profile
 * whose status field is replaced by a two-day schedule. Its row opens the category screen, and
 * each day row there opens the routine detail screen. Every started intent is taken from a
 * Robolectric shadow and built into a real activity, so each screen is reached the way the one
 * before launches it. The backend's recorded requests show that a tap reached the server, and they
 * are printed as the message when a wait fails.
 */
package de.lorletec.ui.routine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.lorletec.R;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.home.HomeTrainingFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import testing.LocalBackend;
import testing.Member;

/**
 * A day's routine, as the training tab's routine row and its category's schedule open it: a
 * routine without reminders is marked done for its day and says so, and a routine with reminders
 * asks once whether one is set, offers Remind me, and its tap sends one request and says the
 * reminder is set.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class RoutinePostDetailActivityTest {

    @Test
    public void markDoneAndRemindMeTellTheBackendOnce() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            MainActivity main = HomeTrainingFragmentTest.openTrainingTab(backend);
            // The schedule replaces the profile's opening "status" key and ends with that key
            // again, so the rest of the profile JSON stays valid. Day 1 points at r-1 and day 2 at
            // r-2.
            String schedule = "\"schedule\":[{\"routine\":\"r-1\",\"day\":1,\"date\":\"2024-01-01T08:00:00.000Z\"},"
                    + "{\"routine\":\"r-2\",\"day\":2,\"date\":\"2024-01-02T08:00:00.000Z\"}],\"status\"";
            // r-1 has no reminder fields, while r-2 has reminder true and an interval; this
            // matches the Done and Remind me screens asserted below. routinereminds answers an
            // empty list.
            backend.answer("/api/routineprofile", "[" + HomeTrainingFragmentTest.routine("rp-1", "cat-1", "Morning stretch")
                            .replace("\"status\"", schedule) + "]")
                    .answer("/api/routine/all", "[{\"id\":\"r-1\",\"title\":\"Cat stretch\"},"
                            + "{\"id\":\"r-2\",\"title\":\"Drink water\",\"reminder\":true,\"reminder_interval\":[2]}]")
                    .answer("/api/routinereminds", "[]");
            RecyclerView routines = main.findViewById(R.id.recyclerSecondary);
            // The first row of the secondary list is the routine profile. Its click only records
            // an intent, which the next line turns into the category activity.
            routines.getChildAt(0).performClick();
            Activity category = Robolectric.buildActivity(RoutineCategoryDetailActivity.class,
                    shadowOf(main).getNextStartedActivity()).setup().get();
            RecyclerView days = category.findViewById(R.id.recyclerView22);
            // Waits until both schedule entries are bound as rows; on failure the message lists
            // every request the backend saw.
            assertTrue(backend.requests.toString(), Member.idleUntil(() -> days.getChildCount() == 2));
            String secondDay = ((TextView) days.getChildAt(1).findViewById(R.id.routine_detail)).getText().toString();
            // Checked by prefix, so only the day number and the opening parenthesis are pinned and
            // the text inside is not.
            assertTrue(secondDay, secondDay.startsWith("Day 2 ("));

            days.getChildAt(0).performClick();
            Activity routine = Robolectric.buildActivity(RoutinePostDetailActivity.class,
                    shadowOf(category).getNextStartedActivity()).setup().get();
            TextView done = routine.findViewById(R.id.button4);
            assertTrue(Member.texts(routine).toString(), Member.texts(routine).contains("Cat stretch")
                    && done.getText().toString().equals(routine.getString(R.string.done)));
            done.performClick();
            // The done request carries the schedule day as a query parameter, so day=1 shows that
            // the first row's entry was used.
            assertTrue(backend.requests.toString(), Member.idleUntil(() -> backend.requests.stream()
                    .anyMatch(r -> r.startsWith("GET /api/routine/r-1/done?day=1"))));
            // The toast is read only after the screen is finishing, so the latest toast is the
            // done confirmation.
            assertTrue(Member.idleUntil(routine::isFinishing));
            assertEquals("The routine is marked as done", ShadowToast.getTextOfLatestToast());

            // The category screen is still alive after the routine screen finishes, so its second
            // row can open the reminder case.
            days.getChildAt(1).performClick();
            Activity reminding = Robolectric.buildActivity(RoutinePostDetailActivity.class,
                    shadowOf(category).getNextStartedActivity()).setup().get();
            TextView remind = reminding.findViewById(R.id.button22);
            // Polled until idle tasks have run, since visibility and the Remind me text are
            // checked together.
            assertTrue(Member.idleUntil(() -> remind.getVisibility() == View.VISIBLE
                    && remind.getText().toString().equals(reminding.getString(R.string.remind_me))));
            remind.performClick();
            assertTrue(Member.idleUntil(reminding::isFinishing));
            assertEquals("Reminder set", ShadowToast.getTextOfLatestToast());
            // Each request must appear exactly once; a count of two would mean the screen asked or
            // sent twice.
            assertEquals(backend.requests.toString(), 1, backend.requests.stream().filter(r -> r.startsWith("GET /api/routinereminds?routine=r-2")).count());
            assertEquals(backend.requests.toString(), 1, backend.requests.stream().filter(r -> r.startsWith("GET /api/routine/r-2/remind-later")).count());
        }
    }
}
