package de.lorletec.ui.routine;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import de.lorletec.R;
import de.lorletec.api.modelnoproguard.routine.Routine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.LocalBackend;
import testing.Member;

/**
 * A day's routine, as its category's schedule opens it: the screen shows the routine and its
 * mark-done button, whose tap tells the backend the day is done.
 */
@RunWith(RobolectricTestRunner.class)
public class RoutinePostDetailActivityTest {

    @Test
    public void markDoneTellsTheBackendTheDayIsDone() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            backend.answerAppSettings().answer("/api/routineprofile", "[]");
            Member.logIn(backend);
            Activity category = Robolectric.buildActivity(Activity.class).setup().get();
            Routine routine = new Routine();
            routine.id = "r-1";
            routine.title = "Cat stretch";
            RoutinePostDetailActivity.start(category, routine, 3, false);
            Activity screen = Robolectric.buildActivity(RoutinePostDetailActivity.class,
                    shadowOf(category).getNextStartedActivity()).setup().get();

            TextView done = screen.findViewById(R.id.button4);
            assertTrue(Member.texts(screen).toString(), Member.texts(screen).contains("Cat stretch")
                    && done.getText().toString().equals(screen.getString(R.string.done)));
            done.performClick();
            assertTrue(backend.requests.toString(), Member.idleUntil(() -> backend.requests.stream()
                    .anyMatch(r -> r.startsWith("GET /api/routine/r-1/done?day=3"))));
        }
    }
}
