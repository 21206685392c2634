package de.lorletec.core.jobs.playlists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import de.lorletec.R;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.home.HomeTrainingFragmentTest;
import de.lorletec.ui.playlists.PlaylistsDetailsActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testing.LocalBackend;
import testing.Member;

/**
 * The workout of the day as the training tab's card opens it: a class of two parts asks which
 * part to start, and with the part picked the full class is loaded from api/playlists/{id} and
 * offers Start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PlaylistsJobTest {

    @Test
    public void workoutOfTheDayAsksForItsPartAndStartsIt() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            MainActivity main = HomeTrainingFragmentTest.openTrainingTab(backend);
            backend.answer("/api/playlists/pl-1", "{\"response\":{\"_id\":\"pl-1\",\"desc_str\":\"Warm up, then three rounds\","
                    + "\"class_items\":[{\"title\":\"Squats\"},{\"title\":\"Lunges\"}]}}");
            main.findViewById(R.id.cardSecondary).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(main.getString(R.string.workout_of_the_day), intent.getStringExtra("EXTRA_TITLE"));
            PlaylistsDetailsActivity screen = Robolectric.buildActivity(PlaylistsDetailsActivity.class, intent).setup().get();

            assertTrue(Member.idleUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("DIALOG_FRAGMENT") != null));
            ListView parts = ((AlertDialog) ((DialogFragment) screen.getSupportFragmentManager()
                    .findFragmentByTag("DIALOG_FRAGMENT")).getDialog()).getListView();
            assertEquals(2, parts.getCount());
            assertEquals("Lunges", String.valueOf(parts.getItemAtPosition(1)));
            parts.performItemClick(parts.getChildAt(1), 1, 1);
            assertTrue(backend.requests.toString(), Member.idleUntil(() -> Member.texts(screen).containsAll(
                    Arrays.asList("Warm up, then three rounds", screen.getString(R.string.start)))));
            assertTrue(backend.requests.toString(), backend.requests.stream().anyMatch(r -> r.startsWith("GET /api/playlists/pl-1?")));
            assertFalse(screen.isFinishing());
        }
    }
}
