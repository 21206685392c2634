/*
 * Shows AddManualExerciseDialog in a plain FragmentActivity against a local backend that answers
 * the exercise list and the one-time workout save. The first test checks the spinner's dropdown
 * rows and its collapsed prompt, then picks an exercise, saves, and looks for the picked id as the
 * parent in the POST body. The second test supplies a picture through a content URI registered on
 * the shadow content resolver. It cancels a second pick, then saves, and uses a flag set by the
 * stream supplier to tell whether the picture was read again.
 */
package de.lorletec.ui.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import de.lorletec.R;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import media.MediaItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import testing.LocalBackend;
import testing.Member;

/**
 * Adding a workout by hand: the dialog loads the exercises, its spinner shows each with its name
 * and picture, and the workout saved from a picked exercise names that exercise as its parent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AddManualExerciseDialogTest {

    /**
     * Runs after each test, whether it passed or failed.
     */
    @After
    public void closeApp() throws Exception {
        Member.closeApp();
    }

    @Test
    public void exerciseSpinnerShowsTheExercisesAndSavesThePickedOne() throws Exception {
        try (LocalBackend backend = new LocalBackend().answerAppSettings()
                .answer("/api/exercises", "[{\"_id\":\"e1\",\"title\":\"Bench press\"},{\"_id\":\"e2\",\"title\":\"Squat\"}]")
                .answer("/api/workout/user-onetime", "{\"workout\":\"w1\",\"exercises\":[\"e9\"]}")) {
            Member.logIn(backend);
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            DialogFragment dialog = open(host);
            Spinner spinner = dialog.requireView().findViewById(R.id.categorySpinner);
            // A non-null adapter is taken as the sign that the exercise list has arrived.
            assertTrue("the exercises were loaded", Member.idleUntil(() -> spinner.getAdapter() != null));

            // Position 1 is the second exercise, Squat, with id e2. The dropdown row is inflated
            // straight from the adapter, without opening the spinner.
            View second = spinner.getAdapter().getDropDownView(1, null, spinner);
            assertEquals("Squat", ((TextView) second.findViewById(R.id.title)).getText().toString());
            assertTrue(second.findViewById(R.id.img) instanceof ImageView);
            // closed, the spinner prompts with the entry appended after the exercises
            TextView shown = spinner.getSelectedView().findViewById(R.id.title);
            assertEquals(host.getString(R.string.add_exercise_qrbox), shown.getText().toString());

            // Selecting position 1 picks e2, so the saved workout must name e2 as its parent.
            spinner.setSelection(1);
            TextView save = dialog.requireView().findViewById(R.id.saveIcon);
            // The content group is awaited visible before the Save label is read and clicked.
            assertTrue(Member.idleUntil(() -> dialog.requireView().findViewById(R.id.contentGroup).getVisibility() == View.VISIBLE));
            assertEquals(host.getString(R.string.save), save.getText().toString());
            save.performClick();
            assertTrue(backend.requests.toString(), Member.idleUntil(() -> backend.requests.stream()
                    .anyMatch(r -> r.startsWith("POST /api/workout/user-onetime") && r.contains("\"parent\":\"e2\""))));
        }
    }

    @Test
    public void cancellingASecondPickKeepsTheFirstPicture() throws Exception {
        try (LocalBackend backend = new LocalBackend().answerAppSettings()
                .answer("/api/exercises", "[]")
                .answer("/api/workout/user-onetime", "{\"workout\":\"w1\",\"exercises\":[\"e9\"]}")) {
            Member.logIn(backend);
            backend.proxyHttps();
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            Uri picture = Uri.parse("content://media/external/images/media/7");
            // Set by the supplier each time the picture's stream is opened, so it records whether
            // anything read the picture.
            AtomicBoolean read = new AtomicBoolean();
            shadowOf(host.getContentResolver()).registerInputStreamSupplier(picture, () -> {
                read.set(true);
                return new ByteArrayInputStream(new byte[]{1, 2, 3});
            });
            View view = open(host).requireView();
            view.findViewById(R.id.hintText).performClick();

            // the member picks the picture, then opens the picker again and backs out of it
            view.findViewById(R.id.iconImage).performClick();
            MediaItem item = new MediaItem();
            item.uri = picture;
            ArrayList<MediaItem> picked = new ArrayList<>();
            picked.add(item);
            // The picker was started for a result. Its intent is answered with RESULT_OK and a
            // one-item list under the ImagePickerImages extra.
            ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
            shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ImagePickerImages", picked));
            // Showing the picked picture opens its stream, so waiting for the flag waits for the
            // picture to be read.
            assertTrue("the picked picture is shown", Member.idleUntil(read::get));
            // Cleared so that a later true can only come from a read after this point.
            read.set(false);
            view.findViewById(R.id.iconImage).performClick();
            // The second pick is answered as cancelled with no data, which should leave the first
            // picture in place.
            shadowOf(host).receiveResult(shadowOf(host).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);

            ((TextView) view.findViewById(R.id.nameInput2)).setText("My press");
            ((TextView) view.findViewById(R.id.notesInput)).setText("40");
            // The name and notes are filled first, so the save click sends a complete workout.
            view.findViewById(R.id.saveIcon).performClick();
            assertTrue(backend.requests.toString(), Member.idleUntil(() -> backend.requests.stream()
                    .anyMatch(r -> r.startsWith("POST /api/workout/user-onetime"))));
            // read is true only if the picture's stream was opened again after it was cleared, and
            // the test ties that to the upload with the workout.
            assertTrue("the picture still shown is uploaded with the workout", read.get());
        }
    }

    /** Shows the dialog as the training page's exercise history opens it. */
    private static DialogFragment open(FragmentActivity host) {
        // show commits through a transaction that runs later; executing pending transactions makes
        // the dialog findable by tag right away.
        AddManualExerciseDialog.Companion.show(host.getSupportFragmentManager());
        host.getSupportFragmentManager().executePendingTransactions();
        // The dialog is looked up by its class's simple name as the tag.
        return (DialogFragment) host.getSupportFragmentManager()
                .findFragmentByTag(AddManualExerciseDialog.class.getSimpleName());
    }
}
