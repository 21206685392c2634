/*
 * Checks two ways CreateManualWorkoutJob saves a manually entered workout. In the template case it
 * posts one request to api/workout/user-onetime and then calls the success callback. That request
 * carries the title, parent exercise, completed flag, set count, one weight/repeats pair and the
 * template picture id. In the custom-picture case, the picture's content is read through the
 * content resolver as part of saving. Both tests wait on an AtomicBoolean that the callback sets,
 * and closeApp runs after each test.
 */
package de.lorletec.core.jobs.exercises;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import de.lorletec.core.api.ApiFactory;
import de.lorletec.ui.workout.NewWorkoutModel;

import java.io.ByteArrayInputStream;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.LocalBackend;
import testing.Member;

/**
 * Saving a workout picked from the exercise templates, as AddManualExerciseDialog posts it, and one
 * with the member's own picture, which goes to the picture upload before the workout is posted.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateManualWorkoutJobTest {

    /**
     * Runs after every test, whether it passed or failed, so Member.closeApp is always reached.
     */
    @After
    public void closeApp() throws Exception {
        Member.closeApp();
    }

    @Test
    public void templateWorkoutIsPostedAndSaved() throws Exception {
        try (LocalBackend backend = new LocalBackend()
                .answer("/api/workout/user-onetime", "{\"workout\":\"w1\",\"exercises\":[\"e9\"]}")) {
            // commit writes synchronously, so the job's requests go to the local backend from the
            // start.
            RuntimeEnvironment.getApplication()
                    .getSharedPreferences("new_prefs", Context.MODE_PRIVATE).edit()
                    .putString(ApiFactory.PREF_API_BASE_URL, backend.url()).commit();
            FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();

            // the dialog's buildWorkoutModel: date, sets, notes (weight), reps, then the template
            NewWorkoutModel model = new NewWorkoutModel(new Date(), 3, "40", "12");
            model.title = "Bench press";
            model.parentExerciseId = "ex::bench";
            model.templateCloudinaryId = "bench_header";
            model.templateCloudinaryName = "gym";
            AtomicBoolean saved = new AtomicBoolean();
            // The callback is a function with a return value, so the lambda returns null after
            // flagging success.
            new CreateManualWorkoutJob(screen, model).run(result -> {
                saved.set(true);
                return null;
            });
            // The job finishes off the test thread. idleUntil's result is not asserted here; the
            // assertTrue below reports a timeout with its message.
            Member.idleUntil(() -> saved.get());

            assertTrue("the dialog's success callback ran", saved.get());
            // Exactly one request is recorded. A template picture travels only as its id inside
            // the workout post.
            assertEquals(1, backend.requests.size());
            String request = backend.requests.get(0);
            // Only the prefix is checked. The project value is not pinned, only that the parameter
            // leads the query.
            assertTrue(request, request.startsWith("POST /api/workout/user-onetime?project="));
            assertTrue(request, request.contains("\"title\":\"Bench press\""));
            assertTrue(request, request.contains("\"parent\":\"ex::bench\""));
            assertTrue(request, request.contains("\"completed\":true"));
            assertTrue(request, request.contains("\"sets\":3"));
            assertTrue(request, request.contains("{\"weight\":\"40\",\"repeats\":\"12\"}"));
            assertTrue(request, request.contains("bench_header"));
        }
    }

    @Test
    public void customPictureGoesToTheUpload() throws Exception {
        try (LocalBackend backend = new LocalBackend()
                .answer("/api/workout/user-onetime", "{\"workout\":\"w1\",\"exercises\":[\"e9\"]}")) {
            // Member.pointAt sets the base URL here instead of the preference being written
            // directly.
            Member.pointAt(backend);
            // HTTPS proxying is enabled only in this test, the one whose flow includes the
            // picture.
            backend.proxyHttps();
            FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            // the picture the member picked in the dialog's custom mode
            Uri picture = Uri.parse("content://media/external/images/media/7");
            AtomicBoolean read = new AtomicBoolean();
            // Robolectric serves this supplier's three bytes when the job opens the picture's URI.
            // The flag records that the stream was requested.
            shadowOf(screen.getContentResolver()).registerInputStreamSupplier(picture, () -> {
                read.set(true);
                return new ByteArrayInputStream(new byte[]{1, 2, 3});
            });

            NewWorkoutModel model = new NewWorkoutModel(new Date(), 3, "40", "12");
            model.title = "My press";
            model.customUri = picture;
            AtomicBoolean saved = new AtomicBoolean();
            new CreateManualWorkoutJob(screen, model).run(result -> {
                saved.set(true);
                return null;
            });
            Member.idleUntil(() -> saved.get());

            assertTrue("the member's picture was read for the upload", read.get());
            // The first recorded request already carries the workout title, so nothing from the
            // picture step is recorded ahead of the post on this backend.
            assertTrue(backend.requests.toString(), backend.requests.get(0).contains("\"title\":\"My press\""));
        }
    }
}
