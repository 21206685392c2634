package de.lorletec.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import de.lorletec.R;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.gyms.WOActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.LocalBackend;
import testing.Member;

/**
 * The training tab's current workout card: it shows the member's last workout from the backend
 * with its open button, which opens the workout's page.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTrainingFragmentTest {

    @Test
    public void theCurrentWorkoutOpensItsPage() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            backend.answerAppSettings()
                    .answer("/api/workout?sort=-created", "[{\"_id\":\"w-1\",\"title\":\"Strong back\",\"weeks\":4,"
                            + "\"days\":3,\"progress\":{\"completed\":[{\"week\":2}]}}]");
            Member.logIn(backend);
            MainActivity main = Member.openMainScreen();

            main.findViewById(R.id.tab2).performClick();
            assertTrue(Member.texts(main).toString(), Member.idleUntil(() -> Member.texts(main).contains(
                    main.getString(R.string.your_current_workout) + "\nStrong back")));
            TextView open = main.findViewById(R.id.labelFifth);
            assertEquals(main.getString(R.string.open), open.getText().toString());
            open.performClick();
            Intent workout = shadowOf(main).getNextStartedActivity();
            assertEquals(WOActivity.class.getName(), workout.getComponent().getClassName());
            assertEquals("Strong back", workout.getStringExtra("KEY_TITLE"));
        }
    }
}
