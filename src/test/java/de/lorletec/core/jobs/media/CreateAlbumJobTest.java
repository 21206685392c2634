/*
 * Executes CreateAlbumJob directly against a local backend. The backend answers api/albums with a
 * created album and every other path with an empty object. The test then checks the returned id
 * and that the POST body carries the title.
 */
package de.lorletec.core.jobs.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.media.requests.AlbumRequest;
import de.lorletec.BaseApp;
import de.lorletec.core.model.media.Album;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.LocalBackend;
import testing.Member;

/** A new album is posted with its title, and the album the server created comes back. */
@RunWith(RobolectricTestRunner.class)
public class CreateAlbumJobTest {

    @Test
    public void albumIsCreatedWithItsTitle() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            // The album reply uses id al-1, which differs from anything in the request, so a match
            // proves the result came from the server's answer.
            backend.answer("/", "{}").answer("/api/albums", "{\"_id\":\"al-1\",\"title\":\"Summer\"}");
            BaseApp app = Member.pointAt(backend);
            Album album = new Album();
            album.setTitle("Summer");

            // Runs on the test thread and returns the result event directly.
            AlbumRequest event = (AlbumRequest) new CreateAlbumJob(album, "album-1").execute(app);

            assertEquals("al-1", event.value._id);
            // The last recorded request is checked, since setup calls may come before the album
            // post.
            String request = backend.requests.get(backend.requests.size() - 1);
            assertTrue(request, request.startsWith("POST /api/albums?"));
            assertTrue(request, request.contains("\"title\":\"Summer\""));
        }
    }
}
