package de.lorletec.core.jobs.playlists;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import de.lorletec.core.model.playlists.Playlist;
import de.lorletec.ui.playlists.PlaylistsDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.LocalBackend;
import testing.Member;

/**
 * The class playlist (workout of the day) as HomeTrainingFragment.openPlaylist opens it: the screen
 * unwraps the playlist from its intent and loads the full class from api/playlists/{id}.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaylistsJobTest {

    @Test
    public void workoutOfTheDayOpensAndShowsItsClass() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            backend.answerAppSettings()
                    .answer("/api/playlists/pl-1", "{\"response\":{\"_id\":\"pl-1\","
                    + "\"desc_str\":\"Warm up, then three rounds\",\"class_items\":[{\"title\":\"Squats\"},{\"title\":\"Lunges\"}]}}");
            Member.logIn(backend);
            Activity home = Robolectric.buildActivity(Activity.class).setup().get();
            Playlist playlist = new Playlist();
            playlist._id = "pl-1";
            playlist.name = "Leg day";
            PlaylistsDetailsActivity.launch(home, playlist, "Workout of the day");
            Intent intent = shadowOf(home).getNextStartedActivity();

            PlaylistsDetailsActivity screen = Robolectric.buildActivity(PlaylistsDetailsActivity.class, intent).setup().get();

            assertTrue(backend.requests.toString(), Member.idleUntil(() -> Member.texts(screen).contains("Warm up, then three rounds")));
            assertTrue(backend.requests.toString(), backend.requests.stream().anyMatch(r -> r.startsWith("GET /api/playlists/pl-1?")));
        }
    }
}
