/*
 * Drives PlaylistsDetailsActivity through three kinds of class against a local backend. These are
 * the workout of the day reached from the training tab's card, an automatic class, and manual
 * classes with and without videos or media. Each test builds the screen from the intent a launcher
 * recorded and waits with Member.idleUntil for the load of api/playlists/{id}. It then clicks
 * Start or a part and waits for the visible result. The fixed screen size in @Config gives every
 * test the same layout, and closeApp runs after each test.
 */
package de.lorletec.core.jobs.playlists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import de.lorletec.R;
import de.lorletec.core.model.playlists.Playlist;
import de.lorletec.core.model.playlists.PlaylistClassType;
import de.lorletec.core.model.playlists.PlaylistMediaContainer;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.home.HomeTrainingFragmentTest;
import de.lorletec.ui.playlists.PlaylistsDetailsActivity;

import java.util.Arrays;

import org.junit.After;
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

    /**
     * Runs after every test, whether it passed or failed.
     */
    @After
    public void closeApp() throws Exception {
        Member.closeApp();
    }

    @Test
    public void workoutOfTheDayAsksForItsPartAndStartsIt() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            MainActivity main = HomeTrainingFragmentTest.openTrainingTab(backend);
            // The playlist answer is registered after the training tab is open and before the card
            // click that leads to its load.
            backend.answer("/api/playlists/pl-1", "{\"response\":{\"_id\":\"pl-1\",\"desc_str\":\"Warm up, then three rounds\","
                    + "\"class_items\":[{\"title\":\"Squats\"},{\"title\":\"Lunges\"}]}}");
            main.findViewById(R.id.cardSecondary).performClick();
            // The card only records an intent. Its title extra must be the workout-of-the-day
            // string.
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(main.getString(R.string.workout_of_the_day), intent.getStringExtra("EXTRA_TITLE"));
            // The details screen is built from the recorded intent, so it receives the card's
            // extras.
            PlaylistsDetailsActivity screen = Robolectric.buildActivity(PlaylistsDetailsActivity.class, intent).setup().get();

            // The part picker is a dialog fragment under the tag "DIALOG_FRAGMENT"; its list holds
            // the two class_items.
            assertTrue(Member.idleUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("DIALOG_FRAGMENT") != null));
            ListView parts = ((AlertDialog) ((DialogFragment) screen.getSupportFragmentManager()
                    .findFragmentByTag("DIALOG_FRAGMENT")).getDialog()).getListView();
            assertEquals(2, parts.getCount());
            assertEquals("Lunges", String.valueOf(parts.getItemAtPosition(1)));
            // Picks the second part, Lunges, passing its row view, position 1 and id 1.
            parts.performItemClick(parts.getChildAt(1), 1, 1);
            // Passes once both the description and the localized Start label are on screen. The
            // request log is the failure message.
            assertTrue(backend.requests.toString(), Member.idleUntil(() -> Member.texts(screen).containsAll(
                    Arrays.asList("Warm up, then three rounds", screen.getString(R.string.start)))));
            assertTrue(backend.requests.toString(), backend.requests.stream().anyMatch(r -> r.startsWith("GET /api/playlists/pl-1?")));
            // The screen stays open after a part is picked.
            assertFalse(screen.isFinishing());
        }
    }

    /** An automatic class, once loaded, starts its workout player from the Start button. */
    @Test
    public void automaticClassStartsItsWorkout() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            // Automatic class whose timer has work 40, rest 20, 1 round and 2 sets, with a single
            // item.
            backend.answerAppSettings().answer("/api/playlists/pl-2", "{\"response\":{\"_id\":\"pl-2\",\"class_type\":\"automatic\","
                    + "\"class_timer\":{\"work\":40,\"rest\":20,\"rounds\":1,\"sets\":2},\"class_items\":[{\"title\":\"Squats\"}]}}");
            Playlist playlist = new Playlist();
            playlist._id = "pl-2";
            // The listed playlist already says automatic and has an empty media container. The
            // full class comes from the backend.
            playlist.class_type = PlaylistClassType.automatic;
            playlist.media = new PlaylistMediaContainer();
            PlaylistsDetailsActivity screen = launch(backend, playlist, "Tabata");
            View start = screen.findViewById(R.id.actionPlay);

            // Start is clicked only once it is enabled. The request log is the failure message on
            // a timeout.
            assertTrue(backend.requests.toString(), Member.idleUntil(start::isEnabled));
            start.performClick();
            // Starting hides the automatic class info panel and then the Start button itself.
            assertTrue(Member.idleUntil(() -> screen.findViewById(R.id.automaticInfo).getVisibility() == View.GONE));
            assertEquals(View.GONE, start.getVisibility());
        }
    }

    /** A manual class whose part has no videos starts on Start and, having nothing to play, ends. */
    @Test
    public void manualClassWithoutVideosStartsAndEnds() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            // An empty media container: the part exists but has no videos.
            PlaylistsDetailsActivity screen = openManualClass(backend, "{\"title\":\"Squats\"}", new PlaylistMediaContainer());

            // For manual classes, timerControlButton is the Start control.
            screen.findViewById(R.id.timerControlButton).performClick();
            // With nothing to play, the class ends. This shows as infoLayout turning visible while
            // the activity stays open.
            assertTrue(Member.idleUntil(() -> screen.findViewById(R.id.infoLayout).getVisibility() == View.VISIBLE));
            assertFalse(screen.isFinishing());
        }
    }

    /** A manual class listed without media still loads its part: Start shows its text step. */
    @Test
    public void manualClassWithoutMediaShowsItsTextStep() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            // Media is null here, so only the loaded part supplies content. Its one video, titled
            // "Breathe in", is shown as a text step.
            PlaylistsDetailsActivity screen = openManualClass(backend, "{\"title\":\"Squats\",\"videos\":[{\"title\":\"Breathe in\"}]}", null);

            screen.findViewById(R.id.timerControlButton).performClick();
            assertTrue(Member.idleUntil(() -> Member.texts(screen).contains("Breathe in")));
        }
    }

    /**
     * Shared setup for the manual tests. It opens class pl-3 with the given item JSON and media,
     * and returns once its GET has been sent and Start is enabled.
     */
    private PlaylistsDetailsActivity openManualClass(LocalBackend backend, String item, PlaylistMediaContainer media) throws Exception {
        // The manual tests leave class_type unset, both in this answer and on the listed playlist.
        backend.answerAppSettings().answer("/api/playlists/pl-3", "{\"response\":{\"_id\":\"pl-3\",\"class_items\":[" + item + "]}}");
        Playlist playlist = new Playlist();
        playlist._id = "pl-3";
        playlist.media = media;
        PlaylistsDetailsActivity screen = launch(backend, playlist, "Yoga");
        // Both conditions must hold together. The request alone does not mean the screen has
        // finished applying the class.
        assertTrue(backend.requests.toString(), Member.idleUntil(() -> backend.requests.stream().anyMatch(r -> r.startsWith("GET /api/playlists/pl-3?"))
                && screen.findViewById(R.id.timerControlButton).isEnabled()));
        return screen;
    }

    /** Logs the member in and opens the class from a list, as PlaylistsDetailsActivity.launch does. */
    private static PlaylistsDetailsActivity launch(LocalBackend backend, Playlist playlist, String title) {
        Member.logIn(backend);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // launch only records an intent on the home activity, which the screen is then built from.
        PlaylistsDetailsActivity.launch(home, playlist, title);
        return Robolectric.buildActivity(PlaylistsDetailsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }
}
